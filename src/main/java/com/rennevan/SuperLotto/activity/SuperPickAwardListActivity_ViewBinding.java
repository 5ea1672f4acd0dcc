/*
 * Looks up the award-list screen's views under a root view, stores five of them as fields on the
 * activity, and sends taps on three views to the activity's single onViewClicked, which must tell
 * them apart by ID. The constructor does all lookups and listener wiring at once. unbind reverses
 * this by nulling the activity's fields and detaching each listener, and it may run only once per
 * instance.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickAwardListActivity_ViewBinding implements Unbinder {
  private SuperPickAwardListActivity target;

  /**
   * Kept so unbind can detach the title's click listener; the two view fields below serve the same
   * purpose for their views.
   */
  private View tvTitleView;

  private View superPickAwardBtnView;

  private View exchangeRecordBtnBackView;

  @UiThread
  public SuperPickAwardListActivity_ViewBinding(SuperPickAwardListActivity target) {
    // Uses the window's decor view as the root, so each ID is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickAwardListActivity_ViewBinding(final SuperPickAwardListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the ID, so a missing view
    // fails when binding runs rather than later.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickTvAwardListStraightPrize = Utils.findRequiredViewAsType(source, R.id.pick_tv_award_list_straight_prize, "field 'pickTvAwardListStraightPrize'", TextView.class);
    target.pickTvAwardListBoxPrize1 = Utils.findRequiredViewAsType(source, R.id.pick_tv_award_list_box_prize_1, "field 'pickTvAwardListBoxPrize1'", TextView.class);
    target.pickTvAwardListBoxPrize2 = Utils.findRequiredViewAsType(source, R.id.pick_tv_award_list_box_prize_2, "field 'pickTvAwardListBoxPrize2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_pick_award_list_btn, "field 'superPickAwardListBtn' and method 'onViewClicked'");
    target.superPickAwardListBtn = Utils.castView(view, R.id.super_pick_award_list_btn, "field 'superPickAwardListBtn'", TextView.class);
    superPickAwardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only in this class, not on the activity, because the activity needs just its click.
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "method 'onViewClicked'");
    exchangeRecordBtnBackView = view;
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
    SuperPickAwardListActivity target = this.target;
    // A second unbind fails here instead of touching listener fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pickTvAwardListStraightPrize = null;
    target.pickTvAwardListBoxPrize1 = null;
    target.pickTvAwardListBoxPrize2 = null;
    target.superPickAwardListBtn = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    superPickAwardBtnView.setOnClickListener(null);
    superPickAwardBtnView = null;
    exchangeRecordBtnBackView.setOnClickListener(null);
    exchangeRecordBtnBackView = null;
  }
}
