/*
 * Binds the date, name and status text views of InviteFriendListRvAdapter.ViewHolder from an item
 * root, and releases them in unbind(). unbind() is allowed only once, because it clears the stored
 * target before nulling the fields.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class InviteFriendListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteFriendListRvAdapter.ViewHolder target;

  @UiThread
  public InviteFriendListRvAdapter$ViewHolder_ViewBinding(InviteFriendListRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, if the id is absent from the layout or is
    // not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendListRvAdapter.ViewHolder target = this.target;
    // A repeated unbind() call stops here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
