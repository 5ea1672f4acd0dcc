/*
 * Wires the distribution dialog's fields to views found under a root view, attaches a click
 * handler on the close view that calls onViewClicked, and undoes all of it in unbind. The
 * constructor looks up every field in one pass, so the layout must contain each id; unbind must be
 * called at most once, since it nulls the stored dialog and a second call throws
 * IllegalStateException.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class DistributionDIalog_ViewBinding implements Unbinder {
  private DistributionDIalog target;

  /**
   * Kept so unbind can remove the click listener it installed on the close view.
   */
  private View view7f08016b;

  @UiThread
  public DistributionDIalog_ViewBinding(DistributionDIalog target) {
    // Uses the window's decor view as search root, which only holds the layout after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionDIalog_ViewBinding(final DistributionDIalog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.mAttacksTvHome = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_attacks_tv_home, "field 'mAttacksTvHome'", TextView.class);
    target.mAttacksText = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_attacks_text, "field 'mAttacksText'", TextView.class);
    // The bar views are fetched as plain View with no type check, since only their layout params
    // are touched.
    target.mAttacksProHome = Utils.findRequiredView(source, R.id.dialog_distribution_attacks_pro_home, "field 'mAttacksProHome'");
    target.mAttacksProGuest = Utils.findRequiredView(source, R.id.dialog_distribution_attacks_pro_guest, "field 'mAttacksProGuest'");
    target.mAttacksTvGuest = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_attacks_tv_guest, "field 'mAttacksTvGuest'", TextView.class);
    target.mDAttacksTvHome = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_D_attacks_tv_home, "field 'mDAttacksTvHome'", TextView.class);
    target.mDAttacksText = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_D_attacks_text, "field 'mDAttacksText'", TextView.class);
    target.mDAttacksProHome = Utils.findRequiredView(source, R.id.dialog_distribution_D_attacks_pro_home, "field 'mDAttacksProHome'");
    target.mDAttacksProGuest = Utils.findRequiredView(source, R.id.dialog_distribution_D_attacks_pro_guest, "field 'mDAttacksProGuest'");
    target.mDAttacksTvGuest = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_D_attacks_tv_guest, "field 'mDAttacksTvGuest'", TextView.class);
    target.mOnTargetTvHome = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_on_target_tv_home, "field 'mOnTargetTvHome'", TextView.class);
    target.mOnTargetText = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_on_target_text, "field 'mOnTargetText'", TextView.class);
    target.mOnTargetProHome = Utils.findRequiredView(source, R.id.dialog_distribution_on_target_pro_home, "field 'mOnTargetProHome'");
    target.mOnTargetProGuest = Utils.findRequiredView(source, R.id.dialog_distribution_on_target_pro_guest, "field 'mOnTargetProGuest'");
    target.mOnTargetTvGuest = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_on_target_tv_guest, "field 'mOnTargetTvGuest'", TextView.class);
    target.mOffTargetTvHome = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_off_target_tv_home, "field 'mOffTargetTvHome'", TextView.class);
    target.mOffTargetText = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_off_target_text, "field 'mOffTargetText'", TextView.class);
    target.mOffTargetProHome = Utils.findRequiredView(source, R.id.dialog_distribution_off_target_pro_home, "field 'mOffTargetProHome'");
    target.mOffTargetProGuest = Utils.findRequiredView(source, R.id.dialog_distribution_off_target_pro_guest, "field 'mOffTargetProGuest'");
    target.mOffTargetTvGuest = Utils.findRequiredViewAsType(source, R.id.dialog_distribution_off_target_tv_guest, "field 'mOffTargetTvGuest'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    // The description names the handler method, so a missing close view reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_distribution_iv_close, "method 'onViewClicked'");
    view7f08016b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // on the close view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionDIalog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the null check above.
    this.target = null;

    // Nulling every field lets the views be collected while the dialog object lives on; code
    // touching them afterwards sees null.
    target.mAttacksTvHome = null;
    target.mAttacksText = null;
    target.mAttacksProHome = null;
    target.mAttacksProGuest = null;
    target.mAttacksTvGuest = null;
    target.mDAttacksTvHome = null;
    target.mDAttacksText = null;
    target.mDAttacksProHome = null;
    target.mDAttacksProGuest = null;
    target.mDAttacksTvGuest = null;
    target.mOnTargetTvHome = null;
    target.mOnTargetText = null;
    target.mOnTargetProHome = null;
    target.mOnTargetProGuest = null;
    target.mOnTargetTvGuest = null;
    target.mOffTargetTvHome = null;
    target.mOffTargetText = null;
    target.mOffTargetProHome = null;
    target.mOffTargetProGuest = null;
    target.mOffTargetTvGuest = null;
    target.tvHostName = null;
    target.tvGuestName = null;

    // Removing the listener drops the anonymous class that captures the dialog, so the close view
    // no longer holds a reference to it.
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
  }
}
