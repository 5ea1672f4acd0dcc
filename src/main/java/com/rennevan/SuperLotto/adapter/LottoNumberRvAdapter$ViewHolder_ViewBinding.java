/*
 * Binds the number TextView of LottoNumberRvAdapter.ViewHolder by id at construction and releases
 * it in unbind. findRequiredViewAsType fails if the view is missing or is of another type. A
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class LottoNumberRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LottoNumberRvAdapter.ViewHolder target;

  @UiThread
  public LottoNumberRvAdapter$ViewHolder_ViewBinding(LottoNumberRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_sel_num_tv, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LottoNumberRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
  }
}
