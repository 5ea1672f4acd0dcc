/*
 * Connects the lotto main screen's layout to SuperLottoMainActivity. The constructor looks up each
 * view by id under a root view and stores it in the activity's fields. It also gives eight
 * clickable views a debouncing listener that forwards to the activity's single onViewClicked
 * method. Those eight clicked views are kept in this object's own fields because four of them have
 * no activity field, and unbind needs every one to remove its listener. Build this only after the
 * layout is set, and call unbind once, when the views are no longer used.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

public class SuperLottoMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private SuperLottoMainActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other seven view fields below serve
   * the same purpose.
   */
  private View layoutAddView;

  private View btnLuckyDipView;

  private View btnResultsView;

  private View layoutHelpView;

  private View btnBackView;

  private View layoutCoinView;

  private View layoutWinNumMainView;

  private View layoutJackpotView;

  /**
   * Uses the window's decor view as root, so every id is searched across the whole window; the
   * activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public SuperLottoMainActivity_ViewBinding(SuperLottoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoMainActivity_ViewBinding(final SuperLottoMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception carrying its description string when the id is
    // absent or the view is of another class. So a layout change that drops or retypes one of
    // these ids breaks construction rather than leaving a null field.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvJackpotNum = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_jackpot_num, "field 'mTvJackpotNum'", TextView.class);
    target.mTvWinNumTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_win_num_time, "field 'mTvWinNumTime'", TextView.class);
    target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_time, "field 'mTvCloseTime'", TextView.class);
    target.mTvCloseDay = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_day, "field 'mTvCloseDay'", TextView.class);
    target.mTvCloseHour = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_hour, "field 'mTvCloseHour'", TextView.class);
    target.mTvCloseMin = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_min, "field 'mTvCloseMin'", TextView.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.super_lotto_tab_line, "field 'mTabLine'", TransactionPagerSlidingTabStripExtends.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.super_lotto_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutSucceed = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_succeed, "field 'mLayoutSucceed'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.super_lotto_refresh_layout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutZoom = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_zoom, "field 'mLayoutZoom'", LinearLayout.class);
    // Looked up once as a plain view, then cast for the field, so the same object gets the field,
    // the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_add, "field 'mLayoutAdd' and method 'onViewClicked'");
    target.mLayoutAdd = Utils.castView(view, R.id.super_lotto_layout_add, "field 'mLayoutAdd'", LinearLayout.class);
    layoutAddView = view;
    // Rapid repeat clicks are filtered before doClick runs, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method with the clicked view, so the activity must
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mLayoutWinNum = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_win_num, "field 'mLayoutWinNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.super_lotto_btn_lucky_dip, "field 'mBtnLuckyDip' and method 'onViewClicked'");
    target.mBtnLuckyDip = Utils.castView(view, R.id.super_lotto_btn_lucky_dip, "field 'mBtnLuckyDip'", TextView.class);
    btnLuckyDipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNexTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_h_next_time, "field 'mTvNexTime'", TextView.class);
    target.mTvJackpotBtn = Utils.findRequiredViewAsType(source, R.id.super_lotto_jackpot_btn, "field 'mTvJackpotBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_lotto_btn_results, "field 'mLayoutResults' and method 'onViewClicked'");
    target.mLayoutResults = Utils.castView(view, R.id.super_lotto_btn_results, "field 'mLayoutResults'", LinearLayout.class);
    btnResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGuideView = Utils.findRequiredView(source, R.id.super_lotto_guide_view, "field 'mGuideView'");
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_help, "field 'mLayoutHelp' and method 'onViewClicked'");
    target.mLayoutHelp = Utils.castView(view, R.id.super_lotto_layout_help, "field 'mLayoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGuideLineView = Utils.findRequiredView(source, R.id.super_lotto_guide_line_view, "field 'mGuideLineView'");
    // Bound for its click only: no activity field receives it, so btnBackView is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_coin, "method 'onViewClicked'");
    layoutCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_win_num_main, "method 'onViewClicked'");
    layoutWinNumMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_jackpot, "method 'onViewClicked'");
    layoutJackpotView = view;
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
    SuperLottoMainActivity target = this.target;
    // Clearing this.target right after the check makes unbind one-shot; a second call throws here
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null, so it must not run once
    // the bindings are cleared.
    target.mTvCoin = null;
    target.mTvJackpotNum = null;
    target.mTvWinNumTime = null;
    target.mTvCloseTime = null;
    target.mTvCloseDay = null;
    target.mTvCloseHour = null;
    target.mTvCloseMin = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mLayoutSucceed = null;
    target.includeStateLayout = null;
    target.mLayoutRefresh = null;
    target.mLayoutZoom = null;
    target.mLayoutAdd = null;
    target.mLayoutWinNum = null;
    target.mBtnLuckyDip = null;
    target.mTvNexTime = null;
    target.mTvJackpotBtn = null;
    target.mLayoutResults = null;
    target.mGuideView = null;
    target.mLayoutHelp = null;
    target.mGuideLineView = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity.
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    btnLuckyDipView.setOnClickListener(null);
    btnLuckyDipView = null;
    btnResultsView.setOnClickListener(null);
    btnResultsView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutCoinView.setOnClickListener(null);
    layoutCoinView = null;
    layoutWinNumMainView.setOnClickListener(null);
    layoutWinNumMainView = null;
    layoutJackpotView.setOnClickListener(null);
    layoutJackpotView = null;
  }
}
