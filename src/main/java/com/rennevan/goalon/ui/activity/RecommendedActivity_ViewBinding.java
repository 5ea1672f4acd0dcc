/*
 * Binds no fields, only a click listener on the back button, which unbind removes. The
 * one-argument form searches the window's decor view, so setContentView must come first.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * Sends back clicks to onViewClicked.
 */
public class RecommendedActivity_ViewBinding implements Unbinder {
  private RecommendedActivity target;

  private View btnBackView;

  @UiThread
  public RecommendedActivity_ViewBinding(RecommendedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedActivity_ViewBinding(final RecommendedActivity target, View source) {
    this.target = target;

    // Throws if btn_back is missing from the layout.
    btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This unbind checks and clears the target field directly, with no local copy; a second call
    // still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
