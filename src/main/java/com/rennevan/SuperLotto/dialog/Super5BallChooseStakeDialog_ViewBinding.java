/*
 * Connects the dialog's fields to views from its layout and routes their clicks to onViewClicked.
 * Each id is looked up in the given root view, cast to the field's type and assigned directly to
 * the target's fields. Views that take clicks are also kept here so unbind can remove their
 * listeners. Binding must happen after the layout is set, and unbind clears every field and
 * listener and may run only once.
 */
package com.rennevan.SuperLotto.dialog;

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

import com.rennevan.SuperLotto.views.LastInputEditText;
import com.rennevan.goalon.R;

/**
 * ButterKnife.bind on the dialog finds this class by its name, so the class name and the field
 * names must match the dialog.
 */
public class Super5BallChooseStakeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private Super5BallChooseStakeDialog target;

  /**
   * Views that got click listeners, kept only so unbind can detach them.
   */
  private View drawLayoutView;

  private View stakeLayoutView;

  private View checkView;

  private View drawTitleView;

  private View stakeTitleView;

  private View layoutView;

  private View layoutMainView;

  @UiThread
  public Super5BallChooseStakeDialog_ViewBinding(Super5BallChooseStakeDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallChooseStakeDialog_ViewBinding(final Super5BallChooseStakeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_layout_draw, "field 'mLayoutDraw' and method 'onViewClicked'");
    target.mLayoutDraw = Utils.castView(view, R.id.dialog_5_ball_stake_layout_draw, "field 'mLayoutDraw'", RelativeLayout.class);
    drawLayoutView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread, and it does this across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are looked up and cast in a single step.
    target.mEditDraw = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_edt_draw, "field 'mEditDraw'", LastInputEditText.class);
    target.mTvDraw = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_tv_draw, "field 'mTvDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_layout_stake, "field 'mLayoutStake' and method 'onViewClicked'");
    target.mLayoutStake = Utils.castView(view, R.id.dialog_5_ball_stake_layout_stake, "field 'mLayoutStake'", RelativeLayout.class);
    stakeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditStake = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_edt_stake, "field 'mEditStake'", LastInputEditText.class);
    target.mTvStake = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_tv_stake, "field 'mTvStake'", TextView.class);
    target.mLayoutStakeOptions = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_layout_options, "field 'mLayoutStakeOptions'", LinearLayout.class);
    target.mLayoutDrawOptions = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_draw_layout_options, "field 'mLayoutDrawOptions'", LinearLayout.class);
    target.mLayoutDrawTips = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_layout_draw_tips, "field 'mLayoutDrawTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_check, "field 'mWiningStopCheckBox' and method 'onViewClicked'");
    target.mWiningStopCheckBox = Utils.castView(view, R.id.dialog_5_ball_stake_check, "field 'mWiningStopCheckBox'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutNumbers = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_layout_numbers, "field 'mLayoutNumbers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_h_multi_draw, "field 'mTvDrawTitle' and method 'onViewClicked'");
    target.mTvDrawTitle = Utils.castView(view, R.id.dialog_5_ball_stake_h_multi_draw, "field 'mTvDrawTitle'", TextView.class);
    drawTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake__h_stake, "field 'mTvStakeTitle' and method 'onViewClicked'");
    target.mTvStakeTitle = Utils.castView(view, R.id.dialog_5_ball_stake__h_stake, "field 'mTvStakeTitle'", TextView.class);
    stakeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDrawTips = Utils.findRequiredViewAsType(source, R.id.dialog_5_ball_stake_tv_draw_tips, "field 'mTvDrawTips'", TextView.class);
    // Bound only for its click; no dialog field holds this view.
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_layout, "method 'onViewClicked'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_5_ball_stake_layout_main, "method 'onViewClicked'");
    layoutMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Super5BallChooseStakeDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views; any dialog method that
    // touches them afterwards would meet null.
    target.mLayoutDraw = null;
    target.mEditDraw = null;
    target.mTvDraw = null;
    target.mLayoutStake = null;
    target.mEditStake = null;
    target.mTvStake = null;
    target.mLayoutStakeOptions = null;
    target.mLayoutDrawOptions = null;
    target.mLayoutDrawTips = null;
    target.mWiningStopCheckBox = null;
    target.mLayoutNumbers = null;
    target.mTvDrawTitle = null;
    target.mTvStakeTitle = null;
    target.mTvDrawTips = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released target.
    drawLayoutView.setOnClickListener(null);
    drawLayoutView = null;
    stakeLayoutView.setOnClickListener(null);
    stakeLayoutView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    drawTitleView.setOnClickListener(null);
    drawTitleView = null;
    stakeTitleView.setOnClickListener(null);
    stakeTitleView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
