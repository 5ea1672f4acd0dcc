/*
 * Looks up the views of a login screen by resource id, stores them on a LoginActivity, and sends
 * clicks from eight of them to the activity's single onViewClicked method. The constructor finds
 * each view under a root view, checks it against the expected widget type and assigns it to an
 * activity field. For each clickable view it also keeps its own reference and attaches a
 * debouncing listener. unbind reverses all of this: it clears the activity's view fields, detaches
 * every listener and drops the kept references. It can succeed only once per binding, and both
 * directions are marked to run on the UI thread.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Holds the activity only between construction and unbind; a null value means the bindings have
 * already been cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * view hierarchy; the content view must already be set, or the required lookups below find
     * nothing and fail.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. The quoted field and method descriptions passed to each lookup
     * are used only to build the error message when a view is missing or has the wrong type.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.login_edt_code, "field 'mEdtCode'", EditText.class);
        // Fetched as a plain View first, so the same object can be cast into the activity's field
        // and also kept in sendCodeView, where unbind later removes its listener.
        View view = Utils.findRequiredView(source, R.id.login_tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = Utils.castView(view, R.id.login_tv_send_code, "field 'mTvSendCode'", TextView.class);
        sendCodeView = view;
        // All eight clickable views share this one handler on the activity, which must tell them
        // apart by the id of clickedView; the debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain field bindings like this one attach no listener and need no cleanup here beyond
        // nulling the field in unbind.
        target.mNetStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'mNetStateLayout'", RelativeLayout.class);
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.login_layout_main, "field 'mLayoutMain'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.login_btn_back, "field 'loginBtnBack' and method 'onViewClicked'");
        target.loginBtnBack = Utils.castView(view2, R.id.login_btn_back, "field 'loginBtnBack'", ImageView.class);
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_select_country, "field 'llSelectCountry' and method 'onViewClicked'");
        target.llSelectCountry = Utils.castView(view3, R.id.ll_select_country, "field 'llSelectCountry'", LinearLayout.class);
        selectCountryView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.login_btn_other_layout_fb, "field 'loginBtnOtherLayoutFb' and method 'onViewClicked'");
        target.loginBtnOtherLayoutFb = Utils.castView(view4, R.id.login_btn_other_layout_fb, "field 'loginBtnOtherLayoutFb'", RelativeLayout.class);
        fbLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.login_btn_other_layout_wx, "field 'loginBtnOtherLayoutWx' and method 'onViewClicked'");
        target.loginBtnOtherLayoutWx = Utils.castView(view5, R.id.login_btn_other_layout_wx, "field 'loginBtnOtherLayoutWx'", RelativeLayout.class);
        wxLayoutView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.login_btn_other_layout_twitter, "field 'loginBtnOtherLayoutTwitter' and method 'onViewClicked'");
        target.loginBtnOtherLayoutTwitter = Utils.castView(view6, R.id.login_btn_other_layout_twitter, "field 'loginBtnOtherLayoutTwitter'", RelativeLayout.class);
        twitterLayoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.login_btn_other_layout_tourist, "field 'loginBtnOtherLayoutTourist' and method 'onViewClicked'");
        target.loginBtnOtherLayoutTourist = Utils.castView(view7, R.id.login_btn_other_layout_tourist, "field 'loginBtnOtherLayoutTourist'", RelativeLayout.class);
        touristLayoutView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views from the shared empty, error and loading layouts must all exist in this screen's
        // hierarchy, or binding fails on the first one that is missing.
        target.includeEmptyTvHint = Utils.findRequiredViewAsType(source, R.id.include_empty_tv_hint, "field 'includeEmptyTvHint'", TextView.class);
        target.includeEmptyLayout = Utils.findRequiredViewAsType(source, R.id.include_empty_layout, "field 'includeEmptyLayout'", LinearLayout.class);
        target.includeErrorTvHint = Utils.findRequiredViewAsType(source, R.id.include_error_tv_hint, "field 'includeErrorTvHint'", TextView.class);
        target.includeErrorLayoutError = Utils.findRequiredViewAsType(source, R.id.include_error_layout_error, "field 'includeErrorLayoutError'", LinearLayout.class);
        // The retry view is bound as a field only; no click listener is attached to it here.
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.include_error_btn_retry_two, "field 'mBtnRetry'", TextView.class);
        target.includeErrorLayoutNoNetwork = Utils.findRequiredViewAsType(source, R.id.include_error_layout_no_network, "field 'includeErrorLayoutNoNetwork'", RelativeLayout.class);
        target.includeErrorLayout = Utils.findRequiredViewAsType(source, R.id.include_error_layout, "field 'includeErrorLayout'", RelativeLayout.class);
        target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
        target.mLayoutMainM = Utils.findRequiredViewAsType(source, R.id.login_main, "field 'mLayoutMainM'", RelativeLayout.class);
        // The three host checkboxes and the host text field are bound as fields only, with no
        // listeners attached by this class.
        target.mBoxHostDev = Utils.findRequiredViewAsType(source, R.id.login_box_host_dev, "field 'mBoxHostDev'", CheckBox.class);
        target.mBoxHostTest = Utils.findRequiredViewAsType(source, R.id.login_box_host_test, "field 'mBoxHostTest'", CheckBox.class);
        target.mBoxHostFormal = Utils.findRequiredViewAsType(source, R.id.login_box_host_formal, "field 'mBoxHostFormal'", CheckBox.class);
        target.loginEditHost = Utils.findRequiredViewAsType(source, R.id.login_edit_host, "field 'loginEditHost'", EditText.class);
        // The login view is bound only for its click. No activity field receives it, so loginView
        // is the only reference this class holds to it.
        loginView = Utils.findRequiredView(source,R.id.login_tv_login,"method 'onViewClicked'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the steps below can still
        // clear the activity. A second call finds null and throws IllegalStateException before
        // touching any view.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the activity stop referencing the view hierarchy once the
        // bindings are cleared; the list must match the fields set in the constructor.
        target.mEdtPhone = null;
        target.mEdtCode = null;
        target.mTvSendCode = null;
        target.mNetStateLayout = null;
        target.mLayoutMain = null;
        target.loginBtnBack = null;
        target.tvCountry = null;
        target.ivSelectIcon = null;
        target.llSelectCountry = null;
        target.tvCode = null;
        target.loginBtnOtherLayoutFb = null;
        target.loginBtnOtherLayoutWx = null;
        target.loginBtnOtherLayoutTwitter = null;
        target.loginBtnOtherLayoutTourist = null;
        target.includeEmptyTvHint = null;
        target.includeEmptyLayout = null;
        target.includeErrorTvHint = null;
        target.includeErrorLayoutError = null;
        target.mBtnRetry = null;
        target.includeErrorLayoutNoNetwork = null;
        target.includeErrorLayout = null;
        target.includeProgressLoading = null;
        target.mLayoutMainM = null;
        target.mBoxHostDev = null;
        target.mBoxHostTest = null;
        target.mBoxHostFormal = null;
        target.loginEditHost = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture the activity, so a view that outlives the binding would otherwise keep calling
        // onViewClicked on it.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        selectCountryView.setOnClickListener(null);
        selectCountryView = null;
        fbLayoutView.setOnClickListener(null);
        fbLayoutView = null;
        wxLayoutView.setOnClickListener(null);
        wxLayoutView = null;
        twitterLayoutView.setOnClickListener(null);
        twitterLayoutView = null;
        touristLayoutView.setOnClickListener(null);
        touristLayoutView = null;
        loginView.setOnClickListener(null);
        loginView = null;

    }

    /**
     * These references are set only in the constructor and cleared only in unbind. They are kept
     * separately so listeners can be removed even though one of the views, loginView, has no field
     * on the activity.
     */
    private View sendCodeView;
    private View backView;
    private View selectCountryView;
    private View fbLayoutView;
    private View wxLayoutView;
    private View twitterLayoutView;
    private View touristLayoutView;
    private View loginView;
}
