package com.rennevan.goalon.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Number texts are written with '.' as decimal point and no grouping unless stated, so that
 * Double.parseDouble and Float.parseFloat read them back.
 */
public class StringUtils {
    private static final Pattern NUMBERS = Pattern.compile("\\d+");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * At most two decimals, with trailing zeros and the point dropped: 200.0 gives "200", 0.5
     * gives "0.5".
     */
    public static String doubleRemoveDecimal(double value) {
        return format("0.##", value);
    }

    /**
     * Odds and money with exactly two decimals: 1.5 gives "1.50".
     */
    public static String initOdds(double value) {
        return format("0.00", value);
    }

    /**
     * Amounts with at most two decimals: 1200.0 gives "1200", 12.345 gives "12.35".
     */
    public static String formatDouble(double value) {
        return format("0.##", value);
    }

    /**
     * Counts with thousands separators: 1000000 gives "1,000,000".
     */
    public static String formatNum(int value) {
        return format("#,##0", value);
    }

    public static String formatNum(double value) {
        return format("#,##0.##", value);
    }

    /**
     * A percentage value with at most two decimals, without the '%' sign.
     */
    public static String formatNumPresent(double value) {
        return format("0.##", value);
    }

    /**
     * Compares dotted numeric versions part by part; a missing part counts as 0. Positive when
     * version1 is newer, so "2.10.0" is newer than "2.6.1".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? parseVersionPart(parts1[i]) : 0;
            int v2 = i < parts2.length ? parseVersionPart(parts2[i]) : 0;
            if (v1 != v2) {
                return Integer.compare(v1, v2);
            }
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        Matcher matcher = NUMBERS.matcher(part);
        return matcher.lookingAt() ? Integer.parseInt(matcher.group()) : 0;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shows the tip followed by the call to action, which is highlighted.
     */
    public static void setGuideTips(String tips, String click, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tips).append(' ');
        int start = builder.length();
        builder.append(click);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fff700")), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void setUnderline(TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public static void copyCode(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.showToast(context, toast);
    }

    /**
     * The first run of digits in the text, or "" when it has none.
     */
    public static String getNumbers(String text) {
        Matcher matcher = NUMBERS.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Sets spans[i] over starts[i]..ends[i] and shows the text. Clickable spans need clickable
     * set to receive taps.
     */
    public void setStringStyle(TextView textView, SpannableStringBuilder builder, int[] starts, int[] ends,
                               UpdateAppearance[] spans, boolean clickable) {
        for (int i = 0; i < spans.length; i++) {
            builder.setSpan(spans[i], starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder);
    }
}
