/*
 * Wires SuperLottoAwardListActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up the back button, title, bottom button and award list by id and
 * stores each in the activity. It attaches click listeners that call onViewClicked to the two
 * buttons and keeps those two views for unbind. unbind clears all four activity fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperLottoAwardListActivity_ViewBinding implements Unbinder {
  private SuperLottoAwardListActivity target;

  private View view7f0801fb;

  private View view7f0805dc;

  @UiThread
  public SuperLottoAwardListActivity_ViewBinding(SuperLottoAwardListActivity target) {
    // Binds against the window's decor view, so the ids must all be reachable from the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoAwardListActivity_ViewBinding(final SuperLottoAwardListActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once, cast to ImageView for the field, and kept for unbind, because this view is both
    // a field and a click target.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack' and method 'onViewClicked'");
    target.exchangeRecordBtnBack = Utils.castView(view, R.id.exchange_record_btn_back, "field 'exchangeRecordBtnBack'", ImageView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and castView throws when it is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.super_lotto_award_list_btn, "field 'superLottoAwardListBtn' and method 'onViewClicked'");
    target.superLottoAwardListBtn = Utils.castView(view, R.id.super_lotto_award_list_btn, "field 'superLottoAwardListBtn'", TextView.class);
    view7f0805dc = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled, so
    // finish is requested once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.superLottoRvAwardList = Utils.findRequiredViewAsType(source, R.id.super_lotto_rv_award_list, "field 'superLottoRvAwardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperLottoAwardListActivity target = this.target;
    // Rejects a repeat call, which would otherwise reach setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordBtnBack = null;
    target.tvTitle = null;
    target.superLottoAwardListBtn = null;
    target.superLottoRvAwardList = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which refer to
    // target.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0805dc.setOnClickListener(null);
    view7f0805dc = null;
  }
}
