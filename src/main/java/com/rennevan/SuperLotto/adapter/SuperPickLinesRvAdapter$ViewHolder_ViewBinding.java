/*
 * Binds the number row, clear button and outer layout of a SuperPickLinesRvAdapter item, and
 * clears them on unbind.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickLinesRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperPickLinesRvAdapter.ViewHolder target;

  @UiThread
  public SuperPickLinesRvAdapter$ViewHolder_ViewBinding(SuperPickLinesRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the item layout lacks that id.
    target.mLayoutNumbers = Utils.findRequiredViewAsType(source, R.id.item_pick_lines_layout_numbers, "field 'mLayoutNumbers'", LinearLayout.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.item_pick_lines_btn_clear, "field 'mBtnClear'", ImageView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.item_pick_lines_layout_main, "field 'mLayoutMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPickLinesRvAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNumbers = null;
    target.mBtnClear = null;
    target.mLayoutMain = null;
  }
}
