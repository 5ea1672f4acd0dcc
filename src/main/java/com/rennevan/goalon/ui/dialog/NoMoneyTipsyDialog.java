/*
 * Shows the fixed dialog_no_money_tips layout, whose confirm and close views both just dismiss the
 * dialog; initData fills in nothing.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.rennevan.goalon.R;

public class NoMoneyTipsyDialog extends TransparentDialog {
    public NoMoneyTipsyDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.iv_confirm)
    public void confirm(){
        dialogDismiss();
    }

    @OnClick(R.id.iv_close)
    public void close(){
        dialogDismiss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_money_tips;
    }
}
