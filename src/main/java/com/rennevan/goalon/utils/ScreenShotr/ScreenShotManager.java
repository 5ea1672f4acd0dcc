/*
 * Detects screenshots by watching both image tables of the media store. Each change makes
 * handleMediaChange query the newest image row. Its path is reported if the image was added after
 * listening started and within the last MAX_AGE_MS, differs from the last reported path, and
 * contains a screenshot keyword. startListen records the start time and registers both observers;
 * stopListen unregisters them. Callbacks run on the main thread, because the observers use a
 * main-looper Handler. Two static helpers also give the display's real height and the navigation
 * bar height.
 */
package com.rennevan.goalon.utils.ScreenShotr;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Watches the media store for new images and reports those whose path looks like a screenshot.
 */
public class ScreenShotManager {
    /**
     * Matched against the lower-cased path, so any letter case in folder or file names is
     * accepted.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screencapture",
            "screen_capture", "screen-capture", "screencap", "screen_cap", "screen-cap"};
    /** An image older than this when it shows up is not a new screenshot. */
    private static final long MAX_AGE_MS = 10_000;

    private final Context mContext;
    private final OnScreenShotListener mListener;
    private final ContentObserver mInternalObserver;
    private final ContentObserver mExternalObserver;
    private long mStartTime;
    /**
     * Compared with each newest path, so repeated change notices for the same row report it only
     * once.
     */
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String path);
    }

    private ScreenShotManager(Context context, OnScreenShotListener listener) {
        mContext = context;
        mListener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
    }

    public static ScreenShotManager newInstance(Context context, OnScreenShotListener listener) {
        return new ScreenShotManager(context, listener);
    }

    public void startListen() {
        // Images added before this moment, less a one-second margin, are ignored.
        mStartTime = System.currentTimeMillis();
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                true, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true, mExternalObserver);
    }

    public void stopListen() {
        mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
        mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
    }

    private void handleMediaChange(Uri contentUri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Only the newest row is needed, so the query sorts by DATE_ADDED descending and reads the
        // first row.
        try (Cursor cursor = mContext.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds since the epoch; it is converted to ms to compare with
            // currentTimeMillis.
            long addedMs = cursor.getLong(1) * 1000L;
            long now = System.currentTimeMillis();
            // Example: listening started at 100000 ms. An image added at 99500 ms passes the start
            // check, being above 99000, and with now at 105000 it passes the age check, since 5500
            // is at most 10000.
            if (path == null || path.equals(mLastPath) || addedMs < mStartTime - 1000
                    || now - addedMs > MAX_AGE_MS || !isScreenShotPath(path)) {
                return;
            }
            mLastPath = path;
            mListener.onShot(path);
        } catch (Exception e) {
            // No read permission for the media store: screenshots are not reported.
            e.printStackTrace();
        }
    }

    private static boolean isScreenShotPath(String path) {
        // Locale.ENGLISH keeps lower-casing the same in locales with special case rules.
        String lower = path.toLowerCase(Locale.ENGLISH);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The full height of the display in px, including any navigation bar.
     */
    public static int getHasVirtualKey(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decoration areas such as the navigation bar, unlike
        // getMetrics.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The height in px of the navigation bar, 0 when there is none.
     */
    public static int getVirtualBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        windowManager.getDefaultDisplay().getMetrics(usable);
        // Real height minus usable height, never below 0; for example 2340 real and 2214 usable
        // give 126 px.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /**
     * Each observer keeps the URI of its own table, so a change queries the table it was
     * registered for.
     */
    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Runs the query on the main thread, since the Handler uses the main looper.
            handleMediaChange(mContentUri);
        }
    }
}
