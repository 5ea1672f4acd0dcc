/*
 * Binds the views of the match summary dialog layout into fields of MatchSummaryDialog and wires
 * its close button, following the ButterKnife Unbinder contract. The one-argument constructor
 * searches the dialog window's decor view and delegates to the two-argument one. That constructor
 * looks up each required view by id, casts it to the declared type and stores it on the target. It
 * then attaches a debounced click listener that calls target.onViewClicked(). unbind() may run
 * once after binding; it clears each field it set and detaches the listener, so the binding no
 * longer holds the dialog or its views.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.MatchSummaryPogressView;

public class MatchSummaryDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); setting it to null is what marks the binding as cleared.
   */
  private MatchSummaryDialog target;

  /**
   * Kept so that unbind() can remove the click listener installed on it.
   */
  private View btnClose;

  @UiThread
  public MatchSummaryDialog_ViewBinding(MatchSummaryDialog target) {
    // The decor view is the search root, so the dialog's content must already be in its window or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchSummaryDialog_ViewBinding(final MatchSummaryDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the id is
    // missing from source or the view has another type, so a layout change fails here instead of
    // as a later null.
    target.dialogCasePrimaryLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.dialog_case_primary_layout_success, "field 'dialogCasePrimaryLayoutSuccess'", LinearLayout.class);
    target.matchSummaryHostCorner = Utils.findRequiredViewAsType(source, R.id.match_summary_host_corner, "field 'matchSummaryHostCorner'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.match_summary_time, "field 'mTvTime'", TextView.class);
    target.matchSummaryHostYellow = Utils.findRequiredViewAsType(source, R.id.match_summary_host_yellow, "field 'matchSummaryHostYellow'", TextView.class);
    target.matchSummaryHostRed = Utils.findRequiredViewAsType(source, R.id.match_summary_host_red, "field 'matchSummaryHostRed'", TextView.class);
    target.matchSummaryHostSub = Utils.findRequiredViewAsType(source, R.id.match_summary_host_sub, "field 'matchSummaryHostSub'", TextView.class);
    target.matchSummaryHostGoal = Utils.findRequiredViewAsType(source, R.id.match_summary_host_goal, "field 'matchSummaryHostGoal'", TextView.class);
    target.matchSummaryHostPen = Utils.findRequiredViewAsType(source, R.id.match_summary_host_pen, "field 'matchSummaryHostPen'", TextView.class);
    target.matchSummaryGuestCorner = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_corner, "field 'matchSummaryGuestCorner'", TextView.class);
    target.matchSummaryGuestYellow = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_yellow, "field 'matchSummaryGuestYellow'", TextView.class);
    target.matchSummaryGuestRed = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_red, "field 'matchSummaryGuestRed'", TextView.class);
    target.matchSummaryGuestSub = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_sub, "field 'matchSummaryGuestSub'", TextView.class);
    target.matchSummaryGuestGoal = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_goal, "field 'matchSummaryGuestGoal'", TextView.class);
    target.matchSummaryGuestPen = Utils.findRequiredViewAsType(source, R.id.match_summary_guest_pen, "field 'matchSummaryGuestPen'", TextView.class);
    target.matchSummaryProgress = Utils.findRequiredViewAsType(source, R.id.match_summary_progress, "field 'matchSummaryProgress'", MatchSummaryPogressView.class);
    target.matchSummaryRv = Utils.findRequiredViewAsType(source, R.id.match_summary_rv, "field 'matchSummaryRv'", RecyclerView.class);
    // The close button is fetched untyped because only its click is needed; the description names
    // the handler for the error message.
    View view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnClose = view;
    // Debounced, so rapid repeated taps are collapsed rather than each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSummaryDialog target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCasePrimaryLayoutSuccess = null;
    target.matchSummaryHostCorner = null;
    target.mTvTime = null;
    target.matchSummaryHostYellow = null;
    target.matchSummaryHostRed = null;
    target.matchSummaryHostSub = null;
    target.matchSummaryHostGoal = null;
    target.matchSummaryHostPen = null;
    target.matchSummaryGuestCorner = null;
    target.matchSummaryGuestYellow = null;
    target.matchSummaryGuestRed = null;
    target.matchSummaryGuestSub = null;
    target.matchSummaryGuestGoal = null;
    target.matchSummaryGuestPen = null;
    target.matchSummaryProgress = null;
    target.matchSummaryRv = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the dialog reachable through the button.
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
