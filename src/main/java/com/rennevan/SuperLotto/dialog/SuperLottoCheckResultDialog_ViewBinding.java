/*
 * Finds the views of a SuperLottoCheckResultDialog's layout by id and stores them in its thirteen
 * view fields. Three of those views, close, change and confirm, get listeners that call the
 * dialog's onViewClicked. ButterKnife.bind in the dialog's onCreate creates this object after
 * setContentView, so every required lookup succeeds before initView uses the fields. unbind nulls
 * the fields, detaches the three listeners, and throws if called a second time.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperLottoCheckResultDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses the null value to detect a repeated call.
   */
  private SuperLottoCheckResultDialog target;

  /**
   * viewSource, viewSource2 and viewSource3 hold the close, change and confirm views, so their
   * listeners can be removed after the dialog's fields are cleared.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public SuperLottoCheckResultDialog_ViewBinding(SuperLottoCheckResultDialog target) {
    // Searches from the window's decor view, so it only works once the dialog's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoCheckResultDialog_ViewBinding(final SuperLottoCheckResultDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // or the view has another type.
    target.dialogTvLottoCheckTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_lotto_check_title, "field 'dialogTvLottoCheckTitle'", TextView.class);
    target.dialogTvLottoCheckTip = Utils.findRequiredViewAsType(source, R.id.dialog_tv_lotto_check_tip, "field 'dialogTvLottoCheckTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_lotto_close, "field 'dialogLottoClose' and method 'onViewClicked'");
    target.dialogLottoClose = Utils.castView(view, R.id.dialog_lotto_close, "field 'dialogLottoClose'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops repeat clicks until it re-enables on the main thread, so close
    // or confirm cannot be handled twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLottoDate = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_date, "field 'dialogLottoDate'", TextView.class);
    target.dialogLottoCheckDate = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_check_date, "field 'dialogLottoCheckDate'", TextView.class);
    // Cast to LinearLayout despite its name, because initView adds the ball TextViews to it with
    // LinearLayout parameters.
    target.dialogRvLottoCheckResult = Utils.findRequiredViewAsType(source, R.id.dialog_ll_lotto_check_result, "field 'dialogRvLottoCheckResult'", LinearLayout.class);
    target.dialogTvLottoYourNum = Utils.findRequiredViewAsType(source, R.id.dialog_tv_lotto_your_num, "field 'dialogTvLottoYourNum'", TextView.class);
    // The change text is clickable, and onViewClicked answers it by opening a new check dialog.
    view = Utils.findRequiredView(source, R.id.dialog_tv_lotto_check_change, "field 'dialogTvLottoCheckChange' and method 'onViewClicked'");
    target.dialogTvLottoCheckChange = Utils.castView(view, R.id.dialog_tv_lotto_check_change, "field 'dialogTvLottoCheckChange'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogRvLottoCheckNum = Utils.findRequiredViewAsType(source, R.id.dialog_rv_lotto_check_num, "field 'dialogRvLottoCheckNum'", RecyclerView.class);
    target.dialogLlLottoCheckNum = Utils.findRequiredViewAsType(source, R.id.dialog_ll_lotto_check_num, "field 'dialogLlLottoCheckNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_lotto_check_btn, "field 'dialogLottoCheckBtn' and method 'onViewClicked'");
    target.dialogLottoCheckBtn = Utils.castView(view, R.id.dialog_lotto_check_btn, "field 'dialogLottoCheckBtn'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogRlLottoCheck = Utils.findRequiredViewAsType(source, R.id.dialog_rl_lotto_check, "field 'dialogRlLottoCheck'", RelativeLayout.class);
    target.dialogIvLottoCheckResult = Utils.findRequiredViewAsType(source, R.id.dialog_iv_lotto_check_result, "field 'dialogIvLottoCheckResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperLottoCheckResultDialog target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the nulled viewSource
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all thirteen fields lets the dialog drop its references to its views.
    target.dialogTvLottoCheckTitle = null;
    target.dialogTvLottoCheckTip = null;
    target.dialogLottoClose = null;
    target.dialogLottoDate = null;
    target.dialogLottoCheckDate = null;
    target.dialogRvLottoCheckResult = null;
    target.dialogTvLottoYourNum = null;
    target.dialogTvLottoCheckChange = null;
    target.dialogRvLottoCheckNum = null;
    target.dialogLlLottoCheckNum = null;
    target.dialogLottoCheckBtn = null;
    target.dialogRlLottoCheck = null;
    target.dialogIvLottoCheckResult = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
