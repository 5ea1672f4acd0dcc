/*
 * Drives the betting screen for one match. It reads the match id, status and optional starting tab
 * from the intent, and builds four fragments: hot, score, five-minute goal and bet record.
 * selectorFragment shows one of them at a time. In guide mode it fills the screen with demo data
 * and chains three NewbieGuide steps; otherwise it asks MatchBetPresenter for match info and the
 * bet count. The presenter answers through the MatchBetView callbacks, which funnel into
 * initView(model). That method stores the shared mMatchBetInfoModel, restarts a one-second clock
 * ticker and pushes the model to every fragment and any open dialog. Views must be bound and
 * fragments created before initData runs, and onDestroy releases the ticker, EventBus registration
 * and animation view.
 */
package com.rennevan.goalon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.MatchBetView;
import com.rennevan.goalon.manager.SaleTimeManager;
import com.rennevan.goalon.model.EventbusModel;
import com.rennevan.goalon.model.GuideRewardModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetNumModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.model.MatchInfoCaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.presenter.MatchBetPresenter;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.MatchShareDialog;
import com.rennevan.goalon.ui.dialog.betting.DistributionDIalog;
import com.rennevan.goalon.ui.dialog.betting.LineupsDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchBetDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchSummaryDialog;
import com.rennevan.goalon.ui.fragment.betting.MatchBetPlay5MGoalFragment;
import com.rennevan.goalon.ui.fragment.betting.MatchBetPlayHotFragment;
import com.rennevan.goalon.ui.fragment.betting.MatchBetPlayScoreFragment;
import com.rennevan.goalon.ui.fragment.betting.MatchBetRecordFragment;
import com.rennevan.goalon.ui.views.MatchCaseAnimationView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MatchBetView so the presenter can push loaded match info, bet counts, case events and
 * load errors back into this screen.
 */
public class MatchBetActivity extends BaseActivity implements MatchBetView {
    /**
     * Keys for the extras bundle read in onCreate, also reused as argument keys when building the
     * record fragment and the rank screen bundle.
     */
    public static final String ACTION_MATCH_ID = "ACTION_MATCH_ID";
    public static final String ACTION_MATCH_SELE_TAG = "ACTION_MATCH_SELECT_TAG";
    public static final String ACTION_MATCH_STATUS = "ACTION_MATCH_STATUS";
    public static final String ACTION_MATCH_IS_GUDIE = "ACTION_MATCH_IS_GUDIE";
    /**
     * Fragment tags are used both to find restored fragments after recreation and as the switch
     * keys in selectorFragment; all tabs except the record tab are persisted as the last chosen
     * tab.
     */
    public static final String FRAGMENT_TAG_HOT = "MATCH_BET_FRAGMENT_TAG_HOT";
    public static final String FRAGMENT_TAG_SCORE = "MATCH_BET_FRAGMENT_TAG_SCORE";
    public static final String FRAGMENT_TAG_5M_GOAL = "FRAGMENT_TAG_5M_GOAL";
    public static final String FRAGMENT_TAG_BET_RECORD = "FRAGMENT_TAG_BET_RECORD";
    /*************************************** UI ****************************************/
    @BindView(R.id.include_progress_loading)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.match_bet_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.match_bet_layout_diamond)
    LinearLayout mLayoutDiamond;
    @BindView(R.id.match_bet_tv_diamond)
    TextView mTvDiamond;

    @BindView(R.id.match_bet_tv_host_name)
    TextView mTvHostName;
    @BindView(R.id.match_bet_tv_guest_name)
    TextView mTvGuestName;

    @BindView(R.id.match_bet_tv_score)
    TextView mTvScore;
    @BindView(R.id.match_bet_tv_time)
    TextView mTvTime;
    @BindView(R.id.match_bet_time_layout)
    LinearLayout mLayoutTime;

    @BindView(R.id.match_bet_play_type_layout)
    LinearLayout mLayoutPlayType;
    @BindView(R.id.match_bet_oval_ing)
    RelativeLayout mOvalIng;
    @BindView(R.id.match_bet_fragment_layout)
    LinearLayout mLayoutFragment;
    @BindView(R.id.match_bet_tv_record_num)
    TextView mTvRecordNum;
    @BindView(R.id.match_bet_match_canceled)
    TextView mTvCanceled;
    @BindView(R.id.match_bet_tab_hot_events)
    TextView mTabHotEvents;
    @BindView(R.id.match_bet_tab_hot_5m_goal)
    TextView mTabHot5mGoal;
    @BindView(R.id.match_bet_tab_hot_score)
    TextView mTabHotScore;

    @BindView(R.id.match_bet_layout_event_left)
    RelativeLayout mLayoutEventLeft;
    @BindView(R.id.match_bet_tv_event_left)
    TextView mTvEventLeft;
    @BindView(R.id.match_bet_layout_event_right)
    RelativeLayout mLayoutEventRight;
    @BindView(R.id.match_bet_tv_event_right)
    TextView mTvEventRight;
    @BindView(R.id.match_bet_case_anim_view)
    MatchCaseAnimationView mCaseAnimView;

    @BindView(R.id.match_bet_jackpot_layout)
    LinearLayout mLayoutJackpot;
    @BindView(R.id.match_bet_btn_jackpot)
    RelativeLayout mBtnJackpot;

    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.match_bet_guide_record)
    RelativeLayout mLayoutGuideRecord;
    @BindView(R.id.match_bet_guide)
    RelativeLayout mLayoutGuide;
    @BindView(R.id.match_bet_menu_layout)
    RelativeLayout mLayoutMenu;
    @BindView(R.id.layout_sale_time)
    RelativeLayout mLayoutSaleTime;

    @BindView(R.id.match_bet_layout_record)
    RelativeLayout mLayoutRecord;

    @BindView(R.id.match_bet_record_bg)
    ImageView mIvRecordBg;

    //icon
    private Bitmap mHostIcon;
    private Bitmap mGuestIcon;
    private Bitmap mLeagueIcon;

    private Controller controller;
    /**
     * Static so other screen parts can read it without a reference to this activity; onDestroy
     * resets it to null.
     */
    public static int[] mBetLevels;
    /************************************************** END ****************************************************/

    private Disposable mTimeDisposable;
    private Disposable mCheckSocketSubscribe;
    /*********************************** fragment ********************************************/
    private MatchBetPlayScoreFragment mScoreFragment;
    private MatchBetPlayHotFragment mHotFragment;
    private MatchBetRecordFragment mBetRecordFragment;
    private MatchBetPlay5MGoalFragment m5MGoalFragment;

    private DistributionDIalog distributionDIalog;
    private LineupsDialog lineupsDialog;
    private MatchSummaryDialog matchSummaryDialog;

    /*******************************************************************************/

    private MatchBetInfoModel mMatchBetInfoModel;
    private MatchBetPresenter presenter;

    private int matchId;
    /**
     * Status 0 or 3 leads to a live load in initData; any other value opens only the bet record
     * tab.
     */
    private int matchStatus = 0;
    private SaleTimeManager mSaleTimeManager;

    /**
     * When true, the screen runs the scripted guide: swipe-back is off, every button click and the
     * back key are ignored, and no presenter is created.
     */
    private boolean mIsGudie;

    /**
     * Tag of the tab to open first; when empty, initData falls back to the last tab saved in
     * shared preferences.
     */
    private String selectTag;
    /**
     * Order matters: ButterKnife must bind before any view use; initFragment must run before
     * initData, because initData calls selectorFragment, which shows the fragment instances; the
     * case animation view gets its tip views before guide mode feeds it data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_match_bet);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // The guide flag comes straight from the intent, while the match fields come from the
        // bundle unwrapped by ActivityJumpUtils.
        mIsGudie = getIntent().getBooleanExtra(ACTION_MATCH_IS_GUDIE,false);
        if (mIsGudie){
            getSwipeBackLayout().setEnableGesture(false);
        }
        // A missing bundle leaves matchId at 0 and matchStatus at 0, which still takes the
        // live-load path in initData.
        Bundle bundle = ActivityJumpUtils.getData(getIntent());
        if (bundle != null) {
            matchId = bundle.getInt(ACTION_MATCH_ID, 0);
            matchStatus = bundle.getInt(ACTION_MATCH_STATUS, 0);
            selectTag = bundle.getString(ACTION_MATCH_SELE_TAG);
        }

        initFragment(savedInstanceState);
        initView();
        mCaseAnimView.setEventTipsView(mTvEventLeft, mTvEventRight, mLayoutEventLeft, mLayoutEventRight);
        initData();
        mSaleTimeManager = new SaleTimeManager(this, mLayoutSaleTime);
    }

    /**
     * Chooses between the scripted guide flow and the normal flow; only the normal flow creates
     * the presenter and subscribes to user-info updates.
     */
    private void initData() {
        if (mIsGudie){
            selectorFragment(FRAGMENT_TAG_HOT);
            // initView stores the demo model in mMatchBetInfoModel, so the following null check
            // fails only if initView returned early or threw before assignment.
            initView(MatchBetInfoModel.getGudieData());
            initGuide();
            if (mMatchBetInfoModel != null) {
                List<MatchInfoCaseModel.CasesBeanX.CasesBean> cases = new ArrayList<>();
                MatchInfoCaseModel.CasesBeanX.CasesBean data = new MatchInfoCaseModel.CasesBeanX.CasesBean();
                // Feeds a single hand-built case to the animation view, with the stage forced to
                // 2, so the guide shows an animated event without any server data.
                data.setCaseType(101026);
                cases.add(data);
                mMatchBetInfoModel.setStage(2);
                mCaseAnimView.setData(cases, mMatchBetInfoModel);
            }
        }else{
            // Status 0 or 3 means the match can still be bet on, so a tab is chosen and the
            // presenter loads info and bet count; for example, status 3 with no selectTag reopens
            // whichever tab was last saved, defaulting to hot.
            if (matchStatus == 0 || matchStatus == 3) {
                if (StringUtils.isEmpty(selectTag)){
                    selectorFragment(BaseApplication.getSpUtil().getString("MATCH_BET_LAST_TAB",FRAGMENT_TAG_HOT));
                }else{
                    selectorFragment(selectTag);
                }
                // The presenter is created only here, so onStart and onStop see a null presenter
                // in guide mode and for canceled or abandoned matches.
                presenter = new MatchBetPresenter(mContext, includeStateLayout, mLayoutFragment, this);
                presenter.getData(String.format("%s", matchId));
                // The bet count loads separately from match info and fills the record badge
                // through updateMatchBetNumData.
                presenter.getMatchBetNum(matchId);
            } else {
                //比赛已取消或取排
                selectorFragment(FRAGMENT_TAG_BET_RECORD);
                // Status 2 reads canceled and 5 reads abandoned; any other status shows the label
                // with whatever text the layout holds.
                mLayoutPlayType.setVisibility(View.GONE);
                mTvCanceled.setVisibility(View.VISIBLE);
                if (matchStatus == 2) {//已取消
                    mTvCanceled.setText(ResourceUtils.hcString(R.string.match_canceled));
                } else if (matchStatus == 5) {//比赛取排
                    mTvCanceled.setText(ResourceUtils.hcString(R.string.match_abandoned));
                }
            }
            // The observer is bound to this activity's lifecycle, so the coin and diamond refresh
            // stops when the screen is destroyed without manual removal.
            LiveEventBus
                    .get("update_user_info_success_event", String.class)
                    .observe(this, s -> updateCoinDiamond());
            AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_show");
        }
    }

    //初始化新手引导
    public void initGuide() {
        // First guide page has two highlights: the play-type tabs, with text above them and a
        // click that does nothing, and the guide area below, whose click ends the page.
        HighlightOptions highlightOptions1 = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide
                (R.layout.guide_match_bet_play_type, Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                ((TextView) view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.guide_match_bet_tips_play_type));
            }
        }).setOnClickListener(view -> {

        }).build();
        HighlightOptions highlightOptions = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide
                (R.layout.guide_main, Gravity.BOTTOM) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tv = view.findViewById(R.id.guide_text);
                StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_match_bet_tips), ResourceUtils.hcString(R.string.guide_click_play), tv);
            }
        }).setOnClickListener(view -> {
            // Removing the controller fires onRemoved below, which starts the second guide step;
            // this click is the only way forward from page one.
            if (controller != null) {
                controller.remove();
            }
        }).setOnHighlightDrewListener((canvas, rectF) -> {
            // Outlines the highlighted rectangle with a white dashed stroke 5 px wide, with 20 px
            // dashes and 15 px gaps, drawn over the library's cutout.
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            PathEffect effects = new DashPathEffect(new float[]{ 20,  15}, 0);
            paint.setPathEffect(effects);
            canvas.drawRect(rectF, paint);
        }).build();
        // alwaysShow(true) makes the page appear on every guide run regardless of whether the
        // label was shown before; the overlay is half-transparent black.
        controller = NewbieGuide.with((Activity) mContext).setLabel("MatchBet")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(mLayoutPlayType, highlightOptions1).addHighLightWithOptions(mLayoutGuide, highlightOptions).setBackgroundColor(Color.parseColor("#80000000")))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuideMatchBet();
                    }
                }).show();

    }

    private void initGuideMatchBet(){
        // Second guide step: highlights the menu and at the same time opens a bet dialog for the
        // first play's third selection, which requires the demo model to hold at least one play
        // with three selections.
        HighlightOptions highlightOptions2 = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide
                (R.layout.guide_match_bet_menu, Gravity.BOTTOM) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                ((TextView) view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.guide_match_bet_tips_menu));
            }
        }).setOnClickListener(view -> {
            if (controller != null) {
                controller.remove();
            }
        }).build();
        // Reassigning the shared controller field means later remove() calls in this step act on
        // this guide, not on the finished first page.
        controller = NewbieGuide.with((Activity) mContext).setLabel("MatchBet2")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(mLayoutMenu, highlightOptions2).setBackgroundColor(Color.parseColor("#80000000")))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                }).show();
        MatchBetDialog matchBetDialog = new MatchBetDialog(this,
                mMatchBetInfoModel.getPlays().get(0), mMatchBetInfoModel.getPlays().get(0).getSelections().get(2),
                mMatchBetInfoModel, controller);
        matchBetDialog.show();
        // Closing the bet dialog ends this guide page, then shows a success dialog whose button
        // starts the record step; dialog creation errors are caught and only printed, which stops
        // the chain there.
        matchBetDialog.setOnDismissListener((dialog)->{
            if (controller != null) {
                controller.remove();
            }
            try {
                MatchBetResultDialog mMatchBetResultDialog = new MatchBetResultDialog(mContext, R.mipmap.match_bet_result_icon_success
                        , ResourceUtils.hcString(R.string.result_success_title), "", R.string.btn_ok, true) {
                    @Override
                    public void onClickBtn() {
                        initGuideMatchBetRecord();
                    }
                };
                mMatchBetResultDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    final void initGuideMatchBetRecord() {
        // The record tab is selected before building the guide so the highlighted record area is
        // the one on screen.
        selectorFragment(FRAGMENT_TAG_BET_RECORD);
        HighlightOptions highlightOptions1 = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide
                (R.layout.guide_match_bet_record, Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                ((TextView) view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.guide_match_record_tips));
            }
        }).setOnClickListener(view -> {
            if (controller != null) {
                controller.remove();
            }
        }).build();
        HighlightOptions highlightOptions = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide
                (R.layout.guide_main, Gravity.BOTTOM) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tv = view.findViewById(R.id.guide_text);
                // Centres the tip text with uneven side margins and hides the arrow for this page;
                // margins go through dp2px so they scale with the screen.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
                layoutParams.rightMargin = AutoSizeUtils.dp2px(mContext, 50);
                tv.requestLayout();
                view.findViewById(R.id.guide_icon_arrow).setVisibility(View.GONE);
                StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_match_bet_wating), ResourceUtils.hcString(R.string.lotto_guide_play_now), tv);
            }
        }).setOnClickListener(view -> {
            if (controller != null) {
                controller.remove();
            }
        }).build();
        // Final guide step; its removal ends the whole guide flow.
        controller = NewbieGuide.with((Activity) mContext).setLabel("MatchBetRecord")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(mLayoutPlayType, highlightOptions1).addHighLightWithOptions(mLayoutGuideRecord, highlightOptions).setBackgroundColor(Color.parseColor("#80000000")))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Shows the loading overlay, clears the guide flag in preferences and
                        // claims the guide reward; only in the reward callback does it post the
                        // cup event, open the match list with guide mode off and finish this
                        // screen.
                        mLayoutLoading.setVisibility(View.VISIBLE);
                        //引导结束
                        BaseApplication.getSpUtil().putBoolean("GUIDE_SCORE_MATCH",false);
                        GuideRewardModel.receiveGuideReward(MatchBetActivity.this, mLayoutLoading,
                                (obj) -> {
                                    LiveEventBus.get("GUIDE_CUP_EVENT").post("");
                                    Intent intent = new Intent(mContext, MatchListActivity.class);
                                    intent.putExtra("ACTION_GUIDE",false);
                                    startActivity(intent);
                                    finish();
                                });
                    }
                }).show();
    }

    private void initView() {
        // Audit mode hides the diamond balance box; otherwise it is visible.
        if (VersionCheckModel.isAudit()) {
            mLayoutDiamond.setVisibility(View.GONE);
        } else {
            mLayoutDiamond.setVisibility(View.VISIBLE);
        }
        // The id and resource arrays pair up by index, so both must keep the same length and
        // order; for example, the fifth id, the share button, gets the fifth background.
        ResourceUtils.batchSetBackground(this,
                new int[]{R.id.match_bet_b_top_bg, R.id.match_bet_btn_back, R.id.match_bet_layout_coin, R.id.match_bet_layout_diamond,
                        R.id.match_bet_btn_share, R.id.match_bet_vs_layout, R.id.match_bet_fragment_layout, R.id.match_bet_play_type_layout,
                        R.id.match_bet_record_bg, R.id.match_bet_tv_record_num
                },
                new int[]{R.mipmap.match_bet_top_bg, R.mipmap.ranking_top_left_icon_back_bg, R.mipmap.top_coin_bg, R.mipmap.top_coin_bg,
                        R.mipmap.ranking_top_left_icon_back_bg, R.mipmap.match_bet_vs_bg,  R.drawable.shape_1c074f_top_radius_40dp, R.mipmap.match_bet_tab_bg,
                        R.drawable.shape_391e92_oval ,R.drawable.shape_ff0d0c_radius_40dp
                });
        // Same index pairing as above, here for image sources; the second and fourth ids both use
        // the plus icon.
        ResourceUtils.batchSetImage(this,
                new int[]{R.id.match_btn_i_coin, R.id.match_btn_i_add1, R.id.match_btn_i_diamond,
                        R.id.match_btn_i_add2, R.id.match_bet_btn_share, R.id.match_bet_btn_rank,
                        R.id.match_bet_btn_team, R.id.match_bet_btn_distribution, R.id.match_bet_btn_total
                        , R.id.match_bet_record_coin
                },
                new int[]{R.mipmap.match_top_icon_coin, R.mipmap.top_icon_add, R.mipmap.match_top_icon_diamond,
                        R.mipmap.top_icon_add, R.mipmap.match_bet_icon_share, R.mipmap.match_bet_icon_rank,
                        R.mipmap.match_bet_icon_team, R.mipmap.match_bet_icon_distribution, R.mipmap.match_bet_icon__total
                        , R.mipmap.match_bet_icon_record
                });
        // Sets the three play-tab labels, again paired by index.
        ResourceUtils.batchSetString(this,
                new int[]{R.id.match_bet_tab_hot_events, R.id.match_bet_tab_hot_score
                        , R.id.match_bet_tab_hot_5m_goal
                },
                new int[]{R.string.match_bet_tab_hot_events, R.string.match_bet_tab_score,
                        R.string.match_bet_tab_5m_goal,

                }
        );
    }

    public void initView(MatchBetInfoModel object) {
        try{

            // Skips all work once the activity is destroyed, since the presenter or a guide step
            // can call this afterwards.
            if (isDestroyed()){
                return;
            }
            // Stored first because the share-icon loader and the clock ticker both read the field
            // rather than the argument.
            mMatchBetInfoModel = object;
            // The name and icon steps run before the score, so a later exception still leaves the
            // names shown.
            initShareBitmap();
            initMatchName(object.getHomeTeamName(), object.getGuestTeamName());

            // Shows "VS" when the score is empty or the state is 0, 2, 4 or 5; for example, state
            // 3 with score "1-0" shows "1-0".
            if (StringUtils.isEmpty(object.getScore()) || object.getState() == 0 || object.getState() == 2
                    || object.getState() == 5 || object.getState() == 4) {
                mTvScore.setText("VS");
            } else {
                mTvScore.setText(object.getScore());
            }

            // Each refresh replaces the ticker, so repeated model updates never leave several
            // one-second timers running.
            if (mTimeDisposable != null) {
                mTimeDisposable.dispose();
            }
            // Emits every second, the first after one second, and handles each tick on the main
            // thread because it touches views.
            mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Reads the stored model on every tick, so a newer model from a later
                        // refresh takes effect without restarting the timer.
                        String matchTime = DateUtil.getTimeDateStatusText(mMatchBetInfoModel.getStartTime(), mMatchBetInfoModel.getMatchTime(),mMatchBetInfoModel.getStage());
                        // While the text carries the minute mark, the width is fixed to the
                        // measured marked text, so the view does not shrink when the mark is
                        // blanked on the next tick.
                        if (matchTime.contains("′")) {
                            mTvTime.getLayoutParams().width = (int) mTvTime.getPaint().measureText(matchTime);
                        } else {
                            mTvTime.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                        // Alternates each second: if the shown text has the minute mark, the new
                        // text gets spaces in its place, otherwise it keeps the marks. For
                        // example, "45′" is followed by "45 " and then "45′" again, which makes
                        // the mark blink.
                        String currentTime = mTvTime.getText().toString();
                        if (currentTime.contains("′")) {
                            currentTime = matchTime.replaceAll("′"," ");
                        }else{
                            currentTime = matchTime;
                        }
                        mTvTime.setText(currentTime);

                        mLayoutTime.requestLayout();
                        // Keeps the summary dialog's clock in step with the header even when that
                        // dialog is not showing.
                        if (matchSummaryDialog != null){
                            matchSummaryDialog.setMatchTime(mTvTime.getText().toString());
                        }
                    });

            // State 3 is the only one that shows the live indicator.
            if (object.getState() == 3) {
                mOvalIng.setVisibility(View.VISIBLE);
            } else {
                mOvalIng.setVisibility(View.GONE);
            }
            // Each fragment gets the same model instance; null checks cover fragments not yet
            // created.
            if (mHotFragment != null) {
                mHotFragment.setMatchBetInfo(object);
            }
            if (mScoreFragment != null) {
                mScoreFragment.setMatchBetInfo(object);
            }
            if (m5MGoalFragment != null) {
                m5MGoalFragment.setMatchBetInfo(object);
            }
            if (mBetRecordFragment != null) {
                mBetRecordFragment.setMatchBetInfoModel(object);
            }
            initJackpotView(object);

            // Dialogs are refreshed only while showing; a closed dialog keeps the model it was
            // built with.
            if (lineupsDialog != null && lineupsDialog.isShowing()) {
                lineupsDialog.setMatchInfo(mMatchBetInfoModel);
            }
            if (distributionDIalog != null && distributionDIalog.isShowing()) {
                distributionDIalog.setMatchInfo(mMatchBetInfoModel);
            }
            if (matchSummaryDialog != null && matchSummaryDialog.isShowing()) {
                matchSummaryDialog.setMatchInfo(mMatchBetInfoModel);
            }

            // Any state other than 0 or 3 switches to the record tab and hides the play-type tabs.
            // The canceled label is shown for every such state except 1; state 5 reads abandoned.
            if (object.getState() != 0 && object.getState() != 3) {
                selectorFragment(FRAGMENT_TAG_BET_RECORD);
                mLayoutPlayType.setVisibility(View.GONE);
                if (object.getState() != 1) {
                    mTvCanceled.setVisibility(View.VISIBLE);
                }
                mTvCanceled.setText(ResourceUtils.hcString(object.getState() == 5 ? R.string.match_abandoned : R.string.match_canceled));
            }
        }catch (Exception e){
            // Any exception here is printed and logged, and the refresh stops part way through,
            // leaving earlier views updated and later ones untouched.
            e.printStackTrace();
            Log.e("mytest","---2 e = " + e.getLocalizedMessage());
        }

    }

    public void initMatchCanceled(int state) {
        mTvCanceled.setVisibility(View.VISIBLE);
        // Only state 2 reads canceled; every other state reads abandoned.
        if (state == 2) {
            mTvCanceled.setText(ResourceUtils.hcString(R.string.match_canceled));
        } else {
            mTvCanceled.setText(ResourceUtils.hcString(R.string.match_abandoned));
        }
    }

    public void initMatchName(String hostName, String guestName) {
        if (isDestroyed()){
            return;
        }
        // Returns early if views were never bound.
        if (mTvHostName == null) {
            return;
        }
        mTvHostName.setText(hostName);
        mTvGuestName.setText(guestName);
        // Runs once before the next draw: if the host name wraps to two lines, the size drops to
        // 10 dp converted to pixels. Returning false skips that frame so the text is measured
        // again at the new size, and the listener removes itself first so it never fires twice.
        mTvHostName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTvHostName.getLineCount() == 2){
                    mTvHostName.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,10));
                }
                mTvHostName.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        mTvGuestName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTvGuestName.getLineCount() == 2){
                    mTvGuestName.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,10));
                }
                mTvGuestName.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    public void initJackpotView(MatchBetInfoModel object) {
        // When the percent is zero or less, or the model is null, the button and any digit views
        // from an earlier call stay as they were.
        if (object != null && object.getJackpotPercent() > 0) {
            mBtnJackpot.setVisibility(View.VISIBLE);
            // Clears the old digits so each refresh builds exactly nine new image views.
            mLayoutJackpot.removeAllViews();
            int[] drawRes = {R.mipmap.jackpot_figures_0, R.mipmap.jackpot_figures_1, R.mipmap.jackpot_figures_2,
                    R.mipmap.jackpot_figures_3, R.mipmap.jackpot_figures_4, R.mipmap.jackpot_figures_5,
                    R.mipmap.jackpot_figures_6, R.mipmap.jackpot_figures_7, R.mipmap.jackpot_figures_8,
                    R.mipmap.jackpot_figures_9};
            if (object.getJackpotPercent() > 0) {
                // The jackpot is formatted with %s, so the digits come from its string form.
                String str = String.format("%s", object.getJackpot());
                // Builds nine equal-width slots from left to right; slot i shows the i-th
                // character from the right. For example, a jackpot of 12345 gives length 5, so
                // slots 8 to 5 keep the default 0 and slots 4 to 0 show 1, 2, 3, 4, 5, which reads
                // "000012345". A longer number shows only its last nine characters.
                for (int i = 8; i > -1; i--) {
                    ImageView ivNum = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    mLayoutJackpot.addView(ivNum, layoutParams);
                    ivNum.setPadding(AutoSizeUtils.dp2px(mContext, 1), AutoSizeUtils.dp2px(mContext, 3),
                            AutoSizeUtils.dp2px(mContext, 1), AutoSizeUtils.dp2px(mContext, 3));
                    // Every slot starts at 0, so slots past the string's length, and any non-digit
                    // character that makes parseInt throw, are displayed as 0.
                    ivNum.setImageResource(R.mipmap.jackpot_figures_0);
                    try {
                        if (str.length() > i) {
                            ivNum.setImageResource(drawRes[Integer.parseInt(String.valueOf(str.charAt(str.length() - i - 1)))]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void selectorFragment(String tag) {
        // Saves every tab except the record tab, so reopening the screen returns to the last play
        // tab rather than the record list.
        if (!tag.equals(FRAGMENT_TAG_BET_RECORD)){
            BaseApplication.getSpUtil().putString("MATCH_BET_LAST_TAB",tag);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction shows the chosen fragment and hides the other three; an unknown tag
        // changes nothing but is still saved and the empty transaction still commits.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (tag) {
            case FRAGMENT_TAG_SCORE:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_tab_score");
                showFragment(fragmentTransaction, R.id.match_bet_frame_layout, mScoreFragment, FRAGMENT_TAG_SCORE);
                hideFragment(fragmentTransaction, mHotFragment);
                hideFragment(fragmentTransaction, m5MGoalFragment);
                hideFragment(fragmentTransaction, mBetRecordFragment);
                mTabHotScore.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_bet_tab_sel_bg));
                mTabHot5mGoal.setBackground(null);
                mTabHotEvents.setBackground(null);
                // On play tabs the record button background is a 40 dp oval; the record tab swaps
                // it to a full-size image, and each case resets both its size and drawable.
                mIvRecordBg.setLayoutParams(new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,40), AutoSizeUtils.dp2px(mContext,40)));
                mIvRecordBg.setBackgroundResource(R.drawable.shape_391e92_oval);
                mIvRecordBg.requestLayout();
                break;
            case FRAGMENT_TAG_HOT:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_tab_hot");
                showFragment(fragmentTransaction, R.id.match_bet_frame_layout, mHotFragment, FRAGMENT_TAG_HOT);
                hideFragment(fragmentTransaction, mScoreFragment);
                hideFragment(fragmentTransaction, m5MGoalFragment);
                hideFragment(fragmentTransaction, mBetRecordFragment);
                mTabHotEvents.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_bet_tab_sel_bg));
                mTabHot5mGoal.setBackground(null);
                mTabHotScore.setBackground(null);
                mIvRecordBg.setLayoutParams(new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,40), AutoSizeUtils.dp2px(mContext,40)));
                mIvRecordBg.setBackgroundResource(R.drawable.shape_391e92_oval);
                mIvRecordBg.requestLayout();
                break;
            case FRAGMENT_TAG_BET_RECORD:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_tab_record");
                showFragment(fragmentTransaction, R.id.match_bet_frame_layout, mBetRecordFragment, FRAGMENT_TAG_BET_RECORD);
                hideFragment(fragmentTransaction, mHotFragment);
                hideFragment(fragmentTransaction, mScoreFragment);
                hideFragment(fragmentTransaction, m5MGoalFragment);
                mTabHot5mGoal.setBackground(null);
                mTabHotScore.setBackground(null);
                mTabHotEvents.setBackground(null);
                mIvRecordBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                mIvRecordBg.setBackgroundResource(R.mipmap.match_bet_record_icon_bg);
                mIvRecordBg.requestLayout();
                break;
            case FRAGMENT_TAG_5M_GOAL:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_tab_5m");
                showFragment(fragmentTransaction, R.id.match_bet_frame_layout, m5MGoalFragment, FRAGMENT_TAG_5M_GOAL);
                hideFragment(fragmentTransaction, mHotFragment);
                hideFragment(fragmentTransaction, mScoreFragment);
                hideFragment(fragmentTransaction, mBetRecordFragment);
                mTabHot5mGoal.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_bet_tab_sel_bg));
                mTabHotScore.setBackground(null);
                mTabHotEvents.setBackground(null);
                mIvRecordBg.setLayoutParams(new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,40), AutoSizeUtils.dp2px(mContext,40)));
                mIvRecordBg.setBackgroundResource(R.drawable.shape_391e92_oval);
                mIvRecordBg.requestLayout();
                break;
            default:
                break;
        }
        // Commits even after state has been saved, since guide callbacks and presenter responses
        // can reach this after onSaveInstanceState.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has restored the fragments under their tags, so
        // they are reused instead of being duplicated in the container.
        if (savedInstanceState != null) {
            mHotFragment = ((MatchBetPlayHotFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_HOT));
            mScoreFragment = ((MatchBetPlayScoreFragment) (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SCORE)));
            m5MGoalFragment = ((MatchBetPlay5MGoalFragment) (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_5M_GOAL)));
            mBetRecordFragment = (MatchBetRecordFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BET_RECORD);

        }
        //保证fragment只初始化一次
        if (mHotFragment == null) {
            // The hot fragment gets arguments only in guide mode; outside it, the fragment is
            // created without a bundle.
            mHotFragment = new MatchBetPlayHotFragment();
            if (mIsGudie){
                Bundle args = new Bundle();
                args.putBoolean(ACTION_MATCH_IS_GUDIE,mIsGudie);
                mHotFragment.setArguments(args);
            }
        }
        if (mScoreFragment == null) {
            mScoreFragment = new MatchBetPlayScoreFragment();
        }
        if (m5MGoalFragment == null){
            m5MGoalFragment = new MatchBetPlay5MGoalFragment();
        }
        // matchId and matchStatus are already read from the bundle in onCreate, so the record
        // fragment receives real values here.
        if (mBetRecordFragment == null) {
            mBetRecordFragment = new MatchBetRecordFragment();
            Bundle args = new Bundle();
            args.putBoolean(ACTION_MATCH_IS_GUDIE,mIsGudie);
            args.putInt(MatchBetActivity.ACTION_MATCH_STATUS,matchStatus);
            args.putInt(MatchBetActivity.ACTION_MATCH_ID,matchId);
            mBetRecordFragment.setArguments(args);
        }
    }

    @OnClick({R.id.match_bet_btn_back, R.id.match_bet_layout_coin, R.id.match_bet_layout_diamond, R.id.match_bet_btn_jackpot,
            R.id.match_bet_btn_distribution, R.id.match_bet_btn_team, R.id.match_bet_btn_total,
            R.id.match_bet_btn_share, R.id.match_bet_btn_rank,
            R.id.match_bet_layout_record, R.id.match_bet_tab_hot_events, R.id.match_bet_tab_hot_score
            , R.id.match_bet_tab_hot_5m_goal
    })
    public void onViewClicked(View view) {
        // Guide mode ignores every click so the user follows only the guide's own buttons.
        if (mIsGudie) return;
        switch (view.getId()) {
            case R.id.match_bet_btn_back:
                finish();
                break;
            case R.id.match_bet_layout_coin:
                // The coin and diamond boxes open screens chosen by ActivityJumpUtils from the
                // given code, with no extra data.
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.match_bet_layout_diamond:
                ActivityJumpUtils.jump(mContext, 7, null);
                break;
            case R.id.match_bet_btn_jackpot:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_jack_pot");
                // The jackpot screen receives only the match id, under the same key this activity
                // reads.
                Intent intent = new Intent(mContext, MatchJackpotActivity.class);
                intent.putExtra(ACTION_MATCH_ID, matchId);
                startActivity(intent);
                break;
            case R.id.match_bet_btn_share:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_share");
                // Share is ignored until match info has loaded; the three icons are passed as they
                // are and may still be null if their downloads have not finished.
                if (mMatchBetInfoModel != null) {
                    new MatchShareDialog(mContext, mMatchBetInfoModel,mLeagueIcon,mHostIcon,mGuestIcon).show();
                }
                break;
            case R.id.match_bet_btn_distribution://赛事开奖分布
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_distribution");
                // Kept in a field so initView can push new match info while it is open; team names
                // default to empty strings before info loads.
                distributionDIalog = new DistributionDIalog(mContext,matchId,mMatchBetInfoModel == null ? "" : mMatchBetInfoModel.getHomeTeamName()
                        ,mMatchBetInfoModel == null ? "" : mMatchBetInfoModel.getGuestTeamName());
                distributionDIalog.show();
                break;
            case R.id.match_bet_btn_rank:
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_rank");
                // The rank view opens in a transparent host activity whose content is chosen by
                // the fragment_type value in the bundle.
                Bundle bundle = new Bundle();
                bundle.putInt(ACTION_MATCH_ID, matchId);
                bundle.putInt("img_title",R.mipmap.index_pop_settings_title_settings);
                bundle.putInt("fragment_type",9);
                Intent intent1 = new Intent(this, TransparentWithBallActivity.class);
                intent1.putExtra("data",bundle);
                startActivity(intent1);
                break;
            case R.id.match_bet_btn_team: //阵容
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_lineups");
                // Both branches open the lineups dialog; only the team names differ, and they are
                // empty before info loads.
                if (mMatchBetInfoModel != null) {
                    lineupsDialog = new LineupsDialog(mContext, matchId, mMatchBetInfoModel.getHomeTeamName(),
                            mMatchBetInfoModel.getGuestTeamName());
                    lineupsDialog.show();
                }else{
                    lineupsDialog = new LineupsDialog(mContext, matchId, "",
                            "");
                    lineupsDialog.show();
                }

                break;
            case R.id.match_bet_btn_total://总结
                AppsFlyerEventUtil.eventAppsFlyer(mContext,"match_bet_info_summary");
                // The summary dialog may receive a null model; once info loads, initView and the
                // ticker keep it updated.
                matchSummaryDialog = new MatchSummaryDialog(mContext, matchId,
                       mMatchBetInfoModel);
                matchSummaryDialog.show();
                break;
            case R.id.match_bet_layout_record:
                //投注记录
                selectorFragment(FRAGMENT_TAG_BET_RECORD);
                break;
            case R.id.match_bet_tab_hot_events:
                //热门
                selectorFragment(FRAGMENT_TAG_HOT);
                break;
            case R.id.match_bet_tab_hot_score:
                //比分盘
                selectorFragment(FRAGMENT_TAG_SCORE);
                break;
            case R.id.match_bet_tab_hot_5m_goal:
                selectorFragment(FRAGMENT_TAG_5M_GOAL);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("mytest","requestCode = " + requestCode + " , result = " + resultCode);
        if (requestCode == 666666){
            if (resultCode == Activity.RESULT_OK){
                data.getData();
            }
        }
    }

    public void processTopLayout(float downY, int currentY) {
        // Called during a vertical drag to move the fragment panel by the finger's travel.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutFragment.getLayoutParams();
        float minTop = AutoSizeUtils.dp2px(mContext,200);
        float maxTop = AutoSizeUtils.dp2px(mContext,330);
        // The int margin grows by the float delta and is truncated by the compound assignment,
        // then clamped to between 200 dp and 330 dp in pixels. For example, at density 1 a margin
        // of 300 with a move from 300 to 360 becomes 360, then is clamped to 330.
        layoutParams.topMargin += (currentY - downY);
        if (layoutParams.topMargin > maxTop) {
            layoutParams.topMargin = (int) maxTop;
        }
        if (layoutParams.topMargin < minTop) {
            layoutParams.topMargin = (int) minTop;
        }
        mLayoutFragment.requestLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the screen, such as coming back from the coin
        // or diamond screens.
        updateCoinDiamond();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the presenter's controller while the screen is stopped; onStart restarts it with
        // the presenter, and both do nothing when no presenter exists.
        if (presenter != null){
            if (presenter.getController() != null){
                presenter.getController().End();
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null){
            if (presenter.getController() != null){
                presenter.getController().Start(presenter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is blocked during the guide; the guide ends only through its own finishing step.
        if (mIsGudie) return;
        super.onBackPressed();
    }

    /**
     * 刷新资产数据
     */
    public void updateCoinDiamond() {
        // Guards each view because the method is also driven by event-bus callbacks.
        if (mTvCoin != null) {
            mTvCoin.setText(UserInfoModel.getCoinStr());
        }
        if (mTvDiamond != null) {
            mTvDiamond.setText(UserInfoModel.getDiamondStr());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sale timer, event subscriptions, ticker and case animation; the static bet
        // levels are cleared so a later screen does not read this match's values.
        if (mSaleTimeManager != null) {
            mSaleTimeManager.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
        if (mCheckSocketSubscribe != null) {
            mCheckSocketSubscribe.dispose();
            mCheckSocketSubscribe = null;
        }
        mBetLevels = null;
        mCaseAnimView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchBetSuccess(EventbusModel eventbusModel) {
        // Only a type-3 event carrying an order record counts as one new bet: the record badge
        // goes up by one and the balance is refreshed.
        if (eventbusModel.getType() == 3) {
            if (eventbusModel.getData() instanceof MatchBetRecordModel.DataBean.OrdersBean) {
                updateRecordNum(1);
                updateCoinDiamond();
            }
        }
    }

    @Override
    public void updateMatchBetInfoData(MatchBetInfoModel model) {
        // initView refreshes all views first; the stage and state checks below then drive the case
        // animation.
        initView(model);
        // Checked in order, so stage 4 or 128 wins over 16, and 16 wins over state 8 or stage 256;
        // stage 16 also tells the five-minute fragment the match has ended.
        if (mMatchBetInfoModel != null && (mMatchBetInfoModel.getStage() == 4
                || mMatchBetInfoModel.getStage() == 128
        )){
            mCaseAnimView.setMatchHalfTime();
        }else if (mMatchBetInfoModel != null && mMatchBetInfoModel.getStage() == 16) {
            mCaseAnimView.setMatchFinished();
            m5MGoalFragment.setMatchFinished();
        }else if (mMatchBetInfoModel != null &&
                (mMatchBetInfoModel.getState() == 8 || mMatchBetInfoModel.getStage() == 256)){
            mCaseAnimView.setMatchStart();
        }
    }

    @Override
    public void updateMatchBetNumData(MatchBetNumModel models) {
        // A positive count shows it on the badge; zero or less hides the badge.
        if (models.getData().getNum() > 0) {
            mTvRecordNum.setVisibility(View.VISIBLE);
            mTvRecordNum.setText(String.format("%s", models.getData().getNum()));
        } else {
            mTvRecordNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMatchCases(MatchInfoCaseModel object) {
        // Cases are animated against the currently stored model, which is null if match info has
        // not arrived yet.
        mCaseAnimView.setData(object.getCases().getCases(), mMatchBetInfoModel);
    }

    @Override
    public void updateGetMatchInfoError(int state) {
        if (isDestroyed()){
            return;
        }
        if (mTvCanceled == null){
            return;
        }
        // A failed info load leaves only the record tab, with the play tabs hidden.
        selectorFragment(FRAGMENT_TAG_BET_RECORD);
        mLayoutPlayType.setVisibility(View.GONE);
    }

    public void updateRecordNum(int newNum) {
        // Adds to the number already on the badge; for example, a badge showing "3" and newNum 1
        // becomes "4", while an empty or unparseable badge simply shows newNum. Zero or negative
        // input changes nothing.
        if (newNum > 0 && mTvRecordNum != null) {
            String numStr = mTvRecordNum.getText().toString().trim();
            if (numStr.length() > 0) {
                try {
                    int num = Integer.parseInt(numStr);
                    newNum += num;
                } catch (Exception ignored) {
                }
            }
            mTvRecordNum.setVisibility(View.VISIBLE);
            mTvRecordNum.setText(String.format("%s", newNum));
        }
    }

    private void initShareBitmap(){
        if (isDestroyed()){
            return;
        }
        // Each icon loads in the background only while its field is null, so an icon loaded once
        // is kept even when later models arrive; the share dialog reads these fields.
        if (mLeagueIcon == null) {
            try {
                // Loads the raw bitmap with no transform and caches the decoded resource on disk;
                // a failure only prints the stack trace and leaves the field null.
                Glide.with(this)
                        .asBitmap()
                        .load(mMatchBetInfoModel.getLeagueIcon())
                        .apply(new RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mLeagueIcon = resource;
                            }
                        });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mGuestIcon == null){
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(mMatchBetInfoModel.getGuestTeamIcon())
                        .apply(new RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mGuestIcon = resource;
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (mHostIcon == null){
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(mMatchBetInfoModel.getHomeTeamIcon())
                        .apply(new RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mHostIcon = resource;
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
