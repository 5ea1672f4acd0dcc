/*
 * Binds the container and title views of HotGameRvAdapter.ViewHolder from an item root and later
 * releases them. unbind() may run only once, since it drops the target before nulling the two
 * fields.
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

public class HotGameRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotGameRvAdapter.ViewHolder target;

  @UiThread
  public HotGameRvAdapter$ViewHolder_ViewBinding(HotGameRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time, naming the field, if the id is missing or belongs to another view type.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_game_layout, "field 'mLayout'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_hot_game_tv_title, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGameRvAdapter.ViewHolder target = this.target;
    // A second unbind() call ends here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvName = null;
  }
}
