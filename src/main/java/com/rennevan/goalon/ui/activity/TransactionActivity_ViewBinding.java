/*
 * Binds TransactionActivity's views from its layout. The constructor looks up each required view
 * by id, stores typed references in the activity's fields, and sends clicks on the four tabs and
 * the back button to the activity's one onViewClicked handler through debouncing listeners. The
 * views that carry listeners are also kept in this object's own fields so unbind can detach them
 * later. unbind clears both the activity's fields and those listeners, and a second call throws.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  private View view7f080649;

  private View view7f080647;

  private View view7f080648;

  private View view7f080644;

  private View view7f080642;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // This form searches the window's decor view, so every id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.transaction_tab_score, "field 'mTabScore' and method 'onViewClicked'");
    target.mTabScore = Utils.castView(view, R.id.transaction_tab_score, "field 'mTabScore'", TextView.class);
    // Held here so unbind can still reach the view to remove its listener after the activity's
    // fields are nulled.
    view7f080649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so onViewClicked must tell the tabs and the
        // back button apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_tab_lotto, "field 'mTabLotto' and method 'onViewClicked'");
    target.mTabLotto = Utils.castView(view, R.id.transaction_tab_lotto, "field 'mTabLotto'", TextView.class);
    view7f080647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_tab_pick, "field 'mTabPick' and method 'onViewClicked'");
    target.mTabPick = Utils.castView(view, R.id.transaction_tab_pick, "field 'mTabPick'", TextView.class);
    view7f080648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_tab_ball_5, "field 'mTabBall5' and method 'onViewClicked'");
    target.mTabBall5 = Utils.castView(view, R.id.transaction_tab_ball_5, "field 'mTabBall5'", TextView.class);
    view7f080644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so no view reference is kept for them.
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.transaction_tab_layout, "field 'mLayoutTab'", LinearLayout.class);
    target.mTabScrollView = Utils.findRequiredViewAsType(source, R.id.transaction_tab_hsv, "field 'mTabScrollView'", RelativeLayout.class);
    // The back button is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
    view7f080642 = view;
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
    TransactionActivity target = this.target;
    // The target is taken and nulled first, so a second unbind finds null and fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabScore = null;
    target.mTabLotto = null;
    target.mTabPick = null;
    target.mTabBall5 = null;
    target.mLayoutTab = null;
    target.mTabScrollView = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view7f080649.setOnClickListener(null);
    view7f080649 = null;
    view7f080647.setOnClickListener(null);
    view7f080647 = null;
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
    view7f080644.setOnClickListener(null);
    view7f080644 = null;
    view7f080642.setOnClickListener(null);
    view7f080642 = null;
  }
}
