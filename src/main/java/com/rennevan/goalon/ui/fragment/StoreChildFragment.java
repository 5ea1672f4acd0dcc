/*
 * Builds one store page whose content depends on a "tag" argument. The shop tag adds a diamond
 * store list and, when reward videos exist and audit mode is off, a reward-video button; any other
 * tag adds a recharge list and hides that button. The diamond balance label is refreshed on
 * creation, on resume, when the page becomes visible and on each "update_user_info_success_event".
 * The reward button is driven by a server advert config: progressAdvert either enables the shaking
 * button or runs a one-second countdown, a click shows the video through RewardVideoManager, and a
 * verified reward is reported to the server, whose reply feeds progressAdvert again. Both timers
 * are disposed in onDestroy.
 */
package com.rennevan.goalon.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.banner.RewardVideoManager;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.model.WatchAdvertModel;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.StrokeTextView;
import com.rennevan.goalon.utils.AnimatorUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StoreChildFragment extends BaseFragment {
    @BindView(R.id.fragment_store_tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.store_iv_video_ad_bg)
    ImageView storeIvVideoAdBg;
    @BindView(R.id.store_iv_video_ad)
    ImageView mIvVideo;
    @BindView(R.id.store_tv_video_ad_tv)
    StrokeTextView storeTvVideoAdTv;
    @BindView(R.id.store_layout_video_ad)
    RelativeLayout storeLayoutVideoAd;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    /**
     * Tab tag read from the arguments; it defaults to "FRAGMENT_TAG_SHOP" when absent, and only
     * that exact value selects the shop layout.
     */
    private String mTag;
    private RewardVideoManager mVideoManager;
    private ObjectAnimator mVideoAnimator;
    /**
     * Gates clicks on the video button: set true only when progressAdvert finds watches left and
     * no wait remaining, and set false again once a reward is granted.
     */
    private boolean mCanReceive;
    /**
     * Latest advert config, kept so that a tap while the button is disabled can tell a spent daily
     * quota from a running countdown.
     */
    private WatchAdvertModel mWatchAdverModel;
    /**
     * Countdown timer until the next video may be watched; captured in onSubscribe and disposed
     * before a new countdown starts, so two timers never write the label.
     */
    private Disposable mWatchVideoObservable;
    /**
     * Poll that retries showing the video once per second after a click.
     */
    private Disposable mVideoShowDisposable;

    /**
     * Stores the tag under the "tag" key that onCreateView reads back.
     */
    public static Fragment getInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        StoreChildFragment fragment = new StoreChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        mTag = "FRAGMENT_TAG_SHOP";
        if (getArguments() != null && getArguments().containsKey("tag")) {
            mTag = getArguments().getString("tag");
        }
        if (mTag != null && mTag.equals("FRAGMENT_TAG_SHOP")) {
            mTvTips.setText(ResourceUtils.hcString(R.string.store_coins_tips));
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, DiamondStoreListFragment.getInstance("FRAGMENT_TAG_SHOP"), "FRAGMENT_TAG_SHOP");
            fragmentTransaction.commit();
            /* 激励视频无数据隐藏入口 ,审核隐藏 */
            if (VersionCheckModel.isAudit() || null == BannerManager.getInstance(mContext).getVideoAdList() || BannerManager.getInstance(mContext).getVideoAdList().isEmpty()) {
                storeLayoutVideoAd.setVisibility(View.GONE);
            } else {
                // initVideoAd runs only in this branch, so mVideoManager and mVideoAnimator exist
                // only while the button is visible; the click handler and the countdowns depend on
                // them.
                storeLayoutVideoAd.setVisibility(View.VISIBLE);
                initVideoAd();
                storeIvVideoAdBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.coins_icon_video_bg));
                storeTvVideoAdTv.setText(ResourceUtils.hcString(R.string.free));
            }
        } else {
            storeLayoutVideoAd.setVisibility(View.GONE);
            mTvTips.setText(ResourceUtils.hcString(R.string.store_diamond_tips));
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, RechargeListFragment.getInstance(), "FRAGMENT_TAG_RECHARGE");
            fragmentTransaction.commit();
        }
        // The observer is bound to this fragment's lifecycle; the direct call below shows the
        // stored balance without waiting for an event.
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, it -> updateDiamondNum());
        updateDiamondNum();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateDiamondNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDiamondNum();
    }

    public void updateDiamondNum() {
        // tvDiamondNum is null before binding and after unbinding, for example when
        // setUserVisibleHint arrives before onCreateView; the update is skipped then.
        if (tvDiamondNum != null) {
            tvDiamondNum.setText(UserInfoModel.getDiamondStr());
        }
    }


    private void initVideoAd() {
        // onRewardVerifyCallback runs when the manager reports a verified watch and reports that
        // watch through WatchAdvertModel.watchAdvert.
        mVideoManager = new RewardVideoManager(getActivity(), new RewardVideoManager.RewardVideoCallback() {
            @Override
            public void onRewardVerifyCallback() {
                WatchAdvertModel.watchAdvert(new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        // On success the button is greyed, its shake stopped and clicks blocked
                        // before the reply goes to progressAdvert, which re-enables the button or
                        // starts the next countdown if watches remain.
                        mIvVideo.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.coins_icon_video_dis));
                        mVideoAnimator.cancel();
                        mCanReceive = false;
                        WatchAdvertModel watchAdvertModel = (WatchAdvertModel) model;
                        progressAdvert(watchAdvertModel);
                        // Posts "update_user_info_event" so user info reloads; the coin count
                        // shown in the dialog comes from the same reply.
                        LiveEventBus.get("update_user_info_event").post("");
                        new GameWinDialog(mContext, ResourceUtils.hcString(R.string.succeed), R.mipmap.coins_rules_coins, (watchAdvertModel).getData().getCoinsCount(), ResourceUtils.hcString(R.string.create_username_welcome_clooect)).show();
                    }

                    @Override
                    public void onHttpException(int errorCode, String msg) {
                        ToastUtil.showToastByIOS(mContext, msg);
                    }

                    @Override
                    public void onGetDataFailure(String msg) {
                        ToastUtil.showToastByIOS(mContext, msg);
                    }
                });
            }

            // Empty: when the manager has no video, the button is left as it is.
            @Override
            public void onNoResourceCallback() {

            }
        });

        // The shake animation is built once here; progressAdvert starts it whenever the button
        // becomes clickable.
        mVideoAnimator = AnimatorUtils.shake(mIvVideo);
        mCanReceive = false;
        mIvVideo.setOnClickListener(v -> {
            if (mCanReceive) {
                // The loading overlay doubles as a re-entry guard, so a second tap during a show
                // attempt is ignored.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                includeProgressLoading.setVisibility(View.VISIBLE);
                // showBanner(true) is the first attempt. Only a return of 1 starts the retry poll;
                // any other value just hides the overlay.
                int canshow = mVideoManager.showBanner(true);
                if (canshow == 1) {
                    // Any earlier poll is disposed first, so only one poll calls showBanner at a
                    // time.
                    if (mVideoShowDisposable != null) {
                        mVideoShowDisposable.dispose();
                    }
                    // interval emits 0 after the first second, then 1, 2 and so on, and each tick
                    // retries with showBanner(false). Example: with no result of 2 or 3, times
                    // reaches 31 at about 32 seconds, which shows the no-video toast, ends the
                    // poll and hides the overlay. mVideoShowDisposable is assigned before the
                    // first tick is delivered, because ticks are observed on the main thread,
                    // which is still running this handler.
                    mVideoShowDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(times -> {
                        int shown = mVideoManager.showBanner(false);
                        // A result of 3 shows the toast and ends the poll; a result of 2 ends it
                        // without a toast.
                        if (times > 30 || shown == 3) {
                            ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.no_video_loaded));
                        }
                        if (shown == 2 || shown == 3 || times > 30) {
                            mVideoShowDisposable.dispose();
                            includeProgressLoading.setVisibility(View.GONE);
                        }
                        // Ticks 0, 10, 20 and 30 stamp the manager's last init time with the
                        // current clock.
                        if (times % 10 == 0) {
                            mVideoManager.setLastInitTime(System.currentTimeMillis());
                        }
                    });
                } else {
                    includeProgressLoading.setVisibility(View.GONE);
                }
            } else {
                // While the button is disabled, the toast appears only when today's count has
                // reached the daily limit; during a countdown a tap does nothing.
                if (mWatchAdverModel != null && mWatchAdverModel.getData().getTodayCount() >= mWatchAdverModel.getData().getDayCount()) {
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.no_watch_video_count));
                }
            }
        });
        // The initial config fetch decides, through progressAdvert, whether the button starts
        // enabled or counting down.
        WatchAdvertModel.getAdvertConfig(model -> progressAdvert((WatchAdvertModel) model));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both timers stops ticks from touching views after the fragment is destroyed.
        if (mVideoShowDisposable != null) {
            mVideoShowDisposable.dispose();
        }
        if (mWatchVideoObservable != null) {
            mWatchVideoObservable.dispose();
        }
    }

    /**
     * Stores the config, then acts only if today's watch count is below the daily limit; otherwise
     * the button keeps its current image and stays unclickable. A nextSeconds below 1 enables the
     * button at once, and any larger value starts a countdown.
     */
    private void progressAdvert(WatchAdvertModel model) {
        mWatchAdverModel = model;
        if (model != null && model.getData().getTodayCount() < model.getData().getDayCount()) {
            final long nextSeconds = model.getData().getNextSeconds();
            if (nextSeconds < 1) {
                mIvVideo.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.coins_icon_video));
                mVideoAnimator.start();
                mCanReceive = true;

            } else {
                if (mWatchVideoObservable != null) {
                    mWatchVideoObservable.dispose();
                }
                // Example with nextSeconds = 90: ticks 0 to 89 show 90 down to 1 seconds left,
                // passed to DateUtil.countdownTime in milliseconds. Tick 90, about 91 seconds
                // after subscribing, enables the button, restores the "free" label and disposes
                // the timer.
                Observable.interval(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mWatchVideoObservable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The target is read from the captured model on every tick, not from
                        // mWatchAdverModel. A later progressAdvert call replaces this countdown by
                        // disposing it, not by changing its target.
                        if (aLong >= model.getData().getNextSeconds()) {
                            mIvVideo.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.coins_icon_video));
                            mVideoAnimator.start();
                            mCanReceive = true;
                            storeTvVideoAdTv.setText(ResourceUtils.hcString(R.string.free));
                            if (mWatchVideoObservable != null) {
                                mWatchVideoObservable.dispose();
                            }
                        } else {
                            final long leftSeconds = model.getData().getNextSeconds() - aLong;
                            final String hour = DateUtil.countdownTime(leftSeconds * 1000, false);
                            storeTvVideoAdTv.setText(hour);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }
}
