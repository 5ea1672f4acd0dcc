/*
 * ButterKnife binding for SuperLottoHowToPlayFragment. It finds the play TextView, stores it in
 * the fragment and sends its debounced clicks to viewClick. unbind clears the field and the
 * listener and may run only once.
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

public class SuperLottoHowToPlayFragment_ViewBinding implements Unbinder {
  private SuperLottoHowToPlayFragment target;

  /**
   * Held only so that unbind can remove the listener again.
   */
  private View view7f0805f7;

  @UiThread
  public SuperLottoHowToPlayFragment_ViewBinding(final SuperLottoHowToPlayFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.super_lotto_play_now, "field 'superLottoPlayNow' and method 'viewClick'");
    target.superLottoPlayNow = Utils.castView(view, R.id.super_lotto_play_now, "field 'superLottoPlayNow'", TextView.class);
    view7f0805f7 = view;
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
    SuperLottoHowToPlayFragment target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superLottoPlayNow = null;

    view7f0805f7.setOnClickListener(null);
    view7f0805f7 = null;
  }
}
