/*
 * Wires BaseBgDialog's three @BindView fields and its close-icon click handler to views found in a
 * dialog's view tree, and undoes that wiring in unbind. The constructor assigns the fields one by
 * one and keeps the close view so that unbind can remove its listener. unbind may run only once
 * for each instance.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class BaseBgDialog_ViewBinding implements Unbinder {
    private BaseBgDialog target;

    private View view7f0800ea;

    @UiThread
    public BaseBgDialog_ViewBinding(BaseBgDialog target) {
        // With no source view given, lookups start at the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseBgDialog_ViewBinding(final BaseBgDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source tree, and castView throws if
        // the view is not of the field's type. A mismatched layout therefore fails here, at bind
        // time.
        view = Utils.findRequiredView(source, R.id.dialog_base_bg_tv_title, "field 'dialogBaseBgTvTitle'");
        target.dialogBaseBgTvTitle = Utils.castView(view, R.id.dialog_base_bg_tv_title, "field 'dialogBaseBgTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_base_bg_subtitle_layout, "field 'dialogBaseBgSubtitleLayout'");
        target.dialogBaseBgSubtitleLayout = Utils.castView(view, R.id.dialog_base_bg_subtitle_layout, "field 'dialogBaseBgSubtitleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_base_bg_frame_layout, "field 'dialogBaseBgFrameLayout'");
        target.dialogBaseBgFrameLayout = Utils.castView(view, R.id.dialog_base_bg_frame_layout, "field 'dialogBaseBgFrameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_base_bg_iv_close, "method 'onViewClicked'");
        view7f0800ea = view;
        // The debouncing listener ignores rapid repeat taps before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBgDialog target = this.target;
        // Clearing target on the first call makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the listener stops the views from holding references
        // back to the dialog.
        target.dialogBaseBgTvTitle = null;
        target.dialogBaseBgSubtitleLayout = null;
        target.dialogBaseBgFrameLayout = null;

        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
    }
}
