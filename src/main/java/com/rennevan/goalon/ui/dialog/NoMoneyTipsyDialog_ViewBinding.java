/*
 * Attaches debounced click listeners to NoMoneyTipsyDialog's two buttons, forwarding iv_confirm to
 * confirm() and iv_close to close(); no view fields are bound. The two View fields keep the
 * buttons so that unbind(), which may run only once, can detach the listeners.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class NoMoneyTipsyDialog_ViewBinding implements Unbinder {
    private NoMoneyTipsyDialog target;

    private View view7f08039c;
    private View view7f080398;

    @UiThread
    public NoMoneyTipsyDialog_ViewBinding(NoMoneyTipsyDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoMoneyTipsyDialog_ViewBinding(final NoMoneyTipsyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'confirm'");
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoMoneyTipsyDialog target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners drops the references they hold to the dialog.
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
    }
}
