/*
 * Connects SuperLottoLineFragment's fields to the views of its inflated layout, and makes the
 * fragment's onViewClicked receive clicks from three of them. The constructor looks up each view
 * by id and casts it to the field's type. It keeps the three clickable views in its own fields so
 * that unbind can detach their listeners, and it nulls every fragment field that it set. The
 * fragment must call unbind before its view tree is discarded.
 */
package com.rennevan.SuperLotto.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.MyScrollView;

/**
 * Binds SuperLottoLineFragment's views and sends clear, delete and play clicks to onViewClicked.
 * unbind clears them and can run only once.
 */
public class SuperLottoLineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private SuperLottoLineFragment target;

  /**
   * Kept only so that unbind can remove the listener. The fragment's own field holds the same
   * view, cast to ImageView.
   */
  private View mSelBtnClearView;

  private View mBtnDeleteView;

  private View mBtnPlayView;

  @UiThread
  public SuperLottoLineFragment_ViewBinding(final SuperLottoLineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception that ButterKnife throws when the id is
    // missing from the layout or the view has another class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_layout_scroll, "field 'mScrollView'", MyScrollView.class);
    target.mSelRv = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_sel_rv, "field 'mSelRv'", RecyclerView.class);
    target.mTChoose6 = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_t_choose_6, "field 'mTChoose6'", TextView.class);
    target.mTChoose1 = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_t_choose_1, "field 'mTChoose1'", TextView.class);
    // The view is first fetched as a plain View, so the listener is attached to the same object
    // that the cast below stores in the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_lotto_line_sel_btn_clear, "field 'mSelBtnClear' and method 'onViewClicked'");
    target.mSelBtnClear = Utils.castView(view, R.id.fragment_lotto_line_sel_btn_clear, "field 'mSelBtnClear'", ImageView.class);
    mSelBtnClearView = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is handled, so
    // a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mRvRed = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_rv_red, "field 'mRvRed'", RecyclerView.class);
    target.mRvBlue = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_rv_blue, "field 'mRvBlue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_lotto_line_btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.fragment_lotto_line_btn_delete, "field 'mBtnDelete'", TextView.class);
    mBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_lotto_line_btn_play, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.fragment_lotto_line_btn_play, "field 'mBtnPlay'", TextView.class);
    mBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.fragment_lotto_line_swipe_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local variable because it is set to null next, and the fragment's
    // fields are still cleared through the local copy.
    SuperLottoLineFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mSelRv = null;
    target.mTChoose6 = null;
    target.mTChoose1 = null;
    target.mSelBtnClear = null;
    target.mRvRed = null;
    target.mRvBlue = null;
    target.mBtnDelete = null;
    target.mBtnPlay = null;
    target.mSwipeMenuLayout = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable.
    mSelBtnClearView.setOnClickListener(null);
    mSelBtnClearView = null;
    mBtnDeleteView.setOnClickListener(null);
    mBtnDeleteView = null;
    mBtnPlayView.setOnClickListener(null);
    mBtnPlayView = null;
  }
}
