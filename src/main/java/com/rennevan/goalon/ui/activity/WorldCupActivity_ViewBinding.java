/*
 * Connects WorldCupActivity to its layout: each required view id is looked up under a root view
 * and stored in one of the activity's fields, and five views get click listeners that all forward
 * to the activity's single onViewClicked method. The constructor does all the lookups and listener
 * setup in one pass, and unbind undoes both. The five click views are also kept in private fields
 * here, so unbind can detach their listeners without looking them up again. Build one instance on
 * the UI thread once the layout exists, and call unbind once; a second call throws.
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
import com.rennevan.goalon.ui.views.RibbonLayout;
import com.rennevan.goalon.ui.views.WordCupIconLayout;

public class WorldCupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WorldCupActivity target;

  /**
   * This field and the four below keep the clickable views only so that unbind can clear their
   * listeners.
   */
  private View guideMainView;

  private View backButtonView;

  private View matchCoinView;

  private View ruleButtonView;

  private View openButtonView;

  @UiThread
  public WorldCupActivity_ViewBinding(WorldCupActivity target) {
    // Searches from the window's decor view, so any id in the activity's content view can be
    // found. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldCupActivity_ViewBinding(final WorldCupActivity target, View source) {
    this.target = target;

    // Reused for each click target: it holds the found view while the view is stored and its
    // listener is set.
    View view;
    // Each required lookup checks that the id exists under source and has the given type;
    // otherwise it fails. The quoted text names the field in that failure message.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.match_list_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvBonus = Utils.findRequiredViewAsType(source, R.id.word_cup_tv_bonus, "field 'mTvBonus'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.world_cup_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPeriods = Utils.findRequiredViewAsType(source, R.id.world_cup_tv_periods, "field 'mTvPeriods'", TextView.class);
    target.mTvWait = Utils.findRequiredViewAsType(source, R.id.world_cup_tv_wait, "field 'mTvWait'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.world_cup_tv_time, "field 'mTvTime'", TextView.class);
    target.mLayoutime = Utils.findRequiredViewAsType(source, R.id.world_cup_layout_time, "field 'mLayoutime'", LinearLayout.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.world_cup_layout_main, "field 'mLayoutMain'", RelativeLayout.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.word_cup_icon_layout, "field 'mIconLayout'", WordCupIconLayout.class);
    target.mLayoutRibbon = Utils.findRequiredViewAsType(source, R.id.word_cup_layout_ribbon, "field 'mLayoutRibbon'", RibbonLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.word_cup_tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLayoutFourMain = Utils.findRequiredViewAsType(source, R.id.world_cup_four_layout_main, "field 'mLayoutFourMain'", LinearLayout.class);
    target.mLayoutFourOne = Utils.findRequiredViewAsType(source, R.id.world_cup_four_layout_main_one, "field 'mLayoutFourOne'", RelativeLayout.class);
    target.mLayoutFourTwo = Utils.findRequiredViewAsType(source, R.id.world_cup_four_layout_main_two, "field 'mLayoutFourTwo'", RelativeLayout.class);
    target.mLayoutFourThree = Utils.findRequiredViewAsType(source, R.id.world_cup_four_layout_main_three, "field 'mLayoutFourThree'", RelativeLayout.class);
    target.mLayoutFourFour = Utils.findRequiredViewAsType(source, R.id.world_cup_four_layout_main_four, "field 'mLayoutFourFour'", RelativeLayout.class);
    target.mLayoutBigOnt = Utils.findRequiredViewAsType(source, R.id.world_cup_big_layout, "field 'mLayoutBigOnt'", RelativeLayout.class);
    target.mLayoutChampion = Utils.findRequiredViewAsType(source, R.id.word_cup_champion_layout, "field 'mLayoutChampion'", RelativeLayout.class);
    target.mTvChampionIssue = Utils.findRequiredViewAsType(source, R.id.word_cup_champion_tv_issue, "field 'mTvChampionIssue'", TextView.class);
    target.mIvChampionLogo = Utils.findRequiredViewAsType(source, R.id.word_cup_champion_iv_logo, "field 'mIvChampionLogo'", ImageView.class);
    target.mTvChampionName = Utils.findRequiredViewAsType(source, R.id.word_cup_champion_tv_name, "field 'mTvChampionName'", TextView.class);
    target.mTvChampionOdds = Utils.findRequiredViewAsType(source, R.id.word_cup_champion_tv_odds, "field 'mTvChampionOdds'", TextView.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.mLayoutChip = Utils.findRequiredViewAsType(source, R.id.word_cup_layout_chip, "field 'mLayoutChip'", LinearLayout.class);
    target.mIvCoin = Utils.findRequiredViewAsType(source, R.id.world_cup_iv_coin, "field 'mIvCoin'", ImageView.class);
    // This view is both a field and a click source. It is found once as a plain View and then
    // cast, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.word_cup_guide_layout_main, "field 'mLayoutGuideMain' and method 'onViewClicked'");
    target.mLayoutGuideMain = Utils.castView(view, R.id.word_cup_guide_layout_main, "field 'mLayoutGuideMain'", RelativeLayout.class);
    guideMainView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so onViewClicked must
        // tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvGuide = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'mTvGuide'", TextView.class);
    target.mLayoutSaleTime = Utils.findRequiredViewAsType(source, R.id.layout_sale_time, "field 'mLayoutSaleTime'", RelativeLayout.class);
    // The back, coin, rule and open views are click sources only. They are not stored on the
    // activity, so the private fields here are the only references to them.
    view = Utils.findRequiredView(source, R.id.transaction_btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_list_layout_coin, "method 'onViewClicked'");
    matchCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_cup_btn_rule, "method 'onViewClicked'");
    ruleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_cup_btn_open, "method 'onViewClicked'");
    openButtonView = view;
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
    // The target is copied and the field set to null before anything is cleared. Because of this,
    // a second unbind sees null and throws instead of clearing the fields again.
    WorldCupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor filled, so the activity holds no view references
    // after unbind, and any later use of these fields finds null.
    target.mTvCoin = null;
    target.mTvBonus = null;
    target.mTvTitle = null;
    target.mTvPeriods = null;
    target.mTvWait = null;
    target.mTvTime = null;
    target.mLayoutime = null;
    target.mLayoutMain = null;
    target.mIconLayout = null;
    target.mLayoutRibbon = null;
    target.mTvNotice = null;
    target.mLayoutFourMain = null;
    target.mLayoutFourOne = null;
    target.mLayoutFourTwo = null;
    target.mLayoutFourThree = null;
    target.mLayoutFourFour = null;
    target.mLayoutBigOnt = null;
    target.mLayoutChampion = null;
    target.mTvChampionIssue = null;
    target.mIvChampionLogo = null;
    target.mTvChampionName = null;
    target.mTvChampionOdds = null;
    target.includeProgressLoading = null;
    target.mLayoutChip = null;
    target.mIvCoin = null;
    target.mLayoutGuideMain = null;
    target.mTvGuide = null;
    target.mLayoutSaleTime = null;

    // The anonymous listeners capture the activity. Removing them cuts the link from these views
    // back to the activity, and nulling the fields drops this object's own references to the
    // views.
    guideMainView.setOnClickListener(null);
    guideMainView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    matchCoinView.setOnClickListener(null);
    matchCoinView = null;
    ruleButtonView.setOnClickListener(null);
    ruleButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
  }
}
