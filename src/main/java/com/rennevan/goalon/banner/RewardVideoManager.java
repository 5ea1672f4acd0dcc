/*
 * Picks a rewarded-video platform for each request from the server-configured list held by
 * BannerManager, where type 4 is Google, 5 Facebook and 6 Unity. The constructor records one ad id
 * per type. showBanner can start loads, then tries the first listed platform, and walks the whole
 * list after that platform has reported a load failure. Each platform's SDK listener sets that
 * platform's load-error flag on failure, calls RewardVideoCallback.onRewardVerifyCallback after a
 * completed view and restores the music volume. A platform whose id was never configured is
 * skipped by both its init and its show method.
 */
package com.rennevan.goalon.banner;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.rennevan.goalon.utils.StringUtils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.List;

/**
 * Shows a rewarded video from Google, Facebook or Unity, whichever is configured. It mutes music
 * while the video plays and writes back the volume captured at construction once the video
 * ends.
 */
public class RewardVideoManager {
    /**
     * showBanner returns exactly one of these three codes.
     */
    public final static int TYPE_CONTINUE = 1; // 没有显示广告，继续后续操作
    public final static int TYPE_FINISH = 2; // 显示了视频广告, 结束后续操作
    public final static int TYPE_NO_FILL = 3; // 视频广告都没有填充
    /**
     * Null when the audio service is unavailable; every volume change checks for it first.
     */
    private final AudioManager mAudioManager;
    private Activity mContext;
    private com.google.android.gms.ads.reward.RewardedVideoAd mGoogleRewardedVideoAd;
    private String mGoogleId;
    private RewardedVideoAd mFacebookRewardedAd;
    private String mFacebookId;
    private String mUnityId;
    /**
     * Read only by the elapsed-time log in showGoogleBanner.
     */
    private long mLastInitTime;
    /**
     * Cleared by showGoogleBanner and set by the Google completion callback, so the close callback
     * can tell a watched video from one that was abandoned.
     */
    private boolean mOnGoogleAdvertisingCompleted;
    private RewardVideoCallback mRewardVideoCallback;
    private String TAG = "videoBanner";
    /**
     * Stays 0 if the audio service is null, since the read is skipped.
     */
    private int mCurrentVolume;
    /**
     * The three load-error flags are set only from SDK callbacks and cleared by showBanner(true);
     * showBanner reads the flag of the first listed platform.
     */
    private boolean mGoogleLoadError;
    private boolean mFacebookLoadError;
    private boolean mUnityLoadError;
    /**
     * List order is the preference order: index 0 is tried first and the fallback walks the list
     * front to back.
     */
    private final List<AdAlertViewModel.DataBean> mVideoAdList;

    /**
     * If the list holds several entries of one type, the last entry's id wins, because each match
     * overwrites the field.
     */
    public RewardVideoManager(Activity context, RewardVideoCallback rewardVideoCallback){
        this.mContext = context;
        this.mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (this.mAudioManager != null) {
            this.mCurrentVolume = this.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        this.mRewardVideoCallback = rewardVideoCallback;
        this.mVideoAdList = BannerManager.getInstance(mContext).getVideoAdList();
        // 读取各平台的广告 id
        if (mVideoAdList != null && !mVideoAdList.isEmpty()) {
            List<AdAlertViewModel.DataBean> videoAdList = BannerManager.getInstance(mContext).getVideoAdList();
            for (AdAlertViewModel.DataBean dataBean : videoAdList) {
                int type = dataBean.getType();
                switch (type){
                    case 4: // google
                        mGoogleId = dataBean.getAdIdentifier();
                        break;
                    case 5: // facebook

                        mFacebookId = dataBean.getAdIdentifier();
                        break;

                    case 6: // unity

                        mUnityId = dataBean.getAdIdentifier();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Affects only the diagnostic log in showGoogleBanner and has no bearing on which ad is shown.
     */
    public void setLastInitTime(long lastInitTime) {
        this.mLastInitTime = lastInitTime;
    }

    /**
     * Returns TYPE_FINISH when a video was shown. It returns TYPE_NO_FILL when the first platform
     * had reported a load failure and no platform could show, and TYPE_CONTINUE otherwise. Load
     * failures are recorded by callbacks, so the flags read here reflect only failures reported
     * before this point.
     */
    public int showBanner(boolean load) {
        if (load) {
            // 每次开始展示都需要重置状态和加载状态
            this.mGoogleLoadError = false;
            this.mFacebookLoadError = false;
            this.mUnityLoadError = false;

            // Reuses a Google instance that is already loaded; otherwise it fetches the SDK
            // instance and starts a new load.
            if (mGoogleRewardedVideoAd == null || !mGoogleRewardedVideoAd.isLoaded()) {
                initGoogleBanner();
            }

            // An invalidated Facebook ad is rebuilt, just like one that has not loaded.
            if (mFacebookRewardedAd == null
                    || !mFacebookRewardedAd.isAdLoaded()
                    || mFacebookRewardedAd.isAdInvalidated()) {
                initFacebookAd();
            }

            // Unity is initialized again whenever the rewardedVideo placement is not ready.
            if (!UnityAds.isReady("rewardedVideo")){
                initUnityAd();
            }
        }

        // 读取配置列表，首选平台加载失败时依次尝试其他平台
        boolean loadError = false;
        boolean showBanner = false;
        if (mVideoAdList != null && !mVideoAdList.isEmpty()) {
            if (mContext != null) {
                List<AdAlertViewModel.DataBean> videoAdList = BannerManager.getInstance(mContext).getVideoAdList();
                // Only the entry at index 0 decides loadError. If that platform has no error but
                // is not ready, no other platform is tried and the result is TYPE_CONTINUE.
                int type = (videoAdList.get(0)).getType();
                switch (type){
                    case 4: // google
                        loadError = mGoogleLoadError;
                        showBanner = showGoogleBanner();
                        break;
                    case 5: // facebook
                        loadError = mFacebookLoadError;
                        showBanner = showFacebookRewardAd();
                        break;
                    case 6: // unity
                        loadError = mUnityLoadError;
                        showBanner = showUnityRewardAd();
                        break;
                    default:
                        break;
                }

                // When nothing was shown, the fallback walks the list in configured order until one shows.
                if (loadError && !showBanner) {
                    // Example: with the list [Facebook, Unity] and Facebook flagged, Facebook is
                    // tried once more, then Unity; the loop stops at the first platform that
                    // shows. The first platform is retried because the walk starts again at index
                    // 0.
                    for (AdAlertViewModel.DataBean dataBean : BannerManager.getInstance(mContext).getVideoAdList()) {
                        type = dataBean.getType();
                        switch (type){
                            case 4: // google
                                showBanner = showGoogleBanner();
                                break;
                            case 5: // facebook
                                showBanner = showFacebookRewardAd();
                                break;
                            case 6: // unity
                                showBanner = showUnityRewardAd();
                                break;
                        }
                        if (showBanner) {
                            break;
                        }
                    }
                }
            }
        }

        if (showBanner) {
            // 显示好后静音
            if (this.mAudioManager != null) {
                // Mutes by setting the music stream to 0; the platform close and finish callbacks
                // write mCurrentVolume back.
                this.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }

        }

        if (loadError && !showBanner) {
            return TYPE_NO_FILL;
        }

        if (!loadError && !showBanner) {
            return TYPE_CONTINUE;
        }

        return TYPE_FINISH;
    }

    /**
     * Builds a fresh RewardedVideoAd on each call, replacing any earlier one. Its load listener
     * has one effect: flagging errors for showBanner.
     */
    private void initFacebookAd() {
        // 初始化 facebook 视频广告
        if (StringUtils.isEmpty(mFacebookId)) {
            return;
        }
        mFacebookRewardedAd = new RewardedVideoAd(mContext, mFacebookId);
        mFacebookRewardedAd.loadAd();
        mFacebookRewardedAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // load 失败
                mFacebookLoadError = true;
                Log.e(TAG, "facebook err = " + adError.getErrorCode() + " , ms = " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        });
    }

    /**
     * Shows only an ad that is loaded and not invalidated. A false result sends showBanner on to
     * the fallback or to TYPE_CONTINUE.
     */
    private boolean showFacebookRewardAd() {
        if (StringUtils.isEmpty(mFacebookId)) {
            return false;
        }
        if (mFacebookRewardedAd != null && mFacebookRewardedAd.isAdLoaded() && !mFacebookRewardedAd.isAdInvalidated()) {
            mFacebookRewardedAd.show();
            // Replaces the load listener, so load errors from this point no longer set
            // mFacebookLoadError. Completion pays the reward; completion, close and errors restore
            // the volume. Completion
            // and close both rebuild the ad for the next request.
            mFacebookRewardedAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (mRewardVideoCallback != null) {
                        mRewardVideoCallback.onRewardVerifyCallback();
                    }
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                    // 重新初始化 FaceBook 视频广告资源
                    initFacebookAd();
                }

                @Override
                public void onRewardedVideoClosed() {
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                    // 重新初始化 FaceBook 视频广告资源
                    initFacebookAd();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs a Unity id and a ready rewardedVideo placement. It does not initialize the SDK itself,
     * so initUnityAd must have run during an earlier showBanner(true).
     */
    private boolean showUnityRewardAd() {
        if (StringUtils.isEmpty(mUnityId)) {
            return false;
        }
        if(UnityAds.isReady("rewardedVideo")){
            UnityAds.show(mContext);
            return true;
        }
        return false;
    }

    private void initUnityAd() {
        if (StringUtils.isEmpty(mUnityId)) {
            return;
        }
        // Reward fires only for COMPLETED; every finish state restores the volume. An SDK error marks Unity as failed
        // for the fallback in showBanner.
        UnityAds.initialize(mContext, mUnityId, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                // ad is ready
                Log.i(TAG, "onUnityAdsReady , s = " + s);

            }

            @Override
            public void onUnityAdsStart(String s) {

                Log.i(TAG, "onUnityAdsStart , s = " + s);
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                Log.i(TAG, "onUnityAdsFinish , s = " + s);
                // Only COMPLETED pays the reward; SKIPPED and ERROR fall through to the unmute
                // below.
                if (finishState == UnityAds.FinishState.COMPLETED){
                    // 广告完成
                    if (mRewardVideoCallback != null) {
                        mRewardVideoCallback.onRewardVerifyCallback();
                    }
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                }else if (finishState == UnityAds.FinishState.SKIPPED){
                    // 跳过广告
                } else if (finishState == UnityAds.FinishState.ERROR){
                    // 显示广告错误
                }
                if (mAudioManager != null) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                Log.i(TAG, "onUnityAdsError , s = " + s + " , err = " + unityAdsError.toString());
                mUnityLoadError = true;
            }
        });
    }

    /**
     * The three lifecycle forwarders act on the Google instance with the held activity. They do
     * nothing until initGoogleBanner has created that instance.
     */
    public void onGoogleDestroy() {
        if (mGoogleRewardedVideoAd != null) {
            mGoogleRewardedVideoAd.destroy(mContext);
        }
    }

    public void onGoogleResume() {
        if (mGoogleRewardedVideoAd != null) {
            mGoogleRewardedVideoAd.resume(mContext);
        }
    }

    public void onGooglePause() {
        if (mGoogleRewardedVideoAd != null) {
            mGoogleRewardedVideoAd.pause(mContext);
        }
    }

    /**
     * Returns false without an id or an instance, and false while the ad has not finished loading.
     * It starts no load itself, so retrying relies on showBanner(true) or on the reload after a
     * close.
     */
    private boolean showGoogleBanner() {
        // 如果是 google ad，则显示如下
        if (StringUtils.isEmpty(mGoogleId) || mGoogleRewardedVideoAd == null) {
            return false;
        }
        // Cleared before showing, so a completion from an earlier video cannot make this video's
        // close pay a reward.
        mOnGoogleAdvertisingCompleted = false;
        if (mGoogleRewardedVideoAd.isLoaded()) {
            mGoogleRewardedVideoAd.show();
            return true;
        } else {
            // Logs the milliseconds since the time given to setLastInitTime; an init at 1000 with
            // now at 4000 logs 3000.
            long l = System.currentTimeMillis();
            Log.i(TAG, "initGoo = " + (l - mLastInitTime));

            return false;
        }
    }

    /**
     * Fetches the SDK's rewarded-video instance for the activity and attaches the listener before
     * loadAd, so the load results reach it.
     */
    private void initGoogleBanner() {
        if (StringUtils.isEmpty(mGoogleId)) {
            return;
        }
        mGoogleRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mGoogleRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "google广告  onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e(TAG, "用户取消google广告");
                // The reward is paid on close, not on completion, and only if
                // onRewardedVideoCompleted fired for this showing.
                if (mOnGoogleAdvertisingCompleted && mRewardVideoCallback != null) {
                    // 广告已播放完成时，关闭后回调服务器验证接口
                    mRewardVideoCallback.onRewardVerifyCallback();

                }
                if (mAudioManager != null) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
                }
                // 广告关闭后，再次加载广告资源
                mGoogleRewardedVideoAd.loadAd(mGoogleId, new AdRequest.Builder().build());
            }

            // The amount is only logged; payment depends on the completion flag and the close
            // callback instead.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e(TAG, "google 广告奖励 " + rewardItem.getAmount());

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e(TAG, "google广告  onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e(TAG, "加载广告google失败 , code = " + i);
                // load 失败
                mGoogleLoadError = true;
            }

            // The completion callback also starts a reload, and the close callback starts another
            // one afterwards.
            @Override
            public void onRewardedVideoCompleted() {
                // 广告完成
                mOnGoogleAdvertisingCompleted = true;
                // 再次加载广告资源
                mGoogleRewardedVideoAd.loadAd(mGoogleId, new AdRequest.Builder().build());
            }
        });
        // 加载广告
        mGoogleRewardedVideoAd.loadAd(mGoogleId, new AdRequest.Builder().build());
    }

    /**
     * Implemented by the caller. Each platform calls onRewardVerifyCallback after a completed
     * view.
     */
    public interface RewardVideoCallback {
        void onRewardVerifyCallback();
        void onNoResourceCallback();

    }
}
