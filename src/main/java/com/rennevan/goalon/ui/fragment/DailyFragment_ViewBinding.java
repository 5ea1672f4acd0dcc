/*
 * Binds DailyFragment's view fields to views in its inflated layout by id, and clears them again
 * on unbind. The constructor fills every field at once, and unbind nulls the same fields and drops
 * the fragment reference. Those nulls are what DailyFragment's null checks on mRefresh and mRv see
 * once the view is gone.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class DailyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null is what marks the bindings as cleared.
   */
  private DailyFragment target;

  /**
   * Runs on the main thread, since it reads views out of the given layout.
   */
  @UiThread
  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name goes into the error raised when the id is
    // missing from the layout or the view has another type.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_daily_progress_view, "field 'mProgressView'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.fragment_daily_tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.fragment_daily_tv_max, "field 'mTvMax'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_daily_rv, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_daily_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.includeEmptyTvHint = Utils.findRequiredViewAsType(source, R.id.include_empty_tv_hint, "field 'includeEmptyTvHint'", TextView.class);
    target.includeEmptyLayout = Utils.findRequiredViewAsType(source, R.id.include_empty_layout, "field 'includeEmptyLayout'", LinearLayout.class);
    target.includeErrorTvHint = Utils.findRequiredViewAsType(source, R.id.include_error_tv_hint, "field 'includeErrorTvHint'", TextView.class);
    target.includeErrorLayoutError = Utils.findRequiredViewAsType(source, R.id.include_error_layout_error, "field 'includeErrorLayoutError'", LinearLayout.class);
    target.includeErrorBtnRetryTwo = Utils.findRequiredViewAsType(source, R.id.include_error_btn_retry_two, "field 'includeErrorBtnRetryTwo'", TextView.class);
    target.includeErrorLayoutNoNetwork = Utils.findRequiredViewAsType(source, R.id.include_error_layout_no_network, "field 'includeErrorLayoutNoNetwork'", RelativeLayout.class);
    target.includeErrorLayout = Utils.findRequiredViewAsType(source, R.id.include_error_layout, "field 'includeErrorLayout'", RelativeLayout.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.mLayoutProgressItem = Utils.findRequiredViewAsType(source, R.id.daily_progress_item_progress_layout, "field 'mLayoutProgressItem'", LinearLayout.class);
    target.mLayoutPrizeItem = Utils.findRequiredViewAsType(source, R.id.daily_progress_item_prize_layout, "field 'mLayoutPrizeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // A second unbind fails here, because the first call already dropped the target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null, so the fragment holds no views once
    // onDestroyView has unbound it.
    target.mProgressView = null;
    target.mTvProgress = null;
    target.mTvMax = null;
    target.mRv = null;
    target.mRefresh = null;
    target.includeStateLayout = null;
    target.includeEmptyTvHint = null;
    target.includeEmptyLayout = null;
    target.includeErrorTvHint = null;
    target.includeErrorLayoutError = null;
    target.includeErrorBtnRetryTwo = null;
    target.includeErrorLayoutNoNetwork = null;
    target.includeErrorLayout = null;
    target.includeProgressLoading = null;
    target.mLayoutProgressItem = null;
    target.mLayoutPrizeItem = null;
  }
}
