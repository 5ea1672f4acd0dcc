/*
 * Connects the fields of InviteFriendsActivity to the views in its layout and sends their clicks
 * to viewClick. The constructor finds each view by id, casts it to the field's type and assigns it
 * to the activity. For the six clickable views it also keeps its own reference and sets a
 * debouncing click listener. unbind undoes all of this and may be called only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.VerticalTextView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it as the guard against a second call.
     */
    private InviteFriendsActivity target;

    /**
     * The six fields below keep the clickable views so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f0803cc;
    private View view7f0806a5;
    private View view7f0803a3;
    private View view7f08069b;
    private View view7f080432;
    private View view7f0803bf;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with this message, which names the field and the method, when
        // the id is not in the layout, so a missing view fails here and not later at first use.
        view = Utils.findRequiredView(source, R.id.iv_shop_btn_back, "field 'ivShopBtnBack' and method 'viewClick'");
        target.ivShopBtnBack = Utils.castView(view, R.id.iv_shop_btn_back, "field 'ivShopBtnBack'", ImageView.class);
        view7f0803cc = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls viewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'viewClick'");
        target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
        view7f0806a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy_code, "field 'ivCopyCode' and method 'viewClick'");
        target.ivCopyCode = Utils.castView(view, R.id.iv_copy_code, "field 'ivCopyCode'", ImageView.class);
        view7f0803a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_invitation, "field 'tvMyInvitation' and method 'viewClick'");
        target.tvMyInvitation = Utils.castView(view, R.id.tv_my_invitation, "field 'tvMyInvitation'", TextView.class);
        view7f08069b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_to_invite, "field 'loginToInvite' and method 'viewClick'");
        target.loginToInvite = Utils.castView(view, R.id.login_to_invite, "field 'loginToInvite'", TextView.class);
        view7f080432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // This view has no click handler, so it is found and cast in a single call and gets no
        // field of its own here.
        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_login_btn, "field 'ivLoginBtn' and method 'viewClick'");
        target.ivLoginBtn = Utils.castView(view, R.id.iv_login_btn, "field 'ivLoginBtn'", TextView.class);
        view7f0803bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // These three views are display-only, bound without listeners like tvInvitationCode.
        target.stvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.stv_withdrawal_tip, "field 'stvWithdrawalTip'", VerticalTextView.class);
        target.stvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.stv_withdrawal_money, "field 'stvWithdrawalMoney'", VerticalTextView.class);
        target.tvGuestState = Utils.findRequiredViewAsType(source, R.id.tv_guest_state, "field 'tvGuestState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so activity code must not use them once
        // unbinding has happened.
        target.ivShopBtnBack = null;
        target.tvRules = null;
        target.ivCopyCode = null;
        target.tvMyInvitation = null;
        target.loginToInvite = null;
        target.tvInvitationCode = null;
        target.ivLoginBtn = null;
        target.stvWithdrawalTip = null;
        target.stvWithdrawalMoney = null;
        target.tvGuestState = null;

        // Listeners are removed through the saved references, since the activity's fields were
        // cleared above.
        view7f0803cc.setOnClickListener(null);
        view7f0803cc = null;
        view7f0806a5.setOnClickListener(null);
        view7f0806a5 = null;
        view7f0803a3.setOnClickListener(null);
        view7f0803a3 = null;
        view7f08069b.setOnClickListener(null);
        view7f08069b = null;
        view7f080432.setOnClickListener(null);
        view7f080432 = null;
        view7f0803bf.setOnClickListener(null);
        view7f0803bf = null;
    }
}
