/*
 * Wires the views of SuperPickResultActivity to its fields. The constructor looks up the back
 * button, title, result list, result button, state layout and refresh layout by id under a root
 * view and stores each one in the activity. It also routes clicks on both buttons to the
 * activity's onViewClicked. unbind reverses this by nulling the fields and detaching the two click
 * listeners, and it may run only once per binding.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class SuperPickResultActivity_ViewBinding implements Unbinder {
  private SuperPickResultActivity target;

  private View view7f0801fb;

  private View view7f0805f9;

  @UiThread
  public SuperPickResultActivity_ViewBinding(SuperPickResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickResultActivity_ViewBinding(final SuperPickResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted description only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'onViewClicked'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    // Kept so that unbind can detach this view's listener later.
    view7f0801fb = view;
    // Both buttons funnel into the same onViewClicked, which receives the tapped view and must
    // tell the two apart itself. The debouncing listener drops a repeated tap that arrives before
    // the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.superLottoRvResult = Utils.findRequiredViewAsType(source, R.id.super_lotto_rv_result, "field 'superLottoRvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.super_lotto_result_btn, "field 'superLottoResultBtn' and method 'onViewClicked'");
    target.superLottoResultBtn = Utils.castView(view, R.id.super_lotto_result_btn, "field 'superLottoResultBtn'", TextView.class);
    view7f0805f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.super_lotto_refresh_layout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPickResultActivity target = this.target;
    // A second unbind throws here, because the first call clears target before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.superLottoRvResult = null;
    target.superLottoResultBtn = null;
    target.includeStateLayout = null;
    target.mLayoutRefresh = null;

    // Removing the listeners drops the anonymous objects, which still reference the activity
    // through target.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0805f9.setOnClickListener(null);
    view7f0805f9 = null;
  }
}
