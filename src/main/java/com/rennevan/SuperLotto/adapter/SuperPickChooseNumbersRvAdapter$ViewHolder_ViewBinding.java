/*
 * Binds the single number TextView of a SuperPickChooseNumbersRvAdapter row and later clears it
 * again.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickChooseNumbersRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperPickChooseNumbersRvAdapter.ViewHolder target;

  @UiThread
  public SuperPickChooseNumbersRvAdapter$ViewHolder_ViewBinding(SuperPickChooseNumbersRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_sel_num_tv, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPickChooseNumbersRvAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
