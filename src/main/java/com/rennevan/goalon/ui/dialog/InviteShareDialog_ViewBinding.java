/*
 * Assigns InviteShareDialog's code text and share layout from the dialog window's views, and nulls
 * them in unbind. It has no click handlers, so there are no listener views to clear.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class InviteShareDialog_ViewBinding implements Unbinder {
  private InviteShareDialog target;

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type, so the share layout
    // must contain both views.
    target.inviteFriendShareCode = Utils.findRequiredViewAsType(source, R.id.invite_friend_share_code, "field 'inviteFriendShareCode'", TextView.class);
    target.inviteFriendShareLayout = Utils.findRequiredViewAsType(source, R.id.invite_friend_share_layout, "field 'inviteFriendShareLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendShareCode = null;
    target.inviteFriendShareLayout = null;
  }
}
