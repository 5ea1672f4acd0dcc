/*
 * Shows a startup advertisement picked by BannerManager (a local image, a local video, or a Google
 * or Facebook interstitial) and then leaves for the main or login screen. initBannerLayout chooses
 * the form by the model's type. Except on the Google path, it lays a skip button over the ad and
 * starts a one-second countdown on mHandler. Skipping, the countdown ending, ad errors or
 * dismissal, and touches on the ad all end in the overridden finish(), which picks MainActivity or
 * LoginActivity and forwards any click target carried by the launching intent. Video position and
 * music volume are kept across pause/resume and screen lock.
 */
package com.rennevan.goalon.banner;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.activity.LoginActivity;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.FileUtils;
import com.rennevan.goalon.utils.StringUtils;

import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 闪屏页<br>
 */
public class FullScreenAdActivity extends BaseActivity {

    /**
     * 请求状态码
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /** 倒计时用 */
    final Handler mHandler = new Handler();
    /**
     * True until the first onPause; while true, onResume restarts the video from 0 instead of
     * seeking to the saved position.
     */
    boolean isFirst = true;

    /** 跳过按钮 */
    protected TextView mAdJumpBtn;
    /**
     * Container for the whole ad; it must be assigned before initBannerLayout runs, which clears
     * it and adds the ad views and skip button in z-order.
     */
    protected RelativeLayout mBannerLayout;

    /** 广告model */
    AdAlertViewModel.DataBean model;
    FullScreenView ad_video;
    BannerManager advert_manage;

    /** 停留时间 */
    private int mShowTime;
    /**
     * Set by jumpBtnClick so that onStop calls finish() again; the isFinishing guard in finish()
     * keeps that second call from opening another screen.
     */
    protected boolean mFinished;

    /**
     * Countdown tick that reposts itself every 1000 ms; it is removed on skip, on any ad click and
     * when a Facebook interstitial is shown.
     */
    Runnable mRunnable;

    private String TAG = "FullScreenAd";
    private ScreenListener mScreenListener;
    private AudioManager mAudioManager;
    /**
     * Music-stream volume read when the video starts; it is restored when the user unlocks after
     * onScreenOff muted the stream.
     */
    int mCurrentVoice;

    /**
     * Video position in milliseconds, saved in onPause and advanced in onResume by the time spent
     * away.
     */
    private int mCurrentPosition;
    long mNowTime;
    long mStopTime;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd mFacebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNowTime = System.currentTimeMillis();
        // Wall-clock milliseconds since onPause. For example, paused at position 4000 and resumed
        // 1500 ms later, the video seeks to 5500.
        int intNow = new Long(mNowTime-mStopTime).intValue();
        mCurrentPosition += intNow;
        if(ad_video != null){
            if(isFirst){
                ad_video.seekTo(0);
            }else {
                ad_video.seekTo(mCurrentPosition);
            }
            ad_video.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
        if(ad_video != null){
            mCurrentPosition = ad_video.getCurrentPosition();
            mStopTime = System.currentTimeMillis();
            ad_video.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mFinished){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if(mScreenListener != null){
            mScreenListener.unregisterListener();
        }
        if (mFacebookInterstitialAd != null) {
            mFacebookInterstitialAd.destroy();
        }
    }

    /**
     * Only drops the reference; the VideoView itself stays in mBannerLayout until the activity's
     * views are torn down.
     */
    private void releasePlayer() {
        if (ad_video != null) {
            ad_video = null;
        }
    }

    protected void initBannerLayout() {
        mBannerLayout.removeAllViews();
        mBannerLayout.setVisibility(View.VISIBLE);
        advert_manage = BannerManager.getInstance(mContext);
        model = advert_manage.getStartupBannerModel();
        // With no startup ad configured, finish() sends the user straight on to the main or login
        // screen.
        if(model == null){
            finish();
            return;
        }
        Log.e(TAG,"闪屏广告，type = "+model.getType());
        // Type 4 shows a Google interstitial alone, with no skip button or countdown; only its
        // listener callbacks end the activity.
        if(model.getType() == 4){
            initGoogleBanner();
            return;
        }

        /** 跳过按钮 */
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AutoSizeUtils.dp2px(mContext,25);
        layoutParams.rightMargin = AutoSizeUtils.dp2px(mContext,5);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mAdJumpBtn = new TextView(this);
        mAdJumpBtn.setPadding(AutoSizeUtils.dp2px(mContext,12),AutoSizeUtils.dp2px(mContext,5),AutoSizeUtils.dp2px(mContext,12),AutoSizeUtils.dp2px(mContext,5));
        mAdJumpBtn.setLayoutParams(layoutParams);
        mAdJumpBtn.setBackgroundResource(R.drawable.shape_black_toast_radius_y15);
        mAdJumpBtn.setTextColor(Color.WHITE);
        mAdJumpBtn.setText(String.format(ResourceUtils.hcString(R.string.ad_jump_time),model.getShowtime()));
        mAdJumpBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,13));
        mAdJumpBtn.setOnClickListener(v -> jumpBtnClick(null));

        // Type 5 loads a Facebook interstitial, but the skip button and countdown below still run,
        // so the countdown can end the activity before the ad loads.
        if(model.getType() == 5){
            initFacebookAd();
        }

        /** 点击广告,直接进入 */
        ImageView mIvTemp = new ImageView(this);
        mIvTemp.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mIvTemp.setLayoutParams(lp2);
        mIvTemp.setVisibility(View.GONE);

        Log.e(TAG,"getStartupBannerImage = "+advert_manage.getStartupBannerImage());
        // Type 1 shows the cached bitmap full screen, and tapping it opens the ad's click target.
        if (model.getType() == 1) {
            mIvTemp.setVisibility(View.VISIBLE);
            mIvTemp.setImageBitmap(advert_manage.getStartupBannerImage());
            mIvTemp.setBackgroundColor(Color.WHITE);
            mIvTemp.setOnClickListener(v -> jumpBtnClick(model));
            /** 注意顺序，否则图片盖住按钮了 */
            mBannerLayout.addView(mIvTemp);
        }

        ad_video = new FullScreenView(this);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        ad_video.setLayoutParams(lp3);
        ad_video.setVisibility(View.GONE);
        // Type 2 plays the cached video. The ScreenListener mutes music when the screen goes off
        // and puts back the volume read here when the user unlocks.
        if (model.getType() == 2) {
            ad_video.setVisibility(View.VISIBLE);
            playVideo();
            mBannerLayout.addView(ad_video);
            /** 监听锁频，解锁音量 */
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mCurrentVoice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mScreenListener = new ScreenListener(this);
            mScreenListener.begin(new ScreenListener.ScreenStateListener() {
                @Override
                public void onScreenOn() {
                }

                @Override
                public void onScreenOff() {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }

                @Override
                public void onUserPresent() {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVoice, 0);
                }
            });
        }

        /** 注意添加顺序 */
        mBannerLayout.addView(mAdJumpBtn);

        // Example: a showtime of 3 shows "3" at first, then 2 after one second and 1 after two; at
        // three seconds mShowTime reaches 0 and jumpBtnClick(null) finishes. A showtime of 0 or
        // less finishes on the first tick.
        mShowTime = model.getShowtime();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mShowTime --;
                if(mShowTime <= 0){
                    jumpBtnClick(null);
                }else {
                    mAdJumpBtn.setText(String.format(ResourceUtils.hcString(R.string.ad_jump_time),mShowTime));
                    mHandler.postDelayed(this,1000);
                }
            }
        };
        mHandler.postDelayed(mRunnable,1000);
    }

    private void initFacebookAd() {
        mFacebookInterstitialAd = new InterstitialAd(this, model.getAdIdentifier());
        mFacebookInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // A load callback alone is not enough; an ad that is not loaded or has been
                // invalidated ends the activity instead of being shown.
                if(mFacebookInterstitialAd.isAdLoaded() && !mFacebookInterstitialAd.isAdInvalidated()){
                    mHandler.removeCallbacks(mRunnable);
                    mFacebookInterstitialAd.show();
                }else {
                    finish();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        mFacebookInterstitialAd.loadAd();
    }

    /**
     * 创建InterstitialAd，加载广告后自动显示
     */
    private void initGoogleBanner() {
        // The ad shows itself from onAdLoaded; a failed load or closing the ad calls finish(),
        // which moves on to the next screen.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(model.getAdIdentifier());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "闪屏Google onAdLoaded");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // finish() starts the next screen when there is no ad to show.
                    finish();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "闪屏Google onAdFailedToLoad code = "+errorCode);
                finish();
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "闪屏Google onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG, "闪屏Google onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "闪屏Google onAdClosed");
                finish();
            }
        });
    }


    private void playVideo() {
        ad_video.setVideoPath(advert_manage.getStartupVideoUri());
        ad_video.start();
        ad_video.requestFocus();
        ad_video.setOnCompletionListener( (player) -> {
        });
        // Returning true marks the playback error as handled. Two seconds later the cached video
        // file is deleted and the activity finishes without opening the ad target.
        ad_video.setOnErrorListener( (player, what, extra) -> {
                    /** 视频播放出错，可能资源被删了，延迟删除本地资源后跳过 */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.deleteFile(advert_manage.getStartupVideoUri());
                            jumpBtnClick(null);
                        }
                    },2000);
                    return true;
        });
        // Any touch event on the video, not only a tap, opens the ad's click target; returning
        // false leaves the event unconsumed.
        ad_video.setOnTouchListener( (view,event) -> {
            jumpBtnClick(model);
            return false;
        });
    }

    /**
     * A null argument means skip, which only finishes. A model means the ad was clicked: after
     * finish() starts the next screen, jumpOther opens the ad's target with its click type and
     * value.
     */
    protected void jumpBtnClick(AdAlertViewModel.DataBean mAdvertChooseBean) {
        mHandler.removeCallbacks(mRunnable);
        if(mAdvertChooseBean == null){
            finish();
        }else {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("str", mAdvertChooseBean.getClickValue());
            ActivityJumpUtils.jumpOther(mContext , mAdvertChooseBean.getClickType(), mAdvertChooseBean.getClickValue());
        }
        mFinished = true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every lookup except AUDIO_SERVICE goes through the normal base context. The AudioManager
        // used for muting is taken from the application context instead of this activity's
        // context.
        ContextWrapper wrapper = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(wrapper);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here, so the back key cannot leave the ad screen
        // early.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void finish() {
        // A second call (onStop after a skip, the countdown after an ad error) opens nothing more.
        if (isFinishing()) {
            return;
        }
        // With no user in memory, the saved user JSON in shared preferences decides the next
        // screen. A non-empty value other than the literal "null" opens MainActivity and restores
        // the user model; otherwise LoginActivity opens.
        if(UserInfoModel.getUserInfo() == null){
            String value = BaseApplication.getSpUtil().getString("GOALON_USER_INFO_KEY",null);
            if(!StringUtils.isEmpty(value) && !value.equals("null") ){
                initJump();
                UserInfoModel.setUserInfoBean(BaseApplication.getGson().fromJson(value, UserInfoModel.class));
            }else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }else {
            initJump();
        }
        super.finish();
    }

    /**
     * Always opens MainActivity first. If the launching intent carries extras "clickType" (as a
     * String or an Integer) and "clickValue", a positive type then opens that target on top. For
     * example, clickType "3" with clickValue "abc" calls jumpOther(this, 3, "abc"). A non-numeric
     * clickType string throws, is caught and logged, and only MainActivity opens.
     */
    private void initJump() {
        startActivity(new Intent(this, MainActivity.class));
        if (getIntent().getExtras() != null) {
            try {
                Set<String> keys= getIntent().getExtras().keySet();
                int clickType = 0;
                String clickValue = "";
                for(String key:keys){
                    Object obj = getIntent().getExtras().get(key);
                    if(key.equals("clickType")){
                        if(obj instanceof String){
                            clickType = Integer.parseInt((String)obj);
                        } else if(obj instanceof Integer){
                            clickType = (int) obj;
                        }
                    }
                    if(key.equals("clickValue")){
                        if(obj instanceof String){
                            clickValue = (String) obj;
                        }
                    }
                }
                Log.i("mytest","click noti , clickType = "+clickType+" ， value = "+clickValue);

                if(clickType>0){
                    ActivityJumpUtils.jumpOther(this,clickType,clickValue);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
