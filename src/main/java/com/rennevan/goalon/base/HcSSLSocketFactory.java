/*
 * Builds TLS sockets for Apache's legacy HTTP client socket interfaces. The constructor hands the
 * truststore to the parent factory and also sets up a separate TLS context of its own, with the
 * default key managers, trust managers and random source. The two-argument createSocket takes its
 * socket from that separate context.
 */
package com.rennevan.goalon.base;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

/**
 * TLS sockets for the legacy socket interfaces, trusting the platform's default trust managers.
 */
public class HcSSLSocketFactory extends SSLSocketFactory {
    private final SSLContext mSslContext;

    public HcSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        mSslContext = SSLContext.getInstance("TLS");
        // Passing null for all three arguments makes the context use the platform defaults. It
        // must be initialised before createSocket is called, or getSocketFactory throws
        // IllegalStateException.
        mSslContext.init(null, null, null);
    }

    public Socket createSocket(String host, int port) throws IOException {
        return mSslContext.getSocketFactory().createSocket(host, port);
    }
}
