/*
 * Fills the two view fields of an AddAddressHolder from its item view and clears them again in
 * unbind. Both lookups are required, so the item layout must contain both ids.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class AddressListRvAdapter$AddAddressHolder_ViewBinding implements Unbinder {
  private AddressListRvAdapter.AddAddressHolder target;

  @UiThread
  public AddressListRvAdapter$AddAddressHolder_ViewBinding(AddressListRvAdapter.AddAddressHolder target,
      View source) {
    this.target = target;

    target.tvAddNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListRvAdapter.AddAddressHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewAddress = null;
    target.rlAddAddress = null;
  }
}
