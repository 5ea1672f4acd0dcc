/*
 * Collects a PayPal account from the user and submits it as the withdrawal account. When the
 * server answers with code 200, the dialog switches from its input panel to its success panel.
 * initData resets the dialog to the input panel. The verify button trims and checks the text
 * before sending the request, and the success panel's confirm button closes the dialog. Request
 * failures are shown as toasts and leave the input panel visible, so the user can correct the
 * account and retry.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.SetWithdrawModel;
import com.rennevan.goalon.utils.ToastUtil;

public class VerifyPayPalAccountDialog extends TransparentDialog {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_set_account)
    LinearLayout llSetAccount;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;

    public VerifyPayPalAccountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verify_pay_pal_account;
    }

    @Override
    protected void initData() {
        // The input and success panels are always toggled as a pair, so only one of them shows;
        // each initialisation starts on the input panel.
        llSetAccount.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
    }

    @OnClick({R.id.dialog_verify_email_btn_verify_now,
            R.id.iv_confirm_withdraw_success})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_verify_email_btn_verify_now:
                setWithdrawAccount();

                break;
            case R.id.iv_confirm_withdraw_success:
                dialogDismiss();
                break;
            default:
                break;
        }
    }

    private void setWithdrawAccount() {
        // Trimming makes input of only spaces count as empty, so it is rejected with a prompt
        // toast before any request is sent.
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.input_pay_pal_account));
            return;
        }
        // The two empty strings and the 1 are passed unchanged to SetWithdrawModel alongside the
        // trimmed account.
        SetWithdrawModel.setWithdrawAccount(account, "", "", 1,
                new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int code, String msg) {
                        ToastUtil.showToastByIOS(mContext, msg);
                    }

                    @Override
                    public void onGetDataFailure(String errorMsg) {
                        ToastUtil.showToastByIOS(mContext, errorMsg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel baseModel) {
                        // A null model or any code other than 200 does nothing here: no toast is
                        // shown and the input panel stays visible.
                        if (baseModel != null && baseModel.getCode() == 200) {
                            //提交成功
                            llSetAccount.setVisibility(View.GONE);
                            llSuccess.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
