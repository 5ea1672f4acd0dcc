/*
 * Last inbound pipeline handler; it turns Netty channel events into ChannelHandleDelegate calls.
 * Those events are a closed channel, reader or writer idle timeouts, byte[] messages, and the
 * connection becoming ready once the TLS handshake succeeds. The delegate gets the handler context
 * and can write back through the pipeline with it.
 */
package com.rennevan.goalon.utils.socket;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.ssl.SslHandshakeCompletionEvent;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class SocketChannelHandle extends SimpleChannelInboundHandler<byte[]> {
	public interface ChannelHandleDelegate{
		public void OnChannelInactive(ChannelHandlerContext ctx);
		public void OnReaderIdle();
		public void OnWriterIdle();
		public void OnChannelActive(ChannelHandlerContext ctx);
		public void OnChannelRead(ChannelHandlerContext ctx, byte[] msg);
	};

	ChannelHandleDelegate mDelegate;

	public SocketChannelHandle(ChannelHandleDelegate delegate)
	{
		// false turns off auto-release; the messages are plain byte arrays, which hold no
		// reference count.
		super(false);

		this.mDelegate = delegate;

	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
		Log.i("SocketChannelHandle", "Connect success");
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		super.channelInactive(ctx);

		Log.i("SocketChannelHandle", "Connect closed");

		mDelegate.OnChannelInactive(ctx);
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		// The event is passed on first so later handlers still see it; the delegate is called
		// afterwards.
		super.userEventTriggered(ctx, evt);
		Log.i("SocketChannelHandle", "Connect event: " + evt.toString());

		if (evt instanceof IdleStateEvent) {
			IdleStateEvent event = (IdleStateEvent) evt;
			if (event.state() == IdleState.READER_IDLE) {
				// reader空闲触发
				mDelegate.OnReaderIdle();
			} else if (event.state() == IdleState.WRITER_IDLE) {
				// writer空闲触发，主动发送ping
				mDelegate.OnWriterIdle();
			}
		}else if (evt instanceof SslHandshakeCompletionEvent) {
			// Readiness is reported only when the TLS handshake succeeds, not in channelActive, so
			// nothing is written before encryption is set up. A failed handshake is only logged.
			if (((SslHandshakeCompletionEvent)evt).isSuccess()){
				mDelegate.OnChannelActive(ctx);
			}
		}
	}

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, byte[] msg) throws Exception {
		mDelegate.OnChannelRead(ctx, msg);
	}
}
