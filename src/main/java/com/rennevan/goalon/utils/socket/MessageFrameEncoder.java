/*
 * Prefixes each outbound buffer with an 8-byte header, a fixed marker int then the body length,
 * both little-endian. Header and body go out as two separate buffers, so the body is never copied.
 */
package com.rennevan.goalon.utils.socket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.util.internal.ObjectUtil;

import java.nio.ByteOrder;
import java.util.List;

public class MessageFrameEncoder extends MessageToMessageEncoder<ByteBuf> {
	private final ByteOrder mByteOrder = ByteOrder.LITTLE_ENDIAN;
	@Override
	protected void encode(ChannelHandlerContext channelHandlerContext, ByteBuf msg, List<Object> out) throws Exception {
		ByteBuf body = msg;
		int bodyLen = body.readableBytes();
		//校验消息长度
		ObjectUtil.checkPositiveOrZero(bodyLen, "length");
		//消息头：固定标识 + 消息体长度（小端）
		ByteBuf header = channelHandlerContext.alloc().buffer(8).writeIntLE(1094795585).writeIntLE(bodyLen);
		//添加到处理列表
		out.add(header);
		// MessageToMessageEncoder releases msg once encode returns, so this retain keeps the body
		// alive until it has been written.
		out.add(msg.retain());
	}

}
