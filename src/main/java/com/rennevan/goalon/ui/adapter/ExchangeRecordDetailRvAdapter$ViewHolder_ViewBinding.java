/*
 * Binds each view field of the exchange-record detail ViewHolder to its view in the item layout,
 * and releases those references later. The constructor looks up every listed id inside the source
 * view, casts it to the field's type and stores it on the holder. unbind nulls the same twenty
 * fields and forgets the holder. Build it once per holder and call unbind at most once, because a
 * second call throws.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ExchangeRecordDetailRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ExchangeRecordDetailRvAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, quoting the field description, when an id
   * is absent from source or the view has another type. So a layout lacking any of these views
   * fails here, when the holder is created, instead of failing later with a NullPointerException
   * during binding.
   */
  @UiThread
  public ExchangeRecordDetailRvAdapter$ViewHolder_ViewBinding(
      ExchangeRecordDetailRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.llCardOne = Utils.findRequiredViewAsType(source, R.id.ll_card_one, "field 'llCardOne'", LinearLayout.class);
    target.llCardTwoUnshipped = Utils.findRequiredViewAsType(source, R.id.ll_card_two_unshipped, "field 'llCardTwoUnshipped'", LinearLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_card_no_copy, "field 'tvCardNoCopy'", TextView.class);
    target.llCardTwoShipped = Utils.findRequiredViewAsType(source, R.id.ll_card_two_shipped, "field 'llCardTwoShipped'", LinearLayout.class);
    target.llCardTwo = Utils.findRequiredViewAsType(source, R.id.ll_card_two, "field 'llCardTwo'", LinearLayout.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTrackingId = Utils.findRequiredViewAsType(source, R.id.tv_tracking_id, "field 'tvTrackingId'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.llReality = Utils.findRequiredViewAsType(source, R.id.ll_reality, "field 'llReality'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llExpressNo = Utils.findRequiredViewAsType(source, R.id.ll_express_no, "field 'llExpressNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field before nulling the views means a second
    // unbind finds null and throws "Bindings already cleared." instead of silently running twice.
    ExchangeRecordDetailRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the inflated views. The list of
    // fields must stay in step with the constructor.
    target.tvTime = null;
    target.tvStatus = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.ivCardIcon = null;
    target.tvPayAccount = null;
    target.llCardOne = null;
    target.llCardTwoUnshipped = null;
    target.tvCardNo = null;
    target.tvCardNoCopy = null;
    target.llCardTwoShipped = null;
    target.llCardTwo = null;
    target.tvExpressName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvTrackingId = null;
    target.tvCopy = null;
    target.llReality = null;
    target.tvShare = null;
    target.llExpressNo = null;
  }
}
