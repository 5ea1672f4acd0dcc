/*
 * Runs the betting screen for a simulated knockout cup of up to three rounds: eight teams, then
 * four, then a final between two. The screen is driven through the WordCupView callbacks, mostly
 * from SimulateCupPresenter. updateNewMatch lays out the cards and opens betting, updateTime
 * counts down, updateBetFinish closes betting, updateMatch plays each match, and updateMatchFinish
 * settles the round. Taps on a team card add the selected chip to local totals, animate a chip and
 * send the bet; teamBet shows other players' bets the same way. On the first visit a scripted
 * guide replaces the presenter with canned models, walks through one semifinal bet and one final
 * bet, then claims a reward and starts the live presenter.
 */
package com.rennevan.goalon.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.WordCupImpl;
import com.rennevan.goalon.manager.SaleTimeManager;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.GuideRewardModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.WordCupInfoModel;
import com.rennevan.goalon.model.WordCupTeamBetModel;
import com.rennevan.goalon.presenter.SimulateCupPresenter;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.ui.dialog.WorldCupTipsDialog;
import com.rennevan.goalon.ui.views.RibbonLayout;
import com.rennevan.goalon.ui.views.WordCupIconLayout;
import com.rennevan.goalon.ui.views.WordCupView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.NetWorkUtils;
import com.rennevan.goalon.utils.SoundUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Implements the cup view contract. Per-team views are kept in mTeamList, keyed by team id, so
 * server events that carry only a team id can find the right card.
 */
public class WorldCupActivity extends BaseActivity implements WordCupImpl.WordCupView {
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    private RelativeLayout layout;
    @BindView(R.id.world_cup_four_layout_main_one)
    RelativeLayout mLayoutFourOne;
    @BindView(R.id.world_cup_four_layout_main_two)
    RelativeLayout mLayoutFourTwo;
    @BindView(R.id.world_cup_four_layout_main_three)
    RelativeLayout mLayoutFourThree;
    @BindView(R.id.world_cup_four_layout_main_four)
    RelativeLayout mLayoutFourFour;
    @BindView(R.id.world_cup_layout_main)
    RelativeLayout mLayoutMain;
    @BindView(R.id.world_cup_big_layout)
    RelativeLayout mLayoutBigOnt;

    @BindView(R.id.world_cup_four_layout_main)
    LinearLayout mLayoutFourMain;

    @BindView(R.id.word_cup_layout_chip)
    LinearLayout mLayoutChip;

    @BindView(R.id.match_list_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.world_cup_iv_coin)
    ImageView mIvCoin;
    @BindView(R.id.word_cup_icon_layout)
    WordCupIconLayout mIconLayout;

    @BindView(R.id.word_cup_layout_ribbon)
    RibbonLayout mLayoutRibbon;

    @BindView(R.id.world_cup_layout_time)
    LinearLayout mLayoutime;
    @BindView(R.id.world_cup_tv_time)
    TextView mTvTime;
    @BindView(R.id.world_cup_tv_periods)
    TextView mTvPeriods;
    @BindView(R.id.world_cup_tv_title)
    TextView mTvTitle;
    @BindView(R.id.word_cup_tv_bonus)
    TextView mTvBonus;

    @BindView(R.id.world_cup_tv_wait)
    TextView mTvWait;
    @BindView(R.id.word_cup_tv_notice)
    TextView mTvNotice;

    @BindView(R.id.word_cup_champion_layout)
    RelativeLayout mLayoutChampion;
    @BindView(R.id.word_cup_champion_tv_issue)
    TextView mTvChampionIssue;
    @BindView(R.id.word_cup_champion_iv_logo)
    ImageView mIvChampionLogo;
    @BindView(R.id.word_cup_champion_tv_name)
    TextView mTvChampionName;
    @BindView(R.id.word_cup_champion_tv_odds)
    TextView mTvChampionOdds;

    @BindView(R.id.layout_sale_time)
    RelativeLayout mLayoutSaleTime;

    @BindView(R.id.guide_text)
    TextView mTvGuide;
    @BindView(R.id.word_cup_guide_layout_main)
    RelativeLayout mLayoutGuideMain;

    /**
     * True while the first-visit guide runs. It disables normal clicks, back navigation and real
     * bets, and is cleared only after the guide reward request succeeds.
     */
    private boolean mIsGuide;
    /**
     * Set by showWinInfo and shown in the notice bar when the last match of a round ends.
     */
    private String mWinMessage;
    /**
     * 模拟杯的Presenter
     */
    private SimulateCupPresenter mPresenter;
    /**
     * Set by updateMatch. onMatchFinishView and the guide steps read its round number, so it must
     * be set before any match-finish callback fires.
     */
    private WordCupInfoModel mCurrentInfoModel;
    /**
     * Local coin balance. Placed bets lower it right away, and betSuccess or updateMatchFinish
     * later replace it with server values.
     */
    private double mCoin;
    /**
     * Amount of the selected chip, taken from mChipBetLevels at position mCurrentIndex - 1.
     */
    double mCurrentChip = 0D;
    /**
     * One-based position of the selected chip in the chip row. For example, 2 means the second bet
     * level.
     */
    int mCurrentIndex = 1;
    private WorldCupTipsDialog tipsDialog;
    /**
     * Guide controller for the team-highlight step. The highlight click listener uses it to close
     * the step.
     */
    Controller mController;

    /**
     * Betting states. Chip taps and chip animations only take effect in STATE_CAN_BET.
     */
    private final int STATE_CAN_BET = 1, STATE_BET_FINISH = 2;
    private int mCurrentState = STATE_BET_FINISH;

    /**
     * Flying chip views per team id. updateMatch uses it to clear every chip still on the main
     * layout when a round starts playing.
     */
    private SparseArray<List<View>> mAllChipViewList = new SparseArray<>();

    /**
     * Team id to card views for the current round. updateNewMatch clears it and rebuilds it
     * through updateItemViewByNewMatch.
     */
    SparseArray<MatchInfoModel> mTeamList = new SparseArray<>();
    private Disposable mCheckSocketSubscribe;
    /**
     * Set once a guide match has finished. It stops the semifinal guide step from being opened
     * twice and unlocks the reward click.
     */
    private boolean mMatchFinish = false;
    /**
     * Bet levels of the current round, kept so that initChipImage can turn a chip position into an
     * amount.
     */
    private List<Double> mChipBetLevels;

    private SaleTimeManager mSaleTimeManager;

    /**
     * Holds the card views one team needs after layout: its chip slots, its pool total text and
     * the pool container. teamBet and the guide use it to update a team by id alone.
     */
    class MatchInfoModel {
        WordCupInfoModel.TeamListBean teamListBean;
        ImageView[] layoutChip;
        TextView tvBetTotal;
        LinearLayout layoutAmount;

        public MatchInfoModel(WordCupInfoModel.TeamListBean teamListBean, ImageView[] layoutChip, TextView tvBetTotal, LinearLayout layoutAmount) {
            this.teamListBean = teamListBean;
            this.layoutChip = layoutChip;
            this.tvBetTotal = tvBetTotal;
            this.layoutAmount = layoutAmount;
        }

        public LinearLayout getLayoutAmount() {
            return layoutAmount;
        }

        public void setLayoutAmount(LinearLayout layoutAmount) {
            this.layoutAmount = layoutAmount;
        }

        public TextView getTvBetTotal() {
            return tvBetTotal;
        }

        public void setTvBetTotal(TextView tvBetTotal) {
            this.tvBetTotal = tvBetTotal;
        }

        public ImageView[] getLayoutChip() {
            return layoutChip;
        }

        public void setLayoutChip(ImageView[] layoutChip) {
            this.layoutChip = layoutChip;
        }

        public WordCupInfoModel.TeamListBean getTeamListBean() {
            return teamListBean;
        }

        public void setTeamListBean(WordCupInfoModel.TeamListBean teamListBean) {
            this.teamListBean = teamListBean;
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_world_cup);
        ButterKnife.bind(this);
        includeProgressLoading.setVisibility(View.VISIBLE);

        // Guide mode defaults to on. It is only switched off after the reward step in
        // onViewClicked, so the guide repeats until that step is reached.
        mIsGuide = BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_CUP", true);
        if (mIsGuide) {
            //禁止滑动
            getSwipeBackLayout().setEnableGesture(false);
            // In guide mode no presenter is created, so onStart and onStop skip the presenter
            // controller. The guide starts at the semifinal bet step.
            initGuideMatch(true, false);
        } else {
            mPresenter = new SimulateCupPresenter(mContext, this);
        }

        if (UserInfoModel.getUserInfo() != null) {
            mCoin = UserInfoModel.getUserInfo().getData().getCoin();
        }
        // Falls back to 0 when no user info is cached.
        mTvCoin.setText(String.format("%s", StringUtils.doubleRemoveDecimal(mCoin)));

        ImageView ivOneBg = mLayoutFourOne.findViewById(R.id.word_cup_item_iv_bg);
        ImageView ivTwoBg = mLayoutFourTwo.findViewById(R.id.word_cup_item_iv_bg);
        ImageView ivThreeBg = mLayoutFourThree.findViewById(R.id.word_cup_item_iv_bg);
        ImageView ivFourBg = mLayoutFourFour.findViewById(R.id.word_cup_item_iv_bg);
        ImageView bigBg = mLayoutBigOnt.findViewById(R.id.word_cup_item_iv_bg);
        ivOneBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.world_cup_vs_bg_1));
        ivTwoBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.world_cup_vs_bg_2));
        ivThreeBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.world_cup_vs_bg_3));
        ivFourBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.world_cup_vs_bg_4));
        bigBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.world_cup_vs_big_bg));

        // The final card's team halves stay hidden until updateNewMatch or updateMatch fills them.
        final RelativeLayout bigLayoutHost = mLayoutBigOnt.findViewById(R.id.world_cup_four_layout_host_main);
        final RelativeLayout bigLayoutAway = mLayoutBigOnt.findViewById(R.id.world_cup_four_layout_away_main);
        bigLayoutHost.setVisibility(View.GONE);
        bigLayoutAway.setVisibility(View.GONE);

        // When the music preference is on, this screen swaps in its own looping track. onDestroy
        // switches back to the global one.
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            BaseApplication.sBGM = R.raw.cub_bgm;
            SoundUtils.playSoundLoop(mContext, R.raw.cub_bgm);
        }
        // Reloads the balance from the shared user info whenever another screen posts a coin
        // update. The observer is tied to this activity's lifecycle.
        LiveEventBus
                .get("UPDATE_MAIN_COINS_EVENT", String.class)
                .observe(this, value -> {
                    if (null != UserInfoModel.getUserInfo()) {
                        mCoin = UserInfoModel.getUserInfo().getData().getCoin();
                    }
                    mTvCoin.setText(String.format("%s", StringUtils.doubleRemoveDecimal(mCoin)));
                });

        // initView only sets backgrounds, texts and icons. SaleTimeManager is then given the sale
        // banner container.
        initView();
        mSaleTimeManager = new SaleTimeManager(this, mLayoutSaleTime);
    }

    /**
     * One-second delay that moves the guide from the bet step to the match step. onDestroy
     * disposes it.
     */
    Disposable mGuideStartMatchObservable;

    /**
     * Guide step between the semifinal win and the final. It loads the canned final with the
     * second chip selected and highlights that chip. Closing the highlight leads to the final bet
     * step.
     */
    final void initGuideFinals() {
        mCurrentIndex = 2;
        initChipImage();
        updateNewMatch(WordCupInfoModel.getGuideFinalsNew(), true);

        RelativeGuide guide = new RelativeGuide(R.layout.guide_cup_sel_chip, Gravity.RIGHT | Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {
                super.onLayoutInflated(view, controller);
                TextView tvText = view.findViewById(R.id.guide_text);
                final LinearLayout guideLayout = view.findViewById(R.id.guide_main_layout);
                // Posted so that the guide's own height is known. The guide is then placed right
                // above the selected chip. If the chip list is too short, location stays at zero
                // and the guide sits above the top edge.
                guideLayout.post(() -> {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideLayout.getLayoutParams();
                    int[] location = new int[2];
                    if (mChipTvViewList.size() > (mCurrentIndex - 1)) {
                        mChipTvViewList.get(mCurrentIndex - 1).getLocationOnScreen(location);
                    }
                    params.topMargin = location[1] - guideLayout.getHeight();
                    guideLayout.requestLayout();
                });
                // Two spans over one string: the first colour covers the instruction and the
                // second covers the tap-to-continue text. Both offsets come from the length of the
                // first string.
                SpannableString spannableString = new SpannableString(ResourceUtils.hcString(R.string.guide_cup_add_amount) + ResourceUtils.hcString(R.string.guide_click_continue));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, ResourceUtils.hcString(R.string.guide_cup_add_amount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5DC004")), ResourceUtils.hcString(R.string.guide_cup_add_amount).length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvText.setText(spannableString);
            }
        };

        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(guide)
                .setOnClickListener(v -> {
                    // Tapping the highlight closes the guide page, which fires onRemoved below.
                    if (mSelChipController != null) {
                        mSelChipController.remove();
                        mSelChipController = null;
                    }
                })
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);//不填充
                    paint.setStrokeWidth(5);  //线的宽度
                    paint.setPathEffect(new DashPathEffect(new float[]{20, 15}, 0));
                    canvas.drawRect(rectF, paint);
                }).build();

        // alwaysShow(true) makes the guide library ignore whether this label was shown before.
        // Repeat visits are gated only by the GUIDE_SUPER_CUP preference.
        mSelChipController = NewbieGuide.with((Activity) mContext)
                .setLabel("CupSemifinalNew")
                .alwaysShow(true)//总是显示，调试时可以打开
                .addGuidePage(GuidePage
                        .newInstance()
                        .addHighLightWithOptions(mChipTvViewList.get(mCurrentIndex - 1)
                                , highlightOptions)
                        .setBackgroundColor(Color.parseColor("#80000000")))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mSelChipController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Re-applies the second chip in case a tap on the chip row changed the
                        // selection while the guide was open.
                        mCurrentIndex = 2;
                        initChipImage();
                        initGuideMatch(false, false);
                    }
                })
                .show();
    }

    /**
     * Shows one guide highlight. isSemifinal picks the target: the away team of the second
     * semifinal card, or the host of the final. isFinish picks the mode. When false, canned
     * pre-match data is loaded and closing the guide places the guide bet and starts the canned
     * match. When true, no data is loaded, the winnings tip is shown, and closing it moves on to
     * initGuideFinals.
     */
    private void initGuideMatch(boolean isSemifinal, boolean isFinish) {
        WordCupInfoModel guideInfo = null;
        LinearLayout layoutTemp;
        if (isSemifinal) {
            if (!isFinish) {
                guideInfo = WordCupInfoModel.getGuideSemifinalNew();
            }
            layoutTemp = mLayoutFourTwo.findViewById(R.id.world_cup_four_layout_away);
        } else {
            if (!isFinish) {
                guideInfo = WordCupInfoModel.getGuideFinalsNew();
            }
            layoutTemp = mLayoutBigOnt.findViewById(R.id.world_cup_four_layout_host);
        }

        final LinearLayout targetLayoutFinal = layoutTemp;
        final WordCupInfoModel guideInfoFinal = guideInfo;

        // With isFinish true, guideInfoFinal is null. The screen keeps the finished match and no
        // bet is placed on close.
        if (guideInfoFinal != null) {
            updateNewMatch(guideInfoFinal, true);
            // A fixed countdown value, shown only as text. No timer advances it during the guide.
            updateTime(29L);
        }

        // Posted so that the target card has been laid out before its window position is read for
        // placing the guide text below it.
        targetLayoutFinal.post(() -> {
            RelativeGuide guide = new RelativeGuide(R.layout.guide_main, Gravity.LEFT | Gravity.BOTTOM) {
                @Override
                protected void onLayoutInflated(View view, Controller controller) {
                    super.onLayoutInflated(view, controller);
                    TextView tvText = view.findViewById(R.id.guide_text);
                    final RelativeLayout guideLayout = view.findViewById(R.id.guide_main_layout);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideLayout.getLayoutParams();
                    int[] location = new int[2];
                    targetLayoutFinal.getLocationInWindow(location);
                    // Places the guide text right under the target card. For example, a card at
                    // window y 600 with height 200 gives a top margin of 800.
                    params.topMargin = location[1] + targetLayoutFinal.getHeight();
                    guideLayout.requestLayout();

                    ImageView imageViewLeft = view.findViewById(R.id.guide_icon_arrow);
                    ImageView imageViewRight = view.findViewById(R.id.guide_icon_arrow_right);
                    // Steps that carry text (the semifinal step and any winnings step) use the
                    // right arrow with a text bubble. The plain final bet step shows only the left
                    // arrow.
                    if (isSemifinal || isFinish) {
                        imageViewLeft.setVisibility(View.GONE);
                        tvText.setVisibility(View.VISIBLE);
                        imageViewRight.setVisibility(View.VISIBLE);
                        tvText.setBackgroundResource(R.mipmap.gudie_text_bg_right);
                    } else {
                        imageViewLeft.setVisibility(View.VISIBLE);
                        imageViewRight.setVisibility(View.GONE);
                        tvText.setVisibility(View.GONE);
                        tvText.setBackgroundResource(R.mipmap.gudie_text_bg);
                    }
                    String tip = ResourceUtils.hcString(R.string.guide_cup_semifinal_bet_tips);
                    String tipClick = ResourceUtils.hcString(R.string.guide_click_play);
                    if (isFinish) {
                        // mGuideOdds was set when the canned match started, as chip times odds.
                        tip = String.format(ResourceUtils.hcString(R.string.guide_cup_semifinal_win_tips), StringUtils.doubleRemoveDecimal(mGuideOdds));
                        tipClick = ResourceUtils.hcString(R.string.guide_click_continue);
                    }
                    SpannableString spannableString = new SpannableString(tip + tipClick);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5DC004")), tip.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableString);
                }
            };
            HighlightOptions highlightOptions = new HighlightOptions.Builder()
                    .setRelativeGuide(guide)
                    .setOnClickListener(v -> {
                        if (mController != null) {
                            mController.remove();
                            mController = null;
                        }
                    })
                    .setOnHighlightDrewListener((canvas, rectF) -> {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);//不填充
                        paint.setStrokeWidth(5);  //线的宽度
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 15}, 0));
                        canvas.drawRect(rectF, paint);
                    }).build();
            mController = NewbieGuide.with((Activity) mContext)
                    .setLabel("CupSemifinalNew")
                    .alwaysShow(true)//总是显示，调试时可以打开
                    .addGuidePage(GuidePage
                            .newInstance()
                            .addHighLightWithOptions(targetLayoutFinal
                                    , highlightOptions)
                            .setBackgroundColor(Color.parseColor("#80000000")))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            mController = controller;
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (isFinish) {
                                mLayoutGuideMain.setVisibility(View.GONE);
                                initGuideFinals();
                            } else {
                                if (guideInfoFinal != null) {
                                    // The guide bet goes to the team under the highlight: list
                                    // index 3 in the semifinal, which is the away side of the
                                    // second card, and index 0 in the final, which is the host.
                                    int id = guideInfoFinal.getTeamList().get(0).getId();
                                    if (isSemifinal) {
                                        id = guideInfoFinal.getTeamList().get(3).getId();
                                    }
                                    MatchInfoModel modelTest = mTeamList.get(id);
                                    if (modelTest != null) {
                                        if (modelTest.getTvBetTotal() != null) {
                                            // Pool total and chip animation are set directly,
                                            // because clickBettingProgress skips the animation in
                                            // guide mode.
                                            modelTest.getTvBetTotal().setText(StringUtils.doubleRemoveDecimal(mCurrentChip));
                                        }
                                        if (modelTest.getLayoutAmount() != null) {
                                            modelTest.getLayoutAmount().setVisibility(mCurrentChip > 0 ? View.VISIBLE : View.GONE);
                                        }
                                        chipsAnimation(modelTest.getTeamListBean(), modelTest.getLayoutChip(), mCurrentChip, null, mCurrentIndex);
                                    }
                                }

                                // After a one-second pause, the canned in-play model replaces the
                                // pre-match one. Betting is then closed and the guide overlay
                                // shows the waiting text.
                                mGuideStartMatchObservable = Observable.timer(1, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                WordCupInfoModel guideInfoFinal;
                                                double odds;
                                                if (isSemifinal) {
                                                    guideInfoFinal = WordCupInfoModel.getGuideSemifinaling();
                                                    odds = guideInfoFinal.getTeamList().get(3).getOdds();
                                                } else {
                                                    guideInfoFinal = WordCupInfoModel.getGuideFinalsing();
                                                    odds = guideInfoFinal.getTeamList().get(0).getOdds();
                                                }
                                                updateMatch(guideInfoFinal);
                                                // Guide winnings shown later. For example, a 100
                                                // chip at odds 2.5 gives 250.
                                                mGuideOdds = mCurrentChip * odds;
                                                mLayoutGuideMain.setVisibility(View.VISIBLE);
                                                mTvGuide.setText(ResourceUtils.hcString(R.string.guide_cup_wating));
                                                // Must run after updateMatch, which has already set
                                                // the finish state. It hides the countdown and shows
                                                // the wait label. In guide mode no tips dialog
                                                // opens.
                                                updateBetFinish();
                                            }
                                        });
                            }
                        }
                    })
                    .show();
        });
    }

    private void initView() {
        // Each view id is paired with the resource at the same index in the second array, so both
        // arrays must stay the same length and order.
        ResourceUtils.batchSetBackground(this,
                new int[]{
                        R.id.match_list_layout_coin,
                        R.id.world_cup_tv_wait,
                        R.id.cup_b_center,
                        R.id.cup_b_notice
                },
                new int[]{
                        R.mipmap.top_coin_bg,
                        R.mipmap.world_cup_wait_bg,
                        R.mipmap.world_cup_item_bg,
                        R.mipmap.world_cup_notice_bg
                });

        ResourceUtils.batchSetString(this,
                new int[]{
                        R.id.cup_h_keck_off
                }, new int[]{
                        R.string.world_cup_countdown
                });

        ResourceUtils.batchSetImage(this,
                new int[]{
                        R.id.world_cup_iv_coin,
                        R.id.world_cup_i_add,
                        R.id.world_cup_btn_rule,
                        R.id.world_cup_btn_open,
                        R.id.cup_i_notice
                }, new int[]{
                        R.mipmap.match_top_icon_coin,
                        R.mipmap.top_icon_add,
                        R.mipmap.world_cup_icon_rule,
                        R.mipmap.shop_top_nav_right_icon,
                        R.mipmap.world_cup_icon_horn
                });
    }

    @OnClick({R.id.transaction_btn_back, R.id.match_list_layout_coin, R.id.world_cup_btn_rule, R.id.world_cup_btn_open, R.id.word_cup_guide_layout_main})
    public void onViewClicked(View view) {
        // During the guide, only the overlay responds. It claims the reward after the final has
        // finished, and all other taps are swallowed.
        if (mIsGuide) {
            if (view.getId() == R.id.word_cup_guide_layout_main) {
                // After the semifinal finishes the guide moves on through the guide library, not
                // this overlay. Only a finished final, round 3, leads to the reward.
                if (mMatchFinish && mCurrentInfoModel.getRound() != 2) {
                    if (mCurrentInfoModel.getRound() == 3) {
                        // The visible loading view acts as an in-flight flag, so repeated taps
                        // send only one reward request.
                        if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        // The guide flag is written before the reward request is sent.
                        BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_CUP", false);
                        includeProgressLoading.setVisibility(View.VISIBLE);
                        GuideRewardModel.receiveGuideReward(this, includeProgressLoading, new BaseHttpCallBack() {
                            @Override
                            public void onGetDataSucceed(BaseModel object) {
                                // The callback can arrive after the screen is gone, so views are
                                // only touched while the activity lives.
                                if (!isDestroyed()) {
                                    mLayoutGuideMain.setVisibility(View.GONE);
                                    mIsGuide = false;
                                    // The cup is the lobby guide's last stop.
                                    LiveEventBus.get("GUIDE_SUCCESS_EVENT").post("");
                                    mPresenter = new SimulateCupPresenter(mContext, WorldCupActivity.this);
                                    // onStart has already run, so the new presenter's controller
                                    // is started here by hand. Later visits start it in onStart.
                                    mPresenter.getController().Start(mPresenter);
                                }
                            }
                        });
                    }
                }
            }
            return;
        }

        switch (view.getId()) {
            case R.id.word_cup_guide_layout_main:
                break;
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.match_list_layout_coin:
                // ActivityJumpUtils takes a numeric page code, and the extra argument is null for
                // each jump here.
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.world_cup_btn_rule:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "virtual_world_cup_rules");
                ActivityJumpUtils.jump(mContext, 41, null);
                break;
            case R.id.world_cup_btn_open:
                ActivityJumpUtils.jump(mContext, 40, null);
                break;
        }
    }

    @Override
    public void updateNewMatch(WordCupInfoModel info, boolean isGuideForNow) {
        if (isDestroyed()) {
            return;
        }
        includeProgressLoading.setVisibility(View.GONE);
        mLayoutRibbon.setVisibility(View.GONE);
        mTvPeriods.setText(info.getIssueText());
        if (isGuideForNow) {
            mCurrentState = STATE_CAN_BET;
        }
        mTvBonus.setVisibility(View.GONE);
        mLayoutChampion.setVisibility(View.GONE);
        mTvTitle.setText(info.getTitle());
        mTeamList.clear();

        mLayoutChip.setVisibility(View.VISIBLE);

        // Chips must be rebuilt before the cards, because the chip size chosen here is what a card
        // tap bets.
        initChipConfig(info);
        switch (info.getRound()) {
            case 1:
                mLayoutFourMain.setVisibility(View.VISIBLE);
                mLayoutBigOnt.setVisibility(View.GONE);

                mLayoutFourOne.setVisibility(View.VISIBLE);
                mLayoutFourTwo.setVisibility(View.VISIBLE);
                mLayoutFourThree.setVisibility(View.VISIBLE);
                mLayoutFourFour.setVisibility(View.VISIBLE);

                updateItemViewByNewMatch(mLayoutFourOne, info.getTeamList().get(0), info.getTeamList().get(1), info, false);
                updateItemViewByNewMatch(mLayoutFourTwo, info.getTeamList().get(2), info.getTeamList().get(3), info, false);
                updateItemViewByNewMatch(mLayoutFourThree, info.getTeamList().get(4), info.getTeamList().get(5), info, false);
                updateItemViewByNewMatch(mLayoutFourFour, info.getTeamList().get(6), info.getTeamList().get(7), info, false);
                break;
            case 2:
                mLayoutFourMain.setVisibility(View.VISIBLE);
                mLayoutBigOnt.setVisibility(View.GONE);

                mLayoutFourOne.setVisibility(View.VISIBLE);
                mLayoutFourTwo.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the two unused cards keep their space and the
                // remaining cards do not move.
                mLayoutFourThree.setVisibility(View.INVISIBLE);
                mLayoutFourFour.setVisibility(View.INVISIBLE);

                updateItemViewByNewMatch(mLayoutFourOne, info.getTeamList().get(0), info.getTeamList().get(1), info, false);
                updateItemViewByNewMatch(mLayoutFourTwo, info.getTeamList().get(2), info.getTeamList().get(3), info, false);
                break;
            case 3:
                mLayoutFourMain.setVisibility(View.GONE);
                mLayoutBigOnt.setVisibility(View.VISIBLE);
                updateItemViewByNewMatch(mLayoutBigOnt, info.getTeamList().get(0), info.getTeamList().get(1), info, true);
                break;
        }

    }

    /**
     * Rebuilds the chip row with one equal-width cell per bet level and selects the chip at
     * mCurrentIndex. On null or empty levels the row stays empty, and mChipBetLevels and
     * mCurrentChip keep their old values.
     */
    private void initChipConfig(WordCupInfoModel info) {
        mLayoutChip.removeAllViews();
        mChipTvViewList.clear();
        if (info == null || info.getBetLevels() == null || info.getBetLevels().isEmpty()) {
            return;
        }
        mChipBetLevels = info.getBetLevels();
        for (int i = 0; i < info.getBetLevels().size(); i++) {
            Double aDouble = info.getBetLevels().get(i);
            // Copied into a final local so that each cell's click listener keeps its own position.
            final int index = i;
            RelativeLayout layout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mLayoutChip.addView(layout, params);
            layout.setOnClickListener(v -> {
                mCurrentIndex = index + 1;
                initChipImage();
            });
            // Keeps the selected position across rounds. If mCurrentIndex is past the new level
            // count, no chip matches and mCurrentChip keeps its old amount.
            if (mCurrentIndex == i + 1) {
                mCurrentChip = aDouble;
            }
            TextView tvChip = new TextView(mContext);
            RelativeLayout.LayoutParams paramsTv = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 50f), AutoSizeUtils.dp2px(mContext, 50f));
            paramsTv.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mChipTvViewList.add(tvChip);
            tvChip.setText(initChip(aDouble));
            // Size is given in raw pixels from dp2px, so the unit must stay COMPLEX_UNIT_PX.
            tvChip.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15f));
            tvChip.setGravity(Gravity.CENTER);
            tvChip.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(tvChip, paramsTv);
        }
        initChipImage();
    }

    /**
     * Chip text views in row order. chipsAnimation and the guide use them to find where a chip
     * starts on screen.
     */
    private List<TextView> mChipTvViewList = new ArrayList<>();

    /**
     * Reapplies chip artwork and highlights the selected chip. The selected chip is fully opaque
     * with full-strength text, and the others are drawn at alpha 150 out of 255. It also updates
     * mCurrentChip when the level list covers the selected position. Positions past four reuse the
     * first chip image.
     */
    private void initChipImage() {
        for (int i = 0; i < mChipTvViewList.size(); ) {
            TextView imageView = mChipTvViewList.get(i);
            // i becomes the 1-based chip position
            i++;
            switch (i) {
                case 1:
                    imageView.setBackground(ResourceUtils.hcMipmap(R.mipmap.chips_one));
                    break;
                case 2:
                    imageView.setBackground(ResourceUtils.hcMipmap(R.mipmap.chips_two));
                    break;
                case 3:
                    imageView.setBackground(ResourceUtils.hcMipmap(R.mipmap.chips_three));
                    break;
                case 4:
                    imageView.setBackground(ResourceUtils.hcMipmap(R.mipmap.chips_four));
                    break;
                default:
                    imageView.setBackground(ResourceUtils.hcMipmap(R.mipmap.chips_one));
                    break;
            }
            if (mCurrentIndex == i) {
                if (mChipBetLevels != null && mChipBetLevels.size() > mCurrentIndex - 1) {
                    mCurrentChip = mChipBetLevels.get(mCurrentIndex - 1);
                }
                imageView.setTextColor(Color.parseColor("#ffffff"));
                // mutate() keeps the alpha change on this view's drawable and does not touch other
                // users of the same mipmap.
                imageView.getBackground().mutate().setAlpha(255);
            } else {
                imageView.setTextColor(Color.parseColor("#50ffffff"));
                imageView.getBackground().mutate().setAlpha(150);
            }

        }
    }

    /**
     * Shortens chip labels above 2000 to thousands with a k suffix. For example, 5000 is divided
     * to 5 and shown with k, while 2000 itself is shown in full.
     */
    private String initChip(double value) {
        if (value > 2000) {
            return String.format("%sk", StringUtils.doubleRemoveDecimal(value / 1000));
        }
        return StringUtils.doubleRemoveDecimal(value);
    }

    /**
     * Fills one card for a pre-match round: both teams' logos, names and odds, the player's own
     * stake, and the pool total. It hides the in-play and winner views and registers both teams in
     * mTeamList. The isFinish argument is not read here.
     */
    private void updateItemViewByNewMatch(RelativeLayout mainLayout, WordCupInfoModel.TeamListBean teamOne, WordCupInfoModel.TeamListBean teamTwo, WordCupInfoModel info, boolean isFinish) {
        RelativeLayout layoutHostMain = mainLayout.findViewById(R.id.world_cup_four_layout_host_main);
        layoutHostMain.setVisibility(View.VISIBLE);
        LinearLayout layoutHostContent = mainLayout.findViewById(R.id.world_cup_four_layout_host_content);
        layoutHostContent.setBackgroundResource(R.drawable.shape_5b723a_radius_10dp);
        ImageView ivHostAvatar = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_avatar);
        TextView tvHostName = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_tv_name);
        TextView tvHostIvOdds = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_odds);
        Glide.with(mContext).load(teamOne.getLogo()).apply(GlideUtil.getHostIconOptions()).into(ivHostAvatar);
        tvHostName.setText(String.format("%s", teamOne.getName()));
        tvHostIvOdds.setText(String.format("%s", teamOne.getOdds()));

        RelativeLayout layoutAwayMain = mainLayout.findViewById(R.id.world_cup_four_layout_away_main);
        layoutAwayMain.setVisibility(View.VISIBLE);
        LinearLayout layoutAwayContent = mainLayout.findViewById(R.id.world_cup_four_layout_away_content);
        layoutAwayContent.setBackgroundResource(R.drawable.shape_5b723a_radius_10dp);

        ImageView ivAwayAvatar = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_avatar);
        TextView tvAwayName = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_tv_name);
        TextView tvAwayOdds = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_odds);
        Glide.with(mContext).load(teamTwo.getLogo()).apply(GlideUtil.getGuestIconOptions()).into(ivAwayAvatar);
        tvAwayName.setText(String.format("%s", teamTwo.getName()));
        tvAwayOdds.setText(String.format("%s", teamTwo.getOdds()));

        //正在比赛
        final LinearLayout layoutMatching = mainLayout.findViewById(R.id.world_cup_four_layout_matching);
        layoutMatching.setVisibility(View.GONE);
        final ImageView ivOneWin = mainLayout.findViewById(R.id.word_cup_item_iv_host_win);
        final ImageView ivTwoWin = mainLayout.findViewById(R.id.word_cup_item_iv_guest_win);
        ivOneWin.setVisibility(View.GONE);
        ivTwoWin.setVisibility(View.GONE);


        TextView tvCoinOne = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_tv_my_coin);
        TextView tvCoinTwo = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_tv_my_coin);

        // A zero or negative stake leaves the text empty. clickBettingProgress then reads the
        // empty text as 0.
        if (teamOne.getMyAmount() > 0) {
            tvCoinOne.setText(StringUtils.doubleRemoveDecimal(teamOne.getMyAmount()));
        } else {
            tvCoinOne.setText("");
        }
        if (teamTwo.getMyAmount() > 0) {
            tvCoinTwo.setText(StringUtils.doubleRemoveDecimal(teamTwo.getMyAmount()));
        } else {
            tvCoinTwo.setText("");
        }

        LinearLayout layoutAmountHost = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_amount);
        LinearLayout layoutAmountAway = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_amount);
        // The pool container is shown only when some coins are already on that team.
        layoutAmountHost.setVisibility(teamOne.getAmount() > 0 ? View.VISIBLE : View.GONE);
        layoutAmountAway.setVisibility(teamTwo.getAmount() > 0 ? View.VISIBLE : View.GONE);


        TextView tvTotalOne = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_tv_total_coin);
        TextView tvTotalTwo = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_tv_total_coin);
        tvTotalOne.setText(StringUtils.doubleRemoveDecimal(teamOne.getAmount()));
        tvTotalTwo.setText(StringUtils.doubleRemoveDecimal(teamTwo.getAmount()));

        final ImageView ivOneChips = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_chips_one);
        final ImageView ivTwoChips = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_chips_two);
        final ImageView ivThreeChips = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_chips_three);
        final ImageView ivFourChips = layoutHostMain.findViewById(R.id.world_cup_four_layout_host_iv_chips_four);

        final ImageView ivOneChipsAway = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_chips_one);
        final ImageView ivTwoChipsAway = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_chips_two);
        final ImageView ivThreeChipsAway = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_chips_three);
        final ImageView ivFourChipsAway = layoutAwayMain.findViewById(R.id.world_cup_four_layout_away_iv_chips_four);
        // Chip slots in chip order, so betLevel n lands in slot n - 1 in chipsAnimation.
        ImageView[] layoutChipList = new ImageView[]{ivOneChips, ivTwoChips, ivThreeChips, ivFourChips};
        ImageView[] layoutChipListAway = new ImageView[]{ivOneChipsAway, ivTwoChipsAway, ivThreeChipsAway, ivFourChipsAway};
        clickBetting(layoutChipList, tvCoinOne, info, teamOne, tvTotalOne, layoutAmountHost, layoutHostMain);
        clickBetting(layoutChipListAway, tvCoinTwo, info, teamTwo, tvTotalTwo, layoutAmountAway, layoutAwayMain);

        mTeamList.put(teamOne.getId(), new MatchInfoModel(teamOne, layoutChipList, tvTotalOne, layoutAmountHost));
        mTeamList.put(teamTwo.getId(), new MatchInfoModel(teamTwo, layoutChipListAway, tvTotalTwo, layoutAmountAway));

    }

    /**
     * Hides all chip slots, keeping space only for the first, and outside the guide makes the
     * whole team half a bet button. The network check runs before each bet. When it fails, a
     * dialog is shown and nothing is sent.
     */
    private void clickBetting(ImageView[] layoutChipList, TextView tvMoneyMy, WordCupInfoModel info, WordCupInfoModel.TeamListBean team, TextView tvTotal, LinearLayout layoutAmountContent, RelativeLayout gameLayout) {
        if (layoutChipList != null) {
            for (int i = 0; i < layoutChipList.length; i++) {
                ImageView imageView = layoutChipList[i];
                switch (i) {
                    case 0:
                        imageView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        imageView.setVisibility(View.GONE);
                        break;
                }
            }
        }
        if (!mIsGuide) {
            gameLayout.setOnClickListener(v -> NetWorkUtils.hasNetWorkConnection(mContext, aBoolean -> clickBettingProgress(layoutChipList, tvMoneyMy, info, team, tvTotal, layoutAmountContent),
                    throwable -> {
                        new WarmPromptDialog(mContext, ResourceUtils.hcString(R.string.error_tips_network_error),
                                "ok", "").show();
                    }));
        }
    }

    /**
     * Applies one bet of mCurrentChip to a team. It does nothing outside the betting state, or
     * when the chip exceeds the balance outside the guide (then the get-coins dialog opens). In
     * the guide it allows only one bet per team, judged by whether the pool is already visible.
     * Totals are raised locally before the presenter call, and outside the guide the local balance
     * is lowered at once.
     */
    private void clickBettingProgress(ImageView[] layoutChipList, TextView tvMoneyMy, WordCupInfoModel info, WordCupInfoModel.TeamListBean team, TextView tvTotal, LinearLayout layoutAmountContent) {
        if (mCurrentState != STATE_CAN_BET) {
            return;
        }
        if (mCurrentChip > mCoin && !mIsGuide) {
            MatchBetResultDialog.showGetCoinsDialog(mContext, 2);
            return;
        }
        if (layoutAmountContent.getVisibility() == View.VISIBLE && mIsGuide) {
            return;
        }

        // Dollar signs are removed before parsing. For example, a pool text of "$300" with a 100
        // chip becomes 400.
        String replaceTotal = tvTotal.getText().toString().replaceAll("\\$", "");
        tvMoneyMy.setVisibility(View.VISIBLE);
        double resultTotal = StringUtils.isEmpty(replaceTotal) ? 0 : Double.parseDouble(replaceTotal);
        tvTotal.setText(String.format("%s", StringUtils.doubleRemoveDecimal((resultTotal + mCurrentChip))));
        if (!mIsGuide) {
            chipsAnimation(team, layoutChipList, mCurrentChip, null, mCurrentIndex);
        }

        String replace = tvMoneyMy.getText().toString().replaceAll("\\$", "");
        tvMoneyMy.setVisibility(View.VISIBLE);
        double result = StringUtils.isEmpty(replace) ? 0 : Double.parseDouble(replace);
        tvMoneyMy.setText(String.format("%s", StringUtils.doubleRemoveDecimal((result + mCurrentChip))));

        layoutAmountContent.setVisibility(View.VISIBLE);
        if (!mIsGuide) {
            if (mPresenter != null) {
                // The bet carries the one-based chip position as well as its amount, the round's
                // issue and round number, and the team id.
                mPresenter.betting(mCurrentIndex, mCurrentChip, info.getIssue(), info.getRound(), team.getId());
            }
            mCoin -= mCurrentChip;
            initCoin();
        }
    }

    /**
     * Flies one chip image from a start point to the team's chip slot for betLevel, then removes
     * it. With no startView it starts at the chip row entry for betLevel, and if that entry is
     * missing it starts at the origin. Levels above the slot count use the first slot. Nothing
     * happens once betting has closed.
     */
    final void chipsAnimation(WordCupInfoModel.TeamListBean team, ImageView[] layoutChipListTemp, double chip, View startView, int betLevel) {
        if (mCurrentState != STATE_CAN_BET) {
            return;
        }
        final List<View> viewList;
        if (mAllChipViewList.get(team.getId()) == null) {
            viewList = new ArrayList<>();
            mAllChipViewList.put(team.getId(), viewList);
        } else {
            viewList = mAllChipViewList.get(team.getId());
        }
        final ImageView imageViewToEnd;
        if (betLevel > layoutChipListTemp.length) {
            imageViewToEnd = layoutChipListTemp[0];
        } else {
            imageViewToEnd = layoutChipListTemp[betLevel - 1];
        }
        imageViewToEnd.setVisibility(View.VISIBLE);
        // Posted so that the target slot, just made visible, has been laid out before its screen
        // position is read.
        imageViewToEnd.post(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.chips_one));
                int[] location = new int[2];
                if (betLevel == 2) {
                    imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.chips_two));
                } else if (betLevel == 3) {
                    imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.chips_three));
                } else if (betLevel == 4) {
                    imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.chips_four));
                }
                if (startView == null) {
                    if (mChipTvViewList.size() > betLevel - 1) {
                        mChipTvViewList.get(betLevel - 1).getLocationOnScreen(location);
                    }
                } else {
                    startView.getLocationOnScreen(location);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        AutoSizeUtils.dp2px(mContext, 16f),
                        AutoSizeUtils.dp2px(mContext, 16f)
                );
                // The flying chip is bottom-aligned in mLayoutMain, so its vertical translation is
                // measured upward from the bottom edge, which the arithmetic below takes to be the
                // raw screen bottom.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageView.setLayoutParams(params);
                final int size = AutoSizeUtils.dp2px(mContext, 16f);
                int[] location2 = new int[2];
                imageViewToEnd.getLocationOnScreen(location2);
                float x = location2[0];
                // Vertical end offset. For example, with a 2000 px screen, a slot at y 1500 and a
                // 48 px chip, y is -(2000 - 1500 - 48) = -452, which brings the chip's top to y
                // 1500.
                float y = -(ScreenUtils.getRawScreenSize(mContext)[1] - location2[1] - size);
                mLayoutMain.addView(imageView);
                viewList.add(imageView);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{location[0], x})
                        .setDuration(500);

                // A start y of 0 is read as no start position and begins at the bottom. Otherwise
                // the screen y is converted into the same bottom-based offset.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView, "translationY",
                        new float[]{location[1] == 0 ? 0 : location[1] - ScreenUtils.getRawScreenSize(mContext)[1], y})
                        .setDuration(500);

                AnimatorSet set = new AnimatorSet();
                set.play(objectAnimator).with(objectAnimator1);
                set.start();

                // The listener is added after start(). The removal still runs because the 500 ms
                // animation ends on a later frame.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mLayoutMain.removeView(imageView);
                    }
                });
                if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                    SoundUtils.playSoundShort(mContext, R.raw.chips_bet);
                }
            }
        });

    }

    @Override
    public void hideHint() {
    }

    @Override
    public void updateNetWorkError() {

    }

    @Override
    public void updateTime(long time) {
        if (isDestroyed()) {
            return;
        }
        mTvTime.setText(String.format("%s", time));
        mLayoutime.setVisibility(View.VISIBLE);
        mTvWait.setVisibility(View.GONE);
    }

    @Override
    public void updateBetFinish() {
        if (isDestroyed()) {
            return;
        }
        mCurrentState = STATE_BET_FINISH;
        mLayoutime.setVisibility(View.GONE);
        mTvWait.setVisibility(View.VISIBLE);
        if (!isDestroyed() && !mIsGuide) {
            new WorldCupTipsDialog(mContext, ResourceUtils.hcString(R.string.world_cup_end_of_bet)).show();
        }
    }

    @Override
    public void updateMatch(WordCupInfoModel info) {
        if (isDestroyed()) {
            return;
        }
        mCurrentState = STATE_BET_FINISH;
        mMatchFinish = false;
        mLayoutRibbon.setVisibility(View.GONE);
        mCurrentInfoModel = info;
        mLayoutChampion.setVisibility(View.GONE);
        // Counts finished matches in this round, so onMatchFinishView can tell when the last one
        // ends.
        mMatchFinishNum = 0;
        for (int i = 0; i < mAllChipViewList.size(); i++) {
            List<View> viewList = mAllChipViewList.get(mAllChipViewList.keyAt(i));
            for (View v : viewList) {
                mLayoutMain.removeView(v);
            }
            viewList.clear();
        }

        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            SoundUtils.playSoundShort(mContext, R.raw.game_start_or_end);
        }

        switch (info.getRound()) {
            case 1:
                mLayoutFourMain.setVisibility(View.VISIBLE);
                mLayoutFourOne.setVisibility(View.VISIBLE);
                mLayoutFourTwo.setVisibility(View.VISIBLE);
                mLayoutFourThree.setVisibility(View.VISIBLE);
                mLayoutFourFour.setVisibility(View.VISIBLE);

                mLayoutBigOnt.setVisibility(View.GONE);

                updateItemViewByMatching(mLayoutFourOne, info.getTeamList().get(0), info.getTeamList().get(1), info);
                updateItemViewByMatching(mLayoutFourTwo, info.getTeamList().get(2), info.getTeamList().get(3), info);
                updateItemViewByMatching(mLayoutFourThree, info.getTeamList().get(4), info.getTeamList().get(5), info);
                updateItemViewByMatching(mLayoutFourFour, info.getTeamList().get(6), info.getTeamList().get(7), info);
                break;
            case 2:
                mLayoutFourMain.setVisibility(View.VISIBLE);
                mLayoutFourOne.setVisibility(View.VISIBLE);
                mLayoutFourTwo.setVisibility(View.VISIBLE);
                mLayoutFourThree.setVisibility(View.INVISIBLE);
                mLayoutFourFour.setVisibility(View.INVISIBLE);
                mLayoutBigOnt.setVisibility(View.GONE);
                updateItemViewByMatching(mLayoutFourOne, info.getTeamList().get(0), info.getTeamList().get(1), info);
                updateItemViewByMatching(mLayoutFourTwo, info.getTeamList().get(2), info.getTeamList().get(3), info);
                break;
            case 3:
                mLayoutFourMain.setVisibility(View.GONE);
                mLayoutBigOnt.setVisibility(View.VISIBLE);
                updateItemViewByMatching(mLayoutBigOnt, info.getTeamList().get(0), info.getTeamList().get(1), info);
                break;
        }
    }

    /**
     * Shows one match in play, or its result if the match time has already passed.
     */
    private void updateItemViewByMatching(RelativeLayout mainLayout, WordCupInfoModel.TeamListBean teamOne, WordCupInfoModel.TeamListBean teamTwo, WordCupInfoModel info) {
        // Seconds played: the server's elapsed value plus the age of the snapshot in ms divided by
        // 1000. For example, 10 plus 5000 ms gives 15.
        long time = info.getGoingTime() + (info.currentTime - info.time) / 1000;

        boolean is60 = false;
        // When both teams have score type 2, the match runs 16 seconds instead of 14.
        if (teamOne.getScoreType() == 2 && teamTwo.getScoreType() == 2) {
            is60 = true;
        }


        final ImageView ivHostWin = mainLayout.findViewById(R.id.word_cup_item_iv_host_win);
        final ImageView ivAwayWin = mainLayout.findViewById(R.id.word_cup_item_iv_guest_win);
        LinearLayout layoutHostContent = mainLayout.findViewById(R.id.world_cup_four_layout_host_content);
        LinearLayout layoutAwayContent = mainLayout.findViewById(R.id.world_cup_four_layout_away_content);
        layoutHostContent.setBackgroundResource(R.drawable.shape_5b723a_radius_10dp);
        layoutAwayContent.setBackgroundResource(R.drawable.shape_5b723a_radius_10dp);
        ivHostWin.setVisibility(View.GONE);
        ivAwayWin.setVisibility(View.GONE);

        //根据时间确定是否走向结束
        if ((is60 && time >= 16) || (!is60 && time >= 14)) {
            // Late entry: the winner is marked without replay. The team with more goals in its
            // timeline wins, and equal counts mark the away team.
            onMatchFinishView(teamOne.getScoreTimeLine().size() > teamTwo.getScoreTimeLine().size(),
                    null, null, ivHostWin, layoutHostContent, ivAwayWin, layoutAwayContent);
            return;
        }

        LinearLayout layoutMatching = mainLayout.findViewById(R.id.world_cup_four_layout_matching);
        layoutMatching.setVisibility(View.VISIBLE);
        ImageView ivHost = layoutMatching.findViewById(R.id.word_cup_item_match_iv_host);
        Glide.with(mContext).load(teamOne.getLogo()).apply(GlideUtil.getHostIconOptions()).into(ivHost);
        ImageView ivAway = layoutMatching.findViewById(R.id.word_cup_item_match_iv_away);
        Glide.with(mContext).load(teamTwo.getLogo()).apply(GlideUtil.getGuestIconOptions()).into(ivAway);
        final WordCupView wordCupView = layoutMatching.findViewById(R.id.word_cup_item_match_progress);
        // The progress view is reset to the match length and current time, then given both goal
        // timelines. It reports goals and the final result through the listener below.
        wordCupView.clearBallInfo(is60, time);
        wordCupView.setBallInfo(teamOne.getScoreTimeLine(), true);
        wordCupView.setBallInfo(teamTwo.getScoreTimeLine(), false);
        wordCupView.invalidate();
        TextView tvScore = layoutMatching.findViewById(R.id.word_cup_item_match_tv_score);

        wordCupView.setGoalListener(new WordCupView.GoalListener() {
            @Override
            public void onGoalListener(String text) {
                tvScore.setText(text);
            }

            @Override
            public void onMatchFinish(String text, boolean isHost) {
                onMatchFinishView(isHost, layoutMatching, tvScore, ivHostWin, layoutHostContent, ivAwayWin, layoutAwayContent);
                // In the guide, the semifinal finish opens the winnings step once. mMatchFinish
                // also blocks a second opening when the other semifinal ends.
                if (mIsGuide && mCurrentInfoModel.getRound() == 2) {
                    mLayoutGuideMain.setVisibility(View.GONE);
                    if (!mMatchFinish) {
                        initGuideMatch(true, true);
                    }
                    mMatchFinish = true;
                }
            }
        });
    }

    /**
     * Marks a match winner and counts finished matches. When the last match of the round finishes,
     * it shows the win message and settles the round. In the final it also shows the champion
     * panel one second later. Calls made after a new betting round has opened are ignored.
     */
    private void onMatchFinishView(boolean isHost, LinearLayout layoutMatching, TextView tvScore, ImageView ivHostWin, LinearLayout layoutHostContent, ImageView ivAwayWin, LinearLayout layoutAwayContent) {
        if (isFinishing() || mCurrentState == STATE_CAN_BET) {
            return;
        }
        if (layoutMatching != null) {
            layoutMatching.setVisibility(View.GONE);
        }
        if (tvScore != null) {
            tvScore.setVisibility(View.VISIBLE);
        }
        if (isHost) {
            ivHostWin.setVisibility(View.VISIBLE);
            layoutHostContent.setBackgroundResource(R.drawable.shape_ffd43d_radius_10dp);
        } else {
            ivAwayWin.setVisibility(View.VISIBLE);
            layoutAwayContent.setBackgroundResource(R.drawable.shape_ffd43d_radius_10dp);
        }
        // The round ends with the 4th finished match in round 1, the 2nd in round 2, and the only
        // one in round 3. The count is read before it is incremented, so the checks are against 3,
        // 1 and any value.
        boolean isWin = false;
        if (mCurrentInfoModel.getRound() == 3) {
            isWin = true;
        } else {
            if (mCurrentInfoModel.getRound() == 2) {
                if (mMatchFinishNum == 1) {
                    isWin = true;
                }
            } else if (mCurrentInfoModel.getRound() == 1) {
                if (mMatchFinishNum == 3) {
                    isWin = true;
                }
            }
        }
        mMatchFinishNum++;
        if (isWin) {
            mTvNotice.setText(mWinMessage);
            updateMatchFinish(mCurrentInfoModel);
        }
        if (mCurrentInfoModel != null && mCurrentInfoModel.getRound() == 3) {
            // Re-checks the state after the delay, because a new round may have begun within that
            // second. The champion is the final team with more goals, and the second team wins
            // ties.
            new Handler().postDelayed(() -> {
                if (isFinishing() || mCurrentInfoModel.getRound() != 3 || mCurrentState == STATE_CAN_BET) {
                    return;
                }
                String headIcon, teamName;
                double teamOdds;
                if (mCurrentInfoModel.getTeamList().get(0).getScoreTimeLine().size() >
                        mCurrentInfoModel.getTeamList().get(1).getScoreTimeLine().size()) {
                    headIcon = mCurrentInfoModel.getTeamList().get(0).getLogo();
                    teamName = mCurrentInfoModel.getTeamList().get(0).getName();
                    teamOdds = mCurrentInfoModel.getTeamList().get(0).getOdds();
                } else {
                    headIcon = mCurrentInfoModel.getTeamList().get(1).getLogo();
                    teamName = mCurrentInfoModel.getTeamList().get(1).getName();
                    teamOdds = mCurrentInfoModel.getTeamList().get(1).getOdds();
                }
                mLayoutChampion.setVisibility(View.VISIBLE);
                mTvChampionIssue.setText(mCurrentInfoModel.getIssueText());
                mTvChampionName.setText(teamName);
                mTvChampionOdds.setText(StringUtils.initOdds(teamOdds));
                Glide.with(mContext).load(headIcon).apply(GlideUtil.getHostIconOptions()).into(mIvChampionLogo);
                if (mIsGuide) {
                    // Ending the final unlocks the reward tap in onViewClicked, together with
                    // round 3.
                    mMatchFinish = true;
                    String firstText = String.format(ResourceUtils.hcString(R.string.guide_cup_finals_win_tips), StringUtils.doubleRemoveDecimal(mGuideOdds));
                    SpannableString spannableString = new SpannableString(firstText + ResourceUtils.hcString(R.string.guide_cup_finals_win_tips_continue));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, firstText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5DC004")), firstText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvGuide.setText(spannableString);
                }
            }, 1000);
        }

    }

    private int mMatchFinishNum;

    @Override
    public void showHint(int code, String time, String message) {
        if (isDestroyed()) {
            return;
        }
        mTvNotice.setText("");
        String text = time;
        if (code == 1) {
            text = ResourceUtils.hcString(R.string.world_cup_game_start);
        }
        if (!isDestroyed()) {
            tipsDialog = new WorldCupTipsDialog(mContext, text);
            tipsDialog.show();
        }
    }

    @Override
    public void showWinInfo(String message, int metaId) {
        mWinMessage = message;
    }

    @Override
    public void updateMatchFinish(WordCupInfoModel info) {
        if (isDestroyed()) {
            return;
        }
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            SoundUtils.playSoundShort(mContext, R.raw.game_start_or_end);
        }
        if (info.getBonus() > 0) {
            mLayoutRibbon.setVisibility(View.VISIBLE);
            mLayoutRibbon.start();
            mTvBonus.setVisibility(View.VISIBLE);
            mTvBonus.setText(String.format("+%s", StringUtils.doubleRemoveDecimal(info.getBonus())));
            if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
                SoundUtils.playSoundShort(mContext, R.raw.novices_reward);
            }
        }
        if (info.getCoin() != -1) {
            if (!mIsGuide) {
                mCoin = info.getCoin();
                initCoin();
                if (UserInfoModel.getUserInfo() != null) {
                    UserInfoModel.getUserInfo().getData().setCoin(info.getCoin());
                    UserInfoModel.setUserInfoBean(UserInfoModel.getUserInfo());
                }
            }

        }
    }

    private void initCoin() {
        mTvCoin.setText(String.format("%s", StringUtils.doubleRemoveDecimal(mCoin)));
    }

    @Override
    public void updatePlayers(List<WordCupIconLayout.WordCupPlayPeople> allPlayers) {
        if (mIconLayout != null) {
            mIconLayout.setIcon(allPlayers);
        }

    }

    /**
     * Guide winnings to display, set as chip times odds when the canned match starts.
     */
    double mGuideOdds;

    @Override
    public void addPlayerPeople(WordCupIconLayout.WordCupPlayPeople player) {
        if (mIconLayout != null) {
            mIconLayout.addPeople(player);
        }
    }

    @Override
    public void removePlayerPeople(WordCupIconLayout.WordCupPlayPeople player) {
        if (mIconLayout != null) {
            mIconLayout.removePeople(player);
        }
    }

    @Override
    public void betSuccess(double coin) {
        try {
            mCoin = coin;
            initCoin();
            //投注成功
            if (UserInfoModel.getUserInfo() != null)
                UserInfoModel.getUserInfo().getData().setCoin(coin);
            //刷新金币数量
            LiveEventBus
                    .get("RESET_MAIN_REFRESH_INFO_TIME")
                    .post("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void teamBet(WordCupTeamBetModel info) {
        MatchInfoModel model = mTeamList.get(info.getTeamId());
        if (model != null) {
            if (model.getTvBetTotal() != null) {
                model.getTvBetTotal().setText(String.format("%s", info.getTeamAmount()));
            }
            if (model.getLayoutAmount() != null) {
                model.getLayoutAmount().setVisibility(info.getTeamAmount() <= 0 ? View.GONE : View.VISIBLE);
            }
            chipsAnimation(model.getTeamListBean(), model.getLayoutChip(), info.getBetAmount(), mIconLayout.getAvatarByUid(info.getUid()), info.getBetLevel());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            if (mPresenter.getController() != null) {
                mPresenter.getController().Start(mPresenter);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            if (mPresenter.getController() != null) {
                mPresenter.getController().End();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        if (mSaleTimeManager != null) {
            mSaleTimeManager.destroy();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
        if (BaseApplication.getSpUtil().getBoolean("MUSIC", true)) {
            BaseApplication.sBGM = R.raw.global_bgm;
            SoundUtils.playSoundLoop(mContext, R.raw.global_bgm);
        }
        if (mCheckSocketSubscribe != null) {
            mCheckSocketSubscribe.dispose();
            mCheckSocketSubscribe = null;
        }
        if (mGuideStartMatchObservable != null) {
            mGuideStartMatchObservable.dispose();
            mGuideStartMatchObservable = null;
        }
    }

    /**
     * Guide controller for the chip-selection step in initGuideFinals. Its highlight click closes
     * it.
     */
    private Controller mSelChipController;

    @Override
    public void onBackPressed() {
        if (mIsGuide) {
            return;
        }
        super.onBackPressed();
    }
}
