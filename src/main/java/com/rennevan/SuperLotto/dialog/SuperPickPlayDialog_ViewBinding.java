package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * Binds SuperPickPlayDialog's views and sends close, clear-stake and play clicks to
 * onViewClicked. unbind clears them and can run only once.
 */
public class SuperPickPlayDialog_ViewBinding implements Unbinder {
  private SuperPickPlayDialog target;

  private View mBtnPlayView;

  private View ivCloseView;

  private View btnClearStakeView;

  @UiThread
  public SuperPickPlayDialog_ViewBinding(SuperPickPlayDialog target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickPlayDialog_ViewBinding(final SuperPickPlayDialog target, View source) {
    this.target = target;

    View view;
    target.mLayoutChooseStake = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_layout_choose_stake, "field 'mLayoutChooseStake'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_layout, "field 'mLayout'", RelativeLayout.class);
    target.mLayoutStakeMain = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_layout_stake_main, "field 'mLayoutStakeMain'", RelativeLayout.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_layout_main, "field 'mLayoutMain'", RelativeLayout.class);
    target.mEdtStake = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_tv_stake, "field 'mEdtStake'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_tv_total, "field 'mTvTotal'", TextView.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.mHStake = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_h_stake, "field 'mHStake'", TextView.class);
    target.mHTotal = Utils.findRequiredViewAsType(source, R.id.dialog_pick_play_h_total, "field 'mHTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_pick_play_btn, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.dialog_pick_play_btn, "field 'mBtnPlay'", TextView.class);
    mBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideLayoutStake = Utils.findRequiredViewAsType(source, R.id.guide_layout_stake, "field 'guideLayoutStake'", LinearLayout.class);
    target.guideTextStake = Utils.findRequiredViewAsType(source, R.id.guide_text_stake, "field 'guideTextStake'", TextView.class);
    target.guideLayoutBg = Utils.findRequiredViewAsType(source, R.id.guide_layout_bg, "field 'guideLayoutBg'", RelativeLayout.class);
    target.guideTextPlay = Utils.findRequiredViewAsType(source, R.id.guide_text_play, "field 'guideTextPlay'", TextView.class);
    target.guideLayoutPlayBtn = Utils.findRequiredViewAsType(source, R.id.guide_layout_play_btn, "field 'guideLayoutPlayBtn'", RelativeLayout.class);
    target.guideLayoutPlay = Utils.findRequiredViewAsType(source, R.id.guide_layout_play, "field 'guideLayoutPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_pick_play_btn_clear_stake, "method 'onViewClicked'");
    btnClearStakeView = view;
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
    SuperPickPlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutChooseStake = null;
    target.mLayout = null;
    target.mLayoutStakeMain = null;
    target.mLayoutMain = null;
    target.mEdtStake = null;
    target.mTvTotal = null;
    target.includeStateLayout = null;
    target.includeProgressLoading = null;
    target.mHStake = null;
    target.mHTotal = null;
    target.mBtnPlay = null;
    target.guideLayoutStake = null;
    target.guideTextStake = null;
    target.guideLayoutBg = null;
    target.guideTextPlay = null;
    target.guideLayoutPlayBtn = null;
    target.guideLayoutPlay = null;

    mBtnPlayView.setOnClickListener(null);
    mBtnPlayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnClearStakeView.setOnClickListener(null);
    btnClearStakeView = null;
  }
}
