/*
 * Binds the dialog's annotated fields to views in its layout and routes clicks on five views to
 * onViewClicked, in the form ButterKnife's Unbinder expects. The two-argument constructor looks up
 * each required id and checks its type, failing with the given description when a view is missing
 * or of the wrong class. It also keeps the clickable views so that unbind can remove their
 * listeners. unbind nulls the target's fields and listeners and may run once; a second call
 * throws.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.MaxHeightRecyclerView;

public class Super5BallCheckDialog_ViewBinding implements Unbinder {
    private Super5BallCheckDialog target;
    /**
     * These view references exist only so that unbind can detach the click listeners.
     */
    private View dialogCheckCloseView;
    private View dialogCheckLlTypeView;
    private View dialogTvAddLinesView;
    private View dialogCheckLlDateView;
    private View dialogCheckBtnView;

    @UiThread
    public Super5BallCheckDialog_ViewBinding(Super5BallCheckDialog target) {
        // Binds against the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Super5BallCheckDialog_ViewBinding(final Super5BallCheckDialog target, View source) {
        this.target = target;
        // Throws if the id is absent from the layout; the string names the field and the method
        // for that error message.
        View view = Utils.findRequiredView(source, R.id.dialog_check_close, "field 'dialogCheckClose' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout type must match the
        // field type.
        target.dialogCheckClose = Utils.castView(view, R.id.dialog_check_close, "field 'dialogCheckClose'", ImageView.class);
        dialogCheckCloseView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in one call and are not kept for
        // unbind.
        target.dialogCheckTvType = Utils.findRequiredViewAsType(source, R.id.dialog_check_tv_type, "field 'dialogCheckTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_check_ll_type, "field 'dialogCheckLlType' and method 'onViewClicked'");
        target.dialogCheckLlType = Utils.castView(view, R.id.dialog_check_ll_type, "field 'dialogCheckLlType'",
                LinearLayout.class);
        dialogCheckLlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tv_add_lines, "field 'dialogTvAddLines' and method 'onViewClicked'");
        target.dialogTvAddLines = Utils.castView(view, R.id.dialog_tv_add_lines, "field 'dialogTvAddLines'", TextView.class);
        dialogTvAddLinesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view must be a MaxHeightRecyclerView, not just any RecyclerView, or the cast fails.
        target.dialogCheckRv = Utils.findRequiredViewAsType(source, R.id.dialog_check_rv, "field 'dialogCheckRv'",
                MaxHeightRecyclerView.class);
        target.dialogCheckTvDate = Utils.findRequiredViewAsType(source, R.id.dialog_check_tv_date, "field 'dialogCheckTvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_check_ll_date, "field 'dialogCheckLlDate' and method 'onViewClicked'");
        target.dialogCheckLlDate = Utils.castView(view, R.id.dialog_check_ll_date, "field 'dialogCheckLlDate'",
                LinearLayout.class);
        dialogCheckLlDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogCheckEtDraw = Utils.findRequiredViewAsType(source, R.id.dialog_check_et_draw, "field 'dialogCheckEtDraw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_check_btn, "field 'dialogCheckBtn' and method 'onViewClicked'");
        target.dialogCheckBtn = Utils.castView(view, R.id.dialog_check_btn, "field 'dialogCheckBtn'", TextView.class);
        dialogCheckBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two layouts are handed to the presenter in onCreate, so they must be bound before
        // that call.
        target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.dialog_check_rl_main, "field 'mLayout'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        Super5BallCheckDialog target = this.target;
        // A null target means unbind already ran, so a second call fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields so that the guard above trips on any later call.
        this.target = null;
        target.dialogCheckClose = null;
        target.dialogCheckTvType = null;
        target.dialogCheckLlType = null;
        target.dialogTvAddLines = null;
        target.dialogCheckRv = null;
        target.dialogCheckTvDate = null;
        target.dialogCheckLlDate = null;
        target.dialogCheckEtDraw = null;
        target.dialogCheckBtn = null;
        target.includeStateLayout = null;
        target.mLayout = null;
        // Removing each listener stops the views from calling back into a dialog whose fields are
        // now null.
        dialogCheckCloseView.setOnClickListener(null);
        this.dialogCheckCloseView = null;
        dialogCheckLlTypeView.setOnClickListener(null);
        dialogCheckLlTypeView = null;
        dialogTvAddLinesView.setOnClickListener(null);
        dialogTvAddLinesView = null;
        dialogCheckLlDateView.setOnClickListener(null);
        dialogCheckLlDateView = null;
        dialogCheckBtnView.setOnClickListener(null);
        dialogCheckBtnView = null;
    }
}
