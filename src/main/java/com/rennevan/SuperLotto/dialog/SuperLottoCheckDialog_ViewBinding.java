/*
 * Finds the views of a SuperLottoCheckDialog's layout by id, stores them in the dialog's fields,
 * and sends clicks on four of them to the dialog's onViewClicked. The constructor must run on the
 * UI thread after the dialog's content view is set, because every lookup is required. unbind
 * reverses the work: it clears the dialog's view fields, removes the four click listeners, and may
 * be called only once.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperLottoCheckDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so a null value means the bindings were already
   * cleared and a second unbind throws.
   */
  private SuperLottoCheckDialog target;

  /**
   * viewSource through viewSource4 keep the four clickable views so unbind can still remove their
   * listeners after it has nulled the dialog's fields.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public SuperLottoCheckDialog_ViewBinding(SuperLottoCheckDialog target) {
    // Uses the window's decor view as the root of the search, so the dialog's content must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoCheckDialog_ViewBinding(final SuperLottoCheckDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string only
    // feeds that error message, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.dialog_lotto_close, "field 'dialogLottoClose' and method 'onViewClicked'");
    target.dialogLottoClose = Utils.castView(view, R.id.dialog_lotto_close, "field 'dialogLottoClose'", ImageView.class);
    viewSource = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once. All four listeners pass the
    // clicked view so the dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call, which also throws if the
    // view has the wrong type.
    target.dialogRvLottoCheck = Utils.findRequiredViewAsType(source, R.id.dialog_rv_lotto_check, "field 'dialogRvLottoCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ll_lotto_check_date, "field 'dialogLlLottoCheckDate' and method 'onViewClicked'");
    target.dialogLlLottoCheckDate = Utils.castView(view, R.id.dialog_ll_lotto_check_date, "field 'dialogLlLottoCheckDate'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here an id with an item prefix is bound into the dialog itself, so the dialog's layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.item_ll_lotto_add_line, "field 'itemLlLottoAddLine' and method 'onViewClicked'");
    target.itemLlLottoAddLine = Utils.castView(view, R.id.item_ll_lotto_add_line, "field 'itemLlLottoAddLine'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTvLottoCheckDate = Utils.findRequiredViewAsType(source, R.id.dialog_tv_lotto_check_date, "field 'dialogTvLottoCheckDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_lotto_check_btn, "field 'dialogLottoCheckBtn' and method 'onViewClicked'");
    target.dialogLottoCheckBtn = Utils.castView(view, R.id.dialog_lotto_check_btn, "field 'dialogLottoCheckBtn'", TextView.class);
    viewSource4 = view;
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
    SuperLottoCheckDialog target = this.target;
    // Takes the target before clearing it, so the fields below can still be nulled through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the dialog no longer holds references to its views.
    target.dialogLottoClose = null;
    target.dialogRvLottoCheck = null;
    target.dialogLlLottoCheckDate = null;
    target.itemLlLottoAddLine = null;
    target.dialogTvLottoCheckDate = null;
    target.dialogLottoCheckBtn = null;

    // Each listener is removed before its reference is dropped, so a click after unbind cannot
    // reach the cleared dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
