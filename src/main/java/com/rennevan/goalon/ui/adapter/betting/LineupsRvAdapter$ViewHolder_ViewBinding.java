/*
 * Connects a LineupsRvAdapter.ViewHolder to the status, name and number text views of one lineup
 * row. The constructor finds each view by id in the row and assigns it to the holder. unbind sets
 * those fields back to null once, and throws if called again.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class LineupsRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineupsRvAdapter.ViewHolder target;

  @UiThread
  public LineupsRvAdapter$ViewHolder_ViewBinding(LineupsRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name in the message.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_lineups_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_lineups_tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.item_lineups_tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupsRvAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvNum = null;
  }
}
