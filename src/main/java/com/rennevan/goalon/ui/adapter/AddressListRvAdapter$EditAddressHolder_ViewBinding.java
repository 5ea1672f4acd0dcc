/*
 * Fills the six view fields of an EditAddressHolder (edit icon, name, phone, address, default tag
 * and change row) from one item view, and unbind sets them back to null. Every lookup is required,
 * so an item layout without one of these ids fails when the holder is created, not later when a
 * row is bound.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class AddressListRvAdapter$EditAddressHolder_ViewBinding implements Unbinder {
  private AddressListRvAdapter.EditAddressHolder target;

  @UiThread
  public AddressListRvAdapter$EditAddressHolder_ViewBinding(
      AddressListRvAdapter.EditAddressHolder target, View source) {
    this.target = target;

    // All six fields are assigned in the constructor, before any bind call can read them.
    target.ivEditAddress = Utils.findRequiredViewAsType(source, R.id.iv_edit_address, "field 'ivEditAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.rlChangeAddress = Utils.findRequiredViewAsType(source, R.id.rl_change_address, "field 'rlChangeAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListRvAdapter.EditAddressHolder target = this.target;
    // The target is set to null first, so calling unbind a second time throws rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefaultAddress = null;
    target.rlChangeAddress = null;
  }
}
