/*
 * Binds the views of the match betting screen to fields on MatchBetActivity and sends clicks from
 * thirteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id in a source view tree, casts it to the declared widget type and assigns it to a field
 * on the target. For clickable views it also keeps its own reference and attaches a debouncing
 * listener. unbind reverses all of this once: it nulls the 31 target fields, detaches every
 * listener and drops its own references.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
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
import com.rennevan.goalon.ui.views.MatchCaseAnimationView;

public class MatchBetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is set to null by unbind, which also makes it the marker that
   * the binding has already been cleared.
   */
  private MatchBetActivity target;

  /**
   * Each of the thirteen View fields below holds one clickable view, kept only so that unbind can
   * remove its listener; names are used as they stand.
   */
  private View view7f0804a9;

  private View view7f0804aa;

  private View view7f0804a8;

  private View view7f080491;

  private View view7f0804a0;

  private View view7f08049d;

  private View view7f08048f;

  private View view7f08049c;

  private View view7f080493;

  private View view7f080492;

  private View view7f080494;

  private View view7f080490;

  private View view7f080495;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the required lookups throw.
   */
  @UiThread
  public MatchBetActivity_ViewBinding(MatchBetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails fast: the first id that is missing, or whose view has the wrong class, throws
   * IllegalStateException, and no binder is returned.
   */
  @UiThread
  public MatchBetActivity_ViewBinding(final MatchBetActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view; each lookup overwrites it, so it must be
    // copied into its field before the next lookup.
    View view;
    // The quoted description is used only in the exception message, naming the field whose view
    // could not be found or cast.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_diamond, "field 'mTvDiamond'", TextView.class);
    target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_host_name, "field 'mTvHostName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_guest_name, "field 'mTvGuestName'", TextView.class);
    target.mOvalIng = Utils.findRequiredViewAsType(source, R.id.match_bet_oval_ing, "field 'mOvalIng'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_time, "field 'mTvTime'", TextView.class);
    // Clickable views that also fill a target field take two steps: an untyped lookup for the
    // listener, then castView for the field. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.match_bet_tab_hot_events, "field 'mTabHotEvents' and method 'onViewClicked'");
    target.mTabHotEvents = Utils.castView(view, R.id.match_bet_tab_hot_events, "field 'mTabHotEvents'", TextView.class);
    // Saved before the listener is attached, so unbind can later clear this exact view's listener.
    view7f0804a9 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on a later main-thread post, so a second tap on any bound view arriving before
    // then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the thirteen
        // sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_tab_hot_score, "field 'mTabHotScore' and method 'onViewClicked'");
    target.mTabHotScore = Utils.castView(view, R.id.match_bet_tab_hot_score, "field 'mTabHotScore'", TextView.class);
    view7f0804aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_tab_hot_5m_goal, "field 'mTabHot5mGoal' and method 'onViewClicked'");
    target.mTabHot5mGoal = Utils.castView(view, R.id.match_bet_tab_hot_5m_goal, "field 'mTabHot5mGoal'", TextView.class);
    view7f0804a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordNum = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_record_num, "field 'mTvRecordNum'", TextView.class);
    target.mIvRecordBg = Utils.findRequiredViewAsType(source, R.id.match_bet_record_bg, "field 'mIvRecordBg'", ImageView.class);
    target.mLayoutFragment = Utils.findRequiredViewAsType(source, R.id.match_bet_fragment_layout, "field 'mLayoutFragment'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    // The cast type must match the layout element: the jackpot button is declared a RelativeLayout
    // here, not a button class.
    view = Utils.findRequiredView(source, R.id.match_bet_btn_jackpot, "field 'mBtnJackpot' and method 'onViewClicked'");
    target.mBtnJackpot = Utils.castView(view, R.id.match_bet_btn_jackpot, "field 'mBtnJackpot'", RelativeLayout.class);
    view7f080491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_layout_record, "field 'mLayoutRecord' and method 'onViewClicked'");
    target.mLayoutRecord = Utils.castView(view, R.id.match_bet_layout_record, "field 'mLayoutRecord'", RelativeLayout.class);
    view7f0804a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast succeeds only if the element in the layout is MatchCaseAnimationView or a subclass
    // of it.
    target.mCaseAnimView = Utils.findRequiredViewAsType(source, R.id.match_bet_case_anim_view, "field 'mCaseAnimView'", MatchCaseAnimationView.class);
    target.mTvEventLeft = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_event_left, "field 'mTvEventLeft'", TextView.class);
    target.mLayoutEventLeft = Utils.findRequiredViewAsType(source, R.id.match_bet_layout_event_left, "field 'mLayoutEventLeft'", RelativeLayout.class);
    target.mTvEventRight = Utils.findRequiredViewAsType(source, R.id.match_bet_tv_event_right, "field 'mTvEventRight'", TextView.class);
    target.mLayoutEventRight = Utils.findRequiredViewAsType(source, R.id.match_bet_layout_event_right, "field 'mLayoutEventRight'", RelativeLayout.class);
    target.mLayoutPlayType = Utils.findRequiredViewAsType(source, R.id.match_bet_play_type_layout, "field 'mLayoutPlayType'", LinearLayout.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.match_bet_time_layout, "field 'mLayoutTime'", LinearLayout.class);
    target.mLayoutJackpot = Utils.findRequiredViewAsType(source, R.id.match_bet_jackpot_layout, "field 'mLayoutJackpot'", LinearLayout.class);
    target.mLayoutGuide = Utils.findRequiredViewAsType(source, R.id.match_bet_guide, "field 'mLayoutGuide'", RelativeLayout.class);
    target.mLayoutGuideRecord = Utils.findRequiredViewAsType(source, R.id.match_bet_guide_record, "field 'mLayoutGuideRecord'", RelativeLayout.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.match_bet_menu_layout, "field 'mLayoutMenu'", RelativeLayout.class);
    target.mTvCanceled = Utils.findRequiredViewAsType(source, R.id.match_bet_match_canceled, "field 'mTvCanceled'", TextView.class);
    // These two ids lack the match_bet prefix but are still looked up under the same source root,
    // so they must be present in the inflated hierarchy.
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'mLayoutLoading'", RelativeLayout.class);
    target.mLayoutSaleTime = Utils.findRequiredViewAsType(source, R.id.layout_sale_time, "field 'mLayoutSaleTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.match_bet_layout_diamond, "field 'mLayoutDiamond' and method 'onViewClicked'");
    target.mLayoutDiamond = Utils.castView(view, R.id.match_bet_layout_diamond, "field 'mLayoutDiamond'", LinearLayout.class);
    view7f08049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are bound only for clicks: the description names just the method,
    // and the stored View field is the only reference to them.
    view = Utils.findRequiredView(source, R.id.match_bet_btn_back, "method 'onViewClicked'");
    view7f08048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_layout_coin, "method 'onViewClicked'");
    view7f08049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_btn_share, "method 'onViewClicked'");
    view7f080493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_btn_rank, "method 'onViewClicked'");
    view7f080492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_btn_team, "method 'onViewClicked'");
    view7f080494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_bet_btn_distribution, "method 'onViewClicked'");
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the thirteenth and last listener, matching the thirteen View fields that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.match_bet_btn_total, "method 'onViewClicked'");
    view7f080495 = view;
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
    MatchBetActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding counts as unbound even
    // though the local copy is still used below.
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null; for example, a
    // delayed callback that calls mTvCoin.setText would throw NullPointerException.
    target.mTvCoin = null;
    target.mTvDiamond = null;
    target.mTvHostName = null;
    target.mTvScore = null;
    target.mTvGuestName = null;
    target.mOvalIng = null;
    target.mTvTime = null;
    target.mTabHotEvents = null;
    target.mTabHotScore = null;
    target.mTabHot5mGoal = null;
    target.mTvRecordNum = null;
    target.mIvRecordBg = null;
    target.mLayoutFragment = null;
    target.includeStateLayout = null;
    target.mBtnJackpot = null;
    target.mLayoutRecord = null;
    target.mCaseAnimView = null;
    target.mTvEventLeft = null;
    target.mLayoutEventLeft = null;
    target.mTvEventRight = null;
    target.mLayoutEventRight = null;
    target.mLayoutPlayType = null;
    target.mLayoutTime = null;
    target.mLayoutJackpot = null;
    target.mLayoutGuide = null;
    target.mLayoutGuideRecord = null;
    target.mLayoutMenu = null;
    target.mTvCanceled = null;
    target.mLayoutLoading = null;
    target.mLayoutSaleTime = null;
    target.mLayoutDiamond = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path by which
    // the views keep the activity reachable.
    view7f0804a9.setOnClickListener(null);
    view7f0804a9 = null;
    view7f0804aa.setOnClickListener(null);
    view7f0804aa = null;
    view7f0804a8.setOnClickListener(null);
    view7f0804a8 = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f0804a0.setOnClickListener(null);
    view7f0804a0 = null;
    view7f08049d.setOnClickListener(null);
    view7f08049d = null;
    view7f08048f.setOnClickListener(null);
    view7f08048f = null;
    view7f08049c.setOnClickListener(null);
    view7f08049c = null;
    view7f080493.setOnClickListener(null);
    view7f080493 = null;
    view7f080492.setOnClickListener(null);
    view7f080492 = null;
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f080495.setOnClickListener(null);
    // All thirteen view references are now gone, so the binding itself no longer holds any part of
    // the view tree.
    view7f080495 = null;
  }
}
