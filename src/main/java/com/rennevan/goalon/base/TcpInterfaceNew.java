/*
 * Keeps one TLS socket client that frames JSON messages with an 8-byte header, reads server pushes
 * on an RxJava io thread and hands them to a TcpDelegate on the Android main thread. startConnect
 * or reconnect opens the socket through initSSLSocket and then blocks in startReceive, which
 * queues each non-heartbeat TcpModel in mPendingModels and emits TYPE_GET_MSG so the main-thread
 * subscriber drains the queue into the delegate. sendMsg writes frames on the caller's thread and,
 * on an I/O failure, calls reconnect with the unsent bytes. mStatus, mSocket and the stream fields
 * are shared by all these paths, and isConnected combines them into the check the receive loops,
 * sends and heartbeats use. startHeartBeats runs its own periodic sender, and close disposes both
 * subscriptions.
 */
package com.rennevan.goalon.base;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.rennevan.goalon.utils.ByteUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TcpInterfaceNew {

    private static volatile TcpInterfaceNew sTcpInterface;
    /**
     * Applied as the socket read timeout in initSSLSocket, so a read that blocks longer than 10
     * 000 ms throws SocketTimeoutException into startReceive's handler.
     */
    private static int TIMEOUT = 10 * 1000;
    private static int mPollingInterval = 1000;
    /**
     * In milliseconds; startHeartBeats divides by 1000, giving a 20-second interval.
     */
    private static int mHBInterval = 20 * 1000;


    private final int TYPE_GET_MSG = 10001;
    private final int TYPE_RECONNECT = 10002;
    /**
     * These values fill the first four header bytes; on receive, only a body whose header carries
     * SOCKET_COMPRESS_FLAG is decompressed, and any other value is read as plain text.
     */
    private final int SOCKET_HEADER_FLAG = 1094795585;
    private final int SOCKET_COMPRESS_FLAG = 1094795586;
    public static final int SOCKET_INIT = 10000;

    public static final int SOCKET_RETURN_DATA_ALL = 101;
    public static final int SOCKET_RETURN_DATA_ADD = 102;
    public static final int SOCKET_RETURN_DATA_REFRESH = 103;
    public static final int SOCKET_RETURN_DATA_RECONNECTION = 104;
    public static final int SOCKET_RETURN_DATA_OTHER = 105;
    public static final int SOCKET_CODE_SUCCESS = 201;
    public static final int SOCKET_CODE_ERROR = 202;
    public static final int SOCKET_CODE_TIMEOUT = 203;
    public static final int SOCKET_CODE_UNKNOWN = 204;
    public static final int SOCKET_CODE_OTHER = 205;
    public static final int SOCKET_HEARTBEATS = 10;//心跳 无返回
    private static final String SOCKET_PARAMS_COMMAND = "cmd";
    private static final String SOCKET_PARAMS_LOTYID = "lotyId";
    private static final String SOCKET_PARAMS_DATA = "data";
    /**
     * Limit in bytes for both directions: a larger payload makes sendMsg return false, and a
     * received length above it skips the body read.
     */
    private static final int MAX_MESSAGE_BUF_SIZE = 20480000;
    private final static String TAG = "TCP";
    private int mHBTime = 0;

    private String mHost = "203.0.113.10";
    private int mPort = 6060;

    public static final int SOCKET_STATUS_NORMAL = 1;//未初始化  正常状态
    public static final int SOCKET_STATUS_CONNECTED = 2;//连接中 已连接
    public static final int SOCKET_STATUS_DISCONNECTED = 3;//断开中 断开了
    public static final int SOCKET_STATUS_CONN_ING = 4;//连接中
    /**
     * isConnected returns false whenever this is DISCONNECTED, even if the socket is still open,
     * so setting it is how the close paths and end-of-stream stop the read loops.
     */
    int mStatus = SOCKET_STATUS_NORMAL;

    public static final int INIT_STATUS_FAILED = 0;//初始化失败
    public static final int INIT_STATUS_SUCCESS = 1;//初始化成功
    int mInitStatus = INIT_STATUS_FAILED;

    SSLSocket mSocket;
    HcSSLSocketFactory mSf;
    InputStream mIs;
    OutputStream mOs;

    Disposable mHBSubscribe, mTcpSubscribe;
    TcpDelegate mTcpDelegate;
    TcpModel mModel;
    /**
     * A concurrent queue because the io thread offers models and the main-thread subscriber polls
     * them.
     */
    final Queue<TcpModel> mPendingModels = new ConcurrentLinkedQueue<TcpModel>();
    boolean mHasConnected;
    long mHBLastTime;
    private boolean mIsSendHeartBeat = true;


    /**
     * The KeyStore is initialised empty by load(null, null) before it is handed to the factory;
     * any failure is only printed and leaves mSf null, so the next createSocket in initSSLSocket
     * throws and lands in that method's catch.
     */
    public void initSSLSocketFactory() {
        try {
            KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
            truststore.load(null, null);
            mSf = new HcSSLSocketFactory(truststore);
            mSf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking connect and handshake, so both callers run it inside an Observable on
     * Schedulers.io(). The previous socket is closed first so the streams never belong to a stale
     * socket. Any exception, including a hostname mismatch from verify, closes and nulls the
     * socket so isConnected() returns false and the caller takes its failure branch.
     */
    public void initSSLSocket() {
        try {
            Log.e("===", "initSSLSocket  1");
            closeSocketQuietly();
            //1.创建Socket
            //打开Socket，原本默认是阻塞模式（同步）
            mSocket = (SSLSocket) mSf.createSocket(mHost, mPort);
            //2. 客户端模式
            mSocket.setUseClientMode(true);
            //3. 握手加密
            mSocket.startHandshake();
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(mHost, mSocket);
            //设置读/写超时
            mSocket.setSoTimeout(TIMEOUT);
            //设置输入输出流
            mIs = mSocket.getInputStream();
            mOs = mSocket.getOutputStream();
            Log.e("===", "尝试连接 连接状态 ：" + isConnected());
        } catch (Exception e) {
            e.printStackTrace();
            closeSocketQuietly();
        }
    }

    /**
     * The streams are nulled with the socket so sendMsg and startReceive fetch them again from the
     * next socket; nothing happens when mSocket is already null.
     */
    private void closeSocketQuietly() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
            mIs = null;
            mOs = null;
        }
    }


    private boolean send_result;

    /**
     * Private, so the SSL factory is built once, when getInstance creates the singleton.
     */
    private TcpInterfaceNew() {
        initSSLSocketFactory();
    }

    /**
     * Resetting the status clears a DISCONNECTED state that would otherwise make isConnected
     * false; the new address is used on the next initSSLSocket. A port such as "abc" makes valueOf
     * throw after mHost is set, so the host changes and the old port stays.
     */
    public void setIp(String ip, String port) {
        mStatus = SOCKET_STATUS_NORMAL;
        try {
            mHost = ip;
            mPort = Integer.valueOf(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIp(String ip, int port) {
        mStatus = SOCKET_STATUS_NORMAL;
        try {
            mHost = ip;
            mPort = Integer.valueOf(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Double-checked lazy creation; the volatile field makes a thread that sees a non-null
     * reference also see the finished constructor.
     */
    public static TcpInterfaceNew getInstance() {
        if (sTcpInterface == null) {
            synchronized (TcpInterface.class) {
                if (sTcpInterface == null) {
                    sTcpInterface = new TcpInterfaceNew();
                }
            }
        }
        return sTcpInterface;
    }


    /**
     * Any running connection subscription is disposed first, so only one receive pipeline exists.
     * On the io thread a successful connect blocks in startReceive until isConnected turns false;
     * a failed connect emits TYPE_RECONNECT, which the subscriber ignores. Errors reach the
     * delegate as SOCKET_INIT with SOCKET_CODE_TIMEOUT.
     */
    public void startConnect() {
        Log.e("===", "初始化");
        mStatus = SOCKET_STATUS_CONN_ING;
        if (mTcpSubscribe != null) {
            Log.e("===", "interrupt 1");
            mTcpSubscribe.dispose();
            mTcpSubscribe = null;
        }
        mHasConnected = false;
        mTcpSubscribe = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            initSSLSocket();
            long current = System.currentTimeMillis();
            if (isConnected()) {
                Log.e("===", "connect success");
                mHasConnected = true;
                startReceive(emitter);
            } else {//连接失败
                Log.e("===", "Socket初始化失败 ");
                emitter.onNext(TYPE_RECONNECT);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            // One TYPE_GET_MSG drains the whole queue, so a single emission can deliver several
            // models; with no delegate the loop stops and the models stay queued for a later
            // drain.
            if (integer != TYPE_RECONNECT) {
                Log.i("===", "receive 6 : " + "startConnect");
                TcpModel model;
                while (mTcpDelegate != null && (model = mPendingModels.poll()) != null) {
                    mTcpDelegate.onResponse(model.mCmd, model.mRetCode, model.mData, model.mMessage);
                }
            }
        }, throwable -> {
            if (mTcpDelegate != null) {
                mTcpDelegate.onResponse(SOCKET_INIT, SOCKET_CODE_TIMEOUT, null, "初始化失败");
            }
        });
    }


    /**
     * Time of the last accepted reconnect attempt, read by the one-second throttle below.
     */
    long mReconnectTime;

    public void reconnect() {
        reconnect((byte[]) null);
    }

    /**
     * A null or empty string reconnects without sending anything afterwards.
     */
    public void reconnect(String sendStr) {

        reconnect(TextUtils.isEmpty(sendStr) ? null : sendStr.getBytes());
    }

    /**
     * 进行TCP重连
     *
     * @param resend 重连完毕后，发送的消息
     */
    public void reconnect(byte[] resend) {
        Log.e("===", "reconnect 222");
        // Throttle: a call 500 ms after an accepted one returns at once. This also limits the
        // cycle of sendMsg failing, calling reconnect and resending to one attempt per second.
        if (System.currentTimeMillis() - mReconnectTime < 1000) {
            return;
        }
        mReconnectTime = System.currentTimeMillis();
        if (mTcpSubscribe != null) {
            mTcpSubscribe.dispose();
            mTcpSubscribe = null;
            Log.e("===", "interrupt 2");
        }
        mHasConnected = false;
        mTcpSubscribe = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            Log.e("===", "重连中111");
            mStatus = SOCKET_STATUS_CONN_ING;
            initSSLSocket();
            Log.e("===", "重连中");
            if (isConnected()) {
                Log.e("===", "重连成功  =  " + isConnected());
                mHasConnected = true;
                mStatus = SOCKET_STATUS_CONNECTED;
                // The resend happens before startReceive because startReceive blocks until the
                // connection drops.
                if (resend != null && resend.length > 0) {
                    Log.e("===", "init completed, retry : " + new String(resend));
                    sendMsg(resend);
                }
                startReceive(emitter);
            } else {
                mStatus = SOCKET_STATUS_DISCONNECTED;
                emitter.onNext(TYPE_RECONNECT);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (integer != TYPE_RECONNECT) {
                Log.i("===", "receive 6 : " + "reconnect");
                TcpModel model;
                while (mTcpDelegate != null && (model = mPendingModels.poll()) != null) {
                    mTcpDelegate.onResponse(model.mCmd, model.mRetCode, model.mData, model.mMessage);
                }
            }
        }, throwable -> {
            // A NetworkErrorException is only logged and leaves mStatus as it is; any other error
            // marks the socket disconnected.
            if (throwable instanceof NetworkErrorException) {
                Log.e("===", "TCP连接失败，错误原因：" + throwable.getMessage());
            } else {
                mStatus = SOCKET_STATUS_DISCONNECTED;
            }
        });
    }


    /**
     * The status check lets close and closeOnlySocket end the loops without nulling mSocket.
     */
    public boolean isConnected() {
        return mSocket != null && !mSocket.isClosed() && mSocket.isConnected() && mStatus != SOCKET_STATUS_DISCONNECTED;
    }

    //主动断开  只关闭Socket连接
    public void closeOnlySocket() throws IOException {
        if (mOs != null) {
            mOs.flush();
            mOs.close();
        }
        if (mIs != null) {
            mIs.close();
        }
        mStatus = SOCKET_STATUS_DISCONNECTED;
    }

    //是否已经断开了
    public boolean isSocketDisconnected() {
        return mStatus == SOCKET_STATUS_DISCONNECTED;
    }

    //主动断开  关闭TCP链接 释放资源
    public void close() {
        try {
            if (mTcpSubscribe != null) {
                mTcpSubscribe.dispose();
                mTcpSubscribe = null;
            }
            if (mHBSubscribe != null) {
                mHBSubscribe.dispose();
                mHBSubscribe = null;
            }
            if (mOs != null) {
                mOs.flush();
                mOs.close();
            }
            if (mIs != null) {
                mIs.close();
            }
            mStatus = SOCKET_STATUS_DISCONNECTED;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //开始心跳监测 每20秒发送一次心跳包  无返回
    public void startHeartBeats(JsonObject json) {
        // A live subscription is kept, so repeated calls never start a second heartbeat.
        // interval(20, SECONDS) sends its first beat 20 s after the call and then every 20 s,
        // skips beats while disconnected, and discards the send result.
        if (mHBSubscribe == null || mHBSubscribe.isDisposed()) {
            mHBSubscribe = Observable.interval(mHBInterval / 1000, TimeUnit.SECONDS)
                    .map(new Function<Long, Boolean>() {
                        @Override
                        public Boolean apply(Long aLong) throws Exception {
                            if (isConnected()) {
                                return sendHeartBeat(null);// success is true ,failed is false
                            } else {
                                return true;
                            }
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        }
                    });
        }
    }


    /**
     * Runs on the io thread and blocks until isConnected turns false or a reconnect breaks out.
     * Each frame is an 8-byte header followed by a body whose length the header gives.
     */
    private void startReceive(ObservableEmitter<Integer> emitter) {
        Log.e("===", "receive0 : " + mSocket.isClosed());
        if (mSocket == null || mSocket.isClosed()) {
            return;
        }
        if (emitter == null) {
            return;
        }
        byte[] hBuf = new byte[8];        //头部字段为8个字节，4个字节长度，4个字节类型
        byte[] lengthBuf = new byte[4];

        while (isConnected()) {
            try {
                if (mIs == null && mSocket != null) {
                    mIs = mSocket.getInputStream();
                }
                int lengthBodyBuf = 0;
                int hStart = 0;
                while (isConnected()) {// 读包头
                    // Reads can return fewer bytes, so hStart accumulates, for example 3 bytes
                    // then 5. End of stream (-1) marks the socket disconnected and throws
                    // EOFException, which the IOException handler logs before the outer loop
                    // exits.
                    int readLen = mIs.read(hBuf, hStart, 8 - hStart);
                    if (readLen == -1) {
                        mStatus = SOCKET_STATUS_DISCONNECTED;
                        throw new EOFException();
                    }
                    hStart += readLen;
                    if (hStart >= 8) {
                        break;
                    }
                }
                // The header passes through ByteUtils.reverseByte; the first four bytes of the
                // result are parsed as a base-16 string into the body length and the last four
                // into the type flag.
                byte[] reversedHBuf = ByteUtils.reverseByte(hBuf);
                System.arraycopy(reversedHBuf, 0, lengthBuf, 0, 4);//读取包内容长度
                int bodyLen = Integer.parseInt(ByteUtils.parseByte2HexStr(lengthBuf), 16);
                System.arraycopy(reversedHBuf, 4, lengthBuf, 0, 4);//读取是否压缩
                int mHeaderType = Integer.parseInt(ByteUtils.parseByte2HexStr(lengthBuf), 16);
                // With a length outside 1..MAX_MESSAGE_BUF_SIZE the body is not read, and the next
                // pass treats the next 8 bytes as a header.
                if (bodyLen > 0 && bodyLen <= MAX_MESSAGE_BUF_SIZE) {// 判断包长度是否合法
                    byte[] fullData = new byte[bodyLen];
                    while (isConnected()) {
                        int bodyReadLen = mIs.read(fullData, lengthBodyBuf, bodyLen - lengthBodyBuf);
                        if (bodyReadLen == -1) {
                            mStatus = SOCKET_STATUS_DISCONNECTED;
                            throw new EOFException();
                        }
                        lengthBodyBuf += bodyReadLen;
                        if (lengthBodyBuf >= bodyLen) {
                            break;
                        }
                    }

                    String result;
                    if (mHeaderType != SOCKET_COMPRESS_FLAG) {
                        // 不需要解压缩
                        result = new String(fullData);
                    } else {
                        result = new String(ByteUtils.decompress(fullData));
                    }
                    // retData must be a JSON object, or getAsJsonObject throws
                    // IllegalStateException into the handler below. A cmd inside retData overrides
                    // the top-level cmd.
                    mModel = new Gson().fromJson(result, TcpModel.class);
                    JsonElement cmd = mModel.mData.getAsJsonObject().get(SOCKET_PARAMS_COMMAND);//保留cmd 给心跳包用
                    if (cmd != null && !TextUtils.isEmpty(cmd.toString())) {
                        mModel.mCmd = Integer.parseInt(cmd.toString());
                    }
                    // Heartbeat replies are neither queued nor emitted. The model is queued before
                    // the emission so the subscriber finds it when it drains.
                    if (mModel.mCmd != SOCKET_HEARTBEATS) {
                        mPendingModels.offer(mModel);
                        emitter.onNext(TYPE_GET_MSG);
                        Log.i("===", "receive 5 : " + result);
                        JsonElement noupdate = mModel.mData.getAsJsonObject().get("noUpdate");
                        if (noupdate != null && Integer.parseInt(noupdate.toString()) == 1) {
                            continue;
                        }
                    }
                }
            } catch (SSLException re) {
                Log.e("===", "receive SSLException : 断开连接? : " + re.getMessage());
                if (re.getMessage().contains("Connection timed out")) {
                    Log.e("===", "receive 断开连接...进行重连");
                    reconnect();
                    break;
                }
                re.printStackTrace();
            } catch (SocketTimeoutException e) {
                Log.e("===", "receive isConnected : " + isConnected() + ", 读写超时 : " + e.getMessage());
                e.printStackTrace();
            } catch (IOException re) {
                Log.e("===", "receive 其他io错误 : " + re.getCause() + ", " + re.getMessage());
                re.printStackTrace();
            } catch (IllegalStateException e) {
                Log.e("===", "receive 其他错误 取了两次包头 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("===", "receive 其他错误 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    //发送
    public boolean sendMsg(String msgStr) {
        byte[] sendMsg = msgStr.getBytes();
        return sendMsg(sendMsg);
    }

    //发送
    public boolean sendMsg(byte[] sendMsg) {
        Log.e("===", "sendMsg : " + new String(sendMsg) + ", isConn : " + isConnected() + ", status : " + mStatus + " , mHasConnected = " + mHasConnected);
        if (!isConnected()) {
            return false;
        }
        if (sendMsg.length > MAX_MESSAGE_BUF_SIZE) {
            return false;
        }
        try {
            if (mOs == null && mSocket != null) {
                mOs = mSocket.getOutputStream();
            }
            byte[] header = ByteUtils.parseInt2Byte(sendMsg.length > MAX_MESSAGE_BUF_SIZE ?
                    SOCKET_COMPRESS_FLAG : SOCKET_HEADER_FLAG);
            byte[] type = ByteUtils.parseInt2Byte(sendMsg.length);
            byte[] send = new byte[sendMsg.length + header.length + type.length];
            // Only logged; the copies below use the actual array lengths.
            if (header.length != 4 || type.length != 4) {
                Log.e("error", "包头长度错误  type : " + header.length + ", length : " + type.length);
            }
            System.arraycopy(header, 0, send, 0, header.length);
            System.arraycopy(type, 0, send, header.length, type.length);
            System.arraycopy(sendMsg, 0, send, header.length + type.length, sendMsg.length);
            mOs.write(send);
            mOs.flush();
            Log.e("===", "发送完毕, content : " + new String(send));
        } catch (SSLProtocolException e) {
            e.printStackTrace();
            Log.e("===", "连接断开 发送失败  进行重连");
            reconnect(sendMsg);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("===", "发送失败 error = " + e.getMessage());
            reconnect(sendMsg);
            return false;
        }
        return true;
    }

    /**
     * Static, so it needs getInstance to have created sTcpInterface. It sends
     * {"cmd":10,"data":...}, with an empty object when data is null.
     */
    public static boolean sendHeartBeat(JsonObject data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(SOCKET_PARAMS_COMMAND, SOCKET_HEARTBEATS);
        if (data == null) {
            jsonObject.add("data", new JsonObject());
        } else {
            jsonObject.add("data", data);
        }
        return sTcpInterface.sendMsg(jsonObject.toString());
    }


    public interface TcpCallback {
        void onSuccess();

        void onFailed(int cmd, int code, String message);
    }

    /**
     * The receive subscribers call onResponse on the main thread, once per queued model and once
     * with SOCKET_INIT when the initial connect pipeline fails.
     */
    public interface TcpDelegate {
        void onConnectFailure();

        void onResponse(int cmd, int _retCode, JsonElement jResData, String retMsg);
    }

    /**
     * Gson fills these from the retCode, retData, cmd and retMsg keys; startReceive may replace
     * mCmd with retData's cmd.
     */
    public static class TcpModel {
        @SerializedName("retCode")
        public int mRetCode;
        @SerializedName("retData")
        public JsonElement mData;
        @SerializedName("cmd")
        public int mCmd;
        @SerializedName("retMsg")
        public String mMessage;
    }
}
