/*
 * Binds a LineupsDialog to its layout. The constructor looks up each required view by id under the
 * source view and stores it in the dialog's fields. It also connects the close button to the
 * dialog's onViewClicked through a debouncing listener. unbind undoes this by nulling those fields
 * and detaching the listener, and it works only once.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.view.View;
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

public class LineupsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings are already
   * gone.
   */
  private LineupsDialog target;

  /**
   * Kept so unbind can remove the click listener that was set on the close button.
   */
  private View closeButtonView;

  @UiThread
  public LineupsDialog_ViewBinding(LineupsDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog must already have a
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineupsDialog_ViewBinding(final LineupsDialog target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if no view with that id exists under source.
    target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_tv_host_name, "field 'mTvHostName'", TextView.class);
    target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_tv_guest_name, "field 'mTvGuestName'", TextView.class);
    target.mRvHost = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_rv_host, "field 'mRvHost'", RecyclerView.class);
    target.mRvGuest = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_rv_guest, "field 'mRvGuest'", RecyclerView.class);
    target.dialogLineupsLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_layout_success, "field 'dialogLineupsLayoutSuccess'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.dialogLineupsRvHostSubstitute = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_rv_host_substitute, "field 'dialogLineupsRvHostSubstitute'", RecyclerView.class);
    target.dialogLineupsRvGuestSubstitute = Utils.findRequiredViewAsType(source, R.id.dialog_lineups_rv_guest_substitute, "field 'dialogLineupsRvGuestSubstitute'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.dialog_lineups_btn_close, "method 'onViewClicked'");
    closeButtonView = view;
    // The debouncing listener drops clicks that follow one another too closely, so rapid taps on
    // close invoke onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHostName = null;
    target.mTvGuestName = null;
    target.mRvHost = null;
    target.mRvGuest = null;
    target.dialogLineupsLayoutSuccess = null;
    target.includeStateLayout = null;
    target.dialogLineupsRvHostSubstitute = null;
    target.dialogLineupsRvGuestSubstitute = null;

    // Detaching the listener releases the anonymous class, which still captures the dialog through
    // target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
