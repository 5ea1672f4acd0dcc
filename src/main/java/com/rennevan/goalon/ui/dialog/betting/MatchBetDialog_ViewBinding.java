/*
 * Connects MatchBetDialog's view fields and click handling to its layout. The constructor looks up
 * each required view under source, casts it to the field's type and assigns it onto the target.
 * For nine clickable views it installs a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, so the dialog tells its buttons apart by the view it receives. Those views
 * are also kept in the view7f… fields so that unbind can detach every listener and clear every
 * reference, which may happen only once.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.view.View;
import android.widget.EditText;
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

public class MatchBetDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; a null value means unbind has already run.
   */
  private MatchBetDialog target;

  /**
   * Each view7f… field holds a clickable view only so unbind can remove its listener. Some of
   * these views also sit in target fields, while the close, cancel and 100, 500 and 1000 stake
   * buttons are kept only here.
   */
  private View view7f08016a;

  private View view7f08016d;

  private View view7f08016e;

  private View view7f0800ee;

  private View view7f0800fa;

  private View view7f080174;

  private View view7f080167;

  private View view7f080169;

  private View view7f080168;

  @UiThread
  public MatchBetDialog_ViewBinding(MatchBetDialog target) {
    // Uses the dialog window's decor view as the search root, so every id must exist in that
    // window's hierarchy, and binding must happen after the dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchBetDialog_ViewBinding(final MatchBetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.guideText = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'guideText'", TextView.class);
    target.guideIconArrow = Utils.findRequiredViewAsType(source, R.id.guide_icon_arrow, "field 'guideIconArrow'", ImageView.class);
    target.includeProgressTvLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_tv_loading, "field 'includeProgressTvLoading'", TextView.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.dialogMatchBetTvPlayOptionName = Utils.findRequiredViewAsType(source, R.id.dialog_match_bet_tv_play_option_name, "field 'dialogMatchBetTvPlayOptionName'", TextView.class);
    target.dialogMatchBetTvPlayOdds = Utils.findRequiredViewAsType(source, R.id.dialog_match_bet_tv_play_odds, "field 'dialogMatchBetTvPlayOdds'", TextView.class);
    target.dialogMatchBetTvPlayName = Utils.findRequiredViewAsType(source, R.id.dialog_match_bet_tv_play_name, "field 'dialogMatchBetTvPlayName'", TextView.class);
    target.dialogMatchBetEdtStake = Utils.findRequiredViewAsType(source, R.id.dialog_match_bet_edt_stake, "field 'dialogMatchBetEdtStake'", EditText.class);
    // Looked up and cast in two steps because the same view also needs a click listener. The
    // description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_btn_stake_option_max, "field 'dialogMatchBetBtnStakeOptionMax' and method 'onViewClicked'");
    target.dialogMatchBetBtnStakeOptionMax = Utils.castView(view, R.id.dialog_match_bet_btn_stake_option_max, "field 'dialogMatchBetBtnStakeOptionMax'", TextView.class);
    view7f08016a = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogBetMatchTvWinning = Utils.findRequiredViewAsType(source, R.id.dialog_bet_match_tv_winning, "field 'dialogBetMatchTvWinning'", TextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.dialog_bet_layout_main, "field 'mLayoutMain'", RelativeLayout.class);
    target.mLayoutPlayName = Utils.findRequiredViewAsType(source, R.id.dialog_bet_play_name_layout, "field 'mLayoutPlayName'", LinearLayout.class);
    // This inner layout and the root layout below are both clickable and forward to the same
    // handler, so taps on the dialog background reach onViewClicked with the layout as its
    // argument.
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_layout, "field 'mLayoutShowMain' and method 'onViewClicked'");
    target.mLayoutShowMain = Utils.castView(view, R.id.dialog_match_bet_layout, "field 'mLayoutShowMain'", LinearLayout.class);
    view7f08016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_layout_main, "field 'mLatyoutRoot' and method 'onViewClicked'");
    target.mLatyoutRoot = Utils.castView(view, R.id.dialog_match_bet_layout_main, "field 'mLatyoutRoot'", RelativeLayout.class);
    view7f08016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bet_btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.dialog_bet_btn_confirm, "field 'mBtnConfirm'", TextView.class);
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutGuideBg = Utils.findRequiredViewAsType(source, R.id.guide_layout_bg, "field 'mLayoutGuideBg'", RelativeLayout.class);
    // Bound only for its click; the dialog has no field for this close view.
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "method 'onViewClicked'");
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_tv_stake_cancel, "method 'onViewClicked'");
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The 100, 500 and 1000 stake presets are bound only for clicks, unlike the MAX button, which
    // also has a field.
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_btn_stake_option_100, "method 'onViewClicked'");
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_btn_stake_option_500, "method 'onViewClicked'");
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_match_bet_btn_stake_option_1000, "method 'onViewClicked'");
    view7f080168 = view;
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
    MatchBetDialog target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideText = null;
    target.guideIconArrow = null;
    target.includeProgressTvLoading = null;
    target.includeProgressLoading = null;
    target.dialogMatchBetTvPlayOptionName = null;
    target.dialogMatchBetTvPlayOdds = null;
    target.dialogMatchBetTvPlayName = null;
    target.dialogMatchBetEdtStake = null;
    target.dialogMatchBetBtnStakeOptionMax = null;
    target.dialogBetMatchTvWinning = null;
    target.mLayoutMain = null;
    target.mLayoutPlayName = null;
    target.mLayoutShowMain = null;
    target.mLatyoutRoot = null;
    target.mBtnConfirm = null;
    target.mLayoutGuideBg = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the dialog.
    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
    view7f08016e.setOnClickListener(null);
    view7f08016e = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
  }
}
