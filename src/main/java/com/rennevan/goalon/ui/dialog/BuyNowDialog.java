/*
 * Transparent dialog built from dialog_buy_now. Its close icon only dismisses it, while the buy
 * button dismisses it and then calls ActivityJumpUtils.jump with the fixed code 15 and no extra
 * value.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

public class BuyNowDialog extends TransparentDialog {
    public BuyNowDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_now;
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
        // Dismisses before the jump, so the dialog is closed whatever screen the jump opens.
        dialogDismiss();
        ActivityJumpUtils.jump(mContext, 15, null);
    }
}
