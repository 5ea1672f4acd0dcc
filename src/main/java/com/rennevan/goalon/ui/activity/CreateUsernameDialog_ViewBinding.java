/*
 * Binds the views of a CreateUsernameDialog into its fields and routes clicks on the confirm and
 * ok views to the dialog's onViewClicked, then undoes all of it in unbind. The constructor looks
 * up each required view under a root view, casts it to the field's declared type and installs
 * debouncing click listeners. It keeps the two clicked views in fields so that unbind can detach
 * their listeners. unbind may run only once after construction; a second call throws.
 */
package com.rennevan.goalon.ui.activity;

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

public class CreateUsernameDialog_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateUsernameDialog target;

    /**
     * Kept only so unbind can remove the confirm view's click listener.
     */
    private View view7f0800ae;

    /**
     * Ok view, kept for the same reason; unlike confirm, it has no matching field on the dialog.
     */
    private View view7f0800b1;

    @UiThread
    public CreateUsernameDialog_ViewBinding(CreateUsernameDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateUsernameDialog_ViewBinding(final CreateUsernameDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field when the id is
        // missing from the layout or the view is not of the requested type.
        target.createUsernameTitle = Utils.findRequiredViewAsType(source, R.id.create_username_title, "field 'createUsernameTitle'", TextView.class);
        target.createUsernameEdt = Utils.findRequiredViewAsType(source, R.id.create_username_edt, "field 'createUsernameEdt'", EditText.class);
        // The confirm view is both a field and a click target, so it is found untyped first and
        // then cast, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.create_username_confirm, "field 'createUsernameConfirm' and method 'onViewClicked'");
        target.createUsernameConfirm = Utils.castView(view, R.id.create_username_confirm, "field 'createUsernameConfirm'", TextView.class);
        view7f0800ae = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the first accepted one
        // has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
        target.tvErrTips = Utils.findRequiredViewAsType(source, R.id.create_username_err_tips, "field 'tvErrTips'", TextView.class);
        target.createUsernameSuccessTitle = Utils.findRequiredViewAsType(source, R.id.create_username_success_title, "field 'createUsernameSuccessTitle'", TextView.class);
        target.createUsernameSuccessTips = Utils.findRequiredViewAsType(source, R.id.create_username_success_tips, "field 'createUsernameSuccessTips'", TextView.class);
        target.createUsernameSuccessCoins = Utils.findRequiredViewAsType(source, R.id.create_username_success_coins, "field 'createUsernameSuccessCoins'", TextView.class);
        target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
        target.layoutFailed = Utils.findRequiredViewAsType(source, R.id.layout_failed, "field 'layoutFailed'", LinearLayout.class);
        // The ok view is looked up only for its click, so no cast is needed and nothing is stored
        // on the dialog.
        view = Utils.findRequiredView(source, R.id.create_username_ok, "method 'onViewClicked'");
        view7f0800b1 = view;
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
        CreateUsernameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that a later unbind hits the exception above
        // instead of touching a released dialog.
        this.target = null;

        target.createUsernameTitle = null;
        target.createUsernameEdt = null;
        target.createUsernameConfirm = null;
        target.includeProgressLoading = null;
        target.tvErrTips = null;
        target.createUsernameSuccessTitle = null;
        target.createUsernameSuccessTips = null;
        target.createUsernameSuccessCoins = null;
        target.layoutSuccess = null;
        target.layoutFailed = null;

        // Detaching the listeners drops the anonymous listeners' references to the dialog, which
        // these views would otherwise keep.
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
        view7f0800b1.setOnClickListener(null);
        view7f0800b1 = null;
    }
}
