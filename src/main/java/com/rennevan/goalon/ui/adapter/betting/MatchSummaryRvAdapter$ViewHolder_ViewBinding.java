/*
 * Connects the adapter's row holder to its views. The constructor looks up the five row views by
 * id in the inflated item and stores them on the holder. unbind hands those fields back as null.
 * It is created through ButterKnife.bind, and unbind may run only once.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MatchSummaryRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchSummaryRvAdapter.ViewHolder target;

  @UiThread
  public MatchSummaryRvAdapter$ViewHolder_ViewBinding(MatchSummaryRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a wrong layout fails when the holder is created.
    target.mHostLayout = Utils.findRequiredViewAsType(source, R.id.item_summary_host_layout, "field 'mHostLayout'", LinearLayout.class);
    target.mTvHostTime = Utils.findRequiredViewAsType(source, R.id.item_summary_tv_host_time, "field 'mTvHostTime'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.item_summary_iv_type, "field 'mIvType'", ImageView.class);
    target.mGuestLayout = Utils.findRequiredViewAsType(source, R.id.item_summary_guest_layout, "field 'mGuestLayout'", LinearLayout.class);
    target.mTvGuestTime = Utils.findRequiredViewAsType(source, R.id.item_summary_tv_guest_time, "field 'mTvGuestTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSummaryRvAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostLayout = null;
    target.mTvHostTime = null;
    target.mIvType = null;
    target.mGuestLayout = null;
    target.mTvGuestTime = null;
  }
}
