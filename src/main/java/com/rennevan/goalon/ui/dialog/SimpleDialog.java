package com.rennevan.goalon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A one-line tip with a confirm button. The button runs onConfirm and closes the dialog; an empty
 * button label shows the confirm string.
 */
public abstract class SimpleDialog extends DialogWhiteTips {

    public SimpleDialog(@NonNull Context context, String tips, String btnText) {
        super(context, 0, "", tips, btnText);
        setOnClickListener(this::onConfirm);
    }

    public SimpleDialog(@NonNull Context context, String tips) {
        this(context, tips, "");
    }

    protected abstract void onConfirm();

    public void dialogShow() {
        show();
    }
}
