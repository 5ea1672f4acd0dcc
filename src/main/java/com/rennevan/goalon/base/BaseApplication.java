/*
 * Sets up process-wide state when the app process starts: a shared context, a preferences wrapper,
 * a Gson instance and a clock offset taken from the server, and it starts several SDKs. An
 * activity lifecycle listener counts started activities to tell when the app comes to the
 * foreground or goes to the background. On entering the foreground it loops the music if the
 * "MUSIC" preference allows it and stores an access timestamp. On leaving it stops the sound and
 * reports the elapsed seconds through accessLog. Timestamps and durations all come from
 * getCurrentTime, which adds the server offset to the device clock. The static getters return null
 * until onCreate has run.
 */
package com.rennevan.goalon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.HostConfigModel;
import com.rennevan.goalon.model.ServiceTimeModel;
import com.rennevan.goalon.utils.SoundUtils;
import com.rennevan.goalon.utils.SpUtil;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.utils.ScreenUtils;

public class BaseApplication extends Application {
    /**
     * Raw resource that back2App loops; it is public and mutable, so a new value takes effect the
     * next time the app returns to the foreground.
     */
    public static int sBGM = R.raw.global_bgm;
    public final static int LIMIT = 20;
    private static Context mContext;
    private static boolean mMainExist = false;
    private static Gson mGson;
    private static String mVersion;
    public static boolean isLogin = false;
    /**
     * Not assigned here; while it is 0, pxScreenToWidth returns its argument unchanged.
     */
    public static int mScreenHeight;
    public static int mScreenWidth;
    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        BaseApplication.mContext = context;
    }

    private static SpUtil spUtil;

    /**
     * Number of activities that are started and not yet stopped; 0 means no activity is visible.
     */
    private int mAppCount;
    private long sRelativeTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because getContext, getVersion and the lifecycle handlers all read
        // mContext.
        mContext = this;
        spUtil = new SpUtil(this);
        mGson = new Gson();
        HostConfigModel.initHostConfig();
        LiveEventBus.config();
        initServiceTime();
        // The Firebase token is fetched asynchronously and sent with type 2; a failed token task
        // is dropped silently, and the report's reply is ignored because onNext is empty.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    final String token = task.getResult().getToken();

                    Log.e("mytest", "kaishi 上报 Token");
                    BaseRetrofit.getInfoRetrofit().reportToken(token, 2)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseModel>(null) {
                                @Override
                                public void onNext(BaseModel baseModel) {
                                }
                            });
                });
        // Registered in onCreate, before any activity starts, so mAppCount counts from zero.
        initBackgroundCallBack();
        initAdjust();
        initTwitter();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
    }

    private void initAdjust() {
        String appToken = ResourceUtils.hcString(R.string.adjust_id);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
    }

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // mIsRunInBackground starts as true, so the first activity start also counts as
                // returning to the foreground and starts the music.
                mAppCount++;
                //如果当前在后台的话
                if (mIsRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Android starts the next activity before it stops the previous one, so moving
                // between screens never brings the count to 0.
                mAppCount--;
                if (mAppCount == 0) {
                    //应用进入后台
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static long getCurrentTimeSecond() {
        // Integer division truncates, for example 12_999 ms becomes 12 s.
        return getCurrentTime() / 1000;
    }

    public static long getCurrentTime() {
        // mTimeDifference stays 0 until the server time arrives, so until then this returns plain
        // device time.
        return System.currentTimeMillis() + mTimeDifference;
    }

    private static boolean mIsRunInBackground = true;
    private static long mTimeDifference;

    //应用进入前台
    private void back2App(Activity activity) {
        Log.i("mytest", "back2App");
        if (getSpUtil().getBoolean("MUSIC", true)) {
            SoundUtils.playSoundLoop(mContext, sBGM);
        }
        mIsRunInBackground = false;
        // Marks the start of the foreground session; accessLogTime later subtracts it.
        getSpUtil().putLong("LAST_ACCESS_TIME", getCurrentTime());
    }

    //应用进入后台
    private void leaveApp(Activity activity) {
        Log.i("mytest", "leaveApp");
        SoundUtils.stop();
        // Must run while mIsRunInBackground is still false, because accessLogTime reports only in
        // that state.
        accessLogTime();
        mIsRunInBackground = true;
    }

    public static void accessLogTime() {
        long lastTime = getSpUtil().getLong("LAST_ACCESS_TIME", 0);
        // Reports only when a start time exists, the elapsed time is positive and the app counts
        // as foreground. For example, last = 10_000 and now = 75_500 gives 65_500 ms, and 65 s is
        // sent. On success the stored time resets to now, so the next report counts from here. On
        // failure the value is kept, so the next report covers the unsent time too.
        if (lastTime > 0 && (getCurrentTime() - lastTime > 0) && !mIsRunInBackground) {
            long duration = getCurrentTime() - lastTime;
            BaseRetrofit.getInfoRetrofit()
                    .accessLog((int) (duration / 1000))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseModel>(baseModel ->
                            getSpUtil().putLong("LAST_ACCESS_TIME", getCurrentTime())));
        }
    }

    private void initTwitter() {
        // Key and secret come from string resources, and logging is set to debug level.
        Twitter.initialize(
                new TwitterConfig.Builder(this)
                        .logger(new DefaultLogger(Log.DEBUG))
                        .twitterAuthConfig(
                                new TwitterAuthConfig(
                                        ResourceUtils.hcString(R.string.twitter_key),
                                        ResourceUtils.hcString(R.string.twitter_secret)))
                        .debug(true)
                        .build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything
        // onCreate calls.
        MultiDex.install(base);
    }

    static {
        // Runs when the class loads, before any SmartRefreshLayout exists, so every layout without
        // its own header gets a Material header with a bezier wave and a transparent primary
        // colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context).setShowBezierWave(true);
                header.setPrimaryColors(Color.TRANSPARENT);
                return header;
            }
        });
    }

    public static Gson getGson() {
        return mGson;
    }

    public static SpUtil getSpUtil() {
        return spUtil;
    }

    public static void setmSpUtil(SpUtil mSpUtil) {
    }

    public static String getVersion() {
        // Computed once and cached. If the package lookup fails, "1.0.0" is cached too and the
        // lookup is never retried.
        if (mVersion == null) {
            try {
                PackageManager manager = mContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                mVersion = info.versionName.trim();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                mVersion = "1.0.0";
            }
        }
        return mVersion;
    }

    public static void setMainExist(boolean mainExist) {
        mMainExist = mainExist;
    }

    public static boolean getMainExist() {
        return mMainExist;
    }

    private void initServiceTime() {
        // The device time is captured before the request so the offset logic can bound the round
        // trip.
        long now = System.currentTimeMillis();
        BaseRetrofit.getInfoRetrofit().getServiceTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ServiceTimeModel>(null) {
                    @Override
                    public void onNext(ServiceTimeModel serviceTimeModel) {
                        // The server sends seconds, so they are scaled to milliseconds.
                        initServiceTime(serviceTimeModel.getData().getTime() * 1000L, now);
                        // Seeds LAST_ACCESS_TIME only when none is stored, now using
                        // server-corrected time.
                        if (getSpUtil().getLong("LAST_ACCESS_TIME", 0) <= 0) {
                            getSpUtil().putLong("LAST_ACCESS_TIME", getCurrentTime());
                        }
                    }
                });


    }

    public static void initServiceTime(long serviceTime, long now) {
        long now2 = System.currentTimeMillis();
        // If the server time falls within the request window [now, now2], the clocks are treated
        // as equal. Otherwise the offset is taken against the reply time. For example, with now =
        // 1_000_000 and now2 = 1_000_300, server 1_000_150 gives 0. Server 1_060_000 is more than
        // 300 ahead, so the offset is 1_060_000 - 1_000_300 = 59_700.
        if (serviceTime - now < 0 || serviceTime - now > now2 - now) {
            mTimeDifference = serviceTime - now2;
        } else {
            mTimeDifference = 0;
        }
    }

    /*
     * 根据不同手机分辨率从px(像素)转成为Screen(手机可用分辨率高度)
     */
    public static int pxScreenToHeight(Context context, int height) {
        int screenHeight = ScreenUtils.getRawScreenSize(context)[1];
        // Scales from a 1334-pixel design height. For example, a raw height of 2668 turns 100 into
        // 200. If the height is unknown, the input is returned unchanged.
        return screenHeight > 0 ? (int) (screenHeight / 1334.0F * height) : height;
    }

    public static int pxScreenToWidth(int width) {
        // Scales from a 750-pixel design width. For example, with mScreenWidth 1080, 75 becomes
        // 108.
        return mScreenWidth > 0 ? (int) (mScreenWidth / 750.0F * width) : width;
    }

}
