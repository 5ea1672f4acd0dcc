/*
 * Receiver contract for match data; only the data callback must be implemented.
 */
package com.rennevan.goalon.utils.socket;

public interface SocketCallback {
	void OnReceiveMatchData(int cmd,final String data, boolean a);
	default void OnDisconnect() {}
	default void OnErrorReturned(int code, final String msg) {}
	default void OnReconnect() {}
}
