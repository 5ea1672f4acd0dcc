/*
 * Assigns the dialog's view fields from a root view and sends clicks on four views to
 * onViewClicked. The one-argument constructor uses the dialog window's decor view as root, so it
 * has to run after the content view is set, as onCreate does. Every lookup is required, so a
 * missing id or wrong view type throws at bind time. unbind clears all fields and listeners and
 * throws if it is called a second time.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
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

public class SuperLottoPlaySuccessDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private SuperLottoPlaySuccessDialog target;

    /**
     * Holds the clickable views so unbind can detach their listeners.
     */
    private View view7f0b0084;
    private View view7f0b0086;
    private View view7f0b0025;
    private View view7f0b014b;

    @UiThread
    public SuperLottoPlaySuccessDialog_ViewBinding(SuperLottoPlaySuccessDialog target) {
        // Uses the decor view as root, so ids are searched across the whole dialog window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperLottoPlaySuccessDialog_ViewBinding(final SuperLottoPlaySuccessDialog target, View source) {
        this.target = target;

        View view;
        target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
        target.mIIcon = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_success_i_icon, "field 'mIIcon'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_success_tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_success_tv_time, "field 'mTvTime'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks the view's
        // type.
        view = Utils.findRequiredView(source, R.id.dialog_lotto_play_success_btn_home, "field 'mBtnHome' and method 'onViewClicked'");
        target.mBtnHome = Utils.castView(view, R.id.dialog_lotto_play_success_btn_home, "field 'mBtnHome'", TextView.class);
        view7f0b0086 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which also guards itself with the loading view in guide mode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_lotto_play_success_btn_view_detail, "field 'mBtnViewDetail' and method 'onViewClicked'");
        target.mBtnViewDetail = Utils.castView(view, R.id.dialog_lotto_play_success_btn_view_detail, "field 'mBtnViewDetail'", TextView.class);
        view7f0b0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups without a click handler use findRequiredViewAsType, which finds the view and
        // checks its type in one call.
        target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_success_layout_banner, "field 'mLayoutBanner'", LinearLayout.class);
        target.guideTvTitle = Utils.findRequiredViewAsType(source, R.id.guide_tv_title, "field 'guideTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'onViewClicked'");
        target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
        view7f0b0025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.guideTvWin = Utils.findRequiredViewAsType(source, R.id.guide_tv_win, "field 'guideTvWin'", TextView.class);
        target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
        // The main layout is clickable as well; outside guide mode a tap on it dismisses the
        // dialog.
        view = Utils.findRequiredView(source, R.id.dialog_layout_main, "field 'dialogLayoutMain' and method 'onViewClicked'");
        target.dialogLayoutMain = Utils.castView(view, R.id.dialog_layout_main, "field 'dialogLayoutMain'", RelativeLayout.class);
        view7f0b014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The guide views are required even when the guide is off, so both layouts must declare
        // them.
        target.guideLayoutBg = Utils.findRequiredViewAsType(source, R.id.guide_layout_bg, "field 'guideLayoutBg'", RelativeLayout.class);
        target.guidePlaySuccsesTip = Utils.findRequiredViewAsType(source, R.id.dialog_play_success_layout_tip, "field 'guidePlaySuccsesTip'", LinearLayout.class);
        target.guideLlTip = Utils.findRequiredViewAsType(source, R.id.guide_ll_tip, "field 'guideLlTip'", LinearLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperLottoPlaySuccessDialog target = this.target;
        // Guards against a second unbind, which would otherwise find the click-view fields already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's fields stops them from keeping views alive after unbind.
        target.includeProgressLoading = null;
        target.mIIcon = null;
        target.mTvTips = null;
        target.mTvTime = null;
        target.mBtnHome = null;
        target.mBtnViewDetail = null;
        target.mLayoutBanner = null;
        target.guideTvTitle = null;
        target.guideBtn = null;
        target.guideTvWin = null;
        target.guideLayout = null;
        target.dialogLayoutMain = null;
        target.guideLayoutBg = null;
        target.guidePlaySuccsesTip = null;
        target.guideLlTip = null;
        target.mLayout = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back at the dialog.
        view7f0b0086.setOnClickListener(null);
        view7f0b0086 = null;
        view7f0b0084.setOnClickListener(null);
        view7f0b0084 = null;
        view7f0b0025.setOnClickListener(null);
        view7f0b0025 = null;
        view7f0b014b.setOnClickListener(null);
        view7f0b014b = null;
    }
}
