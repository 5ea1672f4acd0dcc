/*
 * Wires a MainMoreGameRvAdapter.ViewHolder to its four row views by id in the constructor, and
 * unbind clears those fields. Unbind works only once, because a second call finds the target
 * already null and throws.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MainMoreGameRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainMoreGameRvAdapter.ViewHolder target;

  @UiThread
  public MainMoreGameRvAdapter$ViewHolder_ViewBinding(MainMoreGameRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is missing from source or the view is of another class.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvTips'", TextView.class);
    target.mTvGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mTvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMoreGameRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvTips = null;
    target.mTvGo = null;
  }
}
