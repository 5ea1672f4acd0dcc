/*
 * Binds the views of a WinWindowActivity to its fields and sends clicks on three of them to its
 * viewClick method, using ButterKnife's helpers. The constructors look up each required view under
 * a source view, check it against the field's declared type and store it on the target. The three
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * unbind reverses all of this: it nulls every field it set on the target and clears the listeners.
 * It may run only once per binding, because the first call sets target to null.
 */
package com.rennevan.goalon.ui.activity;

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

import com.rennevan.goalon.R;

public class WinWindowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private WinWindowActivity target;

  /**
   * Same view as the activity's ivClose field, held here only so unbind can remove its click
   * listener after that field is nulled.
   */
  private View ivCloseView;

  private View ivViewView;

  private View ivShareView;

  @UiThread
  public WinWindowActivity_ViewBinding(WinWindowActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content view, meaning setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinWindowActivity_ViewBinding(final WinWindowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent, so a layout without iv_close fails here and never leaves a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
    // castView throws if the found view is not an ImageView, so a layout type mismatch surfaces at
    // bind time and not at first use.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still waiting for its reset on the main thread, so a fast double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Each remaining field needs only a lookup plus a type check; the first missing id or wrong
    // type throws and leaves the later fields unassigned.
    target.tvCoinWin = Utils.findRequiredViewAsType(source, R.id.tv_coin_win, "field 'tvCoinWin'", TextView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.tvTermLeft = Utils.findRequiredViewAsType(source, R.id.tv_term_left, "field 'tvTermLeft'", TextView.class);
    target.tvTermRight = Utils.findRequiredViewAsType(source, R.id.tv_term_right, "field 'tvTermRight'", TextView.class);
    target.llFootballTerm = Utils.findRequiredViewAsType(source, R.id.ll_football_term, "field 'llFootballTerm'", LinearLayout.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_left, "field 'tvScoreLeft'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'tvScoreRight'", TextView.class);
    target.llMatchScore = Utils.findRequiredViewAsType(source, R.id.ll_match_score, "field 'llMatchScore'", RelativeLayout.class);
    target.winWindowTvTime = Utils.findRequiredViewAsType(source, R.id.win_window_tv_time, "field 'winWindowTvTime'", TextView.class);
    target.winWindowIvLive = Utils.findRequiredViewAsType(source, R.id.win_window_iv_live, "field 'winWindowIvLive'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivHeaderFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivHeaderFrame'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvShareTermLeft = Utils.findRequiredViewAsType(source, R.id.tv_share_term_left, "field 'tvShareTermLeft'", TextView.class);
    target.tvShareTermRight = Utils.findRequiredViewAsType(source, R.id.tv_share_term_right, "field 'tvShareTermRight'", TextView.class);
    target.tvShareScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_share_score_left, "field 'tvShareScoreLeft'", TextView.class);
    target.tvShareScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_share_score_right, "field 'tvShareScoreRight'", TextView.class);
    target.winWindowLayoutShare = Utils.findRequiredViewAsType(source, R.id.win_window_layout_share, "field 'winWindowLayoutShare'", RelativeLayout.class);
    target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.win_window_share_tv_time, "field 'tvShareTime'", TextView.class);
    target.ivShareLive = Utils.findRequiredViewAsType(source, R.id.win_window_share_iv_live, "field 'ivShareLive'", ImageView.class);
    target.ivShareBall = Utils.findRequiredViewAsType(source, R.id.win_window_share_iv_ball, "field 'ivShareBall'", ImageView.class);
    target.ivBall = Utils.findRequiredViewAsType(source, R.id.win_window_iv_ball, "field 'ivBall'", ImageView.class);
    target.tvShareAppTips = Utils.findRequiredViewAsType(source, R.id.win_window_share_tv_share_app_tips, "field 'tvShareAppTips'", TextView.class);
    target.tvShareAppMsg = Utils.findRequiredViewAsType(source, R.id.win_window_share_tv_share_app_msg, "field 'tvShareAppMsg'", TextView.class);
    target.tvCoinShare = Utils.findRequiredViewAsType(source, R.id.tv_coin_win_share, "field 'tvCoinShare'", TextView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.ivCoinShare = Utils.findRequiredViewAsType(source, R.id.iv_coin_share, "field 'ivCoinShare'", ImageView.class);
    // iv_view and iv_share have no field on the activity; only their listeners are wired, so the
    // references kept here are this binding's only handles to them.
    view = Utils.findRequiredView(source, R.id.iv_view, "method 'viewClick'");
    ivViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'viewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinWindowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even though the local
    // copy is still used below.
    this.target = null;

    // After this, any later code in the activity that reads these fields, such as a delayed
    // callback, sees null.
    target.ivClose = null;
    target.tvCoinWin = null;
    target.llCoin = null;
    target.tvTermLeft = null;
    target.tvTermRight = null;
    target.llFootballTerm = null;
    target.tvScoreLeft = null;
    target.tvScoreRight = null;
    target.llMatchScore = null;
    target.winWindowTvTime = null;
    target.winWindowIvLive = null;
    target.ivHeader = null;
    target.ivHeaderFrame = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvShareTermLeft = null;
    target.tvShareTermRight = null;
    target.tvShareScoreLeft = null;
    target.tvShareScoreRight = null;
    target.winWindowLayoutShare = null;
    target.tvShareTime = null;
    target.ivShareLive = null;
    target.ivShareBall = null;
    target.ivBall = null;
    target.tvShareAppTips = null;
    target.tvShareAppMsg = null;
    target.tvCoinShare = null;
    target.ivCoin = null;
    target.ivCoinShare = null;

    // Removing each listener breaks the chain from view to listener to activity, so a view that
    // outlives the activity does not keep it in memory.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivViewView.setOnClickListener(null);
    ivViewView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
