package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * A dialog whose subclass names its layout and fills it in initData, after the views are bound.
 */
public abstract class TransparentDialog extends BaseDialog {

    public TransparentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    public void dialogShow() {
        show();
    }

    public void dialogDismiss() {
        dismiss();
    }
}
