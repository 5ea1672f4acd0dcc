/*
 * Transparent dialog built from dialog_buy_background. Its close icon dismisses through
 * dialogDismiss, and a buy button is bound through @OnClick.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.rennevan.goalon.R;

public class BuyBackgroundDialog extends TransparentDialog {
    public BuyBackgroundDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_background;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dialogDismiss();
    }

    @OnClick(R.id.iv_buy_now)
    public void buyNow() {
    }
}
