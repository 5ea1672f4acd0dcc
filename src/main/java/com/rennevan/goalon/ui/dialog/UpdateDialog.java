/*
 * Shows the update prompt, with the version in the title and, when the model has data, its
 * description. The listener is read at click time, so it can be set any time before a click. In
 * the optional case, both "not now" and back go through cancel, so one cancel listener reports the
 * dismissal. A plain dismiss() from outside does not report it.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.VersionCheckModel;

/**
 * New-version prompt. Update calls the listener and leaves the dialog open. A forced update has no
 * way past it; otherwise "not now" or back closes it and calls the listener's dismiss.
 */
public class UpdateDialog extends BaseDialog {
    private final String mVersion;
    private final VersionCheckModel mModel;
    private final boolean mIsForce;
    /**
     * Optional and checked for null at each use. With none set, update does nothing, and the
     * optional dialog still closes.
     */
    private OnUpdateListener mListener;

    public UpdateDialog(@NonNull Context context, String version, VersionCheckModel model, boolean isForce) {
        super(context);
        mVersion = version;
        mModel = model;
        mIsForce = isForce;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        // A forced dialog ignores both back and outside taps. An optional one ignores outside
        // taps, but back cancels it.
        setCancelable(!mIsForce);
        ((TextView) findViewById(R.id.dialog_update_tv_version)).setText(
                String.format(ResourceUtils.hcString(R.string.update_dialog_title), mVersion));
        if (mModel != null && mModel.getData() != null) {
            ((TextView) findViewById(R.id.dialog_update_tv_desc)).setText(mModel.getData().getDescription());
        }
        // The dialog is not closed here, so a forced prompt stays on screen after update() runs.
        findViewById(R.id.dialog_update_btn_update).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.update();
            }
        });
        View later = findViewById(R.id.dialog_update_btn_later);
        if (mIsForce) {
            // With the button hidden and no cancel listener set, the forced dialog has no path
            // that calls the listener's dismiss.
            later.setVisibility(View.GONE);
        } else {
            later.setOnClickListener(v -> cancel());
            setOnCancelListener(dialog -> {
                if (mListener != null) {
                    mListener.dismiss();
                }
            });
        }
    }

    public interface OnUpdateListener {
        void update();

        void dismiss();
    }
}
