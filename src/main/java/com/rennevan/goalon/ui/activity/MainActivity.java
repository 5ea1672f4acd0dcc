package com.rennevan.goalon.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.dialog.SuperLottoPlayDialog;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.AdAlertViewModel;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.banner.PopupAdUtil;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.base.SocketInterface;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.MainView;
import com.rennevan.goalon.manager.NoticeAwardManager;
import com.rennevan.goalon.manager.SaleTimeManager;
import com.rennevan.goalon.manager.SocketManager;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.presenter.MainPresenter;
import com.rennevan.goalon.ui.adapter.main.MainGameBigRvAdapter;
import com.rennevan.goalon.ui.adapter.main.MainHotMatchRvAdapter;
import com.rennevan.goalon.ui.adapter.main.MainMoreGameRvAdapter;
import com.rennevan.goalon.ui.views.BadgeView;
import com.rennevan.goalon.ui.views.IndexView;
import com.rennevan.goalon.ui.views.card.CardItemTouchHelperCallback;
import com.rennevan.goalon.ui.views.card.CardLayoutManager;
import com.rennevan.goalon.ui.views.card.OnSwipeListener;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.GooglePaymentUtils;
import com.rennevan.goalon.utils.NotificationSettingUtil;
import com.rennevan.goalon.utils.SoundUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity implements MainView {
    /**
     * Static handle to the live instance, set in onCreate and nulled in onDestroy; initRedPoint
     * and the avatar click read it, so it is null whenever no main screen exists.
     */
    public static Context mContext;
    public Context context;
    /**
     * Popup ad gate that starts at -1; onResume calls initAd only while it is below zero. Showing
     * an ad or starting the guide increments it, so after either one this instance shows no
     * further ad.
     */
    private int mIsShowAd = -1;
    /**
     * Initialised at construction, so onResume's main-info reload first fires only once a minute
     * has passed since the activity was created.
     */
    private long mLastRefreshMainInfoTime = System.currentTimeMillis();
    /**
     * Zero until the first onResume, which only stamps it; later resumes request fresh user info
     * once the stamp is over 60 s old. RESET_MAIN_REFRESH_INFO_TIME restamps it, which pushes the
     * next refresh back by a minute.
     */
    private long mLastRefreshUserInfoTime;
    /**
     * Creation timestamp; onResume needs more than 100 ms since creation before it starts the
     * guide or an ad, so a resume that follows onCreate within 100 ms skips both.
     */
    private long mCreateTime;
    /**
     * True while the first-run guide is pending. It is read from the First_Guide preference
     * (default true) only for users whose login data marks them as new, and GUIDE_SUCCESS_EVENT
     * clears it. While it is set, the sign prompt, ads, the top panel and back navigation are held
     * back.
     */
    private boolean mIsFirstGuide;
    /**
     * Created in onCreate after view binding; it reloads main info and provides the controller
     * that onStart starts and onStop ends.
     */
    private MainPresenter presenter;
    @BindView(R.id.main_iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.main_btn_rank)
    ImageView mainBtnRank;
    @BindView(R.id.main_btn_bonus)
    ImageView mainBtnBonus;
    @BindView(R.id.main_btn_inbox)
    ImageView mainBtnInbox;
    @BindView(R.id.iv_mission)
    ImageView ivMission;
    @BindView(R.id.main_iv_invite)
    ImageView mMainBtnInvite;

    @BindView(R.id.main_iv_exchange)
    ImageView mMainBtnExchange;
    @BindView(R.id.main_iv_setting)
    ImageView mMainBtnSetting;

    @BindView(R.id.main_top_coin_tv)
    TextView mTopCoinTv;
    @BindView(R.id.main_iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.main_top_diamond_tv)
    TextView mTopDiamondTv;
    //混合游戏
    @BindView(R.id.main_rv_game_big_rv)
    RecyclerView mRvGameBig;
    /**
     * Rebuilt by initGameView on each main-info update; kept so socket results can push the
     * match-running flag into it and the guide can look up its target views.
     */
    MainGameBigRvAdapter mGameBigRvAdapter;
    //足球
    @BindView(R.id.main_rv_game_small_rv)
    RecyclerView mRvGameSmall;
    MainGameBigRvAdapter mGameSmallRvAdapter;
    //更多游戏
    @BindView(R.id.home_rv_more_game)
    RecyclerView mRvGameMore;

    @BindView(R.id.main_hot_rv)
    RecyclerView mRvHot;
    /**
     * Latest socket snapshot of hot matches; together with mIsSocketConnect it decides whether the
     * hot-match slot shows loading or cards, or falls through to the next top game.
     */
    private MatchModel mCurrentHotMatchInfo;
    /**
     * Created from the first snapshot that has matches and not a partial update; later partial
     * snapshots patch it in place.
     */
    private MainHotMatchRvAdapter hotMatchRvAdapter;

    //card
    private CardItemTouchHelperCallback cardCallback;
    @BindView(R.id.main_swipe_view_index)
    IndexView mHotMatchIndexView;

    @BindView(R.id.main_top_coin_layout)//
            LinearLayout mTopCoinLayout;
    @BindView(R.id.main_top_diamond_layout)//
            LinearLayout mainTopDiamondLayout;


    @BindView(R.id.main_btn_exchange)
    LinearLayout mLayoutExchange;

    /**
     * Set as soon as any hot-match result arrives, success or failure; before that a hot-match top
     * game shows the loading layout instead of falling through.
     */
    private boolean mIsSocketConnect;
    @BindView(R.id.main_layout_scroll_view)
    NestedScrollView mMainScrollView;
    @BindView(R.id.main_shadow)
    RelativeLayout mMainShadow;

    @BindView(R.id.main_layout_hot_loading)
    RelativeLayout mLayoutHotLading;

    //hot game
    @BindView(R.id.home_top_hot_game_layout)
    RelativeLayout mLayoutHotGame;
    @BindView(R.id.home_top_hot_game_iv_bg)
    ImageView mIvHotGameBg;
    @BindView(R.id.home_top_hot_game_tv_title)
    TextView mTvHotGameTitle;
    @BindView(R.id.home_top_hot_game_tv_tips)
    TextView mTvHotGameTips;

    //super lotto
    @BindView(R.id.home_lotto_layout_outer)
    RelativeLayout mLayoutLotto;
    @BindView(R.id.home_lotto_layout_random)
    LinearLayout mLayoutLottoRandomNum;
    @BindView(R.id.home_lotto_layout_time)
    LinearLayout mLayoutLottoTime;
    @BindView(R.id.home_lotto_tv_jackpot)
    TextView mTvLottoJackpot;
    @BindView(R.id.home_lotto_btn_pick_left)
    TextView mTvPickLeft;
    @BindView(R.id.home_lotto_btn_pick_right)
    TextView mTvPickRight;
    /**
     * Numbers currently drawn on the lotto panel: row 0 holds the six main numbers and row 1 the
     * single bonus number. playSuperLotto uses them as the first purchase line.
     */
    private int[][] mCurrentLottoRandomNumbers = new int[2][];

    /**
     * Owns the sale entry view: created in initData and destroyed in onDestroy, while the static
     * idleProcess calls follow resume, pause and destroy.
     */
    private SaleTimeManager mSaleTimeManager;
    @BindView(R.id.main_btn_sale)
    RelativeLayout mLayoutSale;

    @BindView(R.id.main_bottom_layout_bg)
    LinearLayout mainBottomLayoutBg;
    @BindView(R.id.main_layout_top_bg)
    LinearLayout mainLayoutTopBg;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.iv_event)
    ImageView mIvEvent;

    //红点
    private BadgeView mBvMission;
    private BadgeView mBvInBox;
    private BadgeView mBvSetting;
    private BadgeView mBvEvent;

    /**
     * Match-running state from the last socket result; it is reapplied to both game adapters
     * whenever initGameView rebuilds them.
     */
    private boolean mMatchRunning;

    /**
     * Subscription for the per-second lotto countdown; it is disposed before a new one is created
     * and again in onDestroy.
     */
    private Disposable mSuperLottoCountDownTimeObservable;

    /**
     * From the launch intent, default true. When true, onCreate requires stored user info; when
     * false, a successful user-info refresh also calls showEditName.
     */
    private boolean checkUserInfo;

    private BannerManager bannerManager;

    /**
     * Static flag other screens can set after a match bet; onCreate resets it and initSmartAlerts
     * reads it on each resume.
     */
    public static boolean IS_MATCH_BET_SUCCESS;

    RelativeLayout rlMissionUnread;

    /**
     * Limits the daily sign prompt to one jump per instance. The guide sets it to block the
     * prompt, and GUIDE_SUCCESS_EVENT clears it so the prompt is checked again afterwards.
     */
    private boolean mIsShowSign = false;

    public static final String ACTION_CHECK_USER_INFO = "ACTION_CHECK_USER_INFO";
    public static final String ACTION_GUIDE = "ACTION_GUIDE";

    /**
     * Prevents registering mTimeReceiver twice, since showSign can run many times during one
     * instance.
     */
    private boolean mTimeReceiverRegistered;

    /**
     * Receives the system's once-a-minute time tick. On the tick whose minute is 0, which happens
     * once an hour, it refreshes and saves the login token; on every tick it calls
     * BaseApplication.accessLogTime.
     */
    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            if (minute == 0) {
                LoginModel.refreshToken(data -> LoginModel.saveLoginModel((LoginModel) data), context);
            }
            BaseApplication.accessLogTime();
        }
    };

    /**
     * Order matters here: the main-exist flag and the static context are set before
     * super.onCreate, and the user check runs before setContentView. A missing user therefore ends
     * in the login screen without inflating or binding any views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // True while this screen lives; onDestroy clears it.
        BaseApplication.setMainExist(true);
        mContext=this;
        this.context = MainActivity.this;
        super.onCreate(savedInstanceState);
        AppsFlyerEventUtil.initAppsFlyerSDK(this);

        checkUserInfo = getIntent().getBooleanExtra(ACTION_CHECK_USER_INFO, true);
        if (checkUserInfo) {
            if (UserInfoModel.getUserInfo() == null) {
                // With no user in memory, the JSON saved under GOALON_USER_INFO_KEY is restored.
                // An empty value or the literal text null means nothing was saved, so login is
                // opened and this activity finishes and returns before any view setup.
                String json = BaseApplication.getSpUtil().getString("GOALON_USER_INFO_KEY", null);
                if (StringUtils.isEmpty(json) || json.equals("null")) {
                    //如果空 跳转登入页面
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                UserInfoModel.setUserInfoBean(BaseApplication.getGson().fromJson(json, UserInfoModel.class));
            }
        }

        fullScreen(this, false);
        setContentView(R.layout.activity_main_one);
        // Binding needs the inflated layout, so it comes after setContentView; every @BindView
        // field stays null until it runs.
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, context);
        mCreateTime = System.currentTimeMillis();
        // The guide flag is read only for new users; for everyone else it keeps its default of
        // false.
        if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData().getNewUser() > 0) {
            mIsFirstGuide = BaseApplication.getSpUtil().getBoolean("First_Guide", true);
        }
        // Logged in means not a tourist. LOGIN_TYPE_TOURIST defaults to true, so an unset
        // preference counts as a tourist.
        BaseApplication.isLogin = !BaseApplication.getSpUtil().getBoolean("LOGIN_TYPE_TOURIST", true);
        getSwipeBackLayout().setEnableGesture(false);
        // Shows coins, diamonds and avatar from the stored user at once, before any network
        // refresh answers.
        if (UserInfoModel.getUserInfo() != null) {
            updateUserInfo(UserInfoModel.getUserInfo());
        }

        // initData registers the event observers and renders cached game data, so it has to run
        // after binding.
        initData();
        playBGMusic();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Storage permissions are requested with request code 300 only when write access has
            // not been granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
            }
        }

        // Cleared at creation so a bet flag left by an earlier instance does not trigger the
        // notification prompt.
        IS_MATCH_BET_SUCCESS = false;

        showEditName();
        showSign();
        // The mixed-game and more-game lists stack vertically and the football list is a
        // two-column grid. initData may already have attached adapters; the lists lay out once
        // these managers are set.
        mRvGameBig.setLayoutManager(new LinearLayoutManager(this.context));
        mRvGameMore.setLayoutManager(new LinearLayoutManager(this.context));
        mRvGameSmall.setLayoutManager(new GridLayoutManager(this.context, 2));
        SaleTimeManager.initDate();
    }

    /**
     * Starts looping background music unless the MUSIC preference, which defaults to true, has
     * been switched off.
     */
    private void playBGMusic() {
        Boolean music = BaseApplication.getSpUtil().getBoolean("MUSIC", true);
        if (music) {
            SoundUtils.playSoundLoop(context, R.raw.global_bgm);
        }
    }

    private void initData() {
            // Refreshes the token first. Only a non-null result is saved and then reapplies audit
            // visibility and the sign prompt, so a failed refresh leaves the screen as it was
            // drawn from cached data.
            LoginModel.refreshToken(model -> {
                if (model != null) {
                    LoginModel.DataBean data = (LoginModel.DataBean) model.getData();
                    LoginModel.saveLoginModel((LoginModel) model);
                    initAuditView(true);//是否审核
                    showSign();
                }
            }, context);
        updateFrame();

        initRedPoint();

        // Each observer uses this activity as its lifecycle owner. Guide completion re-evaluates
        // the top panel, clears the guide and sign flags, checks the sign prompt and persists
        // First_Guide as false so the guide does not start again.
        LiveEventBus.get("GUIDE_SUCCESS_EVENT", String.class).observe(this, aBoolean -> {
            initTopGameView();
            mIsFirstGuide = false;
            mIsShowSign = false;
            showSign();
            BaseApplication.getSpUtil().putBoolean("First_Guide", false);

        });
        LiveEventBus.get("update_user_info_event", String.class).observe(this, aBoolean -> {
            update();
        });
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT", String.class).observe(this, aBoolean -> {
            updateCoin();
        });

        // A finished version check can switch audit mode, so visibility and, in audit mode, the
        // game lists are reapplied.
        LiveEventBus.get("VERSION_CHECK_SUCCESS", String.class).observe(this, aBoolean -> {//更新版本  是否审核
            initAuditView(true);//是否审核
        });

        LiveEventBus.get("update_frame_event", String.class).observe(this, aBoolean -> {
            updateFrame();
        });

        LiveEventBus.get("GUIDE_CUP_EVENT", String.class).observe(this, aBoolean -> {
            // Makes the next guide look for the cup view instead of the score view.
            mGuideType = 2;
        });

        LiveEventBus.get("update_head_image_event", String.class).observe(this, aBoolean -> {
            // Reloads the avatar from the AVATAR_URL preference; an empty value leaves the current
            // image in place.
            String avatar = BaseApplication.getSpUtil().getString("AVATAR_URL","");
            if (!TextUtils.isEmpty(avatar)){
                GlideUtil.setCircleImage(context, mIvUserIcon, avatar);
            }
        });
        LiveEventBus.get("mission_red_point_event", String.class).observe(this, aBoolean -> {
            getBadge();
        });
        LiveEventBus.get("RESET_MAIN_REFRESH_INFO_TIME", String.class).observe(this, tag -> {
            mLastRefreshUserInfoTime = System.currentTimeMillis();
        });

        NoticeAwardManager.initNoticeAward();
        // initView has to follow binding; it returns early if the views are not bound.
        initView();
        // A language switch reapplies all localized texts and images, redraws the hot-match cards
        // and asks the presenter to reload its data in the new language.
        LiveEventBus.get("SWITCH_LANGUAGE_EVENT", String.class).observe(this, aBoolean -> {
            initView();
            if (hotMatchRvAdapter != null) {
                hotMatchRvAdapter.notifyDataSetChanged();
            }
            if (presenter != null) {
                if (presenter.getController() != null) {
                    presenter.getController().SendLoadRequest();
                }
                presenter.getInfo();
            }
        });

        MainModel mainModel = MainModel.getMainModelConfig();
        if (mainModel != null) {
            // Filling the lists now gives the screen content before the presenter answers;
            // onGameInfoUpdate later replaces it.
            initGameView(mainModel);
        }//从本地读取上次查询的数据
        mSaleTimeManager = new SaleTimeManager(this, mLayoutSale);
    }

    /**
     * In audit mode the invite entry is hidden and, when isInit is true, the game lists are
     * rebuilt from mMainDataModel. The exchange entry is hidden in audit mode or when exchange is
     * forbidden. initView passes false, so a language change only toggles visibility.
     */
    private void initAuditView(boolean isInit) {
        if (VersionCheckModel.isAudit()) {//审核
            mLayoutInvite.setVisibility(View.GONE);
            if (isInit){
                initGameView(mMainDataModel);//游戏（混合与彩票）
            }
        } else {
            mLayoutInvite.setVisibility(View.VISIBLE);
        }
        if (VersionCheckModel.isAudit() || VersionCheckModel.isForbiddenExchange()) {//不可见（审核   兑换）
            mLayoutExchange.setVisibility(View.GONE);
        } else {
            mLayoutExchange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates one badge per entry icon, each starting at 0, and getBadge later sets the counts.
     * Only the inbox badge uses the single-argument overlap call and gets explicit margins built
     * from 10 dp and 5 dp.
     */
    private void initRedPoint() {
        mBvMission = new BadgeView(context)
                .setBadgeType(0)
                .setBadgeOverlap(true, false);
        mBvMission.bindToTargetView(ivMission);
        mBvMission.setBadgeNumber(0);

        mBvSetting = new BadgeView(mContext)
                .setBadgeType(0)
                .setBadgeOverlap(true, false);
        mBvSetting.bindToTargetView(mMainBtnSetting);
        mBvSetting.setBadgeNumber(0);

        mBvEvent = new BadgeView(context)
                .setBadgeType(1)
                .setBadgeOverlap(true, false);
        mBvEvent.bindToTargetView(mIvEvent);
        mBvEvent.setBadgeNumber(0);


        int padding = AutoSizeUtils.dp2px(context, 5.0f);
        mBvInBox = new BadgeView(context)
                .setBadgeType(0)
                .setBadgeOverlap(true).setBadgeMargins(0, AutoSizeUtils.dp2px(context, 10.0f), padding, 0);
        mBvInBox.bindToTargetView(mainBtnInbox);//关联view
        mBvInBox.setBadgeNumber(0);//红点数量，0为小红点，可以显示数字

    }

    /**
     * Fetches unread counts and maps them to the four badges. The mission badge adds daily and
     * growth missions (2 and 1 show 3), and the inbox badge adds notices and messages. A null
     * result leaves the badges unchanged. It runs on every resume and on mission_red_point_event.
     */
    private void getBadge() {
        BadgeModel.getBadge(model -> {
            if (model != null) {
                BadgeModel.DataBean badgeBean = (BadgeModel.DataBean) model.getData();
                mBvMission.setBadgeNumber(badgeBean.getDayMissionNum() + badgeBean.getGrowMissionNum());
                mBvSetting.setBadgeNumber(badgeBean.getFeedBackNum());
                mBvEvent.setBadgeNumber(badgeBean.getPartyNum());
                int countNum = badgeBean.getNoticeNum() + badgeBean.getMessageNum();
                mBvInBox.setBadgeNumber(countNum);
            }
        });
    }

    /**
     * Returns early if the prompt was already shown or the guide is pending. Otherwise it
     * registers the minute-tick receiver once and jumps to target 58 when today's sign flag is 0,
     * using cached login data if present or else a fresh token refresh. Setting mIsShowSign before
     * the jump stops a later call from jumping again.
     */
    private void showSign() {
        if (mIsShowSign) {
            return;
        }
        if (mIsFirstGuide) {
            return;
        }
        //0是没签到  1是签到过了
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        if (!mTimeReceiverRegistered) {
            registerReceiver(mTimeReceiver, filter);
            mTimeReceiverRegistered = true;
        }
        if (mIsFirstGuide) {
            return;
        }
        if (LoginModel.getLoginModel() != null) {
            if (LoginModel.getLoginModel().getData().getSignInfo() != null
                    && LoginModel.getLoginModel().getData().getSignInfo().getTodaySign() == 0) {
                mIsShowSign = true;
                if (!mIsFirstGuide) {
                    ActivityJumpUtils.jump(context, 58, null);
                }
            }
        } else {
            LoginModel.refreshToken(model -> {
                if (model != null && ((LoginModel) model).getData() != null && ((LoginModel) model).getData().getSignInfo() != null
                        && ((LoginModel) model).getData().getSignInfo().getTodaySign() == 0) {
                    if (!mIsShowSign) {
                        mIsShowSign = true;
                        if (!mIsFirstGuide) {
                            ActivityJumpUtils.jump(context, 58, null);
                        }
                    }
                }
            }, context);
        }
    }

    /**
     * Loads the avatar frame URL from user info, or a bundled default frame when that URL is
     * empty. It returns when user info, the view or the context is missing, so a call before
     * binding does nothing.
     */
    private void updateFrame() {
        if (UserInfoModel.getUserInfo() == null || mIvUserHead == null || context == null) {
            return;
        }
        String avatarFrame = UserInfoModel.getUserInfo().getData().getAvatarFrame();
        if (TextUtils.isEmpty(avatarFrame)) {
            Glide.with(context).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                    .apply(GlideUtil.getIconFrameOptions()).into(mIvUserHead);
        } else {
            Glide.with(context).load(avatarFrame).apply(GlideUtil.getIconFrameOptions()).into(mIvUserHead);
        }
    }

    /**
     * Shows the home popup ads from BannerManager, but not during the guide, in audit mode or when
     * the list is empty. Only a shown popup increments mIsShowAd, so a skipped attempt is tried
     * again on the next resume.
     */
    private void initAd() {
        if (mIsFirstGuide) {
            return;
        }
        if (VersionCheckModel.isAudit()) {
            return;
        }
        bannerManager = BannerManager.getInstance(context);
        List<AdAlertViewModel.DataBean> dataList = bannerManager.getHomeDialogBannerList();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (VersionCheckModel.isAudit()) {
            return;
        }
        mIsShowAd++;
        PopupAdUtil.showPopupAd(this, dataList);
    }

    /**
     * Applies localized backgrounds, texts and images in three batches. In each batch the view-id
     * array and the resource array are paired by index, so an entry has to be added to both at the
     * same position. It runs at setup and again on each language switch.
     */
    private void initView() {
        if (mIvUserIcon == null) {
            return;
        }
        updateFrame();

        //设置背景
        ResourceUtils.batchSetBackground(this
                , new int[]{R.id.main_layout_top_bg, R.id.main_top_diamond_layout, R.id.main_top_coin_layout, R.id.main_bottom_layout_bg, R.id.main_layout, R.id.home_lotto_layout_outer, R.id.home_lotto_layout_main, R.id.home_lotto_h_title}
                , new int[]{R.mipmap.index_top_bg, R.mipmap.index_top_diamond_bg, R.mipmap.index_top_coin_bg, R.mipmap.index_bottom_tab_bg, R.mipmap.index_bg, R.mipmap.index_middle_bg, R.mipmap.index_middle_super_lotto_bg, R.mipmap.index_middle_super_lotto_title_bg});
        //设置文字
        ResourceUtils.batchSetString(this, new int[]{R.id.main_tv_ranking, R.id.main_tv_bonus, R.id.main_tv_mission, R.id.main_tv_invite, R.id.main_tv_exchange, R.id.main_tv_setting, R.id.main_top_tv_balance, R.id.main_tv_event, R.id.home_lotto_h_title, R.id.home_lotto_h_jackpot, R.id.home_lotto_h_your_num, R.id.home_lotto_h_clos_in, R.id.home_lotto_btn_play, R.id.home_h_more_game_title, R.id.home_top_hot_game_btn_play}
                , new int[]{R.string.home_top_ranking, R.string.home_top_bonus, R.string.home_top_mission, R.string.home_top_invite, R.string.home_top_exchange, R.string.home_top_setting, R.string.balance, R.string.home_top_event, R.string.home_lotto_title, R.string.super_lotto_jackpot_prize, R.string.your_numbers, R.string.home_lotto_closing_in, R.string.super_lotto_play_btn, R.string.home_more_game_title, R.string.super_lotto_play_btn});
        //设置图片
        ResourceUtils.batchSetImage(this, new int[]{R.id.main_top_iv_coins, R.id.main_top_iv_diamond, R.id.main_top_iv_coins_add, R.id.main_top_iv_diamond_add, R.id.main_btn_rank, R.id.main_btn_bonus, R.id.main_btn_inbox, R.id.iv_mission, R.id.main_iv_invite, R.id.iv_event, R.id.main_iv_exchange, R.id.main_iv_setting, R.id.home_lotto_btn_refresh, R.id.home_lotto_i_jackpot}
                , new int[]{R.mipmap.index_top_icon_coin, R.mipmap.index_top_icon_diamond, R.mipmap.index_top_icon_add, R.mipmap.index_top_icon_add, R.mipmap.index_top_icon_ranking, R.mipmap.index_top_icon_bonus, R.mipmap.index_top_icon_inbox, R.mipmap.index_top_icon_missions, R.mipmap.index_bottom_tab_icon_invite, R.mipmap.index_bottom_tab_icon_event, R.mipmap.index_bottom_tab_icon_exchange, R.mipmap.index_bottom_tab_icon_setting, R.mipmap.index_middle_super_lotto_img_refresh, R.mipmap.index_lotto_jackpot_coin});
        mLayoutHotLading.setBackground(ResourceUtils.hcMipmap(R.mipmap.index_middle_top_match_bg));
        //切换语言
        mMainBtnSetting.post(() -> {
            LanguageType.initLanguage(context);
        });
        initAuditView(false);
    }

    /**
     * Last model passed to initGameView, null included; the top panel, the lotto panel and the
     * lotto buttons all read it.
     */
    private MainModel mMainDataModel;

    //初始化游戏列表（混合与彩票）
    private void initGameView(final MainModel model) {
        // The model is stored before the null check, so a null model clears mMainDataModel and the
        // top-panel logic then hides every panel.
        this.mMainDataModel = model;
        if (model == null || model.getData() == null) {
            return;
        }
        // lottoIssue is taken from getOpenTime and stays 0 without lotto data; both game adapters
        // receive it.
        int lottoIssue = 0;
        if (model.getData().getLotto() != null) {
            lottoIssue = model.getData().getLotto().getOpenTime();
        }
        //混合游戏
        mGameBigRvAdapter = new MainGameBigRvAdapter(context, model.getData().getSecondGames(), true, lottoIssue);
        // New adapters get the last known match-running flag, so a rebuild keeps the live state.
        mGameBigRvAdapter.updateScoreGameRuning(mMatchRunning);
        mRvGameBig.setAdapter(mGameBigRvAdapter);
        //足球游戏
        mGameSmallRvAdapter = new MainGameBigRvAdapter(context, model.getData().getThirdGames(), false, lottoIssue);
        mGameSmallRvAdapter.updateScoreGameRuning(mMatchRunning);
        mRvGameSmall.setAdapter(mGameSmallRvAdapter);
        //更多游戏
        MainMoreGameRvAdapter mGameMoreRvAdapter = new MainMoreGameRvAdapter(context, model.getData().getMoreGames());
        mRvGameMore.setAdapter(mGameMoreRvAdapter);

        // The more-games section is hidden when its list is null or empty.
        if (model.getData().getMoreGames() == null || model.getData().getMoreGames().isEmpty()) {
            mLayoutMoreGame.setVisibility(View.GONE);
        } else {
            mLayoutMoreGame.setVisibility(View.VISIBLE);
        }
        initTopGameView();
    }

    /**
     * Shows the featured panel for topGames[index] and falls through to index + 1 when that entry
     * cannot be shown. Example: ids 6, 1 and 3 in audit mode after the socket reported no matches:
     * id 6 is skipped for audit, id 1 is skipped for the empty list, and id 3 shows as a banner.
     * If the last entry fails too, the panels stay hidden by the caller's reset.
     */
    private void initTopGameView(List<MainModel.DataBean.GamesBean> topGames, int index) {
        MainModel.DataBean.GamesBean bean = topGames.get(index);
        // Id 6 shows the lotto panel and starts its countdown.
        if (bean.getGameId() == 6) {
            if (!VersionCheckModel.isAudit()) {
                mLayoutLotto.setVisibility(View.VISIBLE);
                mLayoutHotGame.setVisibility(View.GONE);
                mRvHot.setVisibility(View.GONE);
                mLayoutHotLading.setVisibility(View.GONE);
                initSuperLotto();
            } else {
                mLayoutHotLading.setVisibility(View.GONE);
                // In audit mode the lotto is never featured; the next entry is tried if there is
                // one.
                if (topGames.size() > index + 1) {
                    initTopGameView(topGames, index + 1);
                }
            }
        } else if (bean.getGameId() == 1) {
            mLayoutLotto.setVisibility(View.GONE);
            mLayoutHotGame.setVisibility(View.GONE);
            mHotMatchIndexView.setVisibility(View.GONE);
            // Before any socket result the loading layout is shown and nothing falls through.
            // After a result, a missing or empty list falls through, and a non-empty one shows the
            // card stack and its index view.
            if (mCurrentHotMatchInfo != null || mIsSocketConnect) {
                if (mCurrentHotMatchInfo == null || mCurrentHotMatchInfo.getList().isEmpty()) {
                    mLayoutHotLading.setVisibility(View.GONE);
                    mRvHot.setVisibility(View.GONE);
                    if (topGames.size() > index + 1) {
                        initTopGameView(topGames, index + 1);
                    }
                } else {
                    mLayoutHotLading.setVisibility(View.GONE);
                    mRvHot.setVisibility(View.VISIBLE);
                    mHotMatchIndexView.setVisibility(View.VISIBLE);
                }
            } else {
                mLayoutHotLading.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other id shows a banner with icon, name and tips, and a click forwards the bean
            // to MainModel.clickJump. The placeholder, error and fallback image is a plain shape,
            // or the cup image for id 2.
            mLayoutLotto.setVisibility(View.GONE);
            mLayoutHotGame.setVisibility(View.VISIBLE);
            mRvHot.setVisibility(View.GONE);
            mLayoutHotLading.setVisibility(View.GONE);
            int id = R.drawable.shape_main_loading_normal_bg;
            if (bean.getGameId() == 2) {
                //world cup
                id = R.mipmap.index_middle_super_cup_img;
            }
            RequestOptions options = new RequestOptions().placeholder(id).error(id).fallback(id);
            Glide.with(context).load(bean.getIcon()).apply(options).into(mIvHotGameBg);
            mTvHotGameTitle.setText(bean.getName());
            mTvHotGameTips.setText(bean.getTips());
            mLayoutHotGame.setOnClickListener(view -> {
                MainModel.clickJump(context, bean);
            });
        }
    }

    /**
     * Hides all featured panels, then either keeps them hidden or picks from the first top game.
     * They stay hidden with no model, no top games or a pending guide, and during the guide the
     * loading layout is hidden too.
     */
    private void initTopGameView() {
        mRvHot.setVisibility(View.GONE);
        mLayoutLotto.setVisibility(View.GONE);
        mLayoutHotGame.setVisibility(View.GONE);
        mHotMatchIndexView.setVisibility(View.GONE);
        if (mMainDataModel == null || mMainDataModel.getData() == null
                || mMainDataModel.getData().getTopGames() == null || mMainDataModel.getData().getTopGames().isEmpty() || mIsFirstGuide) {
            mRvHot.setVisibility(View.GONE);
            mLayoutLotto.setVisibility(View.GONE);
            mLayoutHotGame.setVisibility(View.GONE);
            mHotMatchIndexView.setVisibility(View.GONE);
            if (mIsFirstGuide) {
                mLayoutHotLading.setVisibility(View.GONE);
            }
        } else {
            initTopGameView(mMainDataModel.getData().getTopGames(), 0);
        }
    }

    /**
     * Draws a fresh pick: six main numbers from DateUtil.random(33, 6) and one bonus number from
     * DateUtil.random(16, 1). It stores them in mCurrentLottoRandomNumbers and shows them as 32 dp
     * balls, red for main and blue for bonus. Values below 10 get a leading zero (7 shows 07, 12
     * shows 12). Each ball except the first sits 7 dp from its left neighbour.
     */
    private void initSuperLottoRandomNumbers() {
        int randomMainNumbers[] = DateUtil.random(33, 6);
        int randomBonusNumbers[] = DateUtil.random(16, 1);
        mLayoutLottoRandomNum.removeAllViews();
        mCurrentLottoRandomNumbers[0] = randomMainNumbers;
        mCurrentLottoRandomNumbers[1] = randomBonusNumbers;
        for (int i = 0; i < randomMainNumbers.length; i++) {
            int randomNumberValue = randomMainNumbers[i];
            TextView tvNumber = new TextView(context);
            tvNumber.setTextColor(Color.WHITE);
            tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
            tvNumber.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_red));
            if (randomNumberValue > 9) {
                tvNumber.setText(String.format("%s", randomNumberValue));
            } else {
                tvNumber.setText(String.format("0%s", randomNumberValue));
            }
            tvNumber.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(context, 32), AutoSizeUtils.dp2px(context, 32));
            if (i != 0) {
                params.leftMargin = AutoSizeUtils.dp2px(context, 7);
            }
            mLayoutLottoRandomNum.addView(tvNumber, params);
        }

        TextView tvBonusNumber = new TextView(context);
        tvBonusNumber.setTypeface(Typeface.DEFAULT_BOLD);
        tvBonusNumber.setTextColor(Color.WHITE);
        tvBonusNumber.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_lotto_content_ball_blue));
        if (randomBonusNumbers[0] > 9) {
            tvBonusNumber.setText(String.format("%s", randomBonusNumbers[0]));
        } else {
            tvBonusNumber.setText(String.format("0%s", randomBonusNumbers[0]));
        }
        tvBonusNumber.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(context, 32), AutoSizeUtils.dp2px(context, 32));
        params.leftMargin = AutoSizeUtils.dp2px(context, 7);
        mLayoutLottoRandomNum.addView(tvBonusNumber, params);
    }

    private void initSuperLotto() {
        // The panel is filled only when the model has lotto data with a positive issue; callers
        // reach this only after checking that mMainDataModel holds data.
        if (mMainDataModel.getData().getLotto() != null && mMainDataModel.getData().getLotto().getIssue() > 0) {
            mTvLottoJackpot.setText(StringUtils.formatDouble(mMainDataModel.getData().getLotto().getJackpot()));
            // The left pick button shows 3 lines and the right 5 unless machineCount supplies a
            // value: entry 0 for the left button, entry 1 for the right.
            int lineMax = 3;
            if (mMainDataModel.getData().getLotto().getMachineCount() != null && mMainDataModel.getData().getLotto().getMachineCount().size() > 0) {
                lineMax = mMainDataModel.getData().getLotto().getMachineCount().get(0);
            }
            mTvPickLeft.setText(String.format(ResourceUtils.hcString(R.string.home_lotto_pick_line), lineMax));
            lineMax = 5;
            if (mMainDataModel.getData().getLotto().getMachineCount() != null && mMainDataModel.getData().getLotto().getMachineCount().size() > 1) {
                lineMax = mMainDataModel.getData().getLotto().getMachineCount().get(1);
            }
            mTvPickRight.setText(String.format(ResourceUtils.hcString(R.string.home_lotto_pick_line), lineMax));
            // Numbers are drawn only when none are shown, so a data refresh keeps the player's
            // current pick.
            if (mLayoutLottoRandomNum != null && mLayoutLottoRandomNum.getChildCount() == 0) {
                initSuperLottoRandomNumbers();
            }
            // Remaining time in ms, with stopTime in seconds: a stopTime of 1000 against a current
            // time of 990000 ms gives 10000 ms. A stop time in the past is clamped to 0.
            long countDown = mMainDataModel.getData().getLotto().getStopTime() * 1000L - BaseApplication.getCurrentTime();
            if (countDown < 0) {
                countDown = 0;
            }
            // Disposing the previous subscription keeps a single countdown ticking when the panel
            // is rebuilt.
            if (mSuperLottoCountDownTimeObservable != null) {
                mSuperLottoCountDownTimeObservable.dispose();
            }
            final long finalCountDown = countDown;
            // interval emits 0, 1, 2 and so on once per second, starting after one second, so tick
            // n shows the remaining time minus n seconds. Results are observed on the main thread
            // because each tick rebuilds views.
            mSuperLottoCountDownTimeObservable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Splits the remainder into days, hours, minutes and seconds. Example:
                        // 90061000 ms gives 1 day, leaving 3661000; then 1 hour, leaving 61000;
                        // then 1 minute, leaving 1000; then 1 second, shown as 1 day 01:01:01. The
                        // day group appears only when days exceed 0, while hours, minutes and
                        // seconds always take two digit cells.
                        long time = finalCountDown - aLong * 1000;
                        if (time > 0) {
                            long day = time / (1000 * 60 * 60 * 24);
                            time = time - (day * (1000 * 60 * 60 * 24));
                            long hh = time / (1000 * 60 * 60);
                            time = time - (hh * (1000 * 60 * 60));
                            long mm = time / (1000 * 60);
                            time = time - (mm * (1000 * 60));
                            long ss = time / (1000);
                            mLayoutLottoTime.removeAllViews();
                            if (day > 0) {
                                if (day > 9) {
                                    char[] ch = String.format("%s", day).toCharArray();
                                    createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[0]));
                                    createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[1]));
                                } else {
                                    createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", day));
                                }
                                createLottoTimeTv(mLayoutLottoTime, false, ResourceUtils.hcString(R.string.super_lotto_day));
                            }
                            if (hh > 9) {
                                char[] ch = String.format("%s", hh).toCharArray();
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[0]));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[1]));
                            } else {
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", 0));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", hh));
                            }
                            createLottoTimeTv(mLayoutLottoTime, false, ":");
                            if (mm > 9) {
                                char[] ch = String.format("%s", mm).toCharArray();
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[0]));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[1]));
                            } else {
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", 0));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", mm));
                            }
                            createLottoTimeTv(mLayoutLottoTime, false, ":");
                            if (ss > 9) {
                                char[] ch = String.format("%s", ss).toCharArray();
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[0]));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ch[1]));
                            } else {
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", 0));
                                createLottoTimeTv(mLayoutLottoTime, true, String.format("%s", ss));
                            }
                        } else if (time < 0 && (time / 1000) % 30 == 0) {
                            initSuperStopTimeEmpty();
                            presenter.getInfo();
                            if (mSuperLottoPlayDialog != null && mSuperLottoPlayDialog.isShowing()) {
                                mSuperLottoPlayDialog.dismiss();
                            }
                        } else {
                            initSuperStopTimeEmpty();
                            if (mSuperLottoPlayDialog != null && mSuperLottoPlayDialog.isShowing()) {
                                mSuperLottoPlayDialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Placeholder countdown with the same layout as a one-digit-day display: one day cell and the
     * day label, then two dashes each for hours, minutes and seconds.
     */
    private void initSuperStopTimeEmpty() {
        mLayoutLottoTime.removeAllViews();
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, false, ResourceUtils.hcString(R.string.super_lotto_day));
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, false, ":");
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, false, ":");
        createLottoTimeTv(mLayoutLottoTime, true, "-");
        createLottoTimeTv(mLayoutLottoTime, true, "-");
    }

    /**
     * Appends one countdown cell. Digit cells are a fixed 24 by 25 dp with bold 20 dp text and a
     * drawable background. Labels wrap their text at 10 dp and are bold only when one character
     * long, which makes the colon bold. Each cell gets a 3 dp left margin and is centred
     * vertically. Nothing happens without a context.
     */
    private void createLottoTimeTv(LinearLayout mLayoutLottoTime, boolean isNumber, String value) {
        if (context == null) {
            return;
        }
        TextView tvTime = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(isNumber ? AutoSizeUtils.dp2px(context, 24) : ViewGroup.LayoutParams.WRAP_CONTENT,
                isNumber ? AutoSizeUtils.dp2px(context, 25) : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        tvTime.setGravity(Gravity.CENTER);
        params.leftMargin = AutoSizeUtils.dp2px(context, 3);
        mLayoutLottoTime.addView(tvTime, params);

        tvTime.setTextColor(Color.parseColor("#54302c"));

        if (isNumber) {
            tvTime.setTypeface(Typeface.DEFAULT_BOLD);
            // Text sizes are converted with dp2px and applied in pixels, so they scale the same
            // way as the cell sizes.
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(context, 20));
            tvTime.setBackgroundResource(R.drawable.shape_home_lotto_time_bg);
        } else {
            if (value.length() == 1) {
                tvTime.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(context, 10));
        }
        tvTime.setText(value);
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen: coin and badge refresh, the guide or ad decision,
        // frame reload, time-limited refreshes, the notification prompt and the sale idle state.
        super.onResume();
        updateCoin();
        getBadge();
        if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData().getNewUser() > 0) {
            mIsFirstGuide = BaseApplication.getSpUtil().getBoolean("First_Guide", true);
        }
        // The guide starts once user info exists, the guide is pending and this is not a resume
        // right after creation. Starting it also uses up the ad slot and blocks the sign prompt.
        if (UserInfoModel.getUserInfo() != null && mIsFirstGuide && System.currentTimeMillis() - mCreateTime > 100) {
            initGuide();
            mIsShowAd++;
            mIsShowSign = true;
        }
        if (mIsShowAd < 0 && System.currentTimeMillis() - mCreateTime > 100) {
            initAd();
        }
        updateFrame();
        // The first resume only stamps the time, because onCreate already showed the stored user;
        // later resumes refresh once the stamp is over 60000 ms old.
        if (mLastRefreshUserInfoTime == 0 || System.currentTimeMillis() - mLastRefreshUserInfoTime > 60 * 1000) {
            if (mLastRefreshUserInfoTime != 0) {
                update();
            }
            mLastRefreshUserInfoTime = System.currentTimeMillis();
        }
        // Main info reloads through the presenter at most once a minute, counted from the last
        // reload or from creation.
        if (System.currentTimeMillis() - mLastRefreshMainInfoTime > 60 * 1000) {
            if (mLastRefreshMainInfoTime != 0) {
                if (presenter != null) {
                    presenter.getInfo();
                }
            }
            mLastRefreshMainInfoTime = System.currentTimeMillis();
        }
        initSmartAlerts();
        SaleTimeManager.idleProcess(context, false);
    }

    /**
     * Guide target selector: 1 uses getScoreView and 2, set by GUIDE_CUP_EVENT, uses
     * getSuperCupView; initGuide ignores other values.
     */
    int mGuideType = 1;

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume's idleProcess(context, false); true is passed when leaving the
        // screen and again in onDestroy.
        SaleTimeManager.idleProcess(context, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The payment check runs on each start. The presenter's controller is started here and
        // ended in onStop, so it runs only while the screen is visible.
        GooglePaymentUtils.checkPaymentVerifyInfo(this);
        if (presenter != null && presenter.getController() != null) {
            presenter.getController().Start(presenter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null && presenter.getController() != null) {
            presenter.getController().End();
        }
    }

    /**
     * Shows SmartAlertsDialog only after a bet succeeded and while notifications are off. A stored
     * day of -1 is just stamped with today's day of month. Otherwise the dialog shows when the
     * difference is more than 3 and the stored app version differs, and then both day and version
     * are stamped; a difference of 3 or less restamps the day. Example: stored 10 and today 15
     * give 5, so the dialog shows if the version changed.
     */
    private void initSmartAlerts() {
        if (IS_MATCH_BET_SUCCESS) {//判断是否弹出消息提示
            boolean isEnable = NotificationSettingUtil.isNotificationEnabled(this);
            if (!isEnable) {
                int day = BaseApplication.getSpUtil().getInt("NOTICE_DIALOG_LAST_DAY", -1);
                int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                if (day != -1 && currentDay - day > 3) {
                    String version = BaseApplication.getSpUtil().getString("NOTICE_DIALOG_LAST_VERSION", "");
                    if (!BaseApplication.getVersion().equals(version)) {
                        new SmartAlertsDialog(context).show();
                        BaseApplication.getSpUtil().putInt("NOTICE_DIALOG_LAST_DAY", currentDay);
                        BaseApplication.getSpUtil().putString("NOTICE_DIALOG_LAST_VERSION", BaseApplication.getVersion());
                    }
                } else {
                    BaseApplication.getSpUtil().putInt("NOTICE_DIALOG_LAST_DAY", currentDay);
                }
            }
        }
    }

    private void showEditName() {
        if (UserInfoModel.getUserInfo() != null) {
            UserInfoModel.getUserInfo().getData().getEditNameNum();
        }
    }

    /**
     * Public so other holders of this activity can redraw the balance; it returns before binding
     * or without user info.
     */
    public void updateCoin() {
        if (UserInfoModel.getUserInfo() == null || mTopDiamondTv == null) {
            return;
        }
        initCoinTv(UserInfoModel.getUserInfo());
    }

    /**
     * Requests fresh user info. HTTP 401 sends the user back to login, other failures are ignored,
     * and success redraws the header.
     */
    private void update() {
        UserInfoModel.requestUserInfo(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int httpCode, String message) {
                if (httpCode == 401) {
                    againLogin();
                }
            }

            @Override
            public void onGetDataSucceed(BaseModel data) {
                updateUserInfo((UserInfoModel) data);
                if (!checkUserInfo) {
                    showEditName();
                }
            }
        });
    }

    /**
     * @param model 用户信息
     */
    public void updateUserInfo(final UserInfoModel model) {
        // Does nothing without a context. Otherwise it stores the model as the current user,
        // redraws coins and diamonds, loads the avatar unless the activity is finishing, and posts
        // update_user_info_success_event for listeners elsewhere.
        if (context == null) {
            return;
        }
        UserInfoModel.setUserInfoBean(model);
        initCoinTv(model);//刷新金币  钻石
        String avatar = model.getData().getAvatar();
        if (avatar != null && !TextUtils.isEmpty(avatar) && !isFinishing()) {
            Glide.with(context).load(avatar).apply(GlideUtil.getIconOptions()).into(mIvUserIcon);
        }

        LiveEventBus.get("update_user_info_success_event").post("");
    }

    /**
     * New users whose login type is not "999" see a coin balance of 0 regardless of the stored
     * amount; diamonds always show the stored value formatted by StringUtils.doubleRemoveDecimal.
     */
    private void initCoinTv(UserInfoModel model) {
        if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData().getNewUser() > 0 && !LoginModel.getLoginModel().getData().getLoginType().equals("999")) {
            mTopCoinTv.setText(String.format("%s", 0));
        } else {
            mTopCoinTv.setText(String.format("%s", StringUtils.doubleRemoveDecimal(model.getData().getCoin())));
        }
        mTopDiamondTv.setText(String.format("%s", StringUtils.doubleRemoveDecimal(model.getData().getDiamond())));
    }

    /**
     * Clears the in-memory user, then opens login and finishes this screen.
     */
    private void againLogin() {
        UserInfoModel.setUserInfoBean(null);
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases resources shared across the app: socket observers and connection, sounds,
        // notice awards, banners and the countdown. It also clears and re-requests the version
        // check and resets the praise time.
        super.onDestroy();
        mContext=null;
        if (mSaleTimeManager != null) {
            mSaleTimeManager.destroy();
        }
        BaseApplication.setMainExist(false);
        SocketManager.getTcpManagerInstance().removeAllTcpObserver();
        SocketInterface.getInstance().close();
        SocketInterface.destroy();
        SoundUtils.stop();
        NoticeAwardManager.destroy();

        VersionCheckModel.clearVersionCheckBean();
        VersionCheckModel.updateVersionCheck();
        ActivityJumpUtils.mPraiseTime = 0;

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which happens when showSign never got past its early returns, so the call is
        // wrapped.
        try {
            unregisterReceiver(mTimeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BannerManager.getInstance(context).destroy();

        if (mSuperLottoCountDownTimeObservable != null) {
            mSuperLottoCountDownTimeObservable.dispose();
        }
        SaleTimeManager.idleProcess(context, true);
    }

    /**
     * One handler for all header, footer and lotto buttons. Most open a screen through
     * ActivityJumpUtils.jump with a numeric target, and some log an analytics event first.
     */
    @OnClick({R.id.main_top_coin_layout, R.id.main_btn_setting, R.id.main_btn_exchange//
            , R.id.main_btn_rank, R.id.main_btn_bonus, R.id.main_btn_inbox, R.id.main_iv_user_head, R.id.main_top_diamond_layout//
            , R.id.main_btn_mission, R.id.main_btn_invite, R.id.main_btn_event, R.id.home_lotto_layout_outer//
            , R.id.home_lotto_btn_pick_left, R.id.home_lotto_btn_pick_right, R.id.home_lotto_btn_play//
            , R.id.home_lotto_btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_iv_user_head:
                Log.i("mytest", "200 = " + AutoSizeUtils.dp2px(mContext, 200F));
                AppsFlyerEventUtil.eventAppsFlyer(context, "user_info_show");
                ActivityJumpUtils.jump(context, 1, null);
                break;
            case R.id.main_btn_setting:
                ActivityJumpUtils.jump(context, 21, null);
                break;
            case R.id.main_top_coin_layout:
                AppsFlyerEventUtil.eventAppsFlyer(context, "coins_store_show");
                ActivityJumpUtils.jump(context, 15, null);
                break;
            case R.id.main_top_diamond_layout:
                ActivityJumpUtils.jump(context, 7, null);
                break;
            case R.id.main_btn_rank:
                AppsFlyerEventUtil.eventAppsFlyer(context, "rank_show");
                ActivityJumpUtils.jump(context, 44, null);
                break;
            case R.id.main_btn_bonus:
                ActivityJumpUtils.jump(context, 58, null);
                break;
            case R.id.main_btn_mission:
                AppsFlyerEventUtil.eventAppsFlyer(context, "mission_show");
                ActivityJumpUtils.jump(context, 13, null);
                break;
            case R.id.main_btn_event:
                AppsFlyerEventUtil.eventAppsFlyer(context, "event_show");
                ActivityJumpUtils.jump(context, 14, null);
                // Clears the event badge at once instead of waiting for the next badge fetch.
                mBvEvent.setBadgeNumber(0);
                break;
            case R.id.main_btn_inbox:
                ActivityJumpUtils.jump(context, 35, null);
                break;
            case R.id.main_btn_invite:
                AppsFlyerEventUtil.eventAppsFlyer(context, "invite_show");
                ActivityJumpUtils.jump(context, 23, null);
                break;
            case R.id.main_btn_exchange:
                AppsFlyerEventUtil.eventAppsFlyer(context, "exchange_store_show");
                ActivityJumpUtils.jump(context, 16, null);
                break;
            case R.id.home_lotto_layout_outer:
                ActivityJumpUtils.jump(context, 18, null);
                break;
            case R.id.home_lotto_btn_play:
                playSuperLotto(1);
                break;
            // The left pick buys machineCount[0] lines (3 without data) starting with the current
            // pick. The right pick first draws a new pick and then buys machineCount[1] lines (5
            // without data). Both match the labels set in initSuperLotto.
            case R.id.home_lotto_btn_pick_left:
                playSuperLotto((mMainDataModel == null || mMainDataModel.getData().getLotto() == null || mMainDataModel.getData().getLotto().getMachineCount() == null
                        || mMainDataModel.getData().getLotto().getMachineCount().isEmpty()) ? 3 : mMainDataModel.getData().getLotto().getMachineCount().get(0));
                break;
            case R.id.home_lotto_btn_pick_right:
                initSuperLottoRandomNumbers();
                playSuperLotto((mMainDataModel == null || mMainDataModel.getData().getLotto() == null || mMainDataModel.getData().getLotto().getMachineCount() == null
                        || mMainDataModel.getData().getLotto().getMachineCount().size() <= 1) ? 5 : mMainDataModel.getData().getLotto().getMachineCount().get(1));
                break;
            case R.id.home_lotto_btn_refresh:
                initSuperLottoRandomNumbers();
                break;
        }
    }

    /**
     * Kept so the countdown can close an open purchase dialog once sales stop.
     */
    private SuperLottoPlayDialog mSuperLottoPlayDialog;

    private void playSuperLotto(int buyLineSize) {
        String[] content = new String[buyLineSize];
        for (int x = 0; x < buyLineSize; x++) {
            int[] numbers;
            int[] bonusBalls;
            if (x == 0) {
                numbers = mCurrentLottoRandomNumbers[0];
                bonusBalls = mCurrentLottoRandomNumbers[1];
            } else {
                numbers = DateUtil.random(33, 6);
                bonusBalls = DateUtil.random(16, 1);
            }
            String numbersStr = "";
            for (int y : numbers) {
                String tempStr = y > 9 ? String.format("%s", y) : String.format("0%s", y);
                if (numbersStr.length() > 0) {
                    numbersStr = String.format("%s,%s", numbersStr, tempStr);
                } else {
                    numbersStr = tempStr;
                }
            }
            numbersStr = String.format("%s|%s", numbersStr, bonusBalls[0] > 9 ? String.format("%s", bonusBalls[0]) : String.format("0%s", bonusBalls[0]));
            content[x] = numbersStr;
        }
        // Defaults used when lotto data cannot be read are issue 0, a multiple cap of 100 and a
        // line price of 1. An exception while reading keeps the defaults for the fields not yet
        // read.
        int issue = 0, maxMultiple = 100;
        double price = 1d;
        try {
            issue = mMainDataModel.getData().getLotto().getIssue();
            maxMultiple = mMainDataModel.getData().getLotto().getMaxMultiple();
            price = mMainDataModel.getData().getLotto().getLinePrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a successful purchase a new pick is drawn, so the panel no longer shows the bought
        // numbers.
        mSuperLottoPlayDialog = new SuperLottoPlayDialog(context, content, 1, maxMultiple, price, issue) {
            @Override
            public void onBuySuccess() {
                initSuperLottoRandomNumbers();
            }
        };
        mSuperLottoPlayDialog.show();
    }

    @Override
    public void onHotMatchInfoUpdate(MatchModel matchModel) {
        // Ignored once the activity is destroyed. Otherwise it updates the running flag on both
        // game adapters, marks the socket as answered and re-evaluates the top panel before
        // touching the cards.
        if (isDestroyed() || context == null) {
            return;
        }

        mMatchRunning = matchModel != null && matchModel.getRunning() == 1;
        if (mGameBigRvAdapter != null) {
            mGameBigRvAdapter.updateScoreGameRuning(mMatchRunning);
        }
        if (mGameSmallRvAdapter != null) {
            mGameSmallRvAdapter.updateScoreGameRuning(mMatchRunning);
        }

        mCurrentHotMatchInfo = matchModel;
        mIsSocketConnect = true;
        if (mCurrentHotMatchInfo != null) {
            initTopGameView();
            // A full snapshot (update 0) with no matches counts as a failure.
            if (mCurrentHotMatchInfo.getUpdate() == 0 && mCurrentHotMatchInfo.getList().size() == 0) {
                onGetHotMatchInfoFail(matchModel);
            } else {
                // With an adapter already present, a partial snapshot (update not 0) replaces each
                // shown match that has the same match id and refreshes only that position, so the
                // snapshot need not contain every match.
                if (hotMatchRvAdapter != null && mCurrentHotMatchInfo.getUpdate() != 0) {
                    //部分更新
                    List<MatchBetInfoModel> updateList = new ArrayList<>(mCurrentHotMatchInfo.getList());
                    if (mCurrentHotMatchInfo.getUpdate() == 0) {
                        hotMatchRvAdapter.updateData(updateList);
                    } else {
                        for (int i = 0; i < hotMatchRvAdapter.getDataList().size(); i++) {
                            MatchBetInfoModel betInfoModel = hotMatchRvAdapter.getDataList().get(i);
                            for (MatchBetInfoModel updateInfo : updateList) {
                                if (betInfoModel.getMatchId() == updateInfo.getMatchId()) {
                                    hotMatchRvAdapter.getDataList().set(i, updateInfo);
                                    hotMatchRvAdapter.updateData(i);
                                }
                            }
                        }
                    }
                } else {
                    // Otherwise the card stack is built from a copy of the list, so swipes change
                    // the adapter's list and not the snapshot; the index view gets the snapshot
                    // list itself.
                    List<MatchBetInfoModel> mHotMatchList = new ArrayList<>(mCurrentHotMatchInfo.getList());
                    hotMatchRvAdapter = new MainHotMatchRvAdapter(MainActivity.this, mHotMatchList,
                            mRvHot, mCurrentHotMatchInfo.getBetLevels());
                    mHotMatchIndexView.setList(mCurrentHotMatchInfo.getList());
                    mRvHot.setAdapter(hotMatchRvAdapter);
                    cardCallback = new CardItemTouchHelperCallback<>(hotMatchRvAdapter, mHotMatchList);
                    // A swiped card is handed back to the adapter through addItem and the index
                    // view selects it; when the stack is cleared, the cards are reset from the
                    // latest snapshot.
                    cardCallback.setOnSwipedListener(new OnSwipeListener<MatchBetInfoModel>() {

                        @Override
                        public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, MatchBetInfoModel data, int direction) {
                            hotMatchRvAdapter.addItem(data);
                            mHotMatchIndexView.selector(data);
                        }

                        @Override
                        public void onSwipedClear() {
                            List<MatchBetInfoModel> mHotMatchList = new ArrayList<>(mCurrentHotMatchInfo.getList());
                            hotMatchRvAdapter.updateData(mHotMatchList);
                        }

                    });
                    // ItemTouchHelper drives the swipe gestures through cardCallback, and the card
                    // layout manager draws the stack; the helper is attached last.
                    final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
                    final CardLayoutManager cardLayoutManager = new CardLayoutManager(mRvHot, touchHelper);
                    mRvHot.setLayoutManager(cardLayoutManager);
                    touchHelper.attachToRecyclerView(mRvHot);

                }
            }
        } else {
            onGetHotMatchInfoFail(matchModel);
        }
    }

    @Override
    public void onGetHotMatchInfoFail(MatchModel matchModel) {
        // Marks the socket as answered so the hot-match slot stops showing loading and can fall
        // through to the next top game, then applies the running flag.
        mIsSocketConnect = true;
        initTopGameView();
        mMatchRunning = matchModel != null && matchModel.getRunning() == 1;
        if (mGameBigRvAdapter != null) {
            mGameBigRvAdapter.updateScoreGameRuning(mMatchRunning);
        }
        if (mGameSmallRvAdapter != null) {
            mGameSmallRvAdapter.updateScoreGameRuning(mMatchRunning);
        }
    }

    @Override
    public void onGameInfoUpdate(MainModel model) {
        // Persists the new model as JSON under MAIN_INFO_DATA_2.5.0 before rendering it.
        String json = BaseApplication.getGson().toJson(model);
        BaseApplication.getSpUtil().putString("MAIN_INFO_DATA_2.5.0", json);
        initGameView(model);

    }

    @Override
    public void onGetGameInfoFail(int code, String msg) {

    }

    @BindView(R.id.main_btn_invite)
    LinearLayout mLayoutInvite;

    @BindView(R.id.home_layout_more_game)
    RelativeLayout mLayoutMoreGame;

    @Override
    public void onBackPressed() {
        // Back is ignored while the guide is pending, so the guide cannot be left this way.
        if (mIsFirstGuide) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Active guide controller; a non-null value means a guide is showing and stops initGuide from
     * starting another.
     */
    Controller mController;

    /**
     * Highlights an entry in the game lists and, when the guide is dismissed, opens the matching
     * screen with ACTION_GUIDE set.
     */
    private void initGuide() {
        if (mController != null) {
            return;
        }

        if (mGuideType != 1 && mGuideType != 2) {
            return;
        }

        // Posted twice, first to the scroll view and then to the list, so the lookup runs after
        // both have laid out and the adapters' item views exist. Without a target view nothing is
        // shown and mController stays null, so a later resume tries again.
        mMainScrollView.post(new Runnable() {
            @Override
            public void run() {
                mRvGameBig.post(() -> {
                    View targetView = null;
                    // Type 1 looks for the score view and type 2 for the cup view, checking the
                    // mixed-game list before the football list.
                    if (mGuideType == 1) {
                        if (mGameBigRvAdapter != null) {
                            targetView = mGameBigRvAdapter.getScoreView();
                        }
                        if (targetView == null && mGameSmallRvAdapter != null) {
                            targetView = mGameSmallRvAdapter.getScoreView();
                        }
                    } else if (mGuideType == 2) {
                        if (mGameBigRvAdapter != null) {
                            targetView = mGameBigRvAdapter.getSuperCupView();
                        }
                        if (targetView == null && mGameSmallRvAdapter != null) {
                            targetView = mGameSmallRvAdapter.getSuperCupView();
                        }
                    }
                    if (targetView == null) {
                        return;
                    }
                    View finalTargetView = targetView;
                    HighlightOptions highlightOptions = new HighlightOptions.Builder()
                            .setRelativeGuide(new RelativeGuide(R.layout.guide_main, Gravity.LEFT | Gravity.BOTTOM) {
                                @Override
                                protected void onLayoutInflated(View view, final Controller controller) {
                                    super.onLayoutInflated(view, controller);
                                    TextView mTvGuideText = view.findViewById(R.id.guide_text);
                                    final RelativeLayout mGuideLayout = view.findViewById(R.id.guide_main_layout);
                                    // The tip sits just below the target: its top margin is the
                                    // target's window y plus its height. Targets starting within
                                    // 100 dp of the left edge get the left arrow and background,
                                    // and others get the right ones.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuideLayout.getLayoutParams();
                                    int location[] = new int[2];
                                    finalTargetView.getLocationInWindow(location);
                                    params.topMargin = location[1] + finalTargetView.getHeight();
                                    mGuideLayout.requestLayout();
                                    ImageView mIvGuideIcon = view.findViewById(R.id.guide_icon_arrow);
                                    ImageView mIvGuideIconRight = view.findViewById(R.id.guide_icon_arrow_right);
                                    if (location[0] < AutoSizeUtils.dp2px(context, 100)) {
                                        mIvGuideIcon.setVisibility(View.VISIBLE);
                                        mIvGuideIconRight.setVisibility(View.GONE);
                                        mTvGuideText.setBackgroundResource(R.mipmap.gudie_text_bg);
                                    } else {
                                        mIvGuideIcon.setVisibility(View.GONE);
                                        mIvGuideIconRight.setVisibility(View.VISIBLE);
                                        mTvGuideText.setBackgroundResource(R.mipmap.gudie_text_bg_right);
                                    }
                                    if (mGuideType == 1) {
                                        StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_main_match_tips),
                                                ResourceUtils.hcString(R.string.guide_main_match_click_tips),
                                                mTvGuideText);
                                    } else {
                                        StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_main_cup_tips),
                                                ResourceUtils.hcString(R.string.guide_main_match_click_tips),
                                                mTvGuideText);
                                    }
                                }
                            })
                            .setOnClickListener((view) -> {
                                // Tapping the highlight removes the guide, which triggers
                                // onRemoved below.
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            }).setOnHighlightDrewListener((canvas, rectF) -> {
                                // Outlines the highlight with a white dashed 5 px stroke made of
                                // 20 px dashes and 15 px gaps.
                                final Paint mPaint = new Paint();
                                mPaint.setColor(Color.WHITE);
                                mPaint.setStyle(Paint.Style.STROKE);
                                mPaint.setStrokeWidth(5);
                                mPaint.setPathEffect(new DashPathEffect(new float[]{20f, 15f}, 0));
                                canvas.drawRect(rectF, mPaint);
                            }).build();

                    // A single guide page dims the rest of the screen with half-transparent black
                    // around the highlighted target.
                    mController = NewbieGuide.with((Activity) context)
                            .setLabel("guide1")
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(targetView, highlightOptions)
                                    .setBackgroundColor(Color.parseColor("#80000000")))
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // Clearing the controller first lets a later initGuide run;
                                    // then the match list or the cup screen opens with
                                    // ACTION_GUIDE true, depending on mGuideType.
                                    mController = null;
                                    if (mGuideType == 1) {
                                        Intent intent = new Intent(context, MatchListActivity.class);
                                        intent.putExtra(ACTION_GUIDE, true);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, WorldCupActivity.class);
                                        intent.putExtra(ACTION_GUIDE, true);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .show();
                });
            }
        });
    }
}
