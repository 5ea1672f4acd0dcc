/*
 * Shows a fixed notice that takes all its content from the layout. Both the close icon and the
 * confirm button call close, which dismisses the dialog.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;

public class WithdrawNotEnoughDialog extends TransparentDialog {
    @BindView(R.id.ll_withdraw_not_enough)
    LinearLayout llWithdrawNotEnough;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public WithdrawNotEnoughDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_not_enough;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_close, R.id.iv_confirm_withdraw_not_enough})
    public void close() {
        dialogDismiss();
    }


}
