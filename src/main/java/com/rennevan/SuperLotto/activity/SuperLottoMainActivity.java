/*
 * Drives the lottery betting screen. The presenter loads the current phase and hands it back
 * through updateData, which does five things: it fills the draw times, jackpot and previous
 * winning numbers; it restarts a once-per-second closing countdown; it creates the bet-line pager
 * once; it rebuilds the lucky-dip popup; and it may start a two-page first-use guide. Bet lines
 * change through the add button, the lucky-dip popup, deleteLine and updateLine. mChoiceForm
 * records whether the latest lines were machine or hand picks. Can-play and countdown-end states
 * go out over LiveEventBus.
 */
package com.rennevan.SuperLotto.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.rennevan.SuperLotto.adapter.LottoLuckyDipLineRvAdapter;
import com.rennevan.SuperLotto.adapter.SuperLottoPagerAdapter;
import com.rennevan.SuperLotto.dialog.SuperLottoPlayDialog;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.SuperLotto.presenter.SuperLottoIndexPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GuideUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Serves as the BaseView the presenter reports into; the bound fields below stay null until
 * ButterKnife.bind runs in onCreate.
 */
public class SuperLottoMainActivity extends BaseActivity implements BaseView {

	@BindView(R.id.super_lotto_refresh_layout)
	SmartRefreshLayout mLayoutRefresh;
	@BindView(R.id.super_lotto_tv_close_day)
	TextView           mTvCloseDay;
	@BindView(R.id.super_lotto_tv_close_min)
	TextView           mTvCloseMin;
	@BindView(R.id.super_lotto_tv_close_hour)
	TextView           mTvCloseHour;
	@BindView(R.id.include_state_layout)
	RelativeLayout     includeStateLayout;
	@BindView(R.id.super_lotto_layout_succeed)
	LinearLayout mLayoutSucceed;
	@BindView(R.id.super_lotto_view_pager)
	ViewPager                                    mViewPager;
	@BindView(R.id.super_lotto_tab_line)
	TransactionPagerSlidingTabStripExtends       mTabLine;
	@BindView(R.id.super_lotto_layout_zoom)
	LinearLayout                                 mLayoutZoom;
	@BindView(R.id.super_lotto_layout_add)
	LinearLayout mLayoutAdd;
	@BindView(R.id.super_lotto_h_next_time)
	TextView                                     mTvNexTime;
	@BindView(R.id.super_lotto_tv_win_num_time)
	TextView                                     mTvWinNumTime;
	@BindView(R.id.super_lotto_tv_coin)
	TextView                                     mTvCoin;
	@BindView(R.id.super_lotto_btn_results)
	LinearLayout mLayoutResults;
	@BindView(R.id.super_lotto_tv_jackpot_num)
	TextView                                     mTvJackpotNum;
	@BindView(R.id.super_lotto_btn_lucky_dip)
	TextView mBtnLuckyDip;
	@BindView(R.id.super_lotto_jackpot_btn)
	TextView                                     mTvJackpotBtn;
	@BindView(R.id.super_lotto_layout_help)
	LinearLayout mLayoutHelp;
	@BindView(R.id.super_lotto_tv_close_time)
	TextView      mTvCloseTime;
	@BindView(R.id.super_lotto_layout_win_num)
	LinearLayout mLayoutWinNum;


	/**
	 * Anchor views used only as highlight targets on the first and second guide pages.
	 */
	@BindView(R.id.super_lotto_guide_view)
	View mGuideView;
	@BindView(R.id.super_lotto_guide_line_view)
	View mGuideLineView;

	/**
	 * Play dialog registered from outside through setSuperLottoPlayDialog; the countdown ticker
	 * dismisses it once betting has closed.
	 */
	private SuperLottoPlayDialog      mSuperLottoPlayDialog;
	/**
	 * Rebuilt by initLuckyDipWindow on every data update, so it stays null until the first
	 * updateData.
	 */
	private PopupWindow               mLuckyDipWindow;
	private SuperLottoIndexPresenter  mPresenter;
	/**
	 * Subscription of the one-second countdown; it is disposed before a new one starts and in
	 * onDestroy, so only one ticker writes to the views.
	 */
	private Disposable                mCountDownTimeObservable;
	/**
	 * Latest phase data; it is replaced on each updateData and read by the countdown,
	 * winning-number and lucky-dip code.
	 */
	private SuperLottoIndexModel      mDataModel;
	/**
	 * Created on the first successful updateData and kept across refreshes, so the user's lines
	 * survive a reload.
	 */
	private SuperLottoPagerAdapter    mViewPagerAdapter;
	/**方式  1=机选 2=自选**/
	private int                       mChoiceForm = 2;
	/**
	 * Next-issue notice, kept so showNextIssueTips does not open a second copy while one is
	 * visible.
	 */
	private MatchBetResultDialog      mDeawDateChangeDialog;
	/**
	 * True while the stop time is still ahead; it is set when each countdown starts and on every
	 * tick, and read through isCanPlay.
	 */
	private boolean mCanPlay;

	private int mTestIssue     = 100;
	private int mTestPrevIssue = 99;

	/**
	 * Measured height of the collapsible top block. It is 0 until the post in updateData runs, and
	 * until then processTopLayout pins the top margin at 0.
	 */
	private int     mLayoutZoomHeight;
	/**
	 * Guide currently on screen, or null. Every highlight click removes it, and the removal
	 * callback clears it again.
	 */
	private Controller mController;
	/**
	 * True while the first-use guide is pending. It blocks back presses and the countdown-end
	 * broadcasts until the guide-success event clears it.
	 */
	private boolean mIsGuide;
	/**
	 * Set only when initGuide decides to show the guide and never reset, so the guide starts at
	 * most once per activity instance even though updateData runs on every refresh.
	 */
	private boolean mGuideIsShow;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_super_lotto_main);
		ButterKnife.bind(this);
		fullScreen(this, false);
		getSwipeBackLayout().setEnableGesture(false);

		mLayoutRefresh.setEnableNestedScroll(true);
		// Pull-to-refresh reloads the phase. When the presenter call returns true the spinner is
		// closed here; otherwise finishRefresh is not called from this listener.
		mLayoutRefresh.setOnRefreshListener(refreshLayout -> {
			if (mPresenter.getSuperLottoNewPhase(true)) {
				mLayoutRefresh.finishRefresh();
			}
		});
		mPresenter = new SuperLottoIndexPresenter(this, includeStateLayout, mLayoutSucceed);
		mPresenter.setSmartRefreshLayout(mLayoutRefresh);
		// Initial load passes false, unlike the pull-to-refresh call above.
		mPresenter.getSuperLottoNewPhase(false);

		initCoin();
		// The coin label follows user-info and coin events; observing with this activity as owner
		// ties these subscriptions to its lifecycle.
		LiveEventBus.get("update_user_info_success_event", String.class).observe(this, s -> initCoin());
		LiveEventBus.get("UPDATE_MAIN_COINS_EVENT", String.class).observe(this, s -> initCoin());
		// Guide completion ends guide mode, which re-enables back presses and the countdown-end
		// broadcasts.
		LiveEventBus.get("GUIDE_LOTTO_SUCCESS_EVENT", String.class).observe(this, s -> mIsGuide = false);
		initView();

		mTabLine.setTextTabMargins(AutoSizeUtils.dp2px(mContext, 5));
		StringUtils.setUnderline(mTvJackpotBtn, ResourceUtils.hcString(R.string.super_lotto_jackpot_rule_btn));
	}

	/**生产多条投注**/
	public void updateLine(int notice) {
		// Requests above the adapter's maximum are clamped, e.g. a request for 8 lines with a
		// maximum of 5 builds 5.
		if (notice > mViewPagerAdapter.getMaxLine()) {
			notice = mViewPagerAdapter.getMaxLine();
		}
		mViewPagerAdapter.update(notice);
		// Select the last page and keep the tab strip in step: first the selection, then a tab
		// redraw, then a scroll so the new last tab is visible.
		mViewPager.setCurrentItem(mViewPagerAdapter.getCount() - 1);
		mTabLine.setSelectedPosition(mViewPagerAdapter.getCount() - 1);
		mTabLine.notifyDataSetChanged();
		mTabLine.scrollToChild(mViewPagerAdapter.getCount() - 1, 0);
		// The add button is shown here; the lucky-dip caller hides it again when the line count
		// reaches the maximum.
		mLayoutAdd.setVisibility(View.VISIBLE);
		// Rebuilt lines count as picked by hand; the lucky dip marks its lines as machine picks.
		mChoiceForm = 2;
	}

	private void initLuckyDipWindow() {
		// The popup lists machine-pick counts taken from the phase data, so mDataModel must
		// already be set; updateData calls this only after assigning it.
		View view = LayoutInflater.from(mContext).inflate(R.layout.include_super_lotto_lucky_dip, null);
		RecyclerView recycler = view.findViewById(R.id.popup_lucky_dip_rv);
		recycler.setLayoutManager(new LinearLayoutManager(mContext));
		LottoLuckyDipLineRvAdapter adapter = new LottoLuckyDipLineRvAdapter(mContext,
		                                                       mDataModel.getData().getMachineCount()) {

			@Override
			public void onClickListener(int notice) {
				// Close the popup, broadcast the chosen count, rebuild the lines, then mark them
				// as machine picks. mChoiceForm = 1 must come after updateLine, because updateLine
				// resets it to 2.
				mLuckyDipWindow.dismiss();
				LiveEventBus.get("SUPER_LOTTO_LUCKY_DIP").post(notice);
				updateLine(notice);
				mChoiceForm = 1;
				if (notice >= mViewPagerAdapter.getMaxLine()) {
					mLayoutAdd.setVisibility(View.GONE);
				}
			}
		};
		recycler.setAdapter(adapter);

		// A focusable popup with a transparent background drawable, so a touch outside dismisses
		// it without a visible frame.
		mLuckyDipWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
		                                  ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mLuckyDipWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.full_transparent)));
		mLuckyDipWindow.setOutsideTouchable(true);
		mLuckyDipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
	}

	/**
	 * Formats the remaining milliseconds into the close-time label and relabels the three unit
	 * captions. Example: 90061000 ms is 1 day 1 h 1 min 1 s and gives "01 : 01 : 01" with day,
	 * hour and minute captions. By contrast, 3725000 ms is 0 days 1 h 2 min 5 s and gives "01 : 02
	 * : 05" with hour, minute and second captions.
	 */
	private String countdownTime(long time) {
		long                  ss     = 1000;
		long                  mi     = ss * 60;
		long                  hh     = mi * 60;
		long                  dd     = hh * 24;
		// Each unit is taken from what remains after the larger units are removed, so hours stay
		// below 24 and minutes and seconds below 60.
		long  day    = time / dd;
		long  hour   = (time - day * dd) / hh;
		long  minute = (time - day * dd - hour * hh) / mi;
		long  second = (time - day * dd - hour * hh - minute * mi) / ss;
		String dayStr = "";
		// Days are shown only when non-zero; values under 10 get a leading zero, as do hours,
		// minutes and seconds below.
		if (day > 0) {
			if (day < 10) {
				dayStr = String.format("0%s : ", day);
			} else {
				dayStr = String.format("%s : ", day);
			}

		}

		String hourStr   = dayStr;
		if (hour < 10) {
			hourStr = String.format("%s0%s : ", dayStr, hour);
		} else {
			hourStr = String.format("%s%s : ", dayStr, hour);
		}

		String minuteStr = hourStr;
		if (minute < 10) {
			// Below one day the minute part ends with a separator for the seconds that follow;
			// with days left the string ends at minutes.
			minuteStr = String.format("%s0%s%s", hourStr, minute, (day > 0 ? "" : " : "));
		} else {
			minuteStr = String.format("%s%s%s", hourStr, minute, (day > 0 ? "" : " : "));
		}

		String secondStr = minuteStr;
		// Seconds are dropped while a whole day remains, so three fields are on screen in both
		// cases.
		if (day < 1) {
			if (second < 10) {
				secondStr = String.format("%s0%s", minuteStr, second);
			} else {
				secondStr = String.format("%s%s", minuteStr, second);
			}
		}
		mTvCloseTime.setText(secondStr);

		// Below one day the captions shift down one unit: the day slot shows hours, the hour slot
		// minutes and the minute slot seconds.
		if (day > 0) {
			mTvCloseMin.setText(ResourceUtils.hcString(R.string.super_lotto_minute));
			mTvCloseHour.setText(ResourceUtils.hcString(R.string.super_lotto_hour));
			mTvCloseDay.setText(ResourceUtils.hcString(R.string.super_lotto_day));
		} else {
			mTvCloseMin.setText(ResourceUtils.hcString(R.string.super_lotto_second));
			mTvCloseHour.setText(ResourceUtils.hcString(R.string.super_lotto_minute));
			mTvCloseDay.setText(ResourceUtils.hcString(R.string.super_lotto_hour));
		}
		return secondStr;
	}

	private void initView() {
		// Localized texts and icons are set in code. The id and resource arrays are written in
		// matching order (help with help, jackpot with jackpot), so keep them aligned when
		// editing.
		ResourceUtils.batchSetString(this,
		                             new int[]{R.id.super_lotto_tv_help, R.id.super_lotto_h_jackpot,
				                             R.id.super_lotto_h_win_num, R.id.super_lotto_h_results,
				                             R.id.super_lotto_h_close_in,R.id.super_lotto_h_add,R.id.super_lotto_btn_lucky_dip},
		                             new int[]{R.string.super_lotto_help, R.string.super_lotto_jackpot,
				                             R.string.super_lotto_win_num, R.string.super_lotto_win_num_result,
				                             R.string.super_lotto_close_in,R.string.super_lotto_add,R.string.lucky_dip});

		ResourceUtils.batchSetImage(this,
		                            new int[]{R.id.super_lotto_i_add, R.id.super_lotto_iv_help,
				                            R.id.super_lotto_i_jackpot_icon, R.id.super_lotto_i_time_icon,
				                            R.id.super_lotto_i_results},
		                            new int[]{R.mipmap.index_top_icon_add, R.mipmap.super_lotto_help_icon,
				                            R.mipmap.super_lotto_jackpot_icon, R.mipmap.super_lotto_time_icon,
				                            R.mipmap.super_lotto_win_num_more_icon});
	}

	/**刷新金币显示**/
	public void initCoin() {
		// Guards the event and onResume callers against an unbound label.
		if (mTvCoin != null) {
			mTvCoin.setText(UserInfoModel.getCoinStr());
		}
	}

	/**删除当前选号**/
	public void deleteLine() {
		// Removes the line on the current page, jumps to the last remaining line and refreshes the
		// tabs. The add button reappears once the count drops below the maximum, and nothing
		// happens before the adapter exists.
		if (mViewPagerAdapter != null && mViewPager != null) {
			mViewPagerAdapter.delete(mViewPager.getCurrentItem());
			mViewPager.setCurrentItem(mViewPagerAdapter.getCount() - 1);
			mTabLine.setSelectedPosition(mViewPagerAdapter.getCount() - 1);
			mTabLine.notifyDataSetChanged();
			mTabLine.invalidate();
			mTabLine.scrollToChild(mViewPagerAdapter.getCount() - 1, 0);
			if (mViewPagerAdapter.getCount() < mViewPagerAdapter.getMaxLine()) {
				mLayoutAdd.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Moves the collapsible top block by the drag distance currentY - startY, clamped between
	 * -mLayoutZoomHeight (fully hidden) and 0 (fully shown). The margin builds up across calls.
	 * Example: with height 300 and margin -100, a drag of -250 gives -350, which is clamped to
	 * -300.
	 */
	public void processTopLayout(float startY, int currentY, int lastY) {
		LinearLayout.LayoutParams layout       = (LinearLayout.LayoutParams) mLayoutZoom.getLayoutParams();
		float                       maxMoveSpace = -mLayoutZoomHeight;
		layout.topMargin = (int) (layout.topMargin + (currentY - startY));
		if (layout.topMargin > 0) {
			layout.topMargin = (int) 0;
		}

		if (layout.topMargin < maxMoveSpace) {
			layout.topMargin = (int) maxMoveSpace;
		}
		// requestLayout applies the changed margin.
		mLayoutZoom.requestLayout();
	}

	/**
	 * Navigation targets are chosen by numeric codes in ActivityJumpUtils; the winning-number row
	 * and the results button share one target.
	 */
	@OnClick({R.id.btn_back, R.id.super_lotto_layout_coin, R.id.super_lotto_btn_results,
			          R.id.super_lotto_layout_help, R.id.super_lotto_layout_jackpot,
			          R.id.super_lotto_layout_add, R.id.super_lotto_btn_lucky_dip,
			          R.id.super_lotto_layout_win_num_main})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				this.finish();
				break;
			case R.id.super_lotto_layout_coin:
				ActivityJumpUtils.jump(mContext, 15, null);
				break;
			case R.id.super_lotto_layout_win_num_main:
			case R.id.super_lotto_btn_results:
				ActivityJumpUtils.jump(mContext, 49, null);
				break;
			case R.id.super_lotto_layout_help:
				ActivityJumpUtils.jump(mContext, 48, null);
				break;
			case R.id.super_lotto_layout_jackpot:
				ActivityJumpUtils.jump(mContext, 50, null);
				break;
			case R.id.super_lotto_layout_add:
				// Adding a line by hand switches the form back to hand-picked. The new line
				// becomes the selected tab, and the add button hides once the maximum is reached.
				if (mViewPagerAdapter != null && mViewPager != null) {
					if (mChoiceForm == 1) {
						mChoiceForm = 2;
					}
					mViewPagerAdapter.add();
					mViewPager.setCurrentItem(mViewPagerAdapter.getCount() - 1);
					mTabLine.setSelectedPosition(mViewPagerAdapter.getCount() - 1);
					mTabLine.notifyDataSetChanged();
					mTabLine.scrollToChild(mViewPagerAdapter.getCount() - 1, 0);

					if (mViewPagerAdapter.getCount() >= mViewPagerAdapter.getMaxLine()) {
						mLayoutAdd.setVisibility(View.GONE);
					}
				}
				break;
			case R.id.super_lotto_btn_lucky_dip:
				// The popup is built in updateData, so this button depends on phase data having
				// loaded.
				mLuckyDipWindow.showAsDropDown(mBtnLuckyDip, 0, 0);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coins may change on other screens, so the label is refreshed each time the activity
		// returns to the front.
		initCoin();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticker so it no longer writes to this activity's views after destruction.
		if (mCountDownTimeObservable != null) {
			mCountDownTimeObservable.dispose();
		}
	}

	@Override
	public void updateData(BaseModel notice) {
		// The presenter passes the loaded phase here; the cast assumes a SuperLottoIndexModel, and
		// a null model or null data leaves the screen unchanged.
		mDataModel = (SuperLottoIndexModel) notice;
		if (!isDestroyed() && mDataModel != null && mDataModel.getData() != null) {
			// Server times are in seconds; the L suffix makes the millisecond product a long.
			mTvWinNumTime.setText(
					           DateUtil.getTimeForMonthDayTime(mContext, mDataModel.getData().getPrevOpenTime() * 1000L));
			mTvNexTime.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_nex_time),
			                                 DateUtil.getTimeForWeekTime(mContext,
			                                                             mDataModel.getData().getOpenTime() * 1000L)));
			// Countdown and winning numbers are rebuilt from the new model on every refresh.
			initCountDownTime();
			initWinNum();

			//奖池金额
			mTvJackpotNum.setText(StringUtils.formatDouble(mDataModel.getData().getJackpot()));
			// Adapter, pager binding and tab binding are made once; later refreshes keep the
			// existing lines.
			if (mViewPagerAdapter == null) {
				mViewPagerAdapter = new SuperLottoPagerAdapter(this, getSupportFragmentManager());
				mViewPager.setAdapter(mViewPagerAdapter);
				// A high offscreen limit keeps every line's fragment alive while switching tabs.
				mViewPager.setOffscreenPageLimit(100);
				mTabLine.setViewPager(mViewPager);
				mTabLine.invalidate();
			}
			// The popup is rebuilt each time so its choices follow the new machine count.
			initLuckyDipWindow();
			// Height is read in a posted runnable after layout, because getHeight is 0 before the
			// view is measured.
			mLayoutZoom.post(() -> mLayoutZoomHeight = mLayoutZoom.getHeight());
			// initGuide guards itself, so calling it on each refresh still shows the guide at most
			// once.
			initGuide();
		}
	}

	private void initGuide() {
		//防止重复显示
		if (mController != null && mController.isShowing()) return;
		// mGuideIsShow also covers the gap between this call and the posted runnable, when
		// mController is still null.
		if (mGuideIsShow) return;
		// The stored flag defaults to true, so the guide shows until that preference is set false.
		mIsGuide = BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_LOTTO", true);
		if (mIsGuide) {
			mGuideIsShow = true;
			// Posting to the button defers the guide until the views are laid out, so the
			// highlight positions can be measured.
			mBtnLuckyDip.post(new Runnable() {
				@Override
				public void run() {
					// The first page highlights the results button, the guide anchor view and the
					// lucky-dip button; a click on any highlight removes the whole guide.
					HighlightOptions mIndex1Option = new HighlightOptions.Builder()
							                                 .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_results, Gravity.LEFT){
								                                 @Override
								                                 protected void onLayoutInflated(View view, final Controller controller) {
									                                 super.onLayoutInflated(view, controller);
									                                 TextView tv =
											                                 view.findViewById(R.id.guide_text);
									                                 tv.setText(ResourceUtils.hcString(R.string.lotto_guide_result));
								                                 }
							                                 })
							                                 .setOnClickListener(view -> {
								                                 if(mController != null){
									                                 mController.remove();
									                                 mController =null;
                                                                 }
                                                             })
                                                             .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
							                                 .build();
					HighlightOptions mIndex2Option = new HighlightOptions.Builder()
							                                 .setOnClickListener(view -> {
								                                 if(mController != null){
									                                 mController.remove();
									                                 mController =null;
								                                 }
							                                 })
							                                 .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
							                                 .build();

					HighlightOptions mIndex3Option = new HighlightOptions.Builder()
							                                 .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_sel_numbers, Gravity.LEFT | Gravity.TOP){
								                                 @Override
								                                 protected void onLayoutInflated(View view, final Controller controller) {
									                                 super.onLayoutInflated(view, controller);
									                                 TextView tv =
											                                 view.findViewById(R.id.guide_text);
									                                 tv.setText(ResourceUtils.hcString(R.string.lotto_guide_sel_numbers));

									                                 TextView btn = view.findViewById(R.id.guide_btn);
									                                 btn.setText(ResourceUtils.hcString(R.string.guide_continue));
									                                 btn.setBackground(ResourceUtils.hcMipmap(R.mipmap.item_match_bet_record_btn_bg));

									                                 RelativeLayout layout = view.findViewById(R.id.guide_main_layout);
									                                 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
									                                 int[] location = new int[2];
									                                 // Places the guide text just below the lucky-dip
									                                 // button, using its window y plus its height as the
									                                 // top margin.
									                                 mBtnLuckyDip.getLocationInWindow(location);
									                                 //加上自身高度
									                                 layoutParams.topMargin = (location[1]
											                                                           + mBtnLuckyDip.getHeight());
									                                 layout.requestLayout();
								                                 }
							                                 })
							                                 .setOnClickListener(view -> {
								                                 if(mController != null){
									                                 mController.remove();
									                                 mController =null;
								                                 }})
							                                 .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
							                                 .build();
					// On removal the first guide calls initSecondGuide, which chains the two
					// pages.
					mController =NewbieGuide.with((Activity) mContext)
									.setLabel("guide1")
									.alwaysShow(true)
									.addGuidePage(GuidePage.newInstance()
									                      .addHighLightWithOptions(mLayoutResults,  mIndex1Option)
									                      .addHighLightWithOptions(mGuideView,  mIndex2Option)
									                      .addHighLightWithOptions(mBtnLuckyDip,  mIndex3Option)
									                      .setBackgroundColor(Color.parseColor("#80000000")))
									.setOnGuideChangedListener(new OnGuideChangedListener() {
										@Override public void onShowed(Controller controller) {
										}
										@Override public void onRemoved(Controller controller) {
											mController = null;
											initSecondGuide();
										}
									})
									.show();
				}
			});
		}
	}

	private void initSecondGuide() {
		//防止重复显示
		if (mController != null && mController.isShowing()) return;
		// The second page highlights the add button, the help entry and the line anchor view; its
		// removal opens a sample play dialog.
		HighlightOptions mIndex1Option = new HighlightOptions.Builder()
				                                 .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_add_line, Gravity.LEFT | Gravity.TOP){
					                                 @Override
					                                 protected void onLayoutInflated(View view, final Controller controller) {
						                                 super.onLayoutInflated(view, controller);
						                                 TextView tv =
								                                 view.findViewById(R.id.guide_text);
						                                 tv.setText(ResourceUtils.hcString(R.string.lotto_guide_add_line));

						                                 RelativeLayout layout = view.findViewById(R.id.guide_main_layout);

						                                 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
						                                 int[] location = new int[2];
						                                 // The text goes above the add button. The post waits
						                                 // until the text layout has a height, then sets its
						                                 // top margin to the button's window y minus that
						                                 // height. Example: a button at y 900 and a text
						                                 // height of 200 give a margin of 700.
						                                 mLayoutAdd.getLocationInWindow(location);
						                                 layout.post(()->{
                                                             layoutParams.topMargin = (location[1] - layout.getHeight());
                                                             layout.requestLayout();
                                                         });
					                                 }
				                                 })
				                                 .setOnClickListener(view -> {
                                                     if(mController != null){
	                                                     mController.remove();
	                                                     mController =null;
                                                     }
                                                 })
				                                 .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
				                                 .build();
		HighlightOptions mIndex2Option = new HighlightOptions.Builder()
				                                 .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_help, Gravity.LEFT | Gravity.BOTTOM){
					                                 @Override
					                                 protected void onLayoutInflated(View view, final Controller controller) {
						                                 super.onLayoutInflated(view, controller);
						                                 TextView tv =
								                                 view.findViewById(R.id.guide_text);
						                                 tv.setText(ResourceUtils.hcString(R.string.lotto_guide_help));
						                                 RelativeLayout layout = view.findViewById(R.id.guide_main_layout);
						                                 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
						                                 int[] location = new int[2];
						                                 mLayoutHelp.getLocationInWindow(location);
						                                 // The help text sits just below the help entry, at
						                                 // its window y plus its height.
						                                 layoutParams.topMargin = (location[1]
								                                                           + mLayoutHelp.getHeight());
						                                 layout.requestLayout();
					                                 }
				                                 })
				                                 .setOnClickListener(view -> {
                                                     if(mController != null){
	                                                     mController.remove();
	                                                     mController =null;
                                                     }
                                                 })
				                                 .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
				                                 .build();
		HighlightOptions mIndex3Option = new HighlightOptions.Builder()
				                                 .setRelativeGuide(new RelativeGuide(R.layout.guide_lotto_clear_line, Gravity.BOTTOM){
					                                 @Override
					                                 protected void onLayoutInflated(View view, final Controller controller) {
						                                 super.onLayoutInflated(view, controller);
						                                 TextView tv = view.findViewById(R.id.guide_text);
						                                 TextView clear = view.findViewById(R.id.guide_text_clear);
						                                 tv.setText(ResourceUtils.hcString(R.string.lotto_guide_delete_line));
						                                 clear.setText(ResourceUtils.hcString(R.string.lotto_guide_clear));
						                                 TextView btn = view.findViewById(R.id.guide_btn);
						                                 btn.setText(ResourceUtils.hcString(R.string.guide_continue));
					                                 }
				                                 })
				                                 .setOnClickListener(view -> {
                                                     if(mController != null){
	                                                     mController.remove();
	                                                     mController =null;
                                                     }
                                                 })
				                                 .setOnHighlightDrewListener(GuideUtils::HighlightDrew)
				                                 .build();

		mController =NewbieGuide.with((Activity) mContext)
						             .setLabel("guide1")
						             .alwaysShow(true)
						             .addGuidePage(GuidePage.newInstance()
						                                   .addHighLightWithOptions(mLayoutAdd,  mIndex1Option)
						                                   .addHighLightWithOptions(mLayoutHelp,  mIndex2Option)
						                                   .addHighLightWithOptions(mGuideLineView,  mIndex3Option)
						                                   .setBackgroundColor(Color.parseColor("#80000000")))
		                                   .setOnGuideChangedListener(new OnGuideChangedListener() {
			                                   @Override public void onShowed(Controller controller) {

			                                   }
			                                   @Override public void onRemoved(Controller controller) {
				                                   mController = null;
				                                   //示例投注弹窗
				                                   SuperLottoPlayDialog mPlayDialog = new SuperLottoPlayDialog(mContext,
				                                                                                               new String[] {"01,02,03,04,05,06|07"},
				                                                                                               1,
				                                                                                               true) {
					                                   @Override public void onBuySuccess() {

					                                   }
				                                   };
				                                   // The sample ticket uses the same "reds|blue" layout
				                                   // that initWinNum splits; buying from it does
				                                   // nothing, since onBuySuccess is empty.
				                                   mPlayDialog.show();
			                                   }
		                                   })
		                                   .show();
	}

	/**
	 * Renders the previous draw's code as balls: before '|' are comma-separated red numbers, after
	 * it is one blue number. Example: "01,02,03,04,05,06|07" gives six red balls and then one
	 * blue.
	 */
	private void initWinNum(){
		try {
			// With no previous code, the existing balls are left untouched.
			if(StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode())){
				return;
			}
			// Old balls are cleared so repeated refreshes do not append duplicates.
			mLayoutWinNum.removeAllViews();
			String[] winNum = mDataModel.getData().getPrevOpenCode().split("\\|");
			String[] red = winNum[0].split(",");
			for(String num : red){
				TextView textView = new TextView(mContext);
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundResource(R.drawable.shape_lotto_ball_red_sel);
				textView.setText(String.format("%s", num));
				textView.setGravity(Gravity.CENTER);
				// Each ball is a 33dp square with a 12dp gap on its left.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 33),
				                                                                 AutoSizeUtils.dp2px(mContext, 33));
				params.leftMargin = AutoSizeUtils.dp2px(mContext, 12);
				mLayoutWinNum.addView(textView, params);
			}

			String blue = winNum[1];
			TextView textView = new TextView(mContext);
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundResource(R.drawable.shape_lotto_ball_blue_sel);
			textView.setText(String.format("%s", blue));
			textView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 33),
			                                                                 AutoSizeUtils.dp2px(mContext, 33));
			params.leftMargin = AutoSizeUtils.dp2px(mContext, 12);
			mLayoutWinNum.addView(textView, params);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reflects the latest countdown check, so it turns false within one tick of the stop time.
	 */
	public boolean isCanPlay() {
		return mCanPlay;
	}

	private void initCountDownTime() {
		// Remaining betting time in ms, computed from a stop time given in seconds.
		final long stopTime = (mDataModel.getData().getStopTime() * 1000L) - BaseApplication.getCurrentTime();
		// Time since the previous issue closed. The lambda below captures this value once, so it
		// does not change while that ticker runs.
		long diff = BaseApplication.getCurrentTime() - mDataModel.getData().getPrevStopTime() * 1000L;
		// Only one ticker may run, so the old one is disposed before a new one starts.
		if (mCountDownTimeObservable != null) {
			mCountDownTimeObservable.dispose();
		}
		long countDownTime = stopTime;
		if(countDownTime < 0){
			countDownTime =0;
		}

		// Within the first 30 minutes after the previous issue closed, announce the next issue;
		// showNextIssueTips remembers which issue it has shown.
		if(diff < 30 * 60 * 1000 && diff > 0){
			showNextIssueTips(mDataModel.getData().getPrevIssue());

		}

		// The initial can-play state is broadcast right away, so listeners do not wait for the
		// first tick.
		mCanPlay = countDownTime > 0;
		LiveEventBus.get("SUPER_LOTTO_CAN_PLAY").post(mCanPlay);
		// Captured stop time in seconds; dueTime * 1000L keeps the product in long range.
		int dueTime = mDataModel.getData().getStopTime();

		// Ticks every second on the main thread, because the body writes to views.
		mCountDownTimeObservable =
												   Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
													   //截止倒计时
													   long currentCountDownTime = (dueTime * 1000L) - BaseApplication.getCurrentTime();
													   mCanPlay = currentCountDownTime > 0;
														// Each tick has three outcomes. If time is left, the
														// label updates. If the whole seconds overdue are a
														// multiple of 30, a refresh runs. Any other overdue
														// tick, including exactly 0, shows dashes and
														// announces the end. Example: -60000 ms gives -60 s,
														// and -60 % 30 == 0, so it refreshes; -61000 ms
														// gives a remainder of -1, so it falls to the last
														// branch.
														if (currentCountDownTime > 0) {
															countdownTime(currentCountDownTime);
														} else if (currentCountDownTime < 0 && (currentCountDownTime / 1000) % 30 == 0) {  /**每30秒刷新一次**/
																// 30 * 60 * 60 * 1000 is 108,000,000 ms, which fits
																// in an int. It is compared with the captured diff,
																// so the condition holds for the whole ticker or for
																// none of it.
																if(diff > 30 * 60 * 60 * 1000){//30小时
																	showNextIssueTips(mDataModel.getData().getIssue());
																}
															// autoRefresh fires the pull-to-refresh listener
															// from onCreate; new data arriving through
															// updateData restarts this countdown.
															mLayoutRefresh.autoRefresh();
                                                        } else {    /**到期不再刷新**/
															if(diff > 30 * 60 * 60 * 1000){//30小时
																showNextIssueTips(mDataModel.getData().getIssue());
															}
															mTvCloseTime.setText("-- : -- : --");
															// While the guide is pending, the end-of-betting
															// broadcasts and the dialog dismissal are held back.
															// Otherwise they repeat on every such tick.
															if(!mIsGuide){
																LiveEventBus.get("SUPER_LOTTO_CAN_PLAY").post(mCanPlay);
																LiveEventBus.get("SUPER_LOTTO_COUNT_DOWN_TIME_END").post(dueTime);
																if (mSuperLottoPlayDialog != null && mSuperLottoPlayDialog.isShowing()) {
																	mSuperLottoPlayDialog.dismiss();
																}
															}

														}
												   });
	}

	/**
	 * Lets the play dialog register itself so the countdown can dismiss it when betting closes.
	 */
	public void setSuperLottoPlayDialog(SuperLottoPlayDialog dialog){
		this.mSuperLottoPlayDialog = dialog;
	}

	private void showNextIssueTips(int prevIssue){
		// Shows the notice at most once per issue number, remembered in shared preferences.
		// Nothing is shown or stored while the first-use guide is pending, so the notice can still
		// appear after the guide finishes.
		if(BaseApplication.getSpUtil().getInt("SUPER_LOTTO_LAST_SHOW_NEXT_ISSUE", 0) == prevIssue){
			return;
		}
		if(!BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_LOTTO", true)){
			// The issue is recorded before the visibility check, so a notice skipped because
			// another is open is not shown later for the same issue.
			BaseApplication.getSpUtil().putInt("SUPER_LOTTO_LAST_SHOW_NEXT_ISSUE", prevIssue);

			if(mDeawDateChangeDialog != null && mDeawDateChangeDialog.isShowing()){
				return;
			}

			mDeawDateChangeDialog = new MatchBetResultDialog(mContext, 0,"",
			                                                 ResourceUtils.hcString(R.string.super_lotto_next_issue_tips)
			,R.string.btn_confirm) {
				@Override public void onClickBtn() {

				}
			};
			mDeawDateChangeDialog.show();
		}
	}

	/**
	 * The value is 1 after a lucky dip and 2 after adding a line or calling updateLine; deleting a
	 * line leaves it unchanged.
	 */
	public int getChoiceForm() {
		return mChoiceForm;
	}

	/**
	 * Null until the first successful updateData.
	 */
	public SuperLottoPagerAdapter getViewPagerAdapter() {
		return mViewPagerAdapter;
	}


	@Override
	public void onBackPressed() {
		// Back presses are ignored while the guide is pending.
		if(!mIsGuide){
			super.onBackPressed();
		}
	}
}
