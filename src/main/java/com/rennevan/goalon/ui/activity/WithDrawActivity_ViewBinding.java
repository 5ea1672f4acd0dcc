/*
 * Connects WithDrawActivity's bound fields and click handler to views found under a given root
 * view, and undoes that on unbind. The constructor finds each view by id; the required lookups
 * fail with an exception naming the field if a view is missing from the layout. Four views send
 * clicks to onViewClicked through DebouncingOnClickListener, which drops a second click that
 * arrives before the first one's post to the main thread has run. unbind nulls the fields and
 * removes the listeners, and may be called only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.WitchCardIndexView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private WithDrawActivity target;

  /**
   * Click views are kept so unbind can detach their listeners later.
   */
  private View viewWithdrawLayoutAddCard;

  private View viewTransactionBtnBack;

  private View viewWithdrawLayoutAddCard2;

  private View viewWithdrawBtnWithdraw;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_balance, "field 'mTvBalance'", TextView.class);
    // This id is both a field and a click source, so it is found once, cast to LinearLayout, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.withdraw_layout_add_card, "field 'withdrawLayoutAddCard' and method 'onViewClicked'");
    target.withdrawLayoutAddCard = Utils.castView(view, R.id.withdraw_layout_add_card, "field 'withdrawLayoutAddCard'", LinearLayout.class);
    viewWithdrawLayoutAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.withdraw_viewpager, "field 'mViewpager'", ViewPager.class);
    target.depositLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.deposit_layout_success, "field 'depositLayoutSuccess'", ScrollView.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.mLayoutAddCard = Utils.findRequiredViewAsType(source, R.id.withdraw_layout_add_card_big, "field 'mLayoutAddCard'", RelativeLayout.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.withdraw_index_view, "field 'mIndexView'", WitchCardIndexView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'mLayoutLoading'", RelativeLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_edt_amount, "field 'mEditAmount'", EditText.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.withdraw_iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The back button has only a click handler and no field, so it is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
    viewTransactionBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout_add_card_2, "method 'onViewClicked'");
    viewWithdrawLayoutAddCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn_withdraw, "method 'onViewClicked'");
    viewWithdrawBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.withdrawLayoutAddCard = null;
    target.mViewpager = null;
    target.depositLayoutSuccess = null;
    target.includeStateLayout = null;
    target.mLayoutAddCard = null;
    target.mIndexView = null;
    target.mLayoutLoading = null;
    target.mEditAmount = null;
    target.mIvArrow = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it alive.
    viewWithdrawLayoutAddCard.setOnClickListener(null);
    viewWithdrawLayoutAddCard = null;
    viewTransactionBtnBack.setOnClickListener(null);
    viewTransactionBtnBack = null;
    viewWithdrawLayoutAddCard2.setOnClickListener(null);
    viewWithdrawLayoutAddCard2 = null;
    viewWithdrawBtnWithdraw.setOnClickListener(null);
    viewWithdrawBtnWithdraw = null;
  }
}
