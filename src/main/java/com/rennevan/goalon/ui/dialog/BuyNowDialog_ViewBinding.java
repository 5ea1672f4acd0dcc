/*
 * Connects the buy-now icon and the close icon of a BuyNowDialog's view tree to its buyNow and
 * close methods, and detaches them in unbind. The views are kept in fields only so that unbind can
 * remove their listeners. Clicks pass through debouncing listeners, so rapid repeat taps reach the
 * dialog once.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class BuyNowDialog_ViewBinding implements Unbinder {
    private BuyNowDialog target;

    private View view7f080395;
    private View view7f080398;

    @UiThread
    public BuyNowDialog_ViewBinding(BuyNowDialog target) {
        // Lookups start at the window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyNowDialog_ViewBinding(final BuyNowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing button fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.iv_buy_now, "method 'buyNow'");
        view7f080395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyNowDialog target = this.target;
        // Clearing target on the first call makes a repeat unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f080395.setOnClickListener(null);
        view7f080395 = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
    }
}
