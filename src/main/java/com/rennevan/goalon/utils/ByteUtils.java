/*
 * Static helpers for byte arrays: hex and radix string encodings, a little-endian split of an int
 * into bytes, array reversal, zlib compression and decompression with Deflater and Inflater, and
 * zero-padding an int to eight hex digits. The methods share no state and can be called in any
 * order. compress and decompress return their input unchanged when an exception occurs.
 */
package com.rennevan.goalon.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ByteUtils {

    /**
     * The signum 1 makes BigInteger read the bytes as an unsigned magnitude, and leading zeros are
     * dropped. For example, {0x00, 0x0F} in radix 16 gives f.
     */
    public static String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);
    }

    /**
     * @param bytes
     * @return 将二进制转换为16进制字符串
     */

    public static String byte2HexStr(byte[] bytes) {
        String tmp_str = "";
        String str1 = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives ff instead of ffffffff. For
            // {10, -1} the result is 0A FF, with trim removing the final space.
            tmp_str = (Integer.toHexString(bytes[i] & 0xFF));
            if (tmp_str.length() == 1) {
                str1 += ("0" + tmp_str);
            } else {
                str1 += tmp_str;
            }
            str1 += " ";
        }
        return str1.toUpperCase().trim();
    }


    /**
     * 字符数组转换成十六机制字符串
     *
     * @param b 字节数组
     * @return
     */
    public static String parseByte2HexStr(byte[] b) {
        // The lower-case variant has no separators: {10, -1} gives 0aff, and an empty array gives
        // an empty string.
        StringBuilder sb = new StringBuilder(b.length);
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex.toLowerCase());
        }
        return sb.toString();
    }

    /**
     * int转换成小端序的4字节数组
     */
    public static byte[] parseInt2Byte(int data) {
        byte b[] = new byte[4];
        for (int i = 0; i < 4; i++) {
            int offset = i * 8;
            // Shifting by 0, 8, 16 and 24 and then truncating puts the lowest byte first. For
            // example, 0x01020304 becomes {04, 03, 02, 01}.
            b[i] = (byte) (data >> offset);
        }
        return b;
    }

    /**
     * 16进制字符串转换成字节数组
     *
     * @param hexStr
     * @return
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            // Expects an even length and lower-case digits, because only the lower-case alphabet
            // is searched and charAt(i + 1) is read at every step. An odd length throws
            // StringIndexOutOfBoundsException. As an example, ab gives 10 << 4 | 11 = 171.
            int b = "0123456789abcdef".indexOf(hexStr.charAt(i)) << 4 | "0123456789abcdef".indexOf(hexStr.charAt(i + 1));
            out.write(b);
        }
        return out.toByteArray();
    }

    /**
     * 反转byte数组
     *
     * @param b
     * @return
     */
    public static byte[] reverseByte(byte[] b) {
        // Returns a new array and leaves the argument unchanged.
        byte[] result = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            result[i] = b[b.length - i - 1];
        }
        return result;
    }


    /**
     * 此函数用来解压指定的byte数组
     *
     * @param input byte[] 要解压处理的byte数组
     * @return byte[] 解压后的数组，失败时返回原数组
     */
    public static byte[] decompress(byte[] input) {//解压
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(input);
        // 创建一个写进程序的byte数组流对象
        ByteArrayOutputStream o = new ByteArrayOutputStream(input.length);
        try {
            byte[] buf = new byte[1024];
            // The loop ends when the end of the stream is reached, or throws if the stream is
            // incomplete or needs a preset dictionary.
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // A zero-byte inflate that needs more input or a dictionary means the stream ended
                // early. Throwing here sends control to the catch, so the original bytes are
                // returned.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete zlib stream");
                }
                o.write(buf, 0, i);
            }
            // input is replaced only after a full inflate, which is how a failure falls back to
            // the original array.
            input = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end frees the Inflater's native memory, and the instance cannot be used after this.
        decompresser.end();
        return input;
    }

    /**
     * 此函数用来压缩指定的byte数组
     *
     * @param input byte[] 要压缩处理的byte数组
     * @return byte[] 压缩后的数组，失败时返回原数组
     */
    public static byte[] compress(byte[] input) {//压缩
        Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION);//设置压缩级别为目前最高
        compresser.reset();
        compresser.setInput(input);
        // finish marks the input as complete. Without it deflate never reports finished, and the
        // loop below would not end.
        compresser.finish();
        ByteArrayOutputStream o = new ByteArrayOutputStream(input.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                o.write(buf, 0, i);
            }
            input = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        compresser.end();
        return input;
    }

    public static String parserDataLength2Hex(int i) {
        // Pads the hex form to eight digits, so 255 gives 000000ff. Negative values already have
        // eight digits, so none are added.
        String aa = Integer.toHexString(i);
        int i1 = 8 - aa.length();
        String bb = "";
        for (int j = 0; j < i1; j++) {
            bb += "0";
        }
        return bb + aa;
    }

}
