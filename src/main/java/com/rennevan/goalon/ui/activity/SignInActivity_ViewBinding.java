/*
 * Butter Knife binding for SignInActivity. The two-argument constructor finds each view by id
 * under the given root and stores it in the activity's fields. It also adds debounced click
 * listeners to iv_collect and sign_btn_close, and both listeners call onViewClicked. unbind undoes
 * all of this and may run only once per binding.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live. The same check
   * makes a second unbind fail.
   */
  private SignInActivity target;

  /**
   * Kept apart from the typed field so unbind can remove the listener from this exact view.
   */
  private View ivCollectView;

  private View signBtnCloseView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the activity window's decor view, so the layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is missing or the view has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.sign_rv, "field 'mRv'", RecyclerView.class);
    // Uses a find-then-cast pair instead of one call because the untyped view is needed again for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'signBtnCollect' and method 'onViewClicked'");
    target.signBtnCollect = Utils.castView(view, R.id.iv_collect, "field 'signBtnCollect'", TextView.class);
    ivCollectView = view;
    // The debouncing listener drops further clicks until the main thread has handled the pending
    // one. This stops a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn_close, "field 'signBtnClose' and method 'onViewClicked'");
    target.signBtnClose = Utils.castView(view, R.id.sign_btn_close, "field 'signBtnClose'", ImageView.class);
    signBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the lookups bind fields only and attach no listeners.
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
    SignInActivity target = this.target;
    // Reads the field into a local before nulling it, so the fields below are cleared on the
    // activity that was bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.signBtnCollect = null;
    target.signBtnClose = null;
    target.includeEmptyTvHint = null;
    target.includeEmptyLayout = null;
    target.includeErrorTvHint = null;
    target.includeErrorLayoutError = null;
    target.includeErrorBtnRetryTwo = null;
    target.includeErrorLayoutNoNetwork = null;
    target.includeErrorLayout = null;
    target.includeProgressLoading = null;
    target.includeStateLayout = null;

    // Removes the listeners so these views no longer hold a reference to the activity.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    signBtnCloseView.setOnClickListener(null);
    signBtnCloseView = null;
  }
}
