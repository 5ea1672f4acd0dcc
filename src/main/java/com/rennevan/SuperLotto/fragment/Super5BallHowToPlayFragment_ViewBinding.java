/*
 * ButterKnife binding for Super5BallHowToPlayFragment. The constructor finds both TextViews in
 * source, stores them in the fragment and sends play-button clicks to viewClick. unbind reverses
 * all of this.
 */
package com.rennevan.SuperLotto.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class Super5BallHowToPlayFragment_ViewBinding implements Unbinder {
  private Super5BallHowToPlayFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View view7f0805d2;

  @UiThread
  public Super5BallHowToPlayFragment_ViewBinding(final Super5BallHowToPlayFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw, naming the field in the message, when the id is missing
    // or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.super_5_ball_play_now, "field 'super5BallPlayNow' and method 'viewClick'");
    target.super5BallPlayNow = Utils.castView(view, R.id.super_5_ball_play_now, "field 'super5BallPlayNow'", TextView.class);
    view7f0805d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.super5BallContent1 = Utils.findRequiredViewAsType(source, R.id.super_5_ball_tv_content_1, "field 'super5BallContent1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Super5BallHowToPlayFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.super5BallPlayNow = null;
    target.super5BallContent1 = null;

    // Removing the listener drops the view's reference back to the fragment.
    view7f0805d2.setOnClickListener(null);
    view7f0805d2 = null;
  }
}
