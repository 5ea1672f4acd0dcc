/*
 * ButterKnife binding for the number ball holder. The constructor finds the item_5_ball_number
 * TextView in the given view and stores it on the holder, and unbind clears both the reference and
 * the field.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class Super5BallNumberRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Super5BallNumberRvAdapter.ViewHolder target;

  @UiThread
  public Super5BallNumberRvAdapter$ViewHolder_ViewBinding(Super5BallNumberRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.item_5_ball_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Super5BallNumberRvAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
  }
}
