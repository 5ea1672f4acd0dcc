/*
 * Copies the dialog's tips TextView out of the bound view tree into its field and clears it on
 * unbind; because unbind nulls the stored dialog first, a second unbind call throws
 * IllegalStateException.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class WorldCupTipsDialog_ViewBinding implements Unbinder {
  private WorldCupTipsDialog target;

  @UiThread
  public WorldCupTipsDialog_ViewBinding(WorldCupTipsDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set on the
    // dialog for the required lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldCupTipsDialog_ViewBinding(WorldCupTipsDialog target, View source) {
    this.target = target;

    target.dialogWorldCupTipsTv = Utils.findRequiredViewAsType(source, R.id.dialog_world_cup_tips_tv, "field 'dialogWorldCupTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogWorldCupTipsTv = null;
  }
}
