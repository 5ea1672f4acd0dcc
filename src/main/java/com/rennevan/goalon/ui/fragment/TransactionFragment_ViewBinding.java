/*
 * Fills the fragment's tab strip and pager fields from its inflated view and clears them again in
 * unbind; each binding object can be unbound once.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

public class TransactionFragment_ViewBinding implements Unbinder {
    private TransactionFragment target;

    @UiThread
    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or has another type, naming the field in the
        // message.
        target.mSlidingTabView = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_sliding_tab_view, "field 'mSlidingTabView'", TransactionPagerSlidingTabStripExtends.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_transaction_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabView = null;
        target.mViewPager = null;
    }
}
