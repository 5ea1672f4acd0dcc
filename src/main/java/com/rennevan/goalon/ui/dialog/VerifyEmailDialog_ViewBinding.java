/*
 * Connects VerifyEmailDialog's view fields and click handling to the views of its window. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * looks up each id with ButterKnife's Utils, which fails when a required view is missing or of the
 * wrong type, and stores the view in the dialog's field. For each of the ten clickable ids it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked and keeps the view in a
 * private field. unbind sets every field to null and removes every listener; it may run only once,
 * and a second call throws IllegalStateException.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class VerifyEmailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields this binding fills. unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  private VerifyEmailDialog target;

  /**
   * Each of the ten private view fields holds a clickable view, so unbind can remove the listener
   * placed on it.
   */
  private View btnCloseView;

  private View btnClose2View;

  private View sendCodeBtnResendView;

  private View btnClose3View;

  private View failureBtnEditView;

  private View btnClose4View;

  private View verifySucceedBtnConfirmView;

  private View btnVerifyNowView;

  private View sendCodeBtnVerifiedView;

  private View failureBtnResendView;

  @UiThread
  public VerifyEmailDialog_ViewBinding(VerifyEmailDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be in its
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEmailDialog_ViewBinding(final VerifyEmailDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the dialog field when there
    // is one, kept for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any bound id fails here instead of leaving a null field.
    target.mVerifyTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_tv_title, "field 'mVerifyTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_verify_email_btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports this field by name when the
    // type does not match.
    target.mBtnClose = Utils.castView(view, R.id.iv_dialog_verify_email_btn_close, "field 'mBtnClose'", ImageView.class);
    btnCloseView = view;
    // DebouncingOnClickListener drops a click that arrives in immediate succession after another,
    // which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked tells the buttons apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_edt_email, "field 'mEdtEmail'", EditText.class);
    target.mTvRewardTips = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_tv_reward_tips, "field 'mTvRewardTips'", TextView.class);
    target.mVerifyLayout = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_layout, "field 'mVerifyLayout'", LinearLayout.class);
    target.mSendCodeTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_send_code_tv_title, "field 'mSendCodeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_btn_close2, "field 'mBtnClose2' and method 'onViewClicked'");
    target.mBtnClose2 = Utils.castView(view, R.id.dialog_verify_email_btn_close2, "field 'mBtnClose2'", ImageView.class);
    btnClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendCodeTvEmail = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_send_code_tv_email, "field 'mSendCodeTvEmail'", TextView.class);
    target.mSendCodeTvTime = Utils.findRequiredViewAsType(source, R.id.dialog_verify_send_code_tv_time, "field 'mSendCodeTvTime'", TextView.class);
    target.mSendCodeLayoutTime = Utils.findRequiredViewAsType(source, R.id.dialog_verify_send_code_layout_time, "field 'mSendCodeLayoutTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_send_code_btn_resend, "field 'mSendCodeBtnResend' and method 'onViewClicked'");
    target.mSendCodeBtnResend = Utils.castView(view, R.id.dialog_verify_send_code_btn_resend, "field 'mSendCodeBtnResend'", TextView.class);
    sendCodeBtnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendCodeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_send_code_layout, "field 'mSendCodeLayout'", LinearLayout.class);
    target.mVerifyFailureTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_failure_tv_title, "field 'mVerifyFailureTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_btn_close3, "field 'mBtnClose3' and method 'onViewClicked'");
    target.mBtnClose3 = Utils.castView(view, R.id.dialog_verify_email_btn_close3, "field 'mBtnClose3'", ImageView.class);
    btnClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_verify_failure_btn_edit, "field 'mFailureBtnEdit' and method 'onViewClicked'");
    target.mFailureBtnEdit = Utils.castView(view, R.id.dialog_verify_failure_btn_edit, "field 'mFailureBtnEdit'", TextView.class);
    failureBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyFailureLayout = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_failure_layout, "field 'mVerifyFailureLayout'", LinearLayout.class);
    target.mVerifySucceedTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_succeed_tv_title, "field 'mVerifySucceedTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_btn_close4, "field 'mBtnClose4' and method 'onViewClicked'");
    target.mBtnClose4 = Utils.castView(view, R.id.dialog_verify_email_btn_close4, "field 'mBtnClose4'", ImageView.class);
    btnClose4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSucceedIconGoods = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_succeed_icon_goods, "field 'mSucceedIconGoods'", ImageView.class);
    // The search covers all of source, so this generic id resolves to the first view carrying it
    // in the hierarchy.
    target.mVerifySucceedTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mVerifySucceedTvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_verify_succeed_btn_confirm, "field 'mVerifySucceedBtnConfirm' and method 'onViewClicked'");
    target.mVerifySucceedBtnConfirm = Utils.castView(view, R.id.dialog_verify_email_verify_succeed_btn_confirm, "field 'mVerifySucceedBtnConfirm'", TextView.class);
    verifySucceedBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifySucceedLayout = Utils.findRequiredViewAsType(source, R.id.dialog_verify_email_verify_succeed_layout, "field 'mVerifySucceedLayout'", RelativeLayout.class);
    // The verify-now, verified and failure-resend buttons have no dialog field. They are bound
    // only for clicks, so only the private field here refers to them.
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_btn_verify_now, "method 'onViewClicked'");
    btnVerifyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_verify_send_code_btn_verified, "method 'onViewClicked'");
    sendCodeBtnVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_verify_failure_btn_resend, "method 'onViewClicked'");
    failureBtnResendView = view;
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
    VerifyEmailDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before the dialog's fields are set to
    // null.
    this.target = null;

    // After these assignments, any dialog code that reads a view field gets null.
    target.mVerifyTvTitle = null;
    target.mBtnClose = null;
    target.mEdtEmail = null;
    target.mTvRewardTips = null;
    target.mVerifyLayout = null;
    target.mSendCodeTvTitle = null;
    target.mBtnClose2 = null;
    target.mSendCodeTvEmail = null;
    target.mSendCodeTvTime = null;
    target.mSendCodeLayoutTime = null;
    target.mSendCodeBtnResend = null;
    target.mSendCodeLayout = null;
    target.mVerifyFailureTvTitle = null;
    target.mBtnClose3 = null;
    target.mFailureBtnEdit = null;
    target.mVerifyFailureLayout = null;
    target.mVerifySucceedTvTitle = null;
    target.mBtnClose4 = null;
    target.mSucceedIconGoods = null;
    target.mVerifySucceedTvReward = null;
    target.mVerifySucceedBtnConfirm = null;
    target.mVerifySucceedLayout = null;

    // Removing each listener drops the view's reference to the dialog held through the anonymous
    // listener. Setting the private field to null releases the view itself.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnClose2View.setOnClickListener(null);
    btnClose2View = null;
    sendCodeBtnResendView.setOnClickListener(null);
    sendCodeBtnResendView = null;
    btnClose3View.setOnClickListener(null);
    btnClose3View = null;
    failureBtnEditView.setOnClickListener(null);
    failureBtnEditView = null;
    btnClose4View.setOnClickListener(null);
    btnClose4View = null;
    verifySucceedBtnConfirmView.setOnClickListener(null);
    verifySucceedBtnConfirmView = null;
    btnVerifyNowView.setOnClickListener(null);
    btnVerifyNowView = null;
    sendCodeBtnVerifiedView.setOnClickListener(null);
    sendCodeBtnVerifiedView = null;
    failureBtnResendView.setOnClickListener(null);
    failureBtnResendView = null;
  }
}
