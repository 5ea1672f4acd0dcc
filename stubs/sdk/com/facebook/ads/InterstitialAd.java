// Stand-in for Facebook Audience Network's InterstitialAd: no ad network here; it loads and shows
// nothing visible but, on the main thread, tells the listener it loaded and, once shown, that it
// was displayed and dismissed, as a finished ad would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AbstractAdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            mLoaded = true;
            if (mListener != null) {
                mListener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialDisplayed(this);
                mListener.onLoggingImpression(this);
                mListener.onInterstitialDismissed(this);
            }
        });
    }

    public void destroy() {
        mListener = null;
        mLoaded = false;
    }
}
