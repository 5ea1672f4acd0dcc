/*
 * Finds the four views that DialogWhiteTips binds in a given view tree, assigns them to its
 * fields, and routes clicks from the action and close buttons to onViewClicked. unbind reverses
 * all of this, once per instance. The action button is both a field and a click source, so a
 * single lookup serves both. The two click views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class DialogWhiteTips_ViewBinding implements Unbinder {
    private DialogWhiteTips target;

    private View view7f0801ac;
    private View view7f0801ad;

    @UiThread
    public DialogWhiteTips_ViewBinding(DialogWhiteTips target) {
        // Lookups start at the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogWhiteTips_ViewBinding(final DialogWhiteTips target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if an id is absent, and castView throws if the view has the
        // wrong type, so a changed layout fails here at bind time.
        view = Utils.findRequiredView(source, R.id.dialog_tips_iv_icon, "field 'mIvIcon'");
        target.mIvIcon = Utils.castView(view, R.id.dialog_tips_iv_icon, "field 'mIvIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dialog_tips_tv_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.dialog_tips_tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_tips_tv_tips, "field 'mTvTips'");
        target.mTvTips = Utils.castView(view, R.id.dialog_tips_tv_tips, "field 'mTvTips'", TextView.class);
        // The same lookup result is cast for the mBtn field and also kept for the click listener.
        view = Utils.findRequiredView(source, R.id.dialog_tips_btn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.dialog_tips_btn, "field 'mBtn'", TextView.class);
        view7f0801ac = view;
        // Each debouncing listener forwards the clicked view itself, which lets onViewClicked tell
        // the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tips_btn_close, "method 'onViewClicked'");
        view7f0801ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogWhiteTips target = this.target;
        // The first unbind clears target, so a second call throws this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and clearing both listeners stops the views and the dialog from
        // referencing each other.
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvTips = null;
        target.mBtn = null;

        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f0801ad.setOnClickListener(null);
        view7f0801ad = null;
    }
}
