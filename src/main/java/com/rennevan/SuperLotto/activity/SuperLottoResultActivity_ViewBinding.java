/*
 * Connects SuperLottoResultActivity's fields to the views of its layout and sends clicks on the
 * back image and the result button to the activity's onViewClicked. Only those two clicked views
 * are kept here, so unbind can detach their listeners after clearing the activity's fields.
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

public class SuperLottoResultActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  private SuperLottoResultActivity target;

  private View exchangeRecordBtnBackView;

  private View superLottoResultBtnView;

  @UiThread
  public SuperLottoResultActivity_ViewBinding(SuperLottoResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoResultActivity_ViewBinding(final SuperLottoResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the description text if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'onViewClicked'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    exchangeRecordBtnBackView = view;
    // Repeated quick clicks are filtered out before onViewClicked is reached.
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
    superLottoResultBtnView = view;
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
    SuperLottoResultActivity target = this.target;
    // A second unbind throws here, since the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.superLottoRvResult = null;
    target.superLottoResultBtn = null;
    target.includeStateLayout = null;
    target.mLayoutRefresh = null;

    // The listeners capture the activity, so they are removed to drop that reference from the
    // views.
    exchangeRecordBtnBackView.setOnClickListener(null);
    exchangeRecordBtnBackView = null;
    superLottoResultBtnView.setOnClickListener(null);
    superLottoResultBtnView = null;
  }
}
