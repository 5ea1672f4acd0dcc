/*
 * Hosts the pick-lottery screen: three child fragments for the straight, 3-way box and 6-way box
 * play types, a countdown to the draw's close, the last winning numbers and a two-page first-use
 * guide. The presenter is handed this activity as its BaseView, and updateData receives its
 * SuperLottoIndexModel, fills the header and pushes the model into every fragment. From that data
 * a one-second RxJava timer is started that drives the countdown, dims the play buttons once
 * betting closes and triggers refreshes. The chosen tab is saved in shared preferences so the
 * screen reopens on it. The guide flag mIsGuide is shared by the timer, the back key and the guide
 * flow.
 */
package com.rennevan.SuperLotto.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.SuperLotto.dialog.SuperPickPlayDialog;
import com.rennevan.SuperLotto.fragment.SuperPickChildFragment;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.SuperLotto.presenter.SuperPickIndexPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GuideUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperPickMainActivity extends BaseActivity implements BaseView {

    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.super_lotto_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.super_lotto_layout_zoom)
    LinearLayout mLayoutZoom;
    @BindView(R.id.super_lotto_tv_close_hour)
    TextView mTvCloseHour;
    @BindView(R.id.super_lotto_tv_close_time)
    TextView mTvCloseTime;
    @BindView(R.id.super_lotto_tv_close_min)
    TextView mTvCloseMin;
    @BindView(R.id.super_lotto_layout_help)
    LinearLayout mLayoutHelp;
    @BindView(R.id.super_lotto_tv_win_num_time)
    TextView mTvWinNumTime;
    @BindView(R.id.super_lotto_layout_win_num)
    LinearLayout mLayoutWinNum;
    @BindView(R.id.super_lotto_btn_results)
    LinearLayout mLayoutResults;
    @BindView(R.id.super_lotto_h_next_time)
    TextView mTvNextTime;
    @BindView(R.id.super_lotto_layout_succeed)
    LinearLayout mLayoutSucceed;
    @BindView(R.id.super_lotto_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.super_lotto_tv_coin)
    TextView mTvCoin;

    @BindView(R.id.pick_main_tab_iv_straight)
    ImageView mTabIvStraight;
    @BindView(R.id.pick_main_tab_tv_straight)
    TextView mTabTvStraight;
    @BindView(R.id.pick_main_tab_layout_straight)
    RelativeLayout mTabLayoutStraight;
    @BindView(R.id.pick_main_tab_iv_box)
    ImageView mTabIvBox;
    @BindView(R.id.pick_main_tab_tv_box)
    TextView mTabTvBox;
    @BindView(R.id.pick_main_tab_layout_box)
    RelativeLayout mTabLayoutBox;
    @BindView(R.id.pick_main_tab_layout_main)
    RelativeLayout mTabLayoutMain;

    /**
     * The three child fragments are all created up front and then shown or hidden, never replaced,
     * so each keeps its own state across tab switches.
     */
    SuperPickChildFragment mStraightFragment;
    SuperPickChildFragment mBox3WayFragment;
    SuperPickChildFragment mBox6WayFragment;
    /**
     * Whichever of the three fragments selectorFragment last showed. updateData, initGuide and
     * initSecondGuide read from it, so it must be set before data arrives; onCreate does this by
     * calling selectorFragment before creating the presenter.
     */
    SuperPickChildFragment mCurrentFragment;
    /**
     * These tags are used both as FragmentManager tags and as the value saved under
     * SUPER_PICK_LAST_SEL_TAB, so renaming one loses the restored fragment and the saved tab
     * choice.
     */
    public static final String FRAGMENT_TAG_STRAIGHT = "FRAGMENT_TAG_STRAIGHT";
    public static final String FRAGMENT_TAG_BOX_3WAY = "FRAGMENT_TAG_BOX_3WAY";
    public static final String FRAGMENT_TAG_BOX_6WAY = "FRAGMENT_TAG_BOX_6WAY";
    /**
     * Remembers the last box sub-tab (3-way or 6-way) so that tapping the main Box tab goes back
     * to the same sub-tab. It starts at 3-way.
     */
    private String mCurrentBoxFragmentTag = FRAGMENT_TAG_BOX_3WAY;

    @BindView(R.id.pick_main_layout_tab_box_child_main)
    RelativeLayout mLayoutTabBoxChildMain;
    @BindView(R.id.pick_main_tv_tab_box_child_3way)
    TextView mTvTabBoxChild3way;
    @BindView(R.id.pick_main_line_tab_box_child_3way)
    View mLineTabBoxChild3way;
    @BindView(R.id.pick_main_tv_tab_box_child_6way)
    TextView mTvTabBoxChild6way;
    @BindView(R.id.pick_main_line_tab_box_child_6way)
    View mLineTabBoxChild6way;

    /**
     * Latest index data from the presenter. It stays null until the first updateData call.
     */
    private SuperLottoIndexModel mDataModel;
    /**
     * Subscription of the one-second countdown timer. It is disposed before a new timer starts and
     * in onDestroy, so only one timer runs at a time.
     */
    private Disposable mCountDownTimeObservable;
    /**
     * Kept so that showNextIssueTips does not stack a second tips dialog on top of one that is
     * still showing.
     */
    private MatchBetResultDialog mDeawDateChangeDialog;
    /**
     * Set once the guide has been started in this activity instance and never cleared, so
     * initGuide runs at most once per instance.
     */
    private boolean mGuideIsShow;
    /**
     * True while the first-use guide is considered active. It blocks the back key and stops the
     * timer from changing the play dialog's button. GUIDE_LOTTO_SUCCESS_EVENT clears it.
     */
    private boolean mIsGuide;
    /**
     * The guide that is currently shown. Its listeners set and clear it, and it is checked to
     * avoid opening a second guide over one that is visible.
     */
    private Controller mController;
    /**
     * Play dialog registered through setSuperPickPlayDialog. The timer updates its play button
     * while it is showing.
     */
    private SuperPickPlayDialog mSuperPickPlayDialog;
    private SuperPickIndexPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_pick_main);
        ButterKnife.bind(this);
        fullScreen(this, false);
        getSwipeBackLayout().setEnableGesture(false);

        // Fragments must exist before selectorFragment, which adds or shows them.
        initFragment(savedInstanceState);

        // Restores the last chosen tab. With no saved value it falls back to the straight tab.
        String lastSelFragment = BaseApplication.getSpUtil().getString("SUPER_PICK_LAST_SEL_TAB", FRAGMENT_TAG_STRAIGHT);
        selectorFragment(lastSelFragment);

        mRefreshLayout.setEnableNestedScroll(true);
        // The listener reads mPresenter only when a refresh fires, so creating the presenter a few
        // lines later is fine. If getSuperPickNewPhase returns true, the header is collapsed at
        // once; otherwise it is left for the presenter, which is given the layout below.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter.getSuperPickNewPhase(true)) {
                mRefreshLayout.finishRefresh();
            }
        });

        mPresenter = new SuperPickIndexPresenter(this, includeStateLayout,mLayoutSucceed);
        mPresenter.setSmartRefreshLayout(mRefreshLayout);
        // The first load passes false, while a pull-to-refresh passes true.
        mPresenter.getSuperPickNewPhase(false);

        initView();
        initCoin();

        /**
         * 更新用户余额
         **/
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, s -> {
            initCoin();
        });

        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT", String.class).observe(this, s -> {
            initCoin();
        });

        // Marks the guide as finished, which lets the back key and the timer's dialog updates work
        // again.
        LiveEventBus.get("GUIDE_LOTTO_SUCCESS_EVENT", String.class).observe(this, s -> {
            mIsGuide = false;
        });
    }

    private void initView() {
        // Pairs each view id with the string at the same index, so both arrays must keep the same
        // length and order. The image call below works the same way.
        ResourceUtils.batchSetString(this,
                new int[]{
                        R.id.super_lotto_tv_help,
                        R.id.super_lotto_h_win_num,
                        R.id.super_lotto_h_results,
                        R.id.super_lotto_h_close_in,
                        R.id.pick_main_tab_tv_straight,
                        R.id.pick_main_tab_tv_box,
                        R.id.pick_main_tv_tab_box_child_3way,
                        R.id.pick_main_tv_tab_box_child_6way
                },
                new int[]{
                        R.string.super_lotto_help,
                        R.string.super_lotto_win_num,
                        R.string.super_lotto_win_num_result,
                        R.string.super_lotto_close_in,
                        R.string.pick_main_tab_straight,
                        R.string.pick_main_tab_box,
                        R.string.pick_main_tab_box_3way,
                        R.string.pick_main_tab_box_6way
                });

        ResourceUtils.batchSetImage(this,
                new int[]{
                        R.id.super_lotto_iv_help,
                        R.id.super_lotto_i_results,
                        R.id.super_lotto_i_time_icon,
                        R.id.pick_main_tab_iv_straight,
                        R.id.pick_main_tab_iv_box
                },
                new int[]{
                        R.mipmap.super_lotto_help_icon,
                        R.mipmap.super_lotto_win_num_more_icon,
                        R.mipmap.super_lotto_time_icon,
                        R.mipmap.super_pick_tab_straight_icon,
                        R.mipmap.super_pick_tab_box_icon
                });
        StringUtils.setUnderline((TextView) findViewById(R.id.super_lotto_jackpot_btn), ResourceUtils.hcString(R.string.super_lotto_jackpot_rule_btn));
    }

    /**
     * Shows the balance from UserInfoModel. The null check covers calls made before ButterKnife
     * has bound the view.
     */
    public void initCoin() {
        if (mTvCoin != null) {
            mTvCoin.setText(UserInfoModel.getCoinStr());
        }
    }

    /**
     * Exposes the scroll view to other code that needs to scroll this screen.
     */
    public NestedScrollView getScrollView() {
        return mScrollView;
    }

    /**
     * 装载Fragment
     *
     * @param savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        // After a process restore, FragmentManager has already re-added the old fragments under
        // their tags. Reusing them avoids putting duplicates into the container. Any tag that is
        // not found falls through to a fresh instance below.
        if (savedInstanceState != null) {
            mStraightFragment = (SuperPickChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_STRAIGHT);
            mBox3WayFragment = (SuperPickChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BOX_3WAY);
            mBox6WayFragment = (SuperPickChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BOX_6WAY);
        }

        if (mStraightFragment == null) {
            mStraightFragment = new SuperPickChildFragment();
        }

        if (mBox3WayFragment == null) {
            mBox3WayFragment = new SuperPickChildFragment();
        }

        if (mBox6WayFragment == null) {
            mBox6WayFragment = new SuperPickChildFragment();
        }
    }

    /**
     * Saves the tag first and then switches the tab bar and the fragments in a single transaction.
     * A tag that matches none of the cases still saves the tag and commits an empty transaction,
     * leaving the views and mCurrentFragment unchanged.
     */
    private void selectorFragment(String lastSelFragment) {
        BaseApplication.getSpUtil().putString("SUPER_PICK_LAST_SEL_TAB", lastSelFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (lastSelFragment) {
            case FRAGMENT_TAG_STRAIGHT://直选
                // Removing the tab and adding it back moves it to the last child of the
                // RelativeLayout, so the selected tab is drawn above the other where the
                // backgrounds overlap.
                mTabLayoutMain.removeView(mTabLayoutStraight);
                mTabLayoutMain.addView(mTabLayoutStraight);

                mTabIvStraight.setBackgroundResource(R.drawable.shape_pick_main_tab_icon_bg_sel);
                mTabIvBox.setBackgroundResource(R.drawable.shape_pick_main_tab_icon_bg_nor);
                mTabLayoutStraight.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_pick_tab_bg_sel_left));
                mTabLayoutBox.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_pick_tab_bg_def_right));

                mTabTvStraight.setTextColor(Color.WHITE);
                mTabTvBox.setTextColor(Color.parseColor("#784fff"));

                showFragment(transaction, R.id.pick_main_frame_layout, mStraightFragment, FRAGMENT_TAG_STRAIGHT);
                hideFragment(transaction, mBox3WayFragment);
                hideFragment(transaction, mBox6WayFragment);
                mCurrentFragment = mStraightFragment;

                // The straight play type has no sub-tabs, so the 3-way/6-way bar is hidden.
                mLayoutTabBoxChildMain.setVisibility(View.GONE);
                break;
            case FRAGMENT_TAG_BOX_3WAY://组选
            case FRAGMENT_TAG_BOX_6WAY:
                // Both box tags land here. The tag is stored so a later tap on the main Box tab
                // reopens this sub-tab.
                mCurrentBoxFragmentTag = lastSelFragment;

                // Brings the Box tab to the front, in the same way as the straight case.
                mTabLayoutMain.removeView(mTabLayoutBox);
                mTabLayoutMain.addView(mTabLayoutBox);
                mTabIvBox.setBackgroundResource(R.drawable.shape_pick_main_tab_icon_bg_sel);
                mTabIvStraight.setBackgroundResource(R.drawable.shape_pick_main_tab_icon_bg_nor);
                mTabLayoutStraight.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_pick_tab_bg_def_left));
                mTabLayoutBox.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_pick_tab_bg_sel_right));

                mTabTvBox.setTextColor(Color.WHITE);
                mTabTvStraight.setTextColor(Color.parseColor("#784fff"));

                mLayoutTabBoxChildMain.setVisibility(View.VISIBLE);

                // Exactly one box fragment is shown; its sub-tab gets white text and a visible
                // underline, while the other gets the dark color and no underline.
                if (FRAGMENT_TAG_BOX_3WAY.equals(lastSelFragment)) {
                    showFragment(transaction, R.id.pick_main_frame_layout, mBox3WayFragment, FRAGMENT_TAG_BOX_3WAY);
                    hideFragment(transaction, mBox6WayFragment);
                    mTvTabBoxChild3way.setTextColor(Color.WHITE);
                    mTvTabBoxChild6way.setTextColor(Color.parseColor("#3e1589"));

                    mLineTabBoxChild3way.setVisibility(View.VISIBLE);
                    mLineTabBoxChild6way.setVisibility(View.GONE);
                    mCurrentFragment = mBox3WayFragment;
                } else {
                    showFragment(transaction, R.id.pick_main_frame_layout, mBox6WayFragment, FRAGMENT_TAG_BOX_6WAY);
                    hideFragment(transaction, mBox3WayFragment);
                    mTvTabBoxChild6way.setTextColor(Color.WHITE);
                    mTvTabBoxChild3way.setTextColor(Color.parseColor("#3e1589"));

                    mLineTabBoxChild6way.setVisibility(View.VISIBLE);
                    mLineTabBoxChild3way.setVisibility(View.GONE);
                    mCurrentFragment = mBox6WayFragment;
                }
                // Whichever box sub-tab is shown, the straight fragment is hidden.
                hideFragment(transaction, mStraightFragment);
                break;
            default:
                break;
        }
        // Allowing state loss lets a tap that arrives after onSaveInstanceState switch tabs
        // without an exception; the choice is still kept in shared preferences.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_back, R.id.super_lotto_layout_coin, R.id.super_lotto_layout_help, R.id.super_lotto_layout_win_num_main, R.id.super_lotto_btn_results, R.id.super_lotto_jackpot_btn, R.id.pick_main_tab_layout_straight, R.id.pick_main_tab_layout_box, R.id.pick_main_layout_tab_box_child_3way, R.id.pick_main_layout_tab_box_child_6way})
    public void onViewClicked(View view) {
        // Navigation targets are passed to ActivityJumpUtils as numeric codes. The win-number area
        // and the results button open the same target.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.super_lotto_layout_coin://存币
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.super_lotto_layout_help://帮助
                ActivityJumpUtils.jump(mContext, 54, null);
                break;
            case R.id.super_lotto_layout_win_num_main://中奖号码-更多
            case R.id.super_lotto_btn_results:
                ActivityJumpUtils.jump(mContext, 56, null);
                break;
            case R.id.super_lotto_jackpot_btn:
                ActivityJumpUtils.jump(mContext, 55, null);
                break;
            case R.id.pick_main_tab_layout_straight:
                selectorFragment(FRAGMENT_TAG_STRAIGHT);
                break;
            case R.id.pick_main_tab_layout_box:
                // Reopens the box sub-tab the user last had, rather than always the 3-way one.
                selectorFragment(mCurrentBoxFragmentTag);
                break;
            case R.id.pick_main_layout_tab_box_child_3way:
                selectorFragment(FRAGMENT_TAG_BOX_3WAY);
                break;
            case R.id.pick_main_layout_tab_box_child_6way:
                selectorFragment(FRAGMENT_TAG_BOX_6WAY);
                break;
        }
    }

    @Override
    public void updateData(BaseModel data) {
        mDataModel = (SuperLottoIndexModel) data;
        if (!isDestroyed() && mDataModel != null && mDataModel.getData() != null) {
            // Times arrive in seconds. Multiplying by the long 1000L keeps the product from
            // overflowing: any value above 2,147,483 seconds times an int 1000 would exceed the
            // int maximum.
            mTvWinNumTime.setText(DateUtil.getTimeForMonthDayTime(mContext, mDataModel.getData().getPrevOpenTime() * 1000L));
            mTvNextTime.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_nex_time), DateUtil.getTimeForWeekTime(mContext, mDataModel.getData().getOpenTime() * 1000L)));

            //初始化中奖号码
            initWinNum();

            //初始化倒计时时间
            initCountDownTime();

            // All three fragments get the same model, and the guide is then started on the visible
            // one.
            mStraightFragment.initView(mDataModel);
            mBox3WayFragment.initView(mDataModel);
            mBox6WayFragment.initView(mDataModel);

            mCurrentFragment.initGuide();
        }
    }

    public SuperLottoIndexModel getDataModel() {
        return mDataModel;
    }

    /**
     * Draws one round ball per comma-separated value of the previous draw's code. For example
     * "3,7,1" becomes three 33dp balls, each with a 12dp left margin.
     */
    private void initWinNum() {
        try {
            // An empty code returns early and leaves any balls drawn before in place.
            if (StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode())) {
                return;
            }
            String[] values = mDataModel.getData().getPrevOpenCode().split(",");
            // Old balls are cleared first, so each refresh does not add to the row.
            mLayoutWinNum.removeAllViews();
            for (String value : values) {
                TextView mTv = new TextView(mContext);
                mTv.setTextColor(Color.WHITE);
                mTv.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
                mTv.setText(String.format("%s", value));
                mTv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 33), AutoSizeUtils.dp2px(mContext, 33));
                layoutParams.leftMargin = AutoSizeUtils.dp2px(mContext, 12);
                mLayoutWinNum.addView(mTv, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCountDownTime() {
        // time1 is milliseconds left until this issue stops, and time is milliseconds since the
        // previous issue stopped. For example, with the previous stop 10 minutes ago, time =
        // 600,000.
        long time1 = mDataModel.getData().getStopTime() * 1000L - BaseApplication.getCurrentTime();
        long time = BaseApplication.getCurrentTime() - mDataModel.getData().getPrevStopTime() * 1000L;

        // A new data load restarts the timer, so the old subscription is disposed first to keep
        // two timers from updating the same views.
        if (null != mCountDownTimeObservable) {
            mCountDownTimeObservable.dispose();
        }
        int a = 1;
        if(time1 < 0){
            a = -1;
        }else if(time1 == 0){
            a = 0;
        }

        //上期截止后30分钟内
        if((time< 30*60*1000l)&&(time > 0)){
            showNextIssueTips(mDataModel.getData().getPrevIssue());
        }
        //截止时间（秒）
        int mStopDueTime = mDataModel.getData().getStopTime();

        // The first tick comes one second after subscription, and every tick is observed on the
        // main thread because it changes views.
        mCountDownTimeObservable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // a1 is recomputed on each tick from the app's current time, so the display
                    // follows BaseApplication.getCurrentTime rather than counting down by itself.
                    long a1 = mStopDueTime * 1000L - BaseApplication.getCurrentTime();
                    // While betting is open, every play button gets alpha 255 and the countdown
                    // text is redrawn. The dialog's button is left alone while the guide runs.
                    if(a1 > 0){
                        mStraightFragment.setBtnPlayAlpha(255);
                        mBox6WayFragment.setBtnPlayAlpha(255);
                        mBox3WayFragment.setBtnPlayAlpha(255);
                        if(!mIsGuide && mSuperPickPlayDialog != null && mSuperPickPlayDialog.isShowing()){
                            mSuperPickPlayDialog.setBtnPlayAlpha(255);
                        }
                        countdownTime(a1);
                    }else if((a1 < 0)&&((a1/1000)%30 == 0)){
                        // time is the value captured when the timer was set up, and 30*60*60*1000
                        // is 108,000,000 ms, which is 30 hours.
                        if(time > 30*60*60*1000l){
                            showNextIssueTips(mDataModel.getData().getIssue());
                        }
                        mRefreshLayout.autoRefresh();//轮询刷新当期
                        mStraightFragment.setBtnPlayAlpha(254);
                        mBox6WayFragment.setBtnPlayAlpha(254);
                        mBox3WayFragment.setBtnPlayAlpha(254);
                        if(!mIsGuide && mSuperPickPlayDialog != null && mSuperPickPlayDialog.isShowing()){
                            mSuperPickPlayDialog.setBtnPlayAlpha(254);
                        }
                    }else {
                        mStraightFragment.setBtnPlayAlpha(254);
                        mBox6WayFragment.setBtnPlayAlpha(254);
                        mBox3WayFragment.setBtnPlayAlpha(254);
                        if(time > 30*60*60*1000l){
                            showNextIssueTips(mDataModel.getData().getIssue());
                        }
                        mTvCloseTime.setText("-- : --");
                        if(!mIsGuide && mSuperPickPlayDialog != null && mSuperPickPlayDialog.isShowing()){
                            mSuperPickPlayDialog.setBtnPlayAlpha(254);
                        }
                    }
                });
    }

    /**
     * Shows the tip at most once per issue number, because the last issue shown is stored in
     * shared preferences. It is also skipped while GUIDE_SUPER_PICK is still true, which is its
     * default.
     */
    private void showNextIssueTips(int issue){
        if((BaseApplication.getSpUtil().getInt("SUPER_PICK_LAST_SHOW_NEXT_ISSUE",0) != issue)&&(!BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_PICK", true))) {
            // The issue is recorded even if the dialog below is skipped because one is already
            // showing, so that issue will not prompt again.
            BaseApplication.getSpUtil().putInt("SUPER_PICK_LAST_SHOW_NEXT_ISSUE", issue);
            if (mDeawDateChangeDialog != null && mDeawDateChangeDialog.isShowing()) {
                return;
            }
            // A plain confirm dialog; its button callback does nothing beyond what the dialog
            // itself does.
            mDeawDateChangeDialog = new MatchBetResultDialog(mContext, 0, "",  ResourceUtils.hcString(R.string.super_lotto_next_issue_tips), R.string.btn_confirm) {
                @Override
                public void onClickBtn() {

                }
            };
            mDeawDateChangeDialog.show();
        }
    }

    /**
     * Formats the remaining milliseconds as "HH : MM" when at least one hour is left and as "MM :
     * SS" otherwise, then sets the unit labels to match. hour is the total number of hours, not
     * hours within a day. Example: 3,725,000 ms gives hour 1 and min 2, so "01 : 02" with
     * hour/minute labels; 125,000 ms gives min 2 and second 5, so "02 : 05" with minute/second
     * labels.
     */
    private String countdownTime(long countTime) {
        long day, hour, min, second;
        day = countTime / (1000 * 60 * 60 * 24);
        hour = countTime / (1000 * 60 * 60);
        min = (countTime - (hour * 60 * 60 * 1000)) / (60 * 1000);
        second = (countTime - (hour * 60 * 60 * 1000) - (min * 60 * 1000)) / 1000;

        String str = "";

        if (hour > 0) {
            if (hour < 10) {
                str = String.format("0%s : ", hour);
            } else {
                str = String.format("%s : ", hour);
            }
		}

        if (min < 10) {
            // The trailing " : " is added only when hours are not shown, because seconds then
            // follow the minutes.
            str = String.format("%s0%s%s", str, min,hour>0?"":" : ");
        }else{
            str = String.format("%s%s%s", str, min,hour>0?"":" : ");
        }
        if(hour<1){
            if (second < 10) {
                str = String.format("%s0%s", str, second);
            }else{
                str = String.format("%s%s", str, second);
            }
        }

        mTvCloseTime.setText(str);
        // The two labels under the digits name the units of the first and second field, so they
        // change with the format.
        if(hour>0){
            mTvCloseMin.setText(ResourceUtils.hcString(R.string.super_lotto_minute));
            mTvCloseHour.setText(ResourceUtils.hcString(R.string.super_lotto_hour));
        }else{
            mTvCloseMin.setText(ResourceUtils.hcString(R.string.super_lotto_second));
            mTvCloseHour.setText(ResourceUtils.hcString(R.string.super_lotto_minute));
        }
        return str;
    }

    /**
     * 新手指导引导
     */
    public void initGuide() {
        // Returns if a guide is already on screen or has already been started in this activity, so
        // repeated calls show it only once.
        if((mController != null) &&(mController.isShowing())) return;
        if(mGuideIsShow) return;

        mGuideIsShow = true;
        // Reads whether the guide is still pending; the default true means a first-time user sees
        // it.
        mIsGuide = BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_PICK", true);
        if (mIsGuide) {
            // Posted so it runs after layout, when the highlighted views have their real sizes and
            // positions.
            mLayoutZoom.post(new Runnable() {
                @Override
                public void run() {
                    // Each highlight's own layout sets its text after it is inflated, and tapping
                    // any highlight removes the whole guide, which moves on to the second page
                    // through onRemoved.
                    HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_results, Gravity.LEFT) {
                        @Override
                        protected void onLayoutInflated(View view, Controller controller) {
                            super.onLayoutInflated(view, controller);
                            TextView mTvGuide = view.findViewById(R.id.guide_text);
                            mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_history));
                        }
                    })
                            .setOnClickListener(view -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            })
                            .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                            .build();

                    HighlightOptions options1 = new HighlightOptions.Builder()
                            .setRelativeGuide(new RelativeGuide(R.layout.guide_pick_change_ways, Gravity.TOP) {
                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    super.onLayoutInflated(view, controller);
                                    TextView mTvGuide = view.findViewById(R.id.guide_text);
                                    mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_change_ways));
                                }
                            })
                            .setOnClickListener(view -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            })
                            .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                            .build();

                    HighlightOptions options2 = new HighlightOptions.Builder()
                            .setRelativeGuide(new RelativeGuide(R.layout.guide_pick_change_ways, Gravity.TOP) {
                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    super.onLayoutInflated(view, controller);
                                    TextView mTvGuide = view.findViewById(R.id.guide_text);
                                    mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_choose_numbers_or_lucky_dip));
                                }
                            })
                            .setOnClickListener(view -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            })
                            .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                            .build();

                    // One page with three highlights: the results button, the tab bar and the
                    // current fragment's view pager. alwaysShow(true) shows it each time, since
                    // whether it runs is decided by GUIDE_SUPER_PICK above.
                    mController = NewbieGuide.with((Activity) mContext)
                            .setLabel("guide1")
                            .alwaysShow(true)
                            .addGuidePage(
                                    GuidePage.newInstance()
                                            .addHighLightWithOptions(mLayoutResults, options)
                                            .addHighLightWithOptions(mTabLayoutMain, options1)
                                            .addHighLightWithOptions(mCurrentFragment.getViewPager(), options2)
                                            .setBackgroundColor(Color.parseColor("#80000000"))
                            ).setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller cr) {
                                    // The controller is stored here as well as from show(), so
                                    // mController points to the live guide as soon as it appears.
                                    mController = cr;
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // Clearing the controller before initSecondGuide matters,
                                    // because that method returns at once while a controller is
                                    // still showing.
                                    mController = null;
                                    initSecondGuide();
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * 第二步新手引导
     */
    private void initSecondGuide() {
        // Stops a second guide from opening over one that is still visible.
        if((mController != null) &&(mController.isShowing())) return;
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_pick_change_ways, Gravity.TOP) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        TextView mTvGuide = view.findViewById(R.id.guide_text);
                        mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_change_line));
                    }
                })
                .setOnClickListener(view -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                .build();

        // The help text is placed under the help button itself. Its top margin is the button's
        // window y plus its height; for example y 200 and height 80 give 280.
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_help, Gravity.BOTTOM | Gravity.LEFT) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        TextView mTvGuide = (TextView) view.findViewById(R.id.guide_text);
                        mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_help));

                        RelativeLayout mLayoutMain = (RelativeLayout) view.findViewById(R.id.guide_main_layout);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutMain.getLayoutParams();
                        int[] location = new int[2];
                        mLayoutHelp.getLocationInWindow(location);
                        layoutParams.topMargin = mLayoutHelp.getHeight() + location[1];
                        mLayoutMain.requestLayout();
                    }
                })
                .setOnClickListener(view -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                .build();

        // The same placement as the help tip, but measured against the current fragment's clear
        // view.
        HighlightOptions options2 = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_help, Gravity.BOTTOM | Gravity.LEFT) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        TextView mTvGuide = (TextView) view.findViewById(R.id.guide_text);
                        mTvGuide.setText(ResourceUtils.hcString(R.string.pick_guide_clear_numbers));

                        RelativeLayout mLayoutMain = (RelativeLayout) view.findViewById(R.id.guide_main_layout);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutMain.getLayoutParams();
                        int[] location = new int[2];
                        mCurrentFragment.getGuideViewClear().getLocationInWindow(location);
                        layoutParams.topMargin = mCurrentFragment.getGuideViewClear().getHeight() + location[1];
                        mLayoutMain.requestLayout();
                    }
                })
                .setOnClickListener(view -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                })
                .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
                .build();

        // The second page highlights the current fragment's slicing tab, the help button and its
        // clear view, using the same label and backdrop as the first page.
        mController = NewbieGuide.with((Activity) mContext)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLightWithOptions(mCurrentFragment.getSlicingTab(), options)
                                .addHighLightWithOptions(mLayoutHelp, options1)
                                .addHighLightWithOptions(mCurrentFragment.getGuideViewClear(), options2)
                                .setBackgroundColor(Color.parseColor("#80000000"))
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller cr) {
                        mController = cr;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // When this page closes, the guide continues in a play dialog opened with
                        // a fixed sample selection and its flag set to true. Its buy callback does
                        // nothing here.
                        mController = null;
                        SuperPickPlayDialog lottoPlayDialog = new SuperPickPlayDialog(mContext, new String[]{"1,2,3|1"}, true) {
                            @Override
                            public void onBuySuccess() {

                            }
                        };
                        lottoPlayDialog.show();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick touches views after the activity is destroyed.
        if (null != mCountDownTimeObservable) {
            mCountDownTimeObservable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the balance on each resume, since it may have changed while another screen was
        // in front.
        initCoin();
    }

    /**
     * Called by code that opens a play dialog, so the countdown can enable or dim that dialog's
     * play button as well.
     */
    public void setSuperPickPlayDialog(SuperPickPlayDialog lottoPlayDialog){
        mSuperPickPlayDialog = lottoPlayDialog;
    }

    @Override
    public void onBackPressed() {
        // The system back key is ignored while the guide is active; the on-screen back button
        // still calls finish directly.
        if (!mIsGuide) {
            super.onBackPressed();
        }
    }
}
