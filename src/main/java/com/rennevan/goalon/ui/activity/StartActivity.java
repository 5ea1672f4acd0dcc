/*
 * Splash activity that waits for the cached version-check data, may show an update dialog, and
 * then after a one-second delay either shows a startup banner or finishes. onCreate polls
 * VersionCheckModel every 100 ms on the main thread. When data appears, or after about 2.1 s
 * without it, the poll hands off to initVersionUpdate. That method picks a forced update, a
 * once-per-day optional update, or no prompt, and every path without a dialog ends in
 * jumpMainDelay. Both subscriptions are held in fields so onDestroy can dispose them.
 */
package com.rennevan.goalon.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.banner.FullScreenAdActivity;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.dialog.UpdateDialog;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.ScreenUtils;

public class StartActivity extends FullScreenAdActivity {
    private View mLayoutVersionUpdate;
    /**
     * Shared between the polling callback and initVersionUpdate, and refreshed from
     * VersionCheckModel on each poll tick.
     */
    private VersionCheckModel versionCheckBean;
    private Disposable checkVersionOutSubscriber;
    private Disposable jumpMainSubscriber;
    private BannerManager mBannerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.fullScreen(this, false);
        setContentView(R.layout.activity_start);

        mBannerManager = BannerManager.getInstance(mContext);
        // Stores the raw screen size on BaseApplication as static values, index 0 for the width
        // and 1 for the height.
        BaseApplication.mScreenWidth = ScreenUtils.getRawScreenSize(mContext)[0];
        BaseApplication.mScreenHeight = ScreenUtils.getRawScreenSize(mContext)[1];

        mBannerLayout = findViewById(R.id.start_banner_layout);
        mLayoutVersionUpdate = findViewById(R.id.update_version_layout);
        mLayoutVersionUpdate.setVisibility(View.GONE);

        versionCheckBean = VersionCheckModel.getVersionCheck();

        // The flag defaults to true, so app_first_active is logged only until the flag has been
        // saved as false. app_active is logged on every creation.
        boolean isFirstStart = BaseApplication.getSpUtil().getBoolean("FIRST_ACTIVE_APP", true);
        if (isFirstStart) {
            AppsFlyerEventUtil.eventAppsFlyer(mContext, "app_first_active");
            BaseApplication.getSpUtil().putBoolean("FIRST_ACTIVE_APP", false);
        }
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "app_active");

        //等待 app接口 versionCheckBean 数据返回
        checkVersionOutSubscriber = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    try {
                        //如果VersionCheck接口数据能一直返回是最理想的情况
                        if (versionCheckBean != null) {
                            // The poll is disposed only after initVersionUpdate returns. If that
                            // call throws, the catch below leaves polling running and the next
                            // tick tries again.
                            initVersionUpdate(false);
                            if (checkVersionOutSubscriber != null) {
                                checkVersionOutSubscriber.dispose();
                                checkVersionOutSubscriber = null;
                            }
                        } else {
                            //此处计时判断  aLong>20 等待时间大于 20*100ms 还未能返回数据  直接启动主页
                            if (aLong > 20) {
                                if (checkVersionOutSubscriber != null) {
                                    checkVersionOutSubscriber.dispose();
                                    checkVersionOutSubscriber = null;
                                }
                                initVersionUpdate(false);
                            }
                            // Runs on every tick that found no data, including the timeout tick,
                            // so later ticks see newly arrived data.
                            versionCheckBean = VersionCheckModel.getVersionCheck();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * 是否需要版本更新
     */
    private void initVersionUpdate(boolean isFirstStart) throws Exception {
        // Reads the model again instead of trusting the field, because the timeout path calls this
        // while the field may still be null.
        versionCheckBean = VersionCheckModel.getVersionCheck();
        Log.e("mytest", "onResponese  BaseApplication.getVersionCheck() = " + versionCheckBean);
        // Without a model or its data, no prompt is shown and startup goes straight to the delayed
        // jump.
        if (versionCheckBean != null && versionCheckBean.getData() != null) {
            String forceVersion = versionCheckBean.getData().getForceVersion();
            String version = versionCheckBean.getData().getVersion();
            versionCheckBean.getData().getDescription();
            versionCheckBean.getData().getUrl();
            //强制更新
            if (!StringUtils.isEmpty(forceVersion)
                    && StringUtils.compareVersion(forceVersion, StringUtils.getAppVersionName(mContext)) > 0) {
                showUpdateDialog(forceVersion, versionCheckBean, true, isFirstStart);
            }
            //提示更新
            else if (!StringUtils.isEmpty(version)
                    && StringUtils.compareVersion(version, StringUtils.getAppVersionName(mContext)) > 0) {
                // Only the day of the month is stored. 0 is the default and means no prompt has
                // been recorded, so it always shows. For example, a stored 5 with today being the
                // 5th skips the dialog and continues startup.
                int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                int lastHintDay = BaseApplication.getSpUtil().getInt("SAVE_LAST_HINT_UPDATE_DAY", 0);
                if (lastHintDay == 0 || lastHintDay != today) {
                    showUpdateDialog(version, versionCheckBean, false, isFirstStart);
                    // The day is saved as soon as the dialog is shown, whatever the user then
                    // chooses.
                    BaseApplication.getSpUtil().putInt("SAVE_LAST_HINT_UPDATE_DAY", today);
                } else {
                    initResourceUpdate(isFirstStart);
                }
            } else {
                initResourceUpdate(isFirstStart);
            }
        } else {
            jumpMain(isFirstStart, false);
        }
    }

    /**
     * 初始化
     */
    private void initResourceUpdate(boolean isFirstStart) {
        jumpMain(isFirstStart, false);
    }


    /**
     * 自定义升级提示
     */
    private void showUpdateDialog(String version, VersionCheckModel model, boolean isForce, boolean isFirstStart) {
        // The forced and optional prompts both go through here. isForce is passed on to
        // UpdateDialog, which decides how it may be closed.
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "update_window_show");
        final String requestVersion = version;
        UpdateDialog updateDialog = new UpdateDialog(mContext, requestVersion, model, isForce);
        updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void update() {
                // Opens the model's URL with ACTION_VIEW and does not continue startup. Only the
                // dismiss callback leads on to jumpMainDelay.
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "update_confirm");
                Uri uri = Uri.parse(model.getData().getUrl());
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

            @Override
            public void dismiss() {
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "update_cancel");
                // Dismissing logs a cancel event and resumes the normal startup path.
                initResourceUpdate(isFirstStart);
            }
        });
        updateDialog.show();
    }


    /**
     * Either branch schedules jumpMainDelay(1), so every non-dialog path waits one second.
     * isFirstStart is not read here.
     */
    private void jumpMain(boolean isFirstStart, boolean isInstallOutHint) {
        if (isInstallOutHint) {
            jumpMainDelay(1);
        } else {
            jumpMainDelay(1);
        }
    }

    private void jumpMainDelay(int time) {
        // The timer runs `time` seconds before the banner check, on the main thread. The
        // subscription is kept so onDestroy can cancel it.
        jumpMainSubscriber = Observable.timer(time, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            mBannerManager.initStartupBanner(() -> {
                // The banner is shown only when all of these hold: the app is not in audit mode, a
                // startup banner model exists, its showtime is above 0, and the current time lies
                // within its window. The window check divides getCurrentTime by 1000 to compare
                // against start and end times, requires start to be at or before now, and requires
                // end to be strictly after now. The banner must also have an image, a video URI or
                // a picture URL, or be of type 4, 5 or 7. Otherwise the activity just finishes.
                if (!VersionCheckModel.isAudit()
                        && mBannerManager.getStartupBannerModel() != null
                        && mBannerManager.getStartupBannerModel().getShowtime() > 0
                        && mBannerManager.getStartupBannerModel().getEndTime() > (BaseApplication.getCurrentTime() / 1000L)
                        && mBannerManager.getStartupBannerModel().getStartTime() <= (BaseApplication.getCurrentTime() / 1000L)
                        && (mBannerManager.getStartupBannerImage() != null || mBannerManager.getStartupVideoUri() != null
                        || mBannerManager.getStartupBannerPicUrl() != null || mBannerManager.getStartupBannerModel().getType() == 5
                        || mBannerManager.getStartupBannerModel().getType() == 7 || mBannerManager.getStartupBannerModel().getType() == 4)) {
                    initBannerLayout();
                } else {
                    jump();
                }
            });
        });
    }


    @Override
    protected void onDestroy() {
        // Both subscriptions are disposed before super.onDestroy, so no poll tick or timer
        // callback runs on a destroyed activity.
        if (checkVersionOutSubscriber != null) {
            checkVersionOutSubscriber.dispose();
            checkVersionOutSubscriber = null;
        }
        if (jumpMainSubscriber != null) {
            jumpMainSubscriber.dispose();
            jumpMainSubscriber = null;
        }
        super.onDestroy();
    }


    /**
     * Only closes this activity.
     */
    private void jump() {
        finish();
    }
}
