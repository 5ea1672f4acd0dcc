/*
 * Looks up the seven views the two-button screen uses from its inflated view and clears them in
 * unbind; the fragment's child fragments and saved state are left untouched.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class TwoButtonFragment_ViewBinding implements Unbinder {
    private TwoButtonFragment target;

    @UiThread
    public TwoButtonFragment_ViewBinding(TwoButtonFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so every one
        // of these ids must exist in the layout.
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
        // The badge views are fetched without a type check because their fields are plain View.
        target.mBadgeViewRight = Utils.findRequiredView(source, R.id.two_button_badge_view_3, "field 'mBadgeViewRight'");
        target.mBadgeViewLeft = Utils.findRequiredView(source, R.id.two_button_badge_view_1, "field 'mBadgeViewLeft'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoButtonFragment target = this.target;
        // target is cleared first, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbLeft = null;
        target.rbRight = null;
        target.rgGroup = null;
        target.flContent = null;
        target.rbMiddle = null;
        target.mBadgeViewRight = null;
        target.mBadgeViewLeft = null;
    }
}
