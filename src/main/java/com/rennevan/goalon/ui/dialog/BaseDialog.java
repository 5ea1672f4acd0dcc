package com.rennevan.goalon.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.rennevan.goalon.R;

/**
 * Base of the app's dialogs: an untitled window with a transparent background (style AppDialog).
 * Subclasses set their own content view and bind their views after it.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.AppDialog);
        mContext = context;
    }
}
