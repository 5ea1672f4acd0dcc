/*
 * Connects WithdrawAddNewCardActivity's four input and overlay fields to views found under a root
 * view, and sends back-button and save clicks to onViewClicked through a debouncing listener.
 * unbind nulls the fields and detaches both listeners; it may run only once, and a second call
 * throws.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.BankCardNumEditText;

public class WithdrawAddNewCardActivity_ViewBinding implements Unbinder {
  private WithdrawAddNewCardActivity target;

  private View viewTransactionBtnBack;

  private View viewIvSaveAddress;

  @UiThread
  public WithdrawAddNewCardActivity_ViewBinding(WithdrawAddNewCardActivity target) {
    // The decor view is used as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAddNewCardActivity_ViewBinding(final WithdrawAddNewCardActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a BankCardNumEditText, fails here with the field name in
    // the message.
    target.addCardCardNum = Utils.findRequiredViewAsType(source, R.id.add_card_card_num, "field 'addCardCardNum'", BankCardNumEditText.class);
    target.addCardName = Utils.findRequiredViewAsType(source, R.id.add_card_name, "field 'addCardName'", EditText.class);
    target.mBankNameEdt = Utils.findRequiredViewAsType(source, R.id.add_card_bank_name, "field 'mBankNameEdt'", EditText.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
    viewTransactionBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_address, "method 'onViewClicked'");
    viewIvSaveAddress = view;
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
    WithdrawAddNewCardActivity target = this.target;
    // target doubles as the "already unbound" marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCardCardNum = null;
    target.addCardName = null;
    target.mBankNameEdt = null;
    target.includeProgressLoading = null;

    // Detaching both listeners releases their references to the activity.
    viewTransactionBtnBack.setOnClickListener(null);
    viewTransactionBtnBack = null;
    viewIvSaveAddress.setOnClickListener(null);
    viewIvSaveAddress = null;
  }
}
