/*
 * Binds the feedback-history holder's seven view fields to their views in the item layout and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw an
 * IllegalStateException that names the field, and calling unbind a second time also throws.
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

public class FeedbackHistoryRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what signals a repeated call.
   */
  private FeedbackHistoryRvAdapter.ViewHolder target;

  @UiThread
  public FeedbackHistoryRvAdapter$ViewHolder_ViewBinding(
      FeedbackHistoryRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_feedback_tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_feedback_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvQ = Utils.findRequiredViewAsType(source, R.id.item_feedback_tv_q, "field 'mTvQ'", TextView.class);
    target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.item_feedback_layout_answer, "field 'mLayoutAnswer'", RelativeLayout.class);
    target.mTvHReply = Utils.findRequiredViewAsType(source, R.id.item_feedback_h_reply, "field 'mTvHReply'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.item_feedback_tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.item_feedback_btn_more, "field 'mBtnMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is cleared before its fields are nulled, so a second call throws instead of
    // running again.
    FeedbackHistoryRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvQ = null;
    target.mLayoutAnswer = null;
    target.mTvHReply = null;
    target.mTvAnswer = null;
    target.mBtnMore = null;
  }
}
