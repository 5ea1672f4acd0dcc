/*
 * Binds DepositRvAdapter.ViewHolder's mTv to the item_deposit_tv view of an item and clears it on
 * unbind, which may run only once.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class DepositRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositRvAdapter.ViewHolder target;

  @UiThread
  public DepositRvAdapter$ViewHolder_ViewBinding(DepositRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if item_deposit_tv is missing or is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.item_deposit_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
