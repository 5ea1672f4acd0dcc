/*
 * Wires the Super5BallActivity screen to its layout. Text, tab, refresh-layout and loading views
 * are looked up by id under a root view and type-checked into the activity's fields. Eight
 * controls receive debounced click listeners that all call the activity's onViewClicked with the
 * tapped view. Four of them (back, coin area, main win-number area and the how button) are hooked
 * only for clicks and never stored on the activity. The constructor and a single later unbind form
 * a strict pair, and the clickable views are kept here so unbind can detach them.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class Super5BallActivity_ViewBinding implements Unbinder {
  private Super5BallActivity target;

  /**
   * One field per clickable view. For the four controls with no activity field, these are the only
   * references unbind has to them.
   */
  private View tabLucky5View;

  private View tabStraight2View;

  private View tabStraight3View;

  private View ivHelpView;

  private View btnBackView;

  private View ballCoinLayoutView;

  private View layoutMainWinNumberView;

  private View btnHowView;

  @UiThread
  public Super5BallActivity_ViewBinding(Super5BallActivity target) {
    // Searches the whole window through its decor view, so call it only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallActivity_ViewBinding(final Super5BallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these required lookups throw
    // IllegalStateException naming the field, so the layout must define every id used below.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.ball_5_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvWinNumbers = Utils.findRequiredViewAsType(source, R.id.ball_5_tv_win_numbers, "field 'mTvWinNumbers'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_tv_countdown_time, "field 'mTvCountDownTime'", TextView.class);
    target.mTvIssue = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_tv_issue, "field 'mTvIssue'", TextView.class);
    target.mTvNextIssue = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_tv_next_issue, "field 'mTvNextIssue'", TextView.class);
    target.mWinNumberTvMore = Utils.findRequiredViewAsType(source, R.id.ball_5_win_number_tv_more, "field 'mWinNumberTvMore'", TextView.class);
    target.mLayoutWinNumber = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_win_number, "field 'mLayoutWinNumber'", LinearLayout.class);
    target.mLayoutWinNumberMain = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_number, "field 'mLayoutWinNumberMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ball_5_tab_lucky_5, "field 'mTabLucky5' and method 'onViewClicked'");
    target.mTabLucky5 = Utils.castView(view, R.id.ball_5_tab_lucky_5, "field 'mTabLucky5'", TextView.class);
    tabLucky5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_5_tab_straight_2, "field 'mTabStraight2' and method 'onViewClicked'");
    target.mTabStraight2 = Utils.castView(view, R.id.ball_5_tab_straight_2, "field 'mTabStraight2'", TextView.class);
    tabStraight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_5_tab_straight_3, "field 'mTabStraight3' and method 'onViewClicked'");
    target.mTabStraight3 = Utils.castView(view, R.id.ball_5_tab_straight_3, "field 'mTabStraight3'", TextView.class);
    tabStraight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ball_5_tab_layout, "field 'mTabLayout'", LinearLayout.class);
    // The class check requires the view at this id to be a SmartRefreshLayout or a subclass of it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ball_5_layout_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'mLayoutLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.super_5_ball_btn_help, "field 'mIvHelp' and method 'onViewClicked'");
    target.mIvHelp = Utils.castView(view, R.id.super_5_ball_btn_help, "field 'mIvHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view is found solely to attach the
    // listener, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Like every listener here, it captures the final target parameter rather than reading
    // this.target, so it stays live after unbind until it is removed there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_5_coin_layout, "method 'onViewClicked'");
    ballCoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_5_layout_main_win_number, "method 'onViewClicked'");
    layoutMainWinNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_5_btn_how, "method 'onViewClicked'");
    btnHowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Super5BallActivity target = this.target;
    // A second unbind throws, because the next line clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoin = null;
    target.mTvWinNumbers = null;
    target.mTvCountDownTime = null;
    target.mTvIssue = null;
    target.mTvNextIssue = null;
    target.mWinNumberTvMore = null;
    target.mLayoutWinNumber = null;
    target.mLayoutWinNumberMain = null;
    target.mTabLucky5 = null;
    target.mTabStraight2 = null;
    target.mTabStraight3 = null;
    target.mTabLayout = null;
    target.mRefreshLayout = null;
    target.includeStateLayout = null;
    target.mLayoutLoading = null;
    target.mIvHelp = null;

    // Detaching goes through the stored views because four of them cannot be reached from the
    // activity's fields. Leaving any listener attached would let later taps call onViewClicked on
    // the released activity.
    tabLucky5View.setOnClickListener(null);
    tabLucky5View = null;
    tabStraight2View.setOnClickListener(null);
    tabStraight2View = null;
    tabStraight3View.setOnClickListener(null);
    tabStraight3View = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ballCoinLayoutView.setOnClickListener(null);
    ballCoinLayoutView = null;
    layoutMainWinNumberView.setOnClickListener(null);
    layoutMainWinNumberView = null;
    btnHowView.setOnClickListener(null);
    btnHowView = null;
  }
}
