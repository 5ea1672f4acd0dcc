/*
 * Runs a withdrawal in stages inside one dialog. An input panel takes the amount, a prompt panel
 * repeats the account and amount for confirmation, and success and failure panels show the result.
 * Every transition sets all four panel visibilities, so exactly one panel shows. inputConfirm
 * parses and checks the amount into mWithdrawAmount, and promptConfirm then sends that amount with
 * mId through WithdrawModel. On code 200 it posts an update event and refreshes the stored member
 * info; any other outcome shows the failure panel with the server's message.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.WithdrawModel;
import com.rennevan.goalon.utils.ToastUtil;

public class WithdrawDialog extends TransparentDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cash_wallet)
    TextView tvCashWallet;
    @BindView(R.id.tv_h_withdraw)
    TextView tvHWithdraw;
    @BindView(R.id.et_input_amount)
    EditText etInputAmount;
    @BindView(R.id.ll_withdraw_input)
    LinearLayout llWithdrawInput;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay_pal_account)
    TextView tvPayPalAccount;
    @BindView(R.id.ll_withdraw_prompt)
    LinearLayout llWithdrawPrompt;
    @BindView(R.id.ll_withdraw_failed)
    LinearLayout llWithdrawFailed;
    @BindView(R.id.ll_withdraw_success)
    LinearLayout llWithdrawSuccess;
    @BindView(R.id.tv_withdraw_failed_msg)
    TextView tvWithdrawFailedMsg;

    /**
     * The wallet balance; in this class it only feeds the wallet label.
     */
    private final double mCurAmount;
    private final int mId;
    private String mAccount;
    private double mAmount;
    /**
     * Written by inputConfirm and read by promptConfirm, so the prompt stage sends the value that
     * passed the input check.
     */
    private double mWithdrawAmount;

    public WithdrawDialog(@NonNull Context context, double curAmount, String account, int id) {
        super(context);
        this.mCurAmount = curAmount;
        this.mAccount = account;
        this.mId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw;
    }

    @Override
    protected void initData() {
        llWithdrawInput.setVisibility(View.VISIBLE);
        llWithdrawPrompt.setVisibility(View.GONE);
        llWithdrawFailed.setVisibility(View.GONE);
        llWithdrawSuccess.setVisibility(View.GONE);
        tvPayPalAccount.setText(mAccount);
        tvAccount.setText(mAccount);
        // Concatenating a double uses Java's default form: a balance of 12.5 shows as "$12.5" and
        // 10 shows as "$10.0".
        tvCashWallet.setText("$" + mCurAmount);
        tvHWithdraw.setText(String.format("%s $ ", ResourceUtils.hcString(R.string.withdraw)));
    }

    @OnClick({
            R.id.iv_close,
            R.id.ll_withdraw_success,
            R.id.iv_confirm_withdraw_input,
            R.id.iv_confirm_withdraw_prompt,
            R.id.iv_confirm_withdraw_failed,
    })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_withdraw_success:
            case R.id.iv_confirm_withdraw_failed:
                dialogDismiss();
                break;
            case R.id.iv_confirm_withdraw_input:
                inputConfirm();
                break;
            case R.id.iv_confirm_withdraw_prompt:
                // The prompt confirm button is disabled before the request so that a second tap
                // cannot submit twice. It stays disabled, and the failure panel's confirm button
                // only dismisses the dialog.
                view.setEnabled(false);
                promptConfirm();
                break;
        }
    }

    private void promptConfirm() {
        WithdrawModel.withdraw(mId, mWithdrawAmount,
                new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int code, String msg) {
                        withdrawFailed(msg);
                    }

                    @Override
                    public void onGetDataFailure(String errorMsg) {
                        withdrawFailed(errorMsg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel baseModel) {
                        // Any code other than 200 goes to the failure panel with the model's own
                        // message.
                        if (baseModel.getCode() == 200) {
                            // Notifies any observers of this key that user info changed; the empty
                            // string payload carries no data.
                            LiveEventBus.get("update_user_info_event").post("");
                            llWithdrawInput.setVisibility(View.GONE);
                            llWithdrawPrompt.setVisibility(View.GONE);
                            llWithdrawFailed.setVisibility(View.GONE);
                            llWithdrawSuccess.setVisibility(View.VISIBLE);

                            // The cast expects this request's callback to deliver a WithdrawModel;
                            // any other BaseModel subclass throws ClassCastException here.
                            WithdrawModel data = (WithdrawModel) baseModel;
                            // Stored member info is refreshed only when the response carries data;
                            // the success panel is shown regardless.
                            if (data.getData() != null) {
                                MemberInfoBean.updateUserInfo(data.getData().getMemberInfo());
                            }
                        } else {
                            withdrawFailed(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Handles both transport errors and server rejections, so the text shown may come from either
     * source.
     */
    private void withdrawFailed(String msg) {
        llWithdrawInput.setVisibility(View.GONE);
        llWithdrawPrompt.setVisibility(View.GONE);
        llWithdrawFailed.setVisibility(View.VISIBLE);
        llWithdrawSuccess.setVisibility(View.GONE);

        tvWithdrawFailedMsg.setText(msg);

    }

    private void inputConfirm() {
        try {
            // Empty or non-numeric text throws NumberFormatException and gets the same toast as an
            // amount that is too small.
            mWithdrawAmount = Double.valueOf(etInputAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            // empty or non-numeric input
            ToastUtil.showToastByIOS(mContext, "input amount must bigger than $0.1");
            return;
        }
        // The small margin lets values a hair under 0.1 pass. For example, 0.1 becomes 0.10001 and
        // passes, 0.099995 becomes 0.100005 and passes, and 0.09 becomes 0.09001 and is rejected.
        if (mWithdrawAmount + 0.00001 < 0.1) {
            ToastUtil.showToastByIOS(mContext, "input amount must bigger than $0.1");
            return;
        }

        llWithdrawInput.setVisibility(View.GONE);
        llWithdrawPrompt.setVisibility(View.VISIBLE);
        llWithdrawFailed.setVisibility(View.GONE);
        llWithdrawSuccess.setVisibility(View.GONE);
        tvPayPalAccount.setText(mAccount);
        // Shows the parsed value rather than the raw text, so input "5" displays "$5.0" and
        // "05.50" displays "$5.5".
        tvAmount.setText("$" + mWithdrawAmount);
    }
}
