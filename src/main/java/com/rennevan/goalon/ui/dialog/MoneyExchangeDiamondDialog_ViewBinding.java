/*
 * Wires MoneyExchangeDiamondDialog to its layout. The constructor looks up twelve views by id and
 * stores them in the dialog's fields. It then attaches debounced click listeners to five more
 * views, and all five forward to the dialog's single onViewClicked(View) handler. The View fields
 * keep those five clickable views so that unbind() can detach their listeners and drop them.
 * Binding must happen after the dialog's content is in place, and unbind() may run only once.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MoneyExchangeDiamondDialog_ViewBinding implements Unbinder {
    /**
     * Held only until unbind() and null afterwards, which is how a second unbind() is detected.
     */
    private MoneyExchangeDiamondDialog target;

    /**
     * Each of these five holds one clickable view from the constructor so that unbind() can remove
     * its listener.
     */
    private View view7f080081;
    private View view7f080083;
    private View view7f080082;
    private View view7f080084;
    private View view7f080398;

    @UiThread
    public MoneyExchangeDiamondDialog_ViewBinding(MoneyExchangeDiamondDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyExchangeDiamondDialog_ViewBinding(final MoneyExchangeDiamondDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is not found under
        // source or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here at bind time, not later through a null field.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.dialogMoneyExDiamondEdt = Utils.findRequiredViewAsType(source, R.id.dialog_money_ex_diamond_edt, "field 'dialogMoneyExDiamondEdt'", EditText.class);
        target.dialogMoneyExDiamondTv = Utils.findRequiredViewAsType(source, R.id.dialog_money_ex_diamond_tv, "field 'dialogMoneyExDiamondTv'", TextView.class);
        target.layoutWithdrawInput = Utils.findRequiredViewAsType(source, R.id.layout_withdraw_input, "field 'layoutWithdrawInput'", LinearLayout.class);
        target.tvConfirmTips = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tips, "field 'tvConfirmTips'", TextView.class);
        target.tvExchangeRatio = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ratio, "field 'tvExchangeRatio'", TextView.class);
        target.layoutWithdrawPrompt = Utils.findRequiredViewAsType(source, R.id.layout_withdraw_prompt, "field 'layoutWithdrawPrompt'", LinearLayout.class);
        target.tvExchangeFailedMsg = Utils.findRequiredViewAsType(source, R.id.tv_exchange_failed_msg, "field 'tvExchangeFailedMsg'", TextView.class);
        target.layoutExchangeFailed = Utils.findRequiredViewAsType(source, R.id.layout_exchange_failed, "field 'layoutExchangeFailed'", LinearLayout.class);
        target.tvExchangeSuccessCoins = Utils.findRequiredViewAsType(source, R.id.tv_exchange_success_coins, "field 'tvExchangeSuccessCoins'", TextView.class);
        target.layoutExchangeSuccess = Utils.findRequiredViewAsType(source, R.id.layout_exchange_success, "field 'layoutExchangeSuccess'", LinearLayout.class);
        target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
        // Clickable views are looked up untyped because only setOnClickListener is needed; the
        // description string names the handler in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_exchange_confirm, "method 'onViewClicked'");
        view7f080081 = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // dispatched, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This button and the next three use the same handler, so onViewClicked must tell them
        // apart by the id of p0.
        view = Utils.findRequiredView(source, R.id.btn_exchange_prompt_confirm, "method 'onViewClicked'");
        view7f080083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange_failed_confirm, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange_success_confirm, "method 'onViewClicked'");
        view7f080084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f080398 = view;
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
        MoneyExchangeDiamondDialog target = this.target;
        // A second unbind() fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields makes any later use of them fail fast instead of touching
        // views from a discarded layout.
        target.tvMoney = null;
        target.dialogMoneyExDiamondEdt = null;
        target.dialogMoneyExDiamondTv = null;
        target.layoutWithdrawInput = null;
        target.tvConfirmTips = null;
        target.tvExchangeRatio = null;
        target.layoutWithdrawPrompt = null;
        target.tvExchangeFailedMsg = null;
        target.layoutExchangeFailed = null;
        target.tvExchangeSuccessCoins = null;
        target.layoutExchangeSuccess = null;
        target.includeProgressLoading = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the dialog reachable.
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f080083.setOnClickListener(null);
        view7f080083 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f080084.setOnClickListener(null);
        view7f080084 = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
    }
}
