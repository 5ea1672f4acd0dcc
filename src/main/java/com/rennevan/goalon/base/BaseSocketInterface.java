/*
 * Keeps one TLS socket to a server, writes framed JSON messages to it and reads framed replies on
 * a background thread. connect() opens the socket on a new thread and then blocks there in
 * receiveData(), which parses each 8-byte header, reads the payload, builds a
 * SocketManager.SocketModel and hands it to SocketManager. Read failures are emitted to a
 * main-thread subscriber that calls reconnect(). sendMessage() frames and writes under mLock, and
 * also starts a 10-second loop that resends the command still awaiting a reply, then queued
 * commands, or else sends cmd 10. reconnect() closes, reconnects and replays the last saved
 * command through delaySendMsg().
 */
package com.rennevan.goalon.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevan.goalon.manager.SocketManager;
import com.rennevan.goalon.utils.ByteUtils;
import com.rennevan.goalon.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class BaseSocketInterface {

    private final String TAG = "SocketInterface";

    /**
     * Used as the socket read timeout in milliseconds, so a blocked read in receiveData() gives up
     * after one second and the loop re-checks isConnected().
     */
    private static int TIMEOUT = 1000;
    private String mHost;
    private int mProt;
    private SSLSocket mSocket;
    private InputStream mIs;
    private OutputStream mOs;

    private Disposable mSocketSubscribe;

    private Disposable mDelaySendMsgSbuscribe;
    private ObservableEmitter<Integer> mEmitter;
    private long mLastReceiveTime;
    /**
     * mSendMainCmd and mSendMainBytes hold the last of commands 1, 6, 7 or 100 that was sent;
     * reconnect() replays them through delaySendMsg().
     */
    private int mSendMainCmd;
    private byte[] mSendMainBytes;
    private Disposable mSendSubscribe;

    private Disposable mdelayCloseSubscribe;

    /**
     * The command awaiting a reply: it is resent every 10 seconds until receiveData() sees a reply
     * with the same cmd, and reconnect() and delayClose() drop it together with mSendQueue.
     */
    private SocketManager.SendMessageModel mCurrentSendModel = null;
    private final LinkedBlockingQueue<SocketManager.SendMessageModel> mSendQueue = new LinkedBlockingQueue<>();

    /**
     * 定义Socket当前的连接状态:
     * 1->断开连接
     * 2->连接成功
     * 3->收到消息
     */
    private final int CONNECT_STATE_DISCONNECT = 1;
    private final int CONNECT_STATE_CONNECT = 2;
    private final int CONNECT_STATE_RESPONSE_MSG = 3;
    /**
     * isConnectedState() is true only when the socket is open and this is CONNECT_STATE_CONNECT;
     * close() and reconnect() set it back to CONNECT_STATE_DISCONNECT.
     */
    private int mCurrentConnectState = CONNECT_STATE_DISCONNECT;

    /**
     * Written as the first four header bytes by sendMessage(); receiveData() treats a payload as
     * compressed only when its flag equals SOCKET_COMPRESS_FLAG.
     */
    private final int SOCKET_HEADER_FLAG = 1094795585;
    private final int SOCKET_COMPRESS_FLAG = 1094795586;
    /**
     * 最大消息包长度： 20M
     */
    private final int MAX_MESSAGE_BUF_SIZE = 20480000;

    private LinkedBlockingQueue<SocketManager.SocketModel> mDataQueue = new LinkedBlockingQueue<>();
    private List<SocketManager.SocketModel> mDataList = new ArrayList<>();
    private HcSSLSocketFactory mSf;
    /**
     * Must be reentrant because sendMessage() calls reconnect(), which calls close(), and each of
     * them takes this lock again on the same thread.
     */
    private Lock mLock = new ReentrantLock();

    /**
     * 初始化SSL Socket
     */
    protected BaseSocketInterface() {
        try {
            // Loading with null input gives an empty key store for the factory; any failure here
            // is only printed and leaves mSf null.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            mSf = new HcSSLSocketFactory(trustStore);
            // Host names of the server certificate are verified
            mSf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化Socket
     */
    private void initSSLSocket() {
        // 获取SSL Socket
        try {
            // Failures are only printed, so callers learn of them through isConnected(). On any
            // failure the socket is closed and nulled, so isConnected() returns false afterwards.
            mSocket = (SSLSocket) javax.net.ssl.SSLSocketFactory.getDefault().createSocket(mHost, mProt);
            mSocket.setUseClientMode(true);
            // Starting the handshake here makes certificate errors surface in this method rather
            // than on the first read or write.
            mSocket.startHandshake();
            // The socket does not check the host name itself, so the default HTTPS verifier
            // compares mHost with the certificate in the handshake session.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(mHost, mSocket.getSession())) {
                mSocket.close();
                mSocket = null;
                throw new SSLPeerUnverifiedException("Host name does not match certificate: " + mHost);
            }
            // Streams are fetched only after verification passes, so mIs and mOs never belong to
            // an unverified socket.
            mSocket.setSoTimeout(TIMEOUT);
            mIs = mSocket.getInputStream();
            mOs = mSocket.getOutputStream();
        } catch (Exception e) {
            e.printStackTrace();
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException ignored) {
                }
                mSocket = null;
            }
        }
    }

    /**
     * 设置Host地址以及端口
     *
     * @param ip   Host地址
     * @param port 服务器端口
     */
    public void setIp(String ip, int port) {
        try {
            // connect() and reconnect() read these fields, so setIp() has to come first.
            mHost = ip;
            mProt = Integer.valueOf(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 与当前设置的Host地址以及端口的服务器进行连接
     */
    public void reconnect() {
        try {
            // connect() returns before the new socket exists, because it only starts a background
            // thread. Pending sends are cleared after that, and the saved command is then replayed
            // by delaySendMsg(), which waits up to about five seconds for the connection before
            // sending.
            mLock.lock();
            close();
            mCurrentConnectState = CONNECT_STATE_DISCONNECT;
            connect();
            Log.i(TAG, "reconnect---- ------");
            mCurrentSendModel = null;
            mSendQueue.clear();
            delaySendMsg(mSendMainCmd, mSendMainBytes);
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 关闭Socket连接
     */
    public void close() {
        try {
            mLock.lock();
            Log.i(TAG, "close ------");
            // Disposing the connect subscription first means a later DISCONNECT from the old
            // receive thread is ignored and cannot start another reconnect.
            if (mSocketSubscribe != null) {
                mSocketSubscribe.dispose();
                mSocketSubscribe = null;
            }
            if (mSendSubscribe != null) {
                mSendSubscribe.dispose();
                mSendSubscribe = null;
            }
            if (mDelaySendMsgSbuscribe != null) {
                mDelaySendMsgSbuscribe.dispose();
                mDelaySendMsgSbuscribe = null;
            }
            // Streams are closed before the socket. If one of the stream steps throws, the other
            // stream steps are skipped, but the socket is still closed and finally still unlocks.
            try {
                if (mOs != null) {// 关闭输出流
                    mOs.flush();
                    mOs.close();
                }
                if (mIs != null) {// 关闭输入流
                    mIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After the socket closes, isConnected() turns false, so the receive loop stops at its
            // next check or its blocked read fails.
            mCurrentConnectState = CONNECT_STATE_DISCONNECT;
            if (mSocket != null) {// 关闭Socket
                mSocket.close();
                mSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 与Host进行连接
     */
    public void connect() {
        // Only one receive subscription is kept, so an older loop cannot report into the new
        // subscriber.
        if (mSocketSubscribe != null) {
            mSocketSubscribe.dispose();
            mSocketSubscribe = null;
        }

        // initSSLSocket() runs under mLock so it cannot overlap close() or a send. On success this
        // thread stays inside receiveData() for the whole connection.
        mSocketSubscribe = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                mLock.lock();
                initSSLSocket();
            } finally {
                mLock.unlock();
            }

            mCurrentConnectState = CONNECT_STATE_CONNECT;

            if (isConnected()) {
                // 连接成功，开始接受来自服务端的数据
                mEmitter = emitter;
                receiveData();
            } else {
                // Each failed attempt emits DISCONNECT, and the subscriber calls reconnect() again
                // straight away, so attempts repeat until one succeeds.
                emitter.onNext(CONNECT_STATE_DISCONNECT);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            switch (integer) {
                case CONNECT_STATE_DISCONNECT:// Socket断开连接
                    // 在没有告知服务器将连接断开的情况下，服务器将断开了连接，则一直接试着服务器进行连接 -- 无限重连
                    mCurrentConnectState = CONNECT_STATE_DISCONNECT;
                    Log.i(TAG, "未连接，重新连接 -----");
                    reconnect();
                    break;
                case CONNECT_STATE_RESPONSE_MSG:
                    Log.i(TAG, "收到消息，model  = ");
                    if (!mDataList.isEmpty()) {
                        for (SocketManager.SocketModel model : mDataList) {
                            if (model != null) {
                                Log.i(TAG, "收到消息 --，model  = " + model);
                                SocketManager.getTcpManagerInstance()
                                        .onResponse(model.mCmd, model.mRetCode, model.mData,
                                                model.mMessage);
                            }
                        }
                        mDataList.clear();
                    }
                    break;
                default:
                    break;
            }
        }, throwable -> {
            throwable.printStackTrace();
            Log.i(TAG, "未连接，重新连接 ----- = " + throwable.getLocalizedMessage());
        });
    }

    /**
     * 发送数据
     *
     * @param cmd     命令字
     * @param content 消息体
     */
    public boolean sendMessage(int cmd, byte[] content) {
        mLock.lock();
        try {
            // These four commands are remembered so that reconnect() can send them again.
            if (cmd == 1 ||
                    cmd == 6 ||
                    cmd == 100 || cmd == 7
            ) {//保存重连后需要补发的命令字
                mSendMainCmd = cmd;
                mSendMainBytes = content;
            }
            // Commands 10, 101 and 999 are never tracked. Any other cmd becomes the pending one if
            // the slot is free, or is queued if it differs from the pending cmd. Example: sending
            // 5 and then 5 keeps one pending 5; sending 5 and then 8 leaves 5 pending and 8
            // queued.
            if (cmd != 10 && cmd != 101 && cmd != 999) {
                if (mCurrentSendModel == null) {
                    mCurrentSendModel = new SocketManager.SendMessageModel(cmd, content);
                } else if (cmd != mCurrentSendModel.cmd) {
                    mSendQueue.offer(new SocketManager.SendMessageModel(cmd, content));
                }
            }
            // Started once and kept until close(). Every 10 seconds it resends the pending
            // command, or polls the queue, or sends {"cmd":10,"data":{}}. A resend has the same
            // cmd, so it is not queued again, and cmd 10 is never tracked.
            if (mSendSubscribe == null || mSendSubscribe.isDisposed()) {
                mSendSubscribe = Observable.interval(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(aLong -> {
                            Log.i(TAG, "心跳包 mCurrentSendModel = " + mCurrentSendModel);
                            SocketManager.SendMessageModel model = mCurrentSendModel;
                            if (model == null) {
                                model = mSendQueue.poll();
                                mCurrentSendModel = model;
                            }
                            if (model != null) {
                                sendMessage(model.cmd, model.bytes);
                            } else {
                                JsonObject object = new JsonObject();
                                object.addProperty("cmd", 10);
                                object.add("data", new JsonObject());
                                sendMessage(10, object.toString().getBytes());
                            }
                        });
            }

            Log.e(TAG, "sendMessage , cmd = " + cmd);
            // reconnect() clears the pending slot and the queue, so this message is lost unless it
            // is one of the saved commands that delaySendMsg() replays.
            if (!isConnected() || mCurrentConnectState == CONNECT_STATE_DISCONNECT) {
                Log.i(TAG, "sendMessage，重新连接 -----");
                // 和服务器还没有连接上, 断开重连
                reconnect();
                return false;
            }

            Log.e(TAG, "sendMessage 2222222222222222, cmd = " + cmd);
            try {
                if (mOs == null && mSocket != null) {
                    mOs = mSocket.getOutputStream();
                }
                // Frame layout is a 4-byte flag, a 4-byte payload length and then the payload.
                // Only payloads over MAX_MESSAGE_BUF_SIZE are compressed, and the length is that
                // of the compressed bytes. Example: a 100-byte JSON body becomes a 108-byte frame
                // flagged SOCKET_HEADER_FLAG.
                boolean compressed = content.length > MAX_MESSAGE_BUF_SIZE;
                if (compressed) {
                    content = ByteUtils.compress(content);
                }
                byte[] sendData = new byte[content.length + 8];

                byte[] type = ByteUtils.parseInt2Byte(compressed ? SOCKET_COMPRESS_FLAG : SOCKET_HEADER_FLAG);
                byte[] lenByte = ByteUtils.parseInt2Byte(content.length);
                // A wrong header size is only logged and the copy goes ahead.
                if (type.length != 4 || lenByte.length != 4) {
                    Log.e(TAG, "包头长度错误  type : " + type.length + ", length : " + lenByte.length);
                }
                System.arraycopy(type, 0, sendData, 0, type.length);
                System.arraycopy(lenByte, 0, sendData, type.length, lenByte.length);
                System.arraycopy(content, 0, sendData, type.length + lenByte.length, content.length);
                // The write happens under mLock, so frames from the 10-second loop and from
                // callers cannot interleave on the stream.
                mOs.write(sendData);
                mOs.flush();
                Log.e(TAG, "发送完毕, content : " + new String(sendData));
            } catch (SSLProtocolException e) {
                Log.e(TAG, "连接断开 发送失败  进行重连");
                reconnect();
                return false;
            } catch (IOException e) {
                Log.e(TAG, "发送失败");
                reconnect();
                return false;
            }
        } finally {
            mLock.unlock();
        }
        // True only means the frame was written and flushed, not that a reply came back.
        return true;
    }

    /**
     * 延迟数据发送
     *
     * @param cmd     命令字
     * @param content 消息体
     */
    public void delaySendMsg(int cmd, byte[] content) {

        if (cmd == 1 ||
                cmd == 6 ||
                cmd == 100 ||
                cmd == 7) {//保存重连后需要补发的命令字
            mSendMainCmd = cmd;
            mSendMainBytes = content;
        }

        // Only one delayed send is pending at a time, so a new call drops the previous one unsent.
        if (mDelaySendMsgSbuscribe != null) {
            mDelaySendMsgSbuscribe.dispose();
        }

        // Ticks come at 1, 2 and so on seconds with values 0, 1 and up. Ticks 0 to 4 send as soon
        // as isConnected() is true, and tick 5, at about six seconds, sends anyway, which lets
        // sendMessage() reconnect if still down. Example: a connection ready at 3.5 seconds is
        // used at tick 3. Disposing inside the handler stops the later ticks.
        mDelaySendMsgSbuscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    if (aLong >= 5) {
                        sendMessage(cmd, content);
                        // 如果5秒之后还没有重连成功, 则关闭定时器
                        if (mDelaySendMsgSbuscribe != null) {
                            mDelaySendMsgSbuscribe.dispose();
                        }
                    } else if (isConnected()) {
                        sendMessage(cmd, content);
                        if (mDelaySendMsgSbuscribe != null) {
                            mDelaySendMsgSbuscribe.dispose();
                        }
                    }
                });
    }

    /**
     * 延迟关闭Socket连接
     */
    public void delayClose() {
        Log.e(TAG, "delayClosedelayClosedelayClosedelayClosedelayClose  ---  2222");
        // Pending and queued sends are dropped right away, but the socket and the 10-second loop
        // stay alive until the five-second timer runs close().
        mCurrentSendModel = null;
        mSendQueue.clear();
        if (mDelaySendMsgSbuscribe != null) {
            mDelaySendMsgSbuscribe.dispose();
            mDelaySendMsgSbuscribe = null;
        }
        // The reference is overwritten on each call, so cancelDelayClose() can only cancel the
        // most recent timer.
        mdelayCloseSubscribe = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                            mDataList.clear();
                            close();
                            Log.e(TAG, "delayClose 执行了 mdelayCloseSubscribe = ");
                        });
    }

    /**
     * Has no effect once the timer has already fired close().
     */
    public void cancelDelayClose() {
        Log.e(TAG, "cancelDelayClose cancelDelayClosecancelDelayClosecancelDelayClose");
        if (mdelayCloseSubscribe != null) {
            mdelayCloseSubscribe.dispose();
            mdelayCloseSubscribe = null;
            Log.e(TAG, "cancelDelayClose 执行了111");
        }
    }

    /**
     * 获取Socket最后一次接受到数据的时间
     */
    public long getLastReceiveTime() {
        // Milliseconds since the epoch of the last parsed message, heartbeat replies included; it
        // stays 0 until the first one.
        return mLastReceiveTime;
    }

    /**
     * 在数据通道上从服务端接收数据
     */
    private void receiveData() {
        // Runs on the connect thread, which it holds until the socket closes or an IOException
        // other than a timeout ends it.
        if (!isConnected()) {
            mEmitter.onNext(CONNECT_STATE_DISCONNECT);
            return; // Socket已经关闭了，没有必要接受数据了
        }

        byte[] header = new byte[8];
        byte[] tempBuf = new byte[4];

        // 连接正常
        while (isConnected()) {
            try {
                if (mIs == null && mSocket != null) {
                    mIs = mSocket.getInputStream();
                }
                int length = 0;
                int flag = 0;
                int read = 0;
                // A read may return fewer bytes than asked, so the bytes read are summed until all
                // eight header bytes are in.
                while (isConnected()) { // 读够8个字节
                    int i = mIs.read(header, read, 8 - read);
                    Log.i(TAG, "read  , i: " + i);
                    if (i == -1) {
                        throw new EOFException();
                    } else {
                        read += i;
                        if (read >= 8) {
                            break;
                        }
                    }
                }
                // After ByteUtils.reverseByte, the first four bytes are parsed as the payload
                // length and the last four as the flag, each through a base-16 string. A parse
                // failure falls to the generic catch and the loop goes on.
                byte[] allByte = ByteUtils.reverseByte(header);
                System.arraycopy(allByte, 0, tempBuf, 0, 4);
                length = Integer.parseInt(ByteUtils.parseByte2HexStr(tempBuf), 16);
                System.arraycopy(allByte, 4, tempBuf, 0, 4);
                flag = Integer.parseInt(ByteUtils.parseByte2HexStr(tempBuf), 16);
                // The payload is read and discarded, so the next 8 bytes on the stream are the next
                // header.
                if (length <= 0 || length > MAX_MESSAGE_BUF_SIZE) {
                    // A negative length skips nothing. A length of 30,000,000 is drained through
                    // the 8-byte header buffer, at most eight bytes per read.
                    int left = Math.max(length, 0);
                    while (left > 0 && isConnected()) {
                        int i = mIs.read(header, 0, Math.min(left, header.length));
                        if (i == -1) {
                            throw new EOFException();
                        }
                        left -= i;
                    }
                    continue;
                }

                // The buffer is exactly the announced length, which the range check above limits
                // to MAX_MESSAGE_BUF_SIZE.
                byte[] bytes = new byte[length];

                read = 0;
                while (isConnected()) {
                    int i = mIs.read(bytes, read, length - read);
                    if (i == -1) {
                        throw new EOFException();
                    }
                    read += i;
                    if (read >= length) {
                        break;
                    }
                }
                String message;
                // Any flag other than SOCKET_COMPRESS_FLAG, including unknown ones, is decoded as
                // plain text in the platform default charset.
                if (flag != SOCKET_COMPRESS_FLAG) {
                    message = new String(bytes);
                } else {
                    byte[] unPre = ByteUtils.decompress(bytes);
                    message = new String(unPre);
                }
                LogUtil.showLargeLog(message, 40000, "SocketInterface");
                SocketManager.SocketModel model = new Gson().fromJson(message, SocketManager.SocketModel.class);
                // mData must be a JSON object: a non-object makes getAsJsonObject() throw
                // IllegalStateException, caught below, and a missing mData ends in the generic
                // catch.
                JsonElement cmd = model.mData.getAsJsonObject().get("cmd");
                Log.e(TAG, "onResone cmd = " + cmd);
                // toString() of a numeric JsonPrimitive gives its digits, such as "5". A quoted
                // string gives "\"5\"", which fails parseInt and lands in the generic catch.
                if (cmd != null && !TextUtils.isEmpty(cmd.toString())) {
                    model.mCmd = Integer.parseInt(cmd.toString());
                }
                // A reply matching the pending cmd frees the slot, so the 10-second loop moves on
                // to the queue.
                if (mCurrentSendModel != null && cmd != null && mCurrentSendModel.cmd == model.mCmd) {
                    mCurrentSendModel = null;
                }
                // Heartbeat replies (cmd 10) are not dispatched but still update mLastReceiveTime.
                if (model.mCmd != 10) {
                    SocketManager.getTcpManagerInstance().onResponse(model);
                }
                mLastReceiveTime = System.currentTimeMillis();
            } catch (SSLException e) {
                Log.e(TAG, "receive SSLException : 断开连接? : " + e.getMessage());
                mEmitter.onNext(CONNECT_STATE_DISCONNECT);
            } catch (SocketTimeoutException e) {
                // 读取超时，继续等待数据
            } catch (IOException e) {
                Log.e(TAG, "receive 其他io错误 : " + e.getCause() + ", " + e.getMessage());
                mEmitter.onNext(CONNECT_STATE_DISCONNECT);
                return;
            } catch (IllegalStateException e) {
                Log.e(TAG, "receive 其他错误 取了两次包头 : " + e.getCause() + ", " + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "receive 其他错误 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the socket only; isConnectedState() also requires CONNECT_STATE_CONNECT.
     */
    public boolean isConnected() {
        try {
            if (mSocket != null && !mSocket.isClosed() && mSocket.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isConnectedState() {
        try {
            if (mSocket != null && !mSocket.isClosed() && mSocket.isConnected()
                    && mCurrentConnectState == CONNECT_STATE_CONNECT
            ) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
