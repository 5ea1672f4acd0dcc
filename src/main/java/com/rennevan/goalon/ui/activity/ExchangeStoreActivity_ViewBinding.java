/*
 * Looks up the exchange store's views by id, stores them in ExchangeStoreActivity's fields, and
 * sends clicks on the back, history and get-ticket views to its single viewClick handler. Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind clears
 * the activity's fields and those listeners, and it throws if called a second time.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ExchangeStoreActivity_ViewBinding implements Unbinder {
  private ExchangeStoreActivity target;

  /**
   * These three views hold listeners. get-ticket is stored only here, because the activity has no
   * field for it.
   */
  private View shopBackView;

  private View recordListView;

  private View getTicketView;

  @UiThread
  public ExchangeStoreActivity_ViewBinding(ExchangeStoreActivity target) {
    // Searches from the decor view, so the activity must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeStoreActivity_ViewBinding(final ExchangeStoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_shop_btn_back, "field 'ivShopBtnBack' and method 'viewClick'");
    target.ivShopBtnBack = Utils.castView(view, R.id.iv_shop_btn_back, "field 'ivShopBtnBack'", ImageView.class);
    shopBackView = view;
    // All three listeners pass the clicked view to viewClick, which switches on its id. The
    // debouncing base class drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange_record_list, "field 'ivExchangeRecordList' and method 'viewClick'");
    target.ivExchangeRecordList = Utils.castView(view, R.id.iv_exchange_record_list, "field 'ivExchangeRecordList'", ImageView.class);
    recordListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // This view is found for its click only. Its description names just the method, because no
    // field is set.
    view = Utils.findRequiredView(source, R.id.iv_get_ticket, "method 'viewClick'");
    getTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeStoreActivity target = this.target;
    // The method copies target to a local and then clears the field, so a repeated unbind fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once tvTicketNum is null, the activity's updateTicketNum skips its update, but onResume and
    // the getUserInfo success callback set its text without a check.
    target.ivShopBtnBack = null;
    target.ivExchangeRecordList = null;
    target.ivTicket = null;
    target.tvTicketNum = null;
    target.flContent = null;

    // Removing the listeners drops the references to the activity that they captured.
    shopBackView.setOnClickListener(null);
    shopBackView = null;
    recordListView.setOnClickListener(null);
    recordListView = null;
    getTicketView.setOnClickListener(null);
    getTicketView = null;
  }
}
