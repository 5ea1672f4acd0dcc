/*
 * Fills the four view fields of a RechargeSwitchRvAdapter row holder from its item view and clears
 * them again on unbind. The constructor looks up each view by id and type, so it has to run before
 * the adapter writes data into those fields. After unbind the binder holds no target, so a second
 * unbind throws.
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

public class RechargeSwitchRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeSwitchRvAdapter.ViewHolder target;

  @UiThread
  public RechargeSwitchRvAdapter$ViewHolder_ViewBinding(RechargeSwitchRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the stated type,
    // and the message names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_recharge_sel_tv_name, "field 'mTvName'", TextView.class);
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.item_recharge_sel_tv_extra, "field 'mTvExtra'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_recharge_sel_checkbox, "field 'checkBox'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.item_recharge_sel_iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSwitchRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvExtra = null;
    target.checkBox = null;
    target.mIvIcon = null;
  }
}
