/*
 * Looks up the three text views of a draw-detail row by id, assigns them to the holder's fields,
 * and clears those fields on unbind.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class DrawDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawDetailAdapter.ViewHolder target;

  @UiThread
  public DrawDetailAdapter$ViewHolder_ViewBinding(DrawDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the row or
    // the view is not a TextView.
    target.itemDrawDraw = Utils.findRequiredViewAsType(source, R.id.item_draw_draw, "field 'itemDrawDraw'", TextView.class);
    target.itemDrawTime = Utils.findRequiredViewAsType(source, R.id.item_draw_time, "field 'itemDrawTime'", TextView.class);
    target.itemDrawState = Utils.findRequiredViewAsType(source, R.id.item_draw_state, "field 'itemDrawState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDrawDraw = null;
    target.itemDrawTime = null;
    target.itemDrawState = null;
  }
}
