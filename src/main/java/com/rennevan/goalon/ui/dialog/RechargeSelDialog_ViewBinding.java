/*
 * Connects RechargeSelDialog's fields to its views: the title, the list, the confirm button and
 * the loading overlay are looked up by id. Clicks on the confirm button and on dialog_iv_close
 * both go through debounced listeners to onViewClicked(View). unbind() nulls those four fields,
 * detaches both listeners and refuses a second call.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * 充值选择对话框
 */
public class RechargeSelDialog_ViewBinding implements Unbinder {
    private RechargeSelDialog target;

    private View view7f080189;
    private View view7f080137;

    @UiThread
    public RechargeSelDialog_ViewBinding(RechargeSelDialog target) {
        // Searches from the window's decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeSelDialog_ViewBinding(final RechargeSelDialog target, View source) {
        this.target = target;

        View view;
        target.dialogRechargeSelHTitle = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_sel_h_title, "field 'dialogRechargeSelHTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_sel_rv, "field 'mRv'", RecyclerView.class);
        // One lookup serves both the field and the click listener. castView checks the type, and
        // the description names both uses so that a missing view's error points at the field and
        // at the method.
        view = Utils.findRequiredView(source, R.id.dialog_recharge_sel_btn, "field 'dialogRechargeSelBtn' and method 'onViewClicked'");
        target.dialogRechargeSelBtn = Utils.castView(view, R.id.dialog_recharge_sel_btn, "field 'dialogRechargeSelBtn'", TextView.class);
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'mLayoutLoading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_iv_close, "method 'onViewClicked'");
        view7f080137 = view;
        // Debouncing drops a second click that arrives before the first has been dispatched, on
        // top of the overlay check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeSelDialog target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRechargeSelHTitle = null;
        target.mRv = null;
        target.dialogRechargeSelBtn = null;
        target.mLayoutLoading = null;

        // Detaching the listeners drops the references the anonymous listeners hold to the dialog.
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
    }
}
