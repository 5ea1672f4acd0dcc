// Stand-in for Unity Ads: no ad network here. Once initialised every placement is ready; a show
// plays nothing visible but, on the main thread, tells the listener the default placement started
// and finished completed, as a watched ad would.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static final String DEFAULT_PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener sListener;
    private static boolean sReady;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            sReady = true;
            sListener.onUnityAdsReady(DEFAULT_PLACEMENT);
        });
    }

    public static boolean isReady(String placementId) {
        return sReady;
    }

    public static void show(Activity activity) {
        if (!sReady) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            sListener.onUnityAdsStart(DEFAULT_PLACEMENT);
            sListener.onUnityAdsFinish(DEFAULT_PLACEMENT, FinishState.COMPLETED);
        });
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }
}
