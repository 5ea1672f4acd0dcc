/*
 * Wires Super5BallResultActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up the back button, title, result list, check button, state layout
 * and refresh layout by id and stores each in the activity. It wraps onViewClicked in click
 * listeners on the two buttons and keeps those two views for unbind. unbind clears every activity
 * field it set, detaches both listeners, and may run only once.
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

public class Super5BallResultActivity_ViewBinding implements Unbinder {
  private Super5BallResultActivity target;

  private View view7f0801fb;

  private View view7f080063;

  @UiThread
  public Super5BallResultActivity_ViewBinding(Super5BallResultActivity target) {
    // Searches from the window's decor view, so all the ids must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallResultActivity_ViewBinding(final Super5BallResultActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once, cast to ImageView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'onViewClicked'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    view7f0801fb = view;
    // The debouncing listener ignores a click that follows too closely after one it has just
    // handled, so a fast double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.ball_5_rv_result, "field 'mRvResult'", RecyclerView.class);
    // The check button follows the same pattern, stored as a TextView and kept in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ball_5_result_btn, "field 'mResultBtn' and method 'onViewClicked'");
    target.mResultBtn = Utils.castView(view, R.id.ball_5_result_btn, "field 'mResultBtn'", TextView.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. A
    // changed id or view type in the layout therefore fails here at bind time.
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.ball_5_refresh_layout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Super5BallResultActivity target = this.target;
    // A second call fails here, before it can use the listener views that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.mRvResult = null;
    target.mResultBtn = null;
    target.includeStateLayout = null;
    target.mLayoutRefresh = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to target.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
  }
}
