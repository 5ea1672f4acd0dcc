/*
 * Connects FeedbackChildFragment to its layout. The constructor looks up the required views by id
 * and stores them in the fragment's fields, then attaches a click listener on the submit button
 * that forwards to viewClick. unbind undoes both steps and can be called only once.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class FeedbackChildFragment_ViewBinding implements Unbinder {
  private FeedbackChildFragment target;

  private View view7f0803ce;

  @UiThread
  public FeedbackChildFragment_ViewBinding(final FeedbackChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or has the wrong type, so a
    // layout change shows up when the fragment is created, not later on a click.
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'viewClick'");
    view7f0803ce = view;
    // A debouncing listener drops rapid repeat taps before they reach viewClick.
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
    FeedbackChildFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail loudly instead of quietly
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeProgressLoading = null;
    target.etContent = null;
    target.etEmail = null;

    // The listener is removed so the button no longer holds a reference to the fragment after
    // unbinding.
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
  }
}
