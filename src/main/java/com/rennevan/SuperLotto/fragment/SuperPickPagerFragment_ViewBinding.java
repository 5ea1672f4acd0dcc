/*
 * Binds the fragment's views and click handlers by id and later releases them. The constructor
 * assigns each required view to the fragment's fields and routes three clickable views to
 * onViewClicked. unbind may run only once; it nulls those fields and detaches each listener so the
 * fragment stops holding the view tree.
 */
package com.rennevan.SuperLotto.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickPagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private SuperPickPagerFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view7f080263;

  private View view7f080262;

  private View view7f080264;

  @UiThread
  public SuperPickPagerFragment_ViewBinding(final SuperPickPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at binding time.
    target.mTv1st = Utils.findRequiredViewAsType(source, R.id.fragment_pick_pager_tv_1st, "field 'mTv1st'", TextView.class);
    target.mTv2an = Utils.findRequiredViewAsType(source, R.id.fragment_pick_pager_tv_2an, "field 'mTv2an'", TextView.class);
    target.mTv3rd = Utils.findRequiredViewAsType(source, R.id.fragment_pick_pager_tv_3rd, "field 'mTv3rd'", TextView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.fragment_pick_pager_layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_pick_pager_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pick_pager_btn_lucky_dip, "method 'onViewClicked'");
    view7f080263 = view;
    // A debouncing listener keeps rapid repeat taps from each reaching onViewClicked; the clicked
    // view is passed on so the fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pick_pager_btn_choose_nums, "method 'onViewClicked'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pick_pager_layout_main, "method 'onViewClicked'");
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPickPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the exception above.
    this.target = null;

    target.mTv1st = null;
    target.mTv2an = null;
    target.mTv3rd = null;
    target.mLayoutTop = null;
    target.mRv = null;

    view7f080263.setOnClickListener(null);
    view7f080263 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
  }
}
