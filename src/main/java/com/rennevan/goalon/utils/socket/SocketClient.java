/*
 * Keeps TLS connections to one host and port, sending JSON command requests and routing the JSON
 * replies. A single static thread wakes every second, or at once when SendRequest notifies it. On
 * each pass it expires callbacks, connects, reconnects or closes, and flushes queued requests. It
 * holds the sClients lock while doing this, and that lock guards every client's queue and callback
 * map. Each reply goes either to the callback registered for its command or to the delegate. It is
 * posted through an Android Handler, so user code runs on that Handler's looper thread.
 */
package com.rennevan.goalon.utils.socket;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.utils.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

public class SocketClient implements SocketChannelHandle.ChannelHandleDelegate {
	public interface SocketClientDelegate
	{
		public void OnReceiveCommand(int cmd, final String data);
		public void OnDisconnect();
		public void OnErrorReturned(int code, final String msg);
		public void OnReconnect();
	}

	public interface SocketHandle{
		public void Handle(final String data, final String msg, final int code);
	}

	public static class ClientRequest{
		public int Cmd;
		public JsonElement Data;
		public JsonElement Locations;

		public ClientRequest(int cmd, JsonElement data, JsonElement locations) {
			Cmd = cmd;
			Data = data;
			Locations = locations;
		}

		public ClientRequest(int cmd, JsonElement data) {
			Cmd = cmd;
			Data = data;
		}

		public ClientRequest(int cmd) {
			Cmd = cmd;
		}
	}

	static class HANDLE_MSG_TYPE
	{
		public static final int DISCONNECT = -1;
		public static final int DATA = 1;
		public static final int RECONNECT = 2;
		public static final int HANDLE = 3;
		public static final int ERROR = -3;
	};

	public static class SOCKET_COMMAND{
		public static final int SOCKET_COMMAND_NONE = 0;
		/**赛事情况*/
		public static final int SOCKET_COMMAND_MATCH_INFO = 1;
		/**赛事分析*/
		public static final int SOCKET_COMMAND_PLAYS_INFO = 2;
		/**赛事统计*/
		public static final int SOCKET_COMMAND_MATCH_STATS = 3;
		/**事件更新*/
		public static final int SOCKET_COMMAND_MATCH_CASES = 4;
		/**赛事状态变更*/
		public static final int SOCKET_COMMAND_MATCH_STATUS = 5;
		/**赛事列表变更*/
		public static final int SOCKET_COMMAND_MATCH_LIST = 6;
		/**热门赛事变更*/
		public static final int SOCKET_COMMAND_MATCH_HOT_LIST = 7;

		public static final int SOCKET_COMMAND_BREAK = 10;

		/**进入对局*/
		public static final int SOCKET_COMMAND_GAME_IN = 100;
		/**用户下注*/
		public static final int SOCKET_COMMAND_GAME_BET = 101;
		/**对局数据*/
		public static final int SOCKET_COMMAND_GAME_DATA = 102;
		/**对局消息*/
		public static final int SOCKET_COMMAND_MSG_LIST = 103;
		/**对局人员状态*/
		public static final int SOCKET_COMMAND_PLAYER_LIST = 104;
		/**投注球队*/
		public static final int SOCKET_COMMAND_TEAM_BET = 105;
		/**用户上下坐*/
		public static final int SOCKET_COMMAND_UER_SIT = 106;

		/**离开方式*/
		public static final int SOCKET_COMMAND_LEAVE = 999;
	}

	private static final String TAG = "SocketClient";

	/**
	 * Seconds a per-command callback may wait. The check uses >, so a callback registered at
	 * second 100 times out at the pass in second 121.
	 */
	static final int SOCKET_TIMEOUT = 20;
	/**
	 * Seconds without any inbound message before a connected client is closed.
	 */
	static final int CLOSE_INTERVAL = 60;

	/**
	 * One event-loop thread does the I/O for every client.
	 */
	private static final NioEventLoopGroup sLoopGroup = new NioEventLoopGroup(1);

	/**
	 * Also the lock for the mutable queues and maps of every client.
	 */
	private static final List<SocketClient> sClients = new ArrayList<SocketClient>();

	private static final Thread sThread = new Thread(SocketClient::SocketThread);

	static {
		sThread.start();
	}

	// 后台线程：每秒检查所有客户端的超时、连接状态并发送排队的请求
	public static void SocketThread(){
		// Never exits. wait(1000) caps the delay between passes at one second, and SendRequest's
		// notify cuts it short.
		while (true) {
			synchronized (sClients) {
				for (SocketClient cli : sClients) {
					cli.CheckHandleTimeout();
					cli.CheckConnect();

					// Requests stay queued until the TLS handshake has set mConnCtx.
					if (cli.Connected())
						cli.SendRequests();
				}
			}

			synchronized (sThread) {
				try {
					sThread.wait(1000);
				} catch (Exception e) {
					Log.e("SocketThread", "Exception: " + e.toString());
				}
			}
		}
	}

	private final String mHost;
	private final int mPort;

	private final Gson mWriterGson = new Gson();
	private final Queue<ClientRequest> mRequestQueue = new LinkedList<ClientRequest>();
	private final Map<Integer, HandleRequest> mHandles = new HashMap<Integer, HandleRequest>();
	/**
	 * DATA messages that arrived while no delegate was registered; RegistDelegate replays them.
	 */
	private final List<Message> mWaitMessages = new ArrayList<Message>();

	private Bootstrap mBootstrap;
	private SocketChannel mSocketChannel;
	private ChannelHandlerContext mConnCtx;
	private SocketClientDelegate mDelegate;


	/**
	 * Stops a second connect attempt starting while one is pending; the connect listener clears
	 * it.
	 */
	private boolean mConnecting;
	/**
	 * Set on registration so the next activation is not reported as a reconnect.
	 */
	private boolean mFirstConnect;
	/**
	 * Once a request has been sent, this keeps the client reconnecting even when the queue is
	 * empty.
	 */
	private boolean mRunning;
	private long mLastResponse;
	private long mLastConnect;
	/**
	 * Second at which EndRunning was called; 0 means no end is pending.
	 */
	private long mEnding;

	@SuppressLint("HandlerLeak")
	public final Handler Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);



			HandleMesssageOnUiThread(msg);
		}
	};

	public void RegistDelegate(SocketClientDelegate delegate)
	{
		Log.i("SocketClient", "RegistDelegate ");

		this.mDelegate = delegate;

		mFirstConnect = true;

		// Replays buffered data in arrival order before clearing it. Any other message types were
		// already dropped while no delegate was set.
		for (Message msg : mWaitMessages){
			if (msg.obj instanceof String){
				this.mDelegate.OnReceiveCommand(msg.arg1, (String)msg.obj);
			}
		}
		mWaitMessages.clear();
	}

	public void CancelDelegate(SocketClientDelegate delegate)
	{
		Log.i("SocketClient", "CancelDelegate ");

		// Only the registered delegate can cancel. Cancelling drops any messages still queued on
		// the Handler and starts the delayed close.
		if (delegate == mDelegate)
		{
			mDelegate = null;

			Handler.removeCallbacksAndMessages(null);

			EndRunning();
		}
	}

	public SocketClient(final String host, final int port)
	{
		super();

		this.mHost = host;
		this.mPort = port;

		Log.e("mytest", "ip = " + host + " , port  = " + port);
		mBootstrap = new Bootstrap();
		mBootstrap.channel(NioSocketChannel.class).group(sLoopGroup)
				.option(ChannelOption.TCP_NODELAY, true)
				.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000)
				.handler(new ChannelInitializer<SocketChannel>() {
					@Override
					protected void initChannel(SocketChannel socketChannel) throws Exception {
						// Passing host and port to the engine, together with the HTTPS endpoint
						// identification, makes the handshake check the server certificate against
						// mHost.
						SSLEngine engine = SslContextBuilder
								.forClient()
								.build()
								.newEngine(socketChannel.alloc(), mHost, mPort);
						engine.setUseClientMode(true);
						SSLParameters sslParams = engine.getSSLParameters();
						sslParams.setEndpointIdentificationAlgorithm("HTTPS");
						engine.setSSLParameters(sslParams);

						ChannelPipeline pipeline = socketChannel.pipeline();
						pipeline.addLast(new SslHandler(engine));
						// Reader idle is 0, so it is disabled. After 30 seconds without a write,
						// the writer-idle event sends a heartbeat.
						pipeline.addLast(new IdleStateHandler(0, 30, 0));
						// Outbound writes through mConnCtx start at the last handler and move
						// toward the head. They pass this encoder and then the SslHandler, so
						// frames are built before encryption.
						pipeline.addLast(new MessageFrameEncoder());
						pipeline.addLast(new MessageFrameByteDecoder(10 * 1024 * 1024));
						pipeline.addLast(new SocketChannelHandle(SocketClient.this));
					}
				});


		// Registers with the shared list so the background thread starts checking this client.
		AddClient(this);
	}

	void ConnectServer()
	{
		if (mConnecting) return;

		mConnecting = true;

		// Success only stores the channel. mConnCtx, and so Connected(), is set later, when the
		// TLS handshake completes.
		mBootstrap.connect(new InetSocketAddress(this.mHost, this.mPort))
				.addListener((ChannelFutureListener) future -> {
					mConnecting = false;
					if (future.isSuccess()) {
						mSocketChannel = (SocketChannel)future.channel();
						Log.e("SocketClient", "future connect success");
					} else {
						Log.e("SocketClient", "future connect failed");
						future.channel().close();
						mConnCtx = null;
					}
				});

		// Stamped when the attempt starts, so CheckConnect tries again only after more than 5
		// seconds.
		mLastConnect = System.currentTimeMillis() / 1000;
	}

	void DisconnectServer(){
		if(null != this.mConnCtx)
			mConnCtx.close();
		if (null != mSocketChannel)
			mSocketChannel.close();
	}

	/**
	 * Called on the background thread under the sClients lock.
	 */
	void CheckConnect()
	{
		long timesecond = System.currentTimeMillis() / 1000;

		// Ending takes priority, and the return stops any reconnect. Example: EndRunning at second
		// 100 leaves the connection open through second 103, then closes it at 104 because 4 > 3.
		// If the link drops sooner, the client stops at once.
		if (mEnding > 0)
		{
			if (!Connected())
			{
				mEnding = 0;
				mRunning = false;
			}
			else if (timesecond - mEnding > 3){
				mEnding = 0;
				mRunning = false;
				DisconnectServer();
			}

			return;
		}

		// An idle client that has no queued work stays disconnected.
		if (!mRunning)
		{
			if (mRequestQueue.size() == 0)
				return;
		}

		if (!Connected())
		{
			if (timesecond - mLastConnect > 5)
				ConnectServer();
		}
		else if (timesecond - mLastResponse > CLOSE_INTERVAL)
		{
			Log.e("xxx", "TcpClient disconnect");

			DisconnectServer();
		}
	}

	/**
	 * Callbacks are keyed by command, so a second request with the same Cmd replaces the earlier
	 * callback. Also cancels any pending end.
	 */
	public void SendRequest(ClientRequest request, SocketHandle handle)
	{
		synchronized(sClients) {
			mRequestQueue.add(request);

			if (handle != null) {
				mHandles.put(request.Cmd, new HandleRequest(System.currentTimeMillis() / 1000, handle));
			}

			mRunning = true;
			mEnding = 0;

			synchronized(sThread) {
				sThread.notify();
			}
		}
	}

	void DoSendRequest(ClientRequest request)
	{
		SendMsg(request);
	}

	/**
	 * Runs under the sClients lock, so SendRequest cannot add to the queue while it is being
	 * iterated and cleared.
	 */
	void SendRequests()
	{
		for (ClientRequest request : mRequestQueue){
			DoSendRequest(request);
		}

		mRequestQueue.clear();
	}

	/**
	 * Builds the JSON envelope; uid and token are added only when login data exists. Example:
	 * ClientRequest(10) becomes {"cmd":10,"lang":…,"version":…,"data":{}}, because a null Data is
	 * sent as an empty object.
	 */
	void SendMsg(ClientRequest request)
	{
		JsonObject obj = new JsonObject();
		obj.addProperty("cmd", request.Cmd);
		if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData() != null){
			obj.addProperty("uid", LoginModel.getLoginModel().getData().getUid());
		}
		if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData() != null){
			obj.addProperty("token", LoginModel.getLoginModel().getData().getToken().getTokenValue());
		}
		obj.addProperty("lang", LanguageType.getSaveLanguage(BaseApplication.getContext()));
		obj.addProperty("version", BaseApplication.getVersion());

		if (request.Data != null)
			obj.add("data", request.Data);
		else
			obj.add("data", new JsonObject());

		if (request.Locations != null)
			obj.add("locations", request.Locations);

		String msg = mWriterGson.toJson(obj);

		SendMsg(msg);
	}

	void SendMsg(final String msg){
		// 消息中含有登录令牌，只记录长度
		Log.i("SendMsg", "length = " + msg.length());
		// Requires an active connection, because mConnCtx is dereferenced directly.
		// String.getBytes uses the platform charset, which is UTF-8 on Android.
		ByteBuf req = Unpooled.copiedBuffer(msg.getBytes());
		mConnCtx.writeAndFlush(req);
	}

	public void EndRunning()
	{
		// Only records the time; the background thread closes the connection after a 3-second
		// grace.
		mEnding = System.currentTimeMillis() / 1000;
	}

	public void ForceClose()
	{
		// Unlike EndRunning, this closes at once and discards queued requests.
		synchronized(sClients) {
			mRequestQueue.clear();
			mRunning = false;
			DisconnectServer();
		}
	}

	boolean Connected()
	{
		// True from a successful TLS handshake until the channel goes inactive.
		return mConnCtx != null;
	}

	void HandleMesssageOnUiThread(Message msg)
	{
		// A disconnect also discards buffered data, so stale updates are not replayed after a
		// reconnect.
		if (msg.what == HANDLE_MSG_TYPE.DISCONNECT)
			mWaitMessages.clear();

		// Without a delegate, only DATA is kept; errors, reconnects and even per-request callbacks
		// are dropped.
		if (mDelegate == null)
		{
			if (msg.what == HANDLE_MSG_TYPE.DATA)
				mWaitMessages.add(Message.obtain(msg));

			return;
		}

		switch (msg.what)
		{
			case HANDLE_MSG_TYPE.DISCONNECT:
				mDelegate.OnDisconnect();
				break;
			case HANDLE_MSG_TYPE.DATA:
				mDelegate.OnReceiveCommand(msg.arg1, (String)msg.obj);
				break;
			case HANDLE_MSG_TYPE.RECONNECT:
				mDelegate.OnReconnect();
				break;
			case HANDLE_MSG_TYPE.HANDLE:
				SocketHandleObj obj = (SocketHandleObj)msg.obj;
				obj.Handle.Handle(obj.Data, obj.Msg, obj.Code);
				break;
			case HANDLE_MSG_TYPE.ERROR:
				mDelegate.OnErrorReturned(msg.arg1, (String)msg.obj);
				break;
		}
	}

	/**
	 * Timed-out keys are collected and then removed in a second loop, because removing inside the
	 * keySet loop would throw ConcurrentModificationException.
	 */
	void CheckHandleTimeout()
	{
		long timesecond = System.currentTimeMillis() / 1000;
		if (mHandles.size() > 0)
		{
			List<Integer> removes = new ArrayList<Integer>();
			for (int k : mHandles.keySet())
			{
				HandleRequest request = mHandles.get(k);
				if (timesecond - request.HandleTimestamp > SOCKET_TIMEOUT)
				{
					Message msg = new Message();
					msg.what = HANDLE_MSG_TYPE.HANDLE;
					// Timeouts reach the callback with code 0, a timeout message and null data.
					msg.obj = new SocketHandleObj(request.Handle, 0, "Connection timeout", null);

					Handler.sendMessage(msg);

					removes.add(k);
				}
			}

			for (Integer k : removes){
				mHandles.remove(k);
			}
		}
	}

	@Override
	public void OnChannelActive(ChannelHandlerContext ctx) {
		synchronized (sClients) {
			mConnCtx = ctx;

			mLastResponse = System.currentTimeMillis() / 1000;

			// The first activation after RegistDelegate is silent; later ones post RECONNECT.
			if (mFirstConnect)
				mFirstConnect = false;
			else {
				Message msg = new Message();
				msg.what = HANDLE_MSG_TYPE.RECONNECT;

				Handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void OnChannelInactive(ChannelHandlerContext ctx) {
		synchronized (sClients) {
			mConnCtx = null;

			Message msg = new Message();
			msg.what = HANDLE_MSG_TYPE.DISCONNECT;

			Handler.sendMessage(msg);
		}
	}

	@Override
	public void OnReaderIdle() {
		synchronized (sClients) {
			// A heartbeat; replies carrying this command are ignored in OnChannelRead.
			SendMsg(new ClientRequest(SOCKET_COMMAND.SOCKET_COMMAND_BREAK));
		}
	}

	@Override
	public void OnWriterIdle() {
		synchronized (sClients) {
			SendMsg(new ClientRequest(SOCKET_COMMAND.SOCKET_COMMAND_BREAK));
		}
	}

	@Override
	public void OnChannelRead(ChannelHandlerContext ctx, byte[] content) {
		// Any inbound message, heartbeat replies included, counts as activity for the silence
		// timer.
		mLastResponse = System.currentTimeMillis() / 1000;

		String msg = new String(content);

		LogUtil.showLargeLogE(msg, 4000000, TAG);

		JsonParser parser = new JsonParser();
		// getAsJsonObject throws if the payload is not a JSON object.
		JsonObject msgObj = parser.parse(msg).getAsJsonObject();

		int retCode = 0;
		String retMsg = null;
		String retData = null;
		// cmd is taken from retData.cmd, not the top level, and stays 0 when retData is missing.
		int cmd = SOCKET_COMMAND.SOCKET_COMMAND_NONE;

		if (msgObj.has("retCode") && msgObj.get("retCode").isJsonPrimitive()){
			retCode = msgObj.get("retCode").getAsInt();
		}

		if (msgObj.has("retMsg") && msgObj.get("retMsg").isJsonPrimitive()){
			retMsg = msgObj.get("retMsg").getAsString();
		}

		if (msgObj.has("retData") && msgObj.get("retData").isJsonObject()){
			JsonObject dataObj = msgObj.get("retData").getAsJsonObject();

			retData = dataObj.toString();

			if (dataObj.has("cmd") && dataObj.get("cmd").isJsonPrimitive()){
				cmd = dataObj.get("cmd").getAsInt();
			}
		}

		if(cmd == SOCKET_COMMAND.SOCKET_COMMAND_BREAK){
			return;
		}

		// A registered callback wins and is used only once. Otherwise a retCode other than 200
		// becomes ERROR, and a missing retCode counts as 0. Example:
		// {"retCode":200,"retData":{"cmd":102}} with no callback for 102 becomes DATA with arg1
		// 102 and the retData JSON.
		synchronized(sClients){
			if (mHandles.containsKey(cmd))
			{
				SocketHandle handle = mHandles.get(cmd).Handle;
				mHandles.remove(cmd);

				Message message = new Message();
				message.what = HANDLE_MSG_TYPE.HANDLE;
				message.obj = new SocketHandleObj(handle, retCode, retMsg, retData);

				Handler.sendMessage(message);
			}
			else
			{
				Message message = new Message();
				if (retCode != 200){
					message.what = HANDLE_MSG_TYPE.ERROR;
					message.arg1 = retCode;
					message.obj = retMsg;
				}
				else {
					message.what = HANDLE_MSG_TYPE.DATA;
					message.arg1 = cmd;
					message.obj = retData;
				}

				Handler.sendMessage(message);
			}
		}
	}

	/**
	 * Carries the callback and its arguments across the Handler to the looper thread.
	 */
	private class SocketHandleObj{
		public SocketHandle Handle;
		public int Code;
		public String Msg;
		public String Data;

		public SocketHandleObj(SocketHandle handle, int code, String msg, String data)
		{
			Handle = handle;
			Code = code;
			Msg = msg;
			Data = data;
		}
	}

	protected static class HandleRequest{
		/**
		 * Registration time in whole seconds, compared against SOCKET_TIMEOUT.
		 */
		public long HandleTimestamp;
		public SocketHandle Handle;

		public HandleRequest(long timestamp, SocketHandle handle){
			HandleTimestamp = timestamp;
			Handle = handle;
		}
	}

	protected static SocketClient AddClient(SocketClient client){
		synchronized (sClients){
			sClients.add(client);

			return client;
		}
	}
}
