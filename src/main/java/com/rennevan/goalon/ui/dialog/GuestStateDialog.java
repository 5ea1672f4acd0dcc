/*
 * Offers a guest a login choice: one button jumps with code 28 and then closes the dialog, and the
 * other only closes it. The layout comes from getLayoutId, and initData finds both buttons in it
 * by id.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

public class GuestStateDialog extends TransparentDialog{
    public GuestStateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_login).setOnClickListener(v -> {
            ActivityJumpUtils.jump(mContext, 28, null);
            dialogDismiss();
        });
        findViewById(R.id.iv_later).setOnClickListener(v -> {
            dialogDismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guest_state;
    }
}
