/*
 * Caps text input by weight rather than by character count: each char below 128 weighs 1 and every
 * other char weighs 2. filter weighs the text that survives the edit and blocks the insertion if
 * that already passes the cap. Otherwise it keeps the longest prefix of the inserted text that
 * fits.
 */
package com.rennevan.goalon.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 自定义特殊过滤器（处理中文占用2个字符）
 */
public class CustomCoinNameFilter implements InputFilter {
    private int maxLength;

    public CustomCoinNameFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Returning null keeps the source as typed, and an empty string blocks it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // 原先长度
        int keep = 0;
        int s;
        // Weighs dest minus the replaced range dstart..dend, stopping once the cap is passed.
        for (s = 0; keep <= maxLength && s < dest.length(); ++s) {
            if (s >= dstart && s < dend) {
                continue;
            }
            char c = dest.charAt(s);
            if (c < 128) {
                ++keep;
            } else {
                keep += 2;
            }
        }
        // 原先长度已经超出时，不接受新输入
        if (keep > maxLength) {
            return "";
        }
        int curEnd = 0;
        // curEnd ends one past the char that overflowed, and that char is dropped below: cap 10,
        // kept weight 8, source "ab中" gives 9, 10, 12, curEnd 3, result "ab".
        for (curEnd = 0; keep <= maxLength && curEnd < source.length(); ++curEnd) {
            char c = source.charAt(curEnd);
            if (c < 128) {
                ++keep;
            } else {
                keep += 2;
            }
        }
        // 如果补充字符超过最大长度时，不使用使越界字符
        CharSequence rt;
        if (keep > maxLength) {
            rt = source.subSequence(0, curEnd - 1);
        } else {
            rt = source.subSequence(0, curEnd);
        }
        return rt;
    }

    /**
     * 获取从0开始、符合长度值的字符子串
     *
     * @param source 字符串
     * @param maxLen 最大长度计算值（英文字符1，中文字符2）
     * @return 符合长度值字符子串
     */
    private CharSequence sub(CharSequence source, int maxLen) {
        int srcIdx = 0;
        int curLen = 0;
        for (srcIdx = 0; srcIdx < source.length(); ++srcIdx) {
            char c = source.charAt(srcIdx);
            if (c < 128) {
                ++curLen;
            } else {
                curLen += 2;
            }
            // A 2-weight char can end the prefix one unit over: maxLen 3 on "aa中" returns all
            // three chars.
            if (maxLen <= curLen) {
                // 已经到了当前需要的最大值，截断处理
                return source.subSequence(0, srcIdx + 1);
            }
        }
        return source;
    }

    /**
     * 获取字符串应有长度值（英文字符1，中文字符2）
     *
     * @param source 字符串
     * @return 长度值
     */
    private int getCurLength(CharSequence source) {
        if (source == null) {
            return 0;
        }
        int curLen = 0;
        for (int srcIdx = 0; srcIdx < source.length(); ++srcIdx) {
            char c = source.charAt(srcIdx);
            if (c < 128) {
                ++curLen;
            } else {
                curLen += 2;
            }
        }
        return curLen;
    }
}
