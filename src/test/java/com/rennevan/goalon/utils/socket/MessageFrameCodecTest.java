/*
 * Checks the socket frame codec through Netty's EmbeddedChannel: encoder output decodes back, a
 * deflate-compressed body is inflated, and an oversized frame is refused without blocking the
 * next. A frame is two little-endian ints, a flag and the body length, followed by the body.
 */
package com.rennevan.goalon.utils.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.TooLongFrameException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import org.junit.Test;

public class MessageFrameCodecTest {

    /**
     * Builds a raw frame by hand, so the decoder tests don't depend on the encoder.
     */
    private static ByteBuf frame(int flag, byte[] body) {
        return Unpooled.buffer().writeIntLE(flag).writeIntLE(body.length).writeBytes(body);
    }

    @Test
    public void encodedFrameIsReadBackEvenWhenSplit() {
        byte[] body = "{\"cmd\":10,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
        EmbeddedChannel out = new EmbeddedChannel(new MessageFrameEncoder());
        out.writeOutbound(Unpooled.wrappedBuffer(body));
        ByteBuf wire = Unpooled.buffer();
        // The encoder may emit header and body as separate buffers; each is copied into wire and
        // then released.
        for (Object part; (part = out.readOutbound()) != null; ) {
            wire.writeBytes((ByteBuf) part);
            ((ByteBuf) part).release();
        }
        assertEquals(0x41414141, wire.getIntLE(0));
        // The body is 20 bytes, so the length field reads 20.
        assertEquals(20, wire.getIntLE(4));

        EmbeddedChannel in = new EmbeddedChannel(new MessageFrameByteDecoder(1024));
        // Five bytes are less than the 8-byte header, so the decoder must wait; the retained slice
        // moves wire's reader index past them, so the next write sends only the rest.
        in.writeInbound(wire.readRetainedSlice(5));
        assertNull(in.readInbound());
        in.writeInbound(wire);
        assertArrayEquals(body, (byte[]) in.readInbound());
    }

    @Test
    public void compressedBodyIsInflated() throws Exception {
        byte[] body = "{\"retCode\":200,\"retData\":{\"cmd\":7}}".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate data before its bytes are taken.
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(body);
        }
        EmbeddedChannel in = new EmbeddedChannel(new MessageFrameByteDecoder(1024));
        in.writeInbound(frame(MessageFrameByteDecoder.SOCKET_COMPRESS_FLAG, zipped.toByteArray()));
        assertArrayEquals(body, (byte[]) in.readInbound());
    }

    @Test
    public void tooLongFrameIsRefusedAndTheNextOneStillReads() {
        // The fail message counts the whole frame against the 16-byte limit: 8 header bytes plus
        // 40 body bytes is 48.
        EmbeddedChannel in = new EmbeddedChannel(new MessageFrameByteDecoder(16));
        try {
            in.writeInbound(frame(MessageFrameByteDecoder.SOCKET_HEADER_FLAG, new byte[40]));
            fail("a 48-byte frame passed a 16-byte limit");
        } catch (TooLongFrameException expected) {
        }
        // A 10-byte frame fits, which shows the decoder still reads after the refusal.
        in.writeInbound(frame(MessageFrameByteDecoder.SOCKET_HEADER_FLAG, new byte[]{1, 2}));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) in.readInbound());
    }
}
