/*
 * Looks up the ViewHolder's number TextView in the item view when constructed and releases it in
 * unbind, following the ButterKnife Unbinder contract.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class LottoSelectorNumberRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LottoSelectorNumberRvAdapter.ViewHolder target;

  @UiThread
  public LottoSelectorNumberRvAdapter$ViewHolder_ViewBinding(
      LottoSelectorNumberRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_sel_num_tv, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LottoSelectorNumberRvAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled before the field is cleared, so a second
    // call throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
