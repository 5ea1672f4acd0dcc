/*
 * Connects the invitation screen's views to MyInvitationActivity's fields and sends taps to its
 * viewClick handler, then undoes both on unbind. The constructor looks up each required view under
 * the source view, failing if it is missing or of the wrong type, and assigns it to the activity.
 * For the six clickable views it also keeps its own reference and installs a debouncing listener.
 * unbind clears the activity fields first and then detaches each listener through the kept
 * references, and it can run only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MyInvitationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private com.rennevan.goalon.ui.activity.MyInvitationActivity target;

    /**
     * Each of these six fields keeps one clickable view so unbind can detach its listener even
     * after the activity's fields have been cleared.
     */
    private View view7f0801fb;

    private View view7f0806c2;

    private View view7f080681;

    private View view7f0803af;

    private View view7f0803bc;

    /**
     * Holds rl_bill, which the activity binds only a click handler to, so this field is its only
     * stored reference.
     */
    private View view7f080564;

    @UiThread
    public MyInvitationActivity_ViewBinding(com.rennevan.goalon.ui.activity.MyInvitationActivity target) {
        // Searches from the window's decor view, so the content view must already be set;
        // MyInvitationActivity calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInvitationActivity_ViewBinding(com.rennevan.goalon.ui.activity.MyInvitationActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error message if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'viewClick'");
        target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
        view7f0801fb = view;
        // Every listener forwards to the same viewClick, which decides what to do from the tapped
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cashWallet = Utils.findRequiredViewAsType(source, R.id.cash_wallet, "field 'cashWallet'", TextView.class);
        target.tvDollar = Utils.findRequiredViewAsType(source, R.id.tv_dollar, "field 'tvDollar'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.historicalEarning = Utils.findRequiredViewAsType(source, R.id.historical_earning, "field 'historicalEarning'", TextView.class);
        target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'viewClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view7f0806c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange_coins, "field 'tvExchangeCoins' and method 'viewClick'");
        target.tvExchangeCoins = Utils.castView(view, R.id.tv_exchange_coins, "field 'tvExchangeCoins'", TextView.class);
        view7f080681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.ivTotalIcons = Utils.findRequiredViewAsType(source, R.id.iv_total_icons, "field 'ivTotalIcons'", ImageView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_friends, "field 'ivFriends' and method 'viewClick'");
        target.ivFriends = Utils.castView(view, R.id.iv_friends, "field 'ivFriends'", ImageView.class);
        view7f0803af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_invite_now, "field 'ivInviteNow' and method 'viewClick'");
        target.ivInviteNow = Utils.castView(view, R.id.iv_invite_now, "field 'ivInviteNow'", RelativeLayout.class);
        view7f0803bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // rl_bill is looked up only for its click handler; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_bill, "method 'viewClick'");
        view7f080564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.rennevan.goalon.ui.activity.MyInvitationActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.exchangeRecordBtnBack = null;
        target.tvTitle = null;
        target.cashWallet = null;
        target.tvDollar = null;
        target.tvMoney = null;
        target.ivIcon = null;
        target.historicalEarning = null;
        target.tvEarnings = null;
        target.tvWithdraw = null;
        target.tvExchangeCoins = null;
        target.ivTotalIcons = null;
        target.tvTotal = null;
        target.tvCoinNum = null;
        target.ivFriends = null;
        target.tvFriends = null;
        target.tvInviteNum = null;
        target.flContent = null;
        target.ivInviteNow = null;

        // Listeners are removed through the kept views because the activity fields are already
        // null, and rl_bill can be reached no other way.
        view7f0801fb.setOnClickListener(null);
        view7f0801fb = null;
        view7f0806c2.setOnClickListener(null);
        view7f0806c2 = null;
        view7f080681.setOnClickListener(null);
        view7f080681 = null;
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f0803bc.setOnClickListener(null);
        view7f0803bc = null;
        view7f080564.setOnClickListener(null);
        view7f080564 = null;
    }
}
