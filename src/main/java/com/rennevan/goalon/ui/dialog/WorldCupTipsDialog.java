/*
 * Shows a short tip and closes itself two seconds after it is created. onCreate binds the text
 * view, sets the tip and starts an RxJava timer. The timer's tick is delivered on the main thread
 * and dismisses the dialog if it is still showing. Setting a dismiss listener disposes that timer.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WorldCupTipsDialog extends BaseDialog {
    @BindView(R.id.dialog_world_cup_tips_tv)
    TextView dialogWorldCupTipsTv;
    private Disposable mDisposable;
    private final String mTips;

    public WorldCupTipsDialog(@NonNull Context context, String tips) {
        super(context);

        this.mTips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_world_cup_tips);
        ButterKnife.bind(this);

        dialogWorldCupTipsTv.setText(mTips);
        // Observable.timer emits once on RxJava's computation scheduler, so observeOn moves the
        // tick to the main thread, where dismiss may touch the window.
        mDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    try {
                        // The isShowing check skips dismissing a dialog the user already closed;
                        // any exception from dismiss is printed rather than rethrown.
                        if (this.isShowing()) {
                            this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // A listener set before onCreate finds mDisposable null and cancels nothing, so the timer
        // still starts later. A listener set after onCreate disposes the timer, and the dialog
        // then stays open until something else closes it.
        if (mDisposable!= null) {
            mDisposable.dispose();
        }
    }
}
