/*
 * Looks up the exchange-record detail screen's views by id and stores them in
 * ExchangeRecordDetailActivity's fields. It also sends clicks on the back button to goBack. The
 * back button is the only view with a listener, so it is the only view kept in a private field for
 * unbind to clear. unbind works once and throws on any later call.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ExchangeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private ExchangeRecordDetailActivity target;

  private View backView;

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(ExchangeRecordDetailActivity target) {
    // The decor view is the default search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(final ExchangeRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'goBack'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    backView = view;
    // goBack takes no argument, so the clicked view is dropped. The debouncing base class ignores
    // a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The remaining views are bound as fields only and have no listener to clear later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.rlExchangeShare = Utils.findRequiredViewAsType(source, R.id.rl_exchange_share, "field 'rlExchangeShare'", RelativeLayout.class);
    target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordDetailActivity target = this.target;
    // The method copies target to a local and then clears the field, so calling unbind twice
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.flContent = null;
    target.ivGoods = null;
    target.tvPrize = null;
    target.ivLogo = null;
    target.rlExchangeShare = null;
    target.llSharePic = null;

    // Removing the listener releases its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
