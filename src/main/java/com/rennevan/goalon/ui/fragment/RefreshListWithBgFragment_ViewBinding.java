/*
 * Connects RefreshListWithBgFragment's eleven view fields to the views in an inflated layout, and
 * clears them again. The constructor looks up each id in the source view and assigns the result
 * straight into the fragment's package-visible fields. unbind nulls the same fields and can run
 * only once per binding.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class RefreshListWithBgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target is how a second unbind is detected.
   */
  private RefreshListWithBgFragment target;

  @UiThread
  public RefreshListWithBgFragment_ViewBinding(RefreshListWithBgFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field in the quoted description if the
    // id is missing or the view has another type, so a layout without one of these ids fails here,
    // not later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.includeEmptyTvHint = Utils.findRequiredViewAsType(source, R.id.include_empty_tv_hint, "field 'includeEmptyTvHint'", TextView.class);
    target.includeEmptyLayout = Utils.findRequiredViewAsType(source, R.id.include_empty_layout, "field 'includeEmptyLayout'", LinearLayout.class);
    target.includeErrorTvHint = Utils.findRequiredViewAsType(source, R.id.include_error_tv_hint, "field 'includeErrorTvHint'", TextView.class);
    target.includeErrorLayoutError = Utils.findRequiredViewAsType(source, R.id.include_error_layout_error, "field 'includeErrorLayoutError'", LinearLayout.class);
    target.includeErrorBtnRetryTwo = Utils.findRequiredViewAsType(source, R.id.include_error_btn_retry_two, "field 'includeErrorBtnRetryTwo'", TextView.class);
    target.includeErrorLayoutNoNetwork = Utils.findRequiredViewAsType(source, R.id.include_error_layout_no_network, "field 'includeErrorLayoutNoNetwork'", RelativeLayout.class);
    target.includeErrorLayout = Utils.findRequiredViewAsType(source, R.id.include_error_layout, "field 'includeErrorLayout'", RelativeLayout.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshListWithBgFragment target = this.target;
    // Each binding can be released once, and a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, using the local copy to reach the
    // fragment.
    this.target = null;

    target.rvList = null;
    target.srlLayout = null;
    target.includeEmptyTvHint = null;
    target.includeEmptyLayout = null;
    target.includeErrorTvHint = null;
    target.includeErrorLayoutError = null;
    target.includeErrorBtnRetryTwo = null;
    target.includeErrorLayoutNoNetwork = null;
    target.includeErrorLayout = null;
    target.includeProgressLoading = null;
    target.includeStateLayout = null;
  }
}
