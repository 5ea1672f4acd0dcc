/*
 * Keeps one TLS socket open to a configurable host and port, sends JSON strings framed with an
 * 8-byte little-endian header (flag, then body length), and reads framed replies back into
 * TcpModel objects. startConnect and reconnect each run a blocking receive loop on an RxJava io
 * thread. That loop parses each frame, inflates it when it is flagged as compressed, queues the
 * model and emits TYPE_GET_MSG; the main-thread subscriber then polls one queued model per
 * emission and passes it to the TcpDelegate. A separate 20-second heartbeat stream sends a
 * heartbeat command and calls reconnect when the socket is down or the send fails. mStatus,
 * mSocket and its streams are shared across these threads, and close sets the CLOSE status, which
 * blocks reconnect until setIp or startConnect resets it.
 */
package com.rennevan.goalon.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.rennevan.goalon.utils.LogUtil;
import com.rennevan.goalon.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TcpInterface {
    private final String TAG = "TCP";
    /**
     * Codes emitted only inside this class. TYPE_GET_MSG means one model has been queued;
     * TYPE_RECONNECT makes the startConnect subscriber call reconnect and is ignored by the
     * reconnect subscriber.
     */
    private final int TYPE_GET_MSG = 10001;
    private final int TYPE_RECONNECT = 10002;
     /*
                                                字段				字节编号                说明
										类型				0-3				不压缩：0x41414141   压缩：0x41414142（低字节在前）
										长度				4-7				数据体长度（低字节在前）
										数据体			8~n				数据内容

								*/

    private final int SOCKET_HEADER_FLAG = 1094795585;//0x41414141
    /**
     * An incoming frame whose type field equals this value is inflated before JSON parsing. An
     * outgoing frame gets this flag only when its body was deflated.
     */
    private final int SOCKET_COMPRESS_FLAG = 1094795586;//0x41414142
    /**
     * Used two ways: an incoming body length above this is skipped without being read, and an
     * outgoing message longer than this is deflated before sending.
     */
    private final int MAX_MESSAGE_BUF_SIZE = 20480000;//最大消息尺寸
    public final int SOCKET_RETURN_DATA_ALL = 101;//全量
    public final int SOCKET_RETURN_DATA_ADD = 102;//增量
    public final int SOCKET_RETURN_DATA_REFRESH = 103;//刷新
    public final int SOCKET_RETURN_DATA_RECONNECTION = 104;//重连
    public final int SOCKET_RETURN_DATA_OTHER = 105;//其它情况
    public final int SOCKET_HEARTBEATS = 120;//心跳
    public final int SOCKET_INIT = 10000;//初始化
    public final int SOCKET_CODE_SUCCESS = 201;//成功
    public final int SOCKET_CODE_ERROR = 202;//错误
    public final int SOCKET_CODE_TIMEOUT = 203;//超时的
    public final int SOCKET_CODE_UNKNOWN = 204;//未知情况
    public final int SOCKET_CODE_OTHER = 205;//其它情况
    private final String SOCKET_PARAMS_COMMAND = "cmd";
    private final String SOCKET_PARAMS_DATA = "data";
    private final String SOCKET_PARAMS_LOTYID = "lotyId";

    public final int SOCKET_STATUS_CLOSE = 0;//断开状态
    public final int SOCKET_STATUS_NORMAL = 1;//初始状态
    public final int SOCKET_STATUS_CONNECTED = 2;//已经连接成功
    public final int SOCKET_STATUS_DISCONNECTED = 3;//连接失败，（需要重连）
    public final int SOCKET_STATUS_CONN_ING = 4;//（正在连接中）

    public final int INIT_STATUS_FAILED = 0;//初始化失败
    public final int INIT_STATUS_SUCCESS = 1;//初始化成功

    /*=== ---- 常量 end  ---- ===*/
    private int TIMEOUT = 10000;//sockect 超时
    /**
     * Interval for the receive socket's read timeout, in milliseconds; each blocking read throws
     * SocketTimeoutException after 10 seconds without data.
     */
    private int mPollingInterval = 1000;//轮询间隔时间

    private int mHBInterval = 20000; //心跳发送间隔
    private int mHBTime = 0; // 心跳发送时间
    private Context mContext;
    private SpUtil spUtil;

    /**
     * These cross-thread fields are plain fields with no volatile or locks. The receive loop, the
     * heartbeat thread and main-thread callers all read and write mSocket, mStatus and
     * mHasConnected.
     */
    long mHBLastTime; // 最新一次心跳时间

    TcpDelegate mTcpDelegate;
    Disposable mTcpSubscribe;
    Disposable mHBSubscribe;
    /**
     * Filled on the io thread by startReceive and drained on the main thread, one poll per
     * TYPE_GET_MSG emission. Offers and emissions therefore stay paired one to one.
     */
    LinkedBlockingQueue<TcpModel> mWordCupInfoQueue;//读取触发队列
    boolean mHasConnected;

    private String mHost = "203.0.113.10";
    private int mPort = 6060;

    private boolean send_result;
    HcSSLSocketFactory mSf;
    SSLSocket mSocket;
    InputStream mIs;
    OutputStream mOs;

    /**
     * Time of the last accepted reconnect attempt, in epoch milliseconds. reconnect ignores calls
     * that arrive within 10000 ms of it.
     */
    long mReconnectTime;

    /**
     * The only value checked in the shown code is SOCKET_STATUS_CLOSE, which makes reconnect
     * return early. setIp and startConnect put the value back to NORMAL.
     */
    int mStatus = SOCKET_STATUS_NORMAL;
    int mInitStatus = INIT_STATUS_FAILED;

    private TcpInterface sTcpInterface;

    /**
     * Builds only the socket factory. The delegate, the context and the message queue stay null,
     * so connecting or sending heartbeats through this instance has nothing to deliver to.
     */
    private TcpInterface() {
        initSSLSocketFactory();

    }

    public TcpInterface(TcpDelegate delegate, final Context context) {

        mTcpDelegate = delegate;
        mContext = context;

        initSSLSocketFactory();
        mWordCupInfoQueue = new LinkedBlockingQueue<TcpModel>();
    }

    /**
     * Loads an empty default-type KeyStore (null stream, null password) into HcSSLSocketFactory
     * and applies the browser-compatible hostname verifier. If any step throws, the error is only
     * printed, mSf stays null, and the next initSSLSocket fails inside its own catch.
     */
    public void initSSLSocketFactory() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            mSf = new HcSSLSocketFactory(keyStore);
            mSf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the socket, forces client mode, completes the handshake, checks the host name against
     * the certificate, and only then sets the read timeout and caches the streams. Any exception
     * is swallowed and the socket is closed. Callers must therefore test isConnected afterwards
     * instead of relying on an exception.
     */
    public void initSSLSocket() throws IOException {
        try {
            Log.e("===", "initSSLSocket  1");
            mSocket = (SSLSocket) mSf.createSocket(mHost, mPort);
            mSocket.setUseClientMode(true);
            mSocket.startHandshake();
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(mHost, mSocket);
            mSocket.setSoTimeout(TIMEOUT);

            mIs = mSocket.getInputStream();
            mOs = mSocket.getOutputStream();

            Log.e("===", "尝试连接 连接状态 ：" + isConnected());

        } catch (Exception e) {
            e.printStackTrace();
            closeOnlySocket();
        }
    }


    /**
     * Changing the endpoint also resets mStatus to NORMAL, which lifts the block that close puts
     * on reconnect. A non-numeric port such as "abc" throws inside the try, so the host is updated
     * but the previous port stays.
     */
    public void setIp(String ip, String port) {

        mStatus = SOCKET_STATUS_NORMAL;
        try {
            this.mHost = ip;
            mPort = Integer.valueOf(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIp(String ip, int port) {
        mStatus = SOCKET_STATUS_NORMAL;
        try {
            this.mHost = ip;
            mPort = Integer.valueOf(port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposes any running receive subscription before building a new one. The emitter then closes
     * the old socket, connects, and on success blocks in startReceive until that socket is
     * replaced or closed. A failed connect emits 1, which the subscriber only logs.
     */
    public void startConnect() {

        if (mTcpSubscribe != null) {
            Log.e("===", "interrupt 1");
            mTcpSubscribe.dispose();
            mTcpSubscribe = null;
        }

        mHasConnected = false;
        mStatus = SOCKET_STATUS_NORMAL;
        mTcpSubscribe = Observable.<Integer>create(emitter -> {
            closeOnlySocket();
            initSSLSocket();

            if (isConnected()) {
                Log.e("===", "connect success");
                mHasConnected = true;//连接上成功的标记，用于重连
                startReceive(emitter);
            } else {
                Log.e("===", "Socket初始化失败 ");
                emitter.onNext(1);//连接失败
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageType -> {
                    switch ((int) messageType) {
                        case TYPE_RECONNECT://重连
                            reconnect();
                            break;
                        case 1:
                            Log.e("===", "Socket初始化失败 ");
                            break;
                        default:
                            if (mTcpDelegate != null) {
                            TcpModel model = mWordCupInfoQueue.poll();
                            Log.i("onResponseonResponse", "startConnect , cmd = " + model.mCmd);
                            Log.i("onResponseonResponse", "startConnect , mData = " + model.mData);
                            mTcpDelegate.onResponse(model.mCmd, model.mRetCode, model.mData, model.mMessage);
                            }
                    }
                }, throwable -> {
                    Log.i("onResponseonResponse", "startConnect , 初始化失败");
                    if (mTcpDelegate != null) {

                    mTcpDelegate.onResponse(SOCKET_INIT, SOCKET_CODE_TIMEOUT, null, "初始化失败");
                }
                });

        // Heartbeats start whether or not the connect succeeds. The first beat fires 20 seconds
        // later and calls reconnect if the socket is still down.
        startHeartBeats();
    }

    public void reconnect() {
        reconnect((byte[]) null);
    }

    /**
     * A null or empty string becomes null, so the reconnect resends nothing. Any other string is
     * encoded with the platform default charset and resent after the new connection is up.
     */
    public void reconnect(String contentForRetry) {

        byte[] dataForRetry;
        if (TextUtils.isEmpty(contentForRetry)) {
            dataForRetry = null;
        } else {
            dataForRetry = contentForRetry.getBytes();
        }
        reconnect(dataForRetry);
    }


    /**
     * Locked on the class object, so concurrent callers from the heartbeat thread, the receive
     * loop and the main thread enter one at a time. Example: calls at t=0 s and t=4 s produce one
     * attempt, and a call at t=11 s produces a second.
     */
    public void reconnect(byte[] dataForRetry) {
        synchronized (TcpInterface.class) {
            if (mStatus == SOCKET_STATUS_CLOSE) {
                return;
            }
            //10秒内不重复重连
            if (System.currentTimeMillis() - mReconnectTime < 10000) {
                return;
            }
            mReconnectTime = System.currentTimeMillis();

            // The old subscription is disposed first so its stream stops delivering. Its blocking
            // receive loop exits only after initSSLSocket replaces mSocket, because the loop
            // compares its own socket to mSocket.
            if (mTcpSubscribe != null) {
                mTcpSubscribe.dispose();
                mTcpSubscribe = null;
                Log.e("===", "interrupt 2");
            }

            mHasConnected = false;

            if (mTcpDelegate != null) {
                mTcpDelegate.onReconnecting();
            }
            mTcpSubscribe = Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    closeOnlySocket();//只关闭socket，不用close，因为close还会停止心跳等
                    initSSLSocket();
                    Log.e("===", "重连中");
                    if (isConnected()) {
                        Log.e("===", "重连成功  =  " + isConnected());
                        mHasConnected = true;
                        mStatus = SOCKET_STATUS_CONNECTED;
                        // The retry payload is sent before startReceive begins blocking.
                        // onReconnectSucceed is called only when a non-empty payload was resent; a
                        // plain reconnect that succeeds does not call it.
                        if (dataForRetry != null && dataForRetry.length > 0) {
                            Log.e("===", "init completed, retry : " + new String(dataForRetry));
                            sendMsg(dataForRetry);
                            if (mTcpDelegate != null) {
                                mTcpDelegate.onReconnectSucceed();
                            }
                        }
                        startReceive(emitter);
                    } else {
                        mStatus = SOCKET_STATUS_DISCONNECTED;
                    }

                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageType -> {
                        switch ((int) messageType) {
                            case TYPE_RECONNECT://重连
                                break;
                            default:
                                if (mTcpDelegate != null) {
                                TcpModel model = mWordCupInfoQueue.poll();
                                Log.i("onResponseonResponse", "reconnect , cmd = " + model.mCmd);
                                Log.i("onResponseonResponse", "reconnect , mData = " + model.mData);
                                mTcpDelegate.onResponse(model.mCmd, model.mRetCode, model.mData, model.mMessage);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable instanceof NetworkErrorException) {
                                Log.e("===", "TCP连接失败，错误原因：" + throwable.getMessage());
                            } else {
                                mStatus = SOCKET_STATUS_DISCONNECTED;
                                reconnect(dataForRetry);//保险机制
                            }
                        }
                    });
        }
    }

    /**
     * True only while a socket exists, has not been closed, and has been connected at least once.
     * A peer that silently vanished still reports true until a read or write fails.
     */
    public boolean isConnected() {
        return mSocket != null && !mSocket.isClosed() && mSocket.isConnected();
    }

    /**
     * Closes only the socket. Subscriptions, heartbeats and mStatus are left alone, which is why
     * reconnect uses this instead of close.
     */
    public void closeOnlySocket() throws IOException {
        if (mSocket != null) {
            mSocket.close();
        }
    }

    /**
     * Stops receiving and heartbeats, flushes and closes both streams, then sets CLOSE so that
     * later reconnect calls return early. If a stream close throws, the catch runs before mStatus
     * is set, so the status keeps its old value.
     */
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

            mStatus = SOCKET_STATUS_CLOSE;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses a fixed 20-second interval and replaces any earlier heartbeat stream. Both mapping and
     * consuming run on io threads, so a failed beat calls reconnect off the main thread.
     */
    public void startHeartBeats() {
        if (mHBSubscribe != null) {
            mHBSubscribe.dispose();
            mHBSubscribe = null;
        }
        // False when the socket is down or sendHeartBeat fails. Example: if the link drops at t=5
        // s, the beat at t=20 s yields false and triggers reconnect, subject to its 10-second
        // throttle.
        mHBSubscribe = Observable.interval(20, TimeUnit.SECONDS).map(tick -> {
            if (isConnected() && sendHeartBeat()) {
                return true;
            }
            return false;
        })
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                        subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isSuccess) throws Exception {
                                if (isSuccess!=null&&!isSuccess) {
                                    reconnect();
                                }
                            }
                        });

    }

    /**
     * Blocks the calling io thread while reading frames. It returns when the peer ends the stream,
     * and the while test stops it once another connect has swapped mSocket or the socket is
     * closed.
     */
    private void startReceive(ObservableEmitter<Integer> emitter) {
        Log.e("===", "receive0 : " + mSocket.isClosed());
        if (mSocket.isClosed() || emitter == null) {
            return;
        }

        int toReadLength = 0;

        byte[] byteHeader = new byte[8];
        byte[] byteBodyLength = new byte[4];
        byte[] byteType = new byte[4];
        byte[] byteBody = null;
        // Captures the socket this loop belongs to. After reconnect assigns a new mSocket, the
        // identity check fails and this loop ends, leaving the new connection's loop as the only
        // reader.
        SSLSocket socket = mSocket;


        while (socket == mSocket && isConnected()) {

            try {
                if (mIs == null) {
                    mIs = mSocket.getInputStream();
                }
                int headReadByteCount = 0;
                int bodyReadByteCount = 0;
                // read can return fewer bytes than asked for, so the offset advances until all 8
                // header bytes have arrived. A return of -1 means end of stream: the socket is
                // closed and the loop ends.
                while (isConnected()) {
                    int read = mIs.read(
                            byteHeader,
                            headReadByteCount,
                            byteHeader.length - headReadByteCount
                    );

                    if (read == -1) {
                        socket.close();
                        return;
                    }
                    headReadByteCount += read;

                    if (headReadByteCount >= byteHeader.length) {
                        break;
                    }
                }
                //服务器返回数据为小字节序，反转后前4字节为长度，后4字节为类型
                byte[] reversedHeader = reverseByte(byteHeader);
                System.arraycopy(reversedHeader, 0, byteBodyLength, 0, byteBodyLength.length);
                toReadLength = Integer.parseInt(parseByte2HexStr(byteBodyLength), 16);
                System.arraycopy(reversedHeader, byteBodyLength.length, byteType, 0, byteType.length);
                int type = Integer.parseInt(parseByte2HexStr(byteType), 16);


                // A length of zero, a negative length, or one above MAX_MESSAGE_BUF_SIZE skips the
                // body read, and the loop goes straight to reading another 8-byte header.
                if (toReadLength <= 0 || toReadLength > MAX_MESSAGE_BUF_SIZE) {
                    continue;
                }
                byteBody = new byte[toReadLength];

                while (isConnected()) {
                    int read = mIs.read(
                            byteBody,
                            bodyReadByteCount,
                            toReadLength - bodyReadByteCount
                    );
                    if (read == -1) {
                        socket.close();
                        return;
                    }
                    bodyReadByteCount += read;

                    if (bodyReadByteCount >= byteBody.length) {
                        break;
                    }
                }

                byte[] bodyBytes;
                // Only the compressed flag is checked. Any other type value, including
                // SOCKET_HEADER_FLAG, leaves the body as raw bytes.
                if (type == SOCKET_COMPRESS_FLAG) {
                    bodyBytes = decompress(byteBody);
                } else {
                    bodyBytes = byteBody;
                }


                String receiveMessage = new String(bodyBytes);
                LogUtil.showLargeLog(receiveMessage, 40000, "===");

                Gson gson = new Gson();
                TcpModel model = gson.fromJson(receiveMessage, TcpModel.class);
                // The model is queued before the emission so that the main-thread subscriber
                // always finds it when it polls.
                mWordCupInfoQueue.offer(model);
                emitter.onNext(TYPE_GET_MSG);

                // Used only for the log line. If retData is not a JSON object or lacks "cmd", the
                // exception lands in the final catch after the message has already been delivered.
                int cmdIn = model.mData.getAsJsonObject().get(SOCKET_PARAMS_COMMAND).getAsInt();
                Log.i("onResponseonResponse", "cmd = " + model.mCmd + " , cmdIn = " + cmdIn);
            } catch (SSLException e) {
                Log.e("===", "receive SSLException : 断开连接? : " + e.getMessage());
                if (e.getMessage().contains("Connection timed out")) {
                    Log.e("===", "receive 断开连接...进行重连");
                    mStatus = SOCKET_STATUS_DISCONNECTED;
                    reconnect();
                }
                e.printStackTrace();
            } catch (SocketTimeoutException e) {
                Log.e("===", "receive isConnected : " + isConnected() + ", 读写超时 : " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("===", "receive 其他io错误 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalStateException e) {
                Log.e("===", "receive 其他错误 取了两次包头 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("===", "receive 其他错误 : " + e.getCause() + ", " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public boolean sendMsg(String msg) {
        return sendMsg(msg.getBytes());
    }

    /**
     * Frames the message as 4-byte flag, 4-byte body length (both little-endian from
     * parseInt2Byte), then the body, and writes everything in one call. Example: "hello" becomes
     * 13 bytes, 41 41 41 41 05 00 00 00 followed by the five body bytes. Returns false without
     * writing when isConnected is false.
     */
    public boolean sendMsg(byte[] msg) {
        Log.e("===", "sendMsg : " + new String(msg) + ", isConn : " + isConnected() + ", status : " + mStatus);
        send_result = false;
        if (!isConnected()) {
            return false;
        }
        try {

            if (mOs == null && mSocket != null) {
                mOs = mSocket.getOutputStream();
            }

            // Example: a 30 MB payload exceeds 20480000 bytes, so it is deflated at best
            // compression and sent with SOCKET_COMPRESS_FLAG, and the length field carries the
            // compressed size.
            boolean compressed = msg.length > MAX_MESSAGE_BUF_SIZE;
            if (compressed) {
                msg = compress(msg);
            }
            //包头与数据体放在同一缓存中一次性发送
            byte[] contentBuf = new byte[8 + msg.length];
            byte[] header = parseInt2Byte(compressed ? SOCKET_COMPRESS_FLAG : SOCKET_HEADER_FLAG);
            byte[] bodyLen = parseInt2Byte(msg.length);

            if (header.length != 4 || bodyLen.length != 4) {
                Log.e("error", "包头长度错误  type : " + header.length + ", length : " + bodyLen.length);
            }

            System.arraycopy(header, 0, contentBuf, 0, header.length);
            System.arraycopy(bodyLen, 0, contentBuf, header.length, bodyLen.length);
            System.arraycopy(msg, 0, contentBuf, header.length + bodyLen.length, msg.length);

            mOs.write(contentBuf);
            mOs.flush();


            Log.e("===", "发送完毕, content : " + new String(contentBuf));
            return true;
        } catch (SSLProtocolException e) {
            e.printStackTrace();
            Log.e("===", "连接断开 发送失败  进行重连");
            return false;

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("===", "发送失败");
            return send_result;
        }


    }

    /**
     * Formats each byte as two uppercase hex digits separated by spaces. Example: {0x01, 0x2C}
     * gives "01 2C", and an empty array gives "".
     */
    public String byte2HexStr(byte[] b) {

        String s = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0xFF));
            s += (stmp.length() == 1 ? "0" + stmp : stmp);
            s += " ";
        }
        return s.toUpperCase().trim();
    }

    /**
     * Formats bytes as unseparated lowercase hex, two digits per byte, keeping the byte order.
     * startReceive relies on this order for Integer.parseInt(..., 16).
     */
    public String parseByte2HexStr(byte buf[]) {
        StringBuilder sb = new StringBuilder(buf.length);
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex.toLowerCase());
        }
        return sb.toString();
    }

    /**
     * 将int转为低字节在前，高字节在后的byte数组
     */
    public byte[] parseInt2Byte(int n) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            //右移8位分别拿到各个字节
            b[i] = (byte) (n >> (8 * i));
        }
        return b;
    }

    /**
     * Expects an even-length string of lowercase hex digits, two per output byte. Example:
     * "0000012c" gives {0x00, 0x00, 0x01, 0x2C}.
     */
    public byte[] parseHexStr2Byte(String hexString) {
        String hexDigits = "0123456789abcdef";
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(hexString.length() / 2);
        for (int i = 0; i < hexString.length(); i += 2) {
            outputStream.write(hexDigits.indexOf(hexString.charAt(i)) << 4 | hexDigits.indexOf(hexString.charAt(i + 1)));
        }
        return outputStream.toByteArray();
    }

    /**
     * Returns a new array in reverse order and leaves the source unchanged. An empty input yields
     * an empty array.
     */
    public byte[] reverseByte(byte[] source) {
        byte[] target = new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[source.length - i - 1];
        }
        return target;
    }

    //-----------------压缩------------
    public byte[] decompress(byte[] datas) {

        //Inflater():创建具有默认大小解压缩缓冲区的新解压缩器。
        Inflater inflater = new Inflater();
        //重置解压缩器，以进行新的一组解压缩的输入
        inflater.reset();
        //input - 用于执行解压缩的数据
        inflater.setInput(datas);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(datas.length);
        try {
            byte[] buffer = new byte[1024];//缓冲区
            while (!inflater.finished()) {
                // public int inflate(byte[] b)  将压缩数据解压缩到指定缓冲区。
                int i = inflater.inflate(buffer);
                // A zero-byte inflate while the inflater still wants input or a dictionary means
                // the stream ended early. Throwing here stops the loop from spinning forever on
                // truncated data.
                if (i == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("incomplete zlib stream");
                }
                outputStream.write(buffer, 0, i);

            }
            // If anything throws before this assignment, the catch leaves datas unchanged, so the
            // caller gets back the original compressed bytes instead of an empty result.
            datas = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        inflater.end();
        return datas;
    }

    public byte[] compress(byte[] str) {

        //Deflater(int level) 创建具有指定压缩级别的新压缩器。
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        // finish is called before deflating, so the loop drains the whole compressed output in
        // 1024-byte chunks until finished reports true. If an exception occurs, the catch returns
        // the uncompressed input as it was given.
        deflater.reset();
        deflater.setInput(str);
        deflater.finish();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(str.length);
        try {
            byte[] buffer = new byte[1024];
            while (!deflater.finished()) {
                //public int deflate(byte[] b) 用压缩数据填充指定缓冲区。
                outputStream.write(buffer, 0, deflater.deflate(buffer));
            }
            str = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        deflater.end();
        return str;
    }


    public interface TcpCallback {
        void onSuccess();

        void onFailed(int cmd, int retCode, String retMsg);
    }


    /**
     * Gson maps the reply keys cmd, retCode, retMsg and retData onto these fields. retData stays a
     * raw JsonElement so that each delegate can interpret its own command's payload.
     */
    public class TcpModel {
        @SerializedName("cmd")
        public int mCmd;
        @SerializedName("retCode")
        public int mRetCode;
        @SerializedName("retMsg")
        public String mMessage;
        @SerializedName("retData")
        public JsonElement mData;
    }

    /**
     * Callbacks from the main-thread subscribers, except for onReconnecting, which runs on
     * whichever thread called reconnect (the heartbeat io thread, the receive loop, or the main
     * thread).
     */
    public interface TcpDelegate {
        void onReconnecting();

        void onReconnectSucceed();

        void onResponse(int cmd, int retCode, JsonElement data, String retMsg);
    }

    /**
     * Left-pads the hex form of the number to 8 characters. Example: 300 gives "0000012c". A
     * negative value already has 8 hex digits, so no padding is added.
     */
    public String parserDataLength2Hex(int numWithoutHead) {
        String headHex = "";
        String hex = Integer.toHexString(numWithoutHead);
        int len = 8 - hex.length();

        for (int i = 0; i < len; i++) {
            headHex += "0";
        }
        headHex += (hex);
        return headHex;
    }

    /**
     * Sends {"cmd":120,"data":{}} through sendMsg and returns its result. SpUtil is created on
     * first use but is not read in the shown code.
     */
    public boolean sendHeartBeat() {
        if (spUtil == null) {
            spUtil = new SpUtil(mContext);
        }
        JsonObject jo = new JsonObject();
        jo.addProperty(SOCKET_PARAMS_COMMAND, SOCKET_HEARTBEATS);
        JsonObject data = new JsonObject();
        jo.add(SOCKET_PARAMS_DATA, data);
        boolean result = sendMsg(jo.toString());
        return result;
    }

}
