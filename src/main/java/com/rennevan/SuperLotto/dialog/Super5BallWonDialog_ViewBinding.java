/*
 * Binds the win dialog's views to its fields and routes clicks on its two clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the fields and
 * detaches the listeners. The two held views exist only so unbind can clear their listeners.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class Super5BallWonDialog_ViewBinding implements Unbinder {
  private Super5BallWonDialog target;

  private View btnView;
  private View btnCloseView;

  @UiThread
  public Super5BallWonDialog_ViewBinding(Super5BallWonDialog target) {
    // The window's decor view is the search root, so the dialog must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallWonDialog_ViewBinding(final Super5BallWonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.dialog_win_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mHCoin = Utils.findRequiredViewAsType(source, R.id.dialog_win_h_coin, "field 'mHCoin'", TextView.class);
    target.mHTips = Utils.findRequiredViewAsType(source, R.id.dialog_win_h_tips, "field 'mHTips'", TextView.class);
    // A single lookup serves both the field and the click handler. The description string appears
    // only in the exception ButterKnife throws when the view is missing.
    view = Utils.findRequiredView(source, R.id.dialog_win_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.dialog_win_btn, "field 'mBtn'", TextView.class);
    // This reference is kept so unbind can remove the listener later.
    btnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBg = Utils.findRequiredViewAsType(source, R.id.dialog_win_title_bg, "field 'mTitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_win_btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.dialog_win_btn_close, "field 'mBtnClose'", ImageView.class);
    btnCloseView = view;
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
    Super5BallWonDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoin = null;
    target.mHCoin = null;
    target.mHTips = null;
    target.mBtn = null;
    target.mTitleBg = null;
    target.mBtnClose = null;

    // Listeners are removed so the views no longer hold the dialog through the handlers.
    btnView.setOnClickListener(null);
    btnView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
