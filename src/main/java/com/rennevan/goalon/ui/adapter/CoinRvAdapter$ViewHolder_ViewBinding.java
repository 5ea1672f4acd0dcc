/*
 * Binds the four views of a CoinRvAdapter.ViewHolder (icon, message, amount and time) to their ids
 * in an item view, and clears them on unbind. Each lookup fails with the quoted field name when
 * its id is missing or the view has the wrong type.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class CoinRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoinRvAdapter.ViewHolder target;

  @UiThread
  public CoinRvAdapter$ViewHolder_ViewBinding(CoinRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRvAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the holder keeps no views after unbinding.
    target.ivMsg = null;
    target.tvMsg = null;
    target.tvCoinNum = null;
    target.tvTime = null;
  }
}
