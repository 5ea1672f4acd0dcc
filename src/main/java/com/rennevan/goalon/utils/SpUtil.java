/*
 * Wraps one private SharedPreferences file with typed getters and putters. Each put writes through
 * apply, so reads see the new value at once while the disk write runs in the background. Doubles
 * are kept as long bits under their own key.
 */
package com.rennevan.goalon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in one SharedPreferences file.
 */
public class SpUtil {
    private static final String SP_NAME = "goalon_sp";
    private final SharedPreferences mSp;

    public SpUtil(Context context) {
        // The application context is taken so the store does not hold on to the activity or other
        // context passed in.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    /**
     * Doubles are kept as their raw long bits, so the value read back is exactly the one stored.
     */
    public double getDouble(String key, double defValue) {
        // The contains check comes first because a stored double is a long: for an absent key the
        // 0L fallback would read back as 0.0, not defValue.
        if (!mSp.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(mSp.getLong(key, 0L));
    }

    public void putDouble(String key, double value) {
        mSp.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
