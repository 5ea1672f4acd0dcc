/*
 * Looks up the lottery main screen's views under a root view, assigns twenty-six of them to the
 * activity's fields, and attaches click listeners that forward taps to the activity. Every view
 * that gets a listener is also kept in a private field here, whether or not the activity holds it,
 * so unbind can detach the listener later. unbind must follow the constructor exactly once: it
 * first nulls every activity field, then clears and drops each listener.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

/**
 * Binds the main screen's fields and ten click targets. Every click goes to the single
 * onViewClicked, which must tell them apart by view ID.
 */
public class SuperPickMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SuperPickMainActivity target;

  /**
   * Handles on the views that have listeners. Six of them (back, coin, win-number row, jackpot,
   * and the 3-way and 6-way sub-tabs) are held only here, because the activity has no field for
   * them.
   */
  private View straightTabLayoutView;

  private View boxTabLayoutView;

  private View layoutHelpView;

  private View btnBackView;

  private View layoutCoinView;

  private View layoutWinNumMainView;

  private View tabBoxChild3wayView;

  private View tabBoxChild6wayView;

  private View layoutResultsView;

  private View jackpotBtnView;

  /**
   * Binds against the window's decor view, so IDs anywhere in the activity's content are found.
   */
  @UiThread
  public SuperPickMainActivity_ViewBinding(SuperPickMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either returns a view of the expected class or throws an error naming the field or
   * method. A layout change that drops or retypes a view therefore fails as soon as binding runs.
   */
  @UiThread
  public SuperPickMainActivity_ViewBinding(final SuperPickMainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast for
    // the field, then kept for unbind.
    View view;
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvWinNumTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_win_num_time, "field 'mTvWinNumTime'", TextView.class);
    target.mLayoutWinNum = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_win_num, "field 'mLayoutWinNum'", LinearLayout.class);
    target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_time, "field 'mTvCloseTime'", TextView.class);
    target.mTvCloseHour = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_hour, "field 'mTvCloseHour'", TextView.class);
    target.mTvCloseMin = Utils.findRequiredViewAsType(source, R.id.super_lotto_tv_close_min, "field 'mTvCloseMin'", TextView.class);
    target.mLayoutZoom = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_zoom, "field 'mLayoutZoom'", LinearLayout.class);
    target.mTabIvStraight = Utils.findRequiredViewAsType(source, R.id.pick_main_tab_iv_straight, "field 'mTabIvStraight'", ImageView.class);
    target.mTabTvStraight = Utils.findRequiredViewAsType(source, R.id.pick_main_tab_tv_straight, "field 'mTabTvStraight'", TextView.class);
    // The description names both the field and onViewClicked because this one view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.pick_main_tab_layout_straight, "field 'mTabLayoutStraight' and method 'onViewClicked'");
    // castView checks that the looked-up view is a RelativeLayout before assigning it to the
    // activity.
    target.mTabLayoutStraight = Utils.castView(view, R.id.pick_main_tab_layout_straight, "field 'mTabLayoutStraight'", RelativeLayout.class);
    straightTabLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. Every listener in
    // this class passes the tapped view on, so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabIvBox = Utils.findRequiredViewAsType(source, R.id.pick_main_tab_iv_box, "field 'mTabIvBox'", ImageView.class);
    target.mTabTvBox = Utils.findRequiredViewAsType(source, R.id.pick_main_tab_tv_box, "field 'mTabTvBox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_main_tab_layout_box, "field 'mTabLayoutBox' and method 'onViewClicked'");
    target.mTabLayoutBox = Utils.castView(view, R.id.pick_main_tab_layout_box, "field 'mTabLayoutBox'", RelativeLayout.class);
    boxTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayoutMain = Utils.findRequiredViewAsType(source, R.id.pick_main_tab_layout_main, "field 'mTabLayoutMain'", RelativeLayout.class);
    target.mLayoutSucceed = Utils.findRequiredViewAsType(source, R.id.super_lotto_layout_succeed, "field 'mLayoutSucceed'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.super_lotto_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTabBoxChild3way = Utils.findRequiredViewAsType(source, R.id.pick_main_tv_tab_box_child_3way, "field 'mTvTabBoxChild3way'", TextView.class);
    // The sub-tab underline is bound as a plain View, so no type check or cast is made.
    target.mLineTabBoxChild3way = Utils.findRequiredView(source, R.id.pick_main_line_tab_box_child_3way, "field 'mLineTabBoxChild3way'");
    target.mTvTabBoxChild6way = Utils.findRequiredViewAsType(source, R.id.pick_main_tv_tab_box_child_6way, "field 'mTvTabBoxChild6way'", TextView.class);
    target.mLineTabBoxChild6way = Utils.findRequiredView(source, R.id.pick_main_line_tab_box_child_6way, "field 'mLineTabBoxChild6way'");
    target.mLayoutTabBoxChildMain = Utils.findRequiredViewAsType(source, R.id.pick_main_layout_tab_box_child_main, "field 'mLayoutTabBoxChildMain'", RelativeLayout.class);
    target.mTvNextTime = Utils.findRequiredViewAsType(source, R.id.super_lotto_h_next_time, "field 'mTvNextTime'", TextView.class);
    // The results button is typed as a LinearLayout on the activity, so its layout element must be
    // one.
    view = Utils.findRequiredView(source, R.id.super_lotto_btn_results, "field 'mLayoutResults' and method 'onViewClicked'");
    target.mLayoutResults = Utils.castView(view, R.id.super_lotto_btn_results, "field 'mLayoutResults'", LinearLayout.class);
    layoutResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Used only as a click target; the view is kept here for unbind and is not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.super_lotto_jackpot_btn, "method 'onViewClicked'");
    jackpotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_lotto_layout_help, "field 'mLayoutHelp' and method 'onViewClicked'");
    target.mLayoutHelp = Utils.castView(view, R.id.super_lotto_layout_help, "field 'mLayoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.super_lotto_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The back button is click-only and is handled by the same onViewClicked as the tabs.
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
    // The 3-way and 6-way sub-tab containers take the clicks, while their text and underline
    // children, bound above, are separate activity fields.
    view = Utils.findRequiredView(source, R.id.pick_main_layout_tab_box_child_3way, "method 'onViewClicked'");
    tabBoxChild3wayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_main_layout_tab_box_child_6way, "method 'onViewClicked'");
    tabBoxChild6wayView = view;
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
    SuperPickMainActivity target = this.target;
    // Throws here instead of calling methods on listener handles that a first unbind already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the activity's 26 bound view fields, so the activity holds no views after
    // unbinding.
    target.mTvCoin = null;
    target.mTvWinNumTime = null;
    target.mLayoutWinNum = null;
    target.mTvCloseTime = null;
    target.mTvCloseHour = null;
    target.mTvCloseMin = null;
    target.mLayoutZoom = null;
    target.mTabIvStraight = null;
    target.mTabTvStraight = null;
    target.mTabLayoutStraight = null;
    target.mTabIvBox = null;
    target.mTabTvBox = null;
    target.mTabLayoutBox = null;
    target.mTabLayoutMain = null;
    target.mLayoutSucceed = null;
    target.includeStateLayout = null;
    target.mRefreshLayout = null;
    target.mTvTabBoxChild3way = null;
    target.mLineTabBoxChild3way = null;
    target.mTvTabBoxChild6way = null;
    target.mLineTabBoxChild6way = null;
    target.mLayoutTabBoxChildMain = null;
    target.mTvNextTime = null;
    target.mLayoutResults = null;
    target.mLayoutHelp = null;
    target.mScrollView = null;

    // Clearing each listener drops the anonymous listener's reference to the activity before the
    // handle itself is released.
    straightTabLayoutView.setOnClickListener(null);
    straightTabLayoutView = null;
    boxTabLayoutView.setOnClickListener(null);
    boxTabLayoutView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutCoinView.setOnClickListener(null);
    layoutCoinView = null;
    layoutWinNumMainView.setOnClickListener(null);
    layoutWinNumMainView = null;
    tabBoxChild3wayView.setOnClickListener(null);
    tabBoxChild3wayView = null;
    tabBoxChild6wayView.setOnClickListener(null);
    tabBoxChild6wayView = null;
    layoutResultsView.setOnClickListener(null);
    layoutResultsView = null;
    jackpotBtnView.setOnClickListener(null);
    jackpotBtnView = null;
  }
}
