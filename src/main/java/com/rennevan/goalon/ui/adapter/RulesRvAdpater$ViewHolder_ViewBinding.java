/*
 * Attaches the index, title, content and tips views of a RulesRvAdpater row holder to its fields
 * when constructed, and clears those fields on unbind. Lookups throw if an id is missing or the
 * view has the wrong type. Unbind throws when run a second time because the target reference is
 * already null.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class RulesRvAdpater$ViewHolder_ViewBinding implements Unbinder {
  private RulesRvAdpater.ViewHolder target;

  @UiThread
  public RulesRvAdpater$ViewHolder_ViewBinding(RulesRvAdpater.ViewHolder target, View source) {
    this.target = target;

    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.item_rules_tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_rules_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_rules_tv_msg, "field 'mTvContent'", TextView.class);
    // The tips container is fetched as a LinearLayout, so the layout must declare that type at
    // this id.
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesRvAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndex = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.llTips = null;
  }
}
