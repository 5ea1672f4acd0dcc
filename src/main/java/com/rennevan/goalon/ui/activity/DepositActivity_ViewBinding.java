/*
 * Wires DepositActivity's bound fields to views in its layout and sends clicks on the deposit
 * button and the back view to onViewClicked, where the view id picks the action. The constructor
 * finds each required view under the root, casts it to the field's type and installs debouncing
 * listeners. It keeps the two clicked views so unbind can detach them. unbind nulls every field
 * and listener and may run only once; a second call throws.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.BankCardNumEditText;
import com.rennevan.goalon.ui.views.StrokeTextView;

public class DepositActivity_ViewBinding implements Unbinder {
    private DepositActivity target;

    private View view7f0800c4;

    private View view7f080642;

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target) {
        // Searches from the window's decor view, so setContentView must run first, as
        // DepositActivity.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes each required lookup throw an
        // IllegalStateException that names the field, so the layout and the field types must stay
        // in step; for example, mEdtCardNum must be a BankCardNumEditText.
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.deposit_tv_balance, "field 'mTvBalance'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.deposit_rv, "field 'mRv'", RecyclerView.class);
        target.mEdtCardNum = Utils.findRequiredViewAsType(source, R.id.deposit_edt_card_num, "field 'mEdtCardNum'", BankCardNumEditText.class);
        target.mEdtCardName = Utils.findRequiredViewAsType(source, R.id.deposit_edt_card_name, "field 'mEdtCardName'", EditText.class);
        target.mEdtCardMon = Utils.findRequiredViewAsType(source, R.id.deposit_edt_card_mon, "field 'mEdtCardMon'", EditText.class);
        target.mEdtCardYear = Utils.findRequiredViewAsType(source, R.id.deposit_edt_card_year, "field 'mEdtCardYear'", EditText.class);
        target.mEdtCardCvc = Utils.findRequiredViewAsType(source, R.id.deposit_edt_card_cvc, "field 'mEdtCardCvc'", EditText.class);
        // The deposit button is both a field and a click target, so one lookup serves both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.deposit_btn_deposit, "field 'mBtnDeposit' and method 'onViewClicked'");
        target.mBtnDeposit = Utils.castView(view, R.id.deposit_btn_deposit, "field 'mBtnDeposit'", StrokeTextView.class);
        view7f0800c4 = view;
        // Debouncing drops rapid repeat clicks, on top of the activity's own isLoading check
        // against duplicate deposits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.deposit_layout_success, "field 'mLayoutSuccess'", ScrollView.class);
        target.mLayoutRequestState = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'mLayoutRequestState'", RelativeLayout.class);
        // The back view has no field; it is found only to attach a listener, and is stored so
        // unbind can clear it.
        view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
        view7f080642 = view;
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
        DepositActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.mTvBalance = null;
        target.mRv = null;
        target.mEdtCardNum = null;
        target.mEdtCardName = null;
        target.mEdtCardMon = null;
        target.mEdtCardYear = null;
        target.mEdtCardCvc = null;
        target.mBtnDeposit = null;
        target.mLayoutSuccess = null;
        target.mLayoutRequestState = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f080642.setOnClickListener(null);
        view7f080642 = null;
    }
}
