/*
 * Splits a Netty byte stream into frames made of a 4-byte flag and a 4-byte payload length, both
 * little-endian, followed by the payload. decode waits until header and payload are fully
 * buffered, then returns the payload bytes, passed through ByteUtils.decompress when the flag
 * equals SOCKET_COMPRESS_FLAG. A frame whose total length exceeds mMaxFrameLength is skipped,
 * across later calls if needed, and a TooLongFrameException is thrown when it is first detected.
 * Negative or wrapped lengths throw CorruptedFrameException after the header is skipped.
 */
package com.rennevan.goalon.utils.socket;

import com.rennevan.goalon.utils.ByteUtils;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.TooLongFrameException;

import java.nio.ByteOrder;
import java.util.List;

public class MessageFrameByteDecoder extends ByteToMessageDecoder {

    public static final int SOCKET_HEADER_FLAG = 0x41414141;
    public static final int SOCKET_COMPRESS_FLAG = 0x41414142;

    private final ByteOrder mByteOrder = ByteOrder.LITTLE_ENDIAN;

    private final int mMaxFrameLength;
    private final int mLengthFieldOffset;
    private final int mLengthFieldLength;
    private final int mLengthFieldEndOffset;
    private final boolean mFailFast;
    /**
     * Set while a too-long frame's remaining bytes are still being skipped; mBytesToDiscard counts
     * what remains and mTooLongFrameLength keeps the frame's full length.
     */
    boolean mDiscardingTooLongFrame;
    long mTooLongFrameLength;
    long mBytesToDiscard;

    public MessageFrameByteDecoder(int maxFrameLength) {
        this.mLengthFieldOffset = 4;
        this.mLengthFieldLength = 4;
        // The header is 8 bytes: the flag at offset 0 and the length at offset 4.
        this.mLengthFieldEndOffset = mLengthFieldOffset + mLengthFieldLength;
        this.mMaxFrameLength = maxFrameLength;
        // Fail fast, so a too-long frame is reported once, when first detected, not when its
        // discard finishes.
        this.mFailFast = true;
    }

    @Override
    protected final void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // A null result adds nothing and leaves unread bytes in the buffer until more data
        // arrives.
        Object decoded = this.decode(ctx, in);
        if (decoded != null) {
            out.add(decoded);
        }
    }

    private void mDiscardingTooLongFrame(ByteBuf in) {
        long bytesToDiscard = this.mBytesToDiscard;
        // Skips only what is buffered now; the remainder carries over to the next call.
        int localBytesToDiscard = (int) Math.min(bytesToDiscard, (long) in.readableBytes());
        in.skipBytes(localBytesToDiscard);
        bytesToDiscard -= (long) localBytesToDiscard;
        this.mBytesToDiscard = bytesToDiscard;

        this.failIfNecessary(false);
    }

    private static void failOnNegativeLengthField(ByteBuf in, long frameLength, int mLengthFieldEndOffset) {
        // Skipping the header before throwing moves past the bad length so the next call does not
        // re-read it.
        in.skipBytes(mLengthFieldEndOffset);
        throw new CorruptedFrameException("negative pre-adjustment length field: " + frameLength);
    }

    private static void failOnFrameLengthLessThanLengthFieldEndOffset(ByteBuf in, long frameLength, int mLengthFieldEndOffset) {
        in.skipBytes(mLengthFieldEndOffset);
        throw new CorruptedFrameException("Adjusted frame length (" + frameLength + ") is less " + "than mLengthFieldEndOffset: " + mLengthFieldEndOffset);
    }

    private void exceededFrameLength(ByteBuf in, long frameLength) {
        // A negative value means the whole frame is already buffered; e.g. with mMaxFrameLength
        // 1000, a 1500-byte frame and 600 readable bytes, 600 are skipped now and the other 900 in
        // later calls.
        long discard = frameLength - (long) in.readableBytes();
        this.mTooLongFrameLength = frameLength;
        if (discard < 0L) {
            in.skipBytes((int) frameLength);
        } else {
            // Enter the discard mode and discard everything received so far.
            this.mDiscardingTooLongFrame = true;
            this.mBytesToDiscard = discard;
            in.skipBytes(in.readableBytes());
        }

        this.failIfNecessary(true);
    }

    private static void failOnFrameLengthLessThanInitialBytesToStrip(ByteBuf in, long frameLength, int initialBytesToStrip) {
        in.skipBytes((int) frameLength);
        throw new CorruptedFrameException("Adjusted frame length (" + frameLength + ") is less " + "than initialBytesToStrip: " + initialBytesToStrip);
    }

    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        if (this.mDiscardingTooLongFrame) {
            // Once a discard finishes, the rest of the buffer is parsed as a new frame; if bytes
            // still remain to discard, nothing is readable and null is returned below.
            this.mDiscardingTooLongFrame(in);
        }

        if (in.readableBytes() < this.mLengthFieldEndOffset) {
            return null;
        } else {
            int frameHeaderFlagIndex = in.readerIndex();
            int actualLengthFieldOffset = frameHeaderFlagIndex + this.mLengthFieldOffset;
            // Both header fields are read with absolute gets, so the reader index does not move
            // until a whole frame is taken.
            int headerFlag = this.getUnadjustedFrameLength(in, frameHeaderFlagIndex);
            int frameLengthInt = this.getUnadjustedFrameLength(in, actualLengthFieldOffset);

            // The unsigned length is cast to int, so values of 2^31 or more arrive here negative.
            if (frameLengthInt < 0) {
                failOnNegativeLengthField(in, (long) frameLengthInt, this.mLengthFieldEndOffset);
            }

            // The total includes the 8 header bytes; e.g. a length field of 10 gives 18, and 18
            // bytes must be readable before the frame is taken.
            long frameLength = (long) (frameLengthInt + this.mLengthFieldEndOffset);
            // The length field is non-negative here, so this only holds when the int addition
            // above wrapped past Integer.MAX_VALUE.
            if (frameLength < (long) this.mLengthFieldEndOffset) {
                failOnFrameLengthLessThanLengthFieldEndOffset(in, frameLength, this.mLengthFieldEndOffset);
            }

            if (frameLength > (long) this.mMaxFrameLength) {
                this.exceededFrameLength(in, frameLength);
                return null;
            } else {
                // never overflows because it's less than mMaxFrameLength
                int frameLengthInt2 = (int) frameLength;
                if (in.readableBytes() < frameLengthInt2) {
                    return null;
                } else {
                    int readerIndex = in.readerIndex();
                    int frameContentOffset = readerIndex + this.mLengthFieldEndOffset;
                    int frameContentLength = frameLengthInt2 - this.mLengthFieldEndOffset;
                    Object object = this.extractFrame(ctx, headerFlag, in, frameContentOffset, frameContentLength);
                    // Moves past the whole frame whatever reader index extractFrame left behind.
                    in.readerIndex(readerIndex + frameLengthInt2);
                    return object;
                }
            }
        }
    }

    protected int getUnadjustedFrameLength(ByteBuf buf, int offset) {
        return (int) buf.getUnsignedIntLE(offset);
    }

    private void failIfNecessary(boolean firstDetectionOfTooLongFrame) {
        // When no bytes remain to discard, the state is reset; with mFailFast set, only first
        // detection throws, which also covers a frame skipped in one step.
        if (this.mBytesToDiscard == 0L) {
            // Reset to the initial state and tell the handlers that
            // the frame was too large.
            long tooLongFrameLength = this.mTooLongFrameLength;
            this.mTooLongFrameLength = 0L;
            this.mDiscardingTooLongFrame = false;
            if (!this.mFailFast || firstDetectionOfTooLongFrame) {
                this.fail(tooLongFrameLength);
            }
        } else if (this.mFailFast && firstDetectionOfTooLongFrame) {
            // Fail fast, last chain element will response error.
            this.fail(this.mTooLongFrameLength);
        }

    }

    protected Object extractFrame(ChannelHandlerContext ctx, int headerFlag, ByteBuf buffer, int index, int length) {
        byte[] data = new byte[length];
        buffer.readerIndex(index);
        buffer.readBytes(data);
        // Any other flag value, SOCKET_HEADER_FLAG included, returns the payload unchanged.
        if (headerFlag == SOCKET_COMPRESS_FLAG) {
            return ByteUtils.decompress(data);
        } else {
            return data;
        }
    }

    private void fail(long frameLength) {
        // The frame length is put into the message only when it is positive.
        if (frameLength > 0L) {
            throw new TooLongFrameException("Adjusted frame length exceeds " + this.mMaxFrameLength + ": " + frameLength + " - discarded");
        } else {
            throw new TooLongFrameException("Adjusted frame length exceeds " + this.mMaxFrameLength + " - discarding");
        }
    }
}
