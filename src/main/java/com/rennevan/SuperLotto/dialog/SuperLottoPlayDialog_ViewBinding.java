/*
 * Connects SuperLottoPlayDialog's fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id and fails if one is missing or of the
 * wrong type. It attaches listeners to the play, close, minus and plus views. The four view fields
 * keep those views so unbind can detach their listeners, and unbind also clears every bound field
 * and may run only once.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperLottoPlayDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SuperLottoPlayDialog target;

  /**
   * Play button view, kept so unbind can remove its listener.
   */
  private View view2131231061;

  /**
   * Close view, kept so unbind can remove its listener.
   */
  private View view2131231640;

  /**
   * Plus view, kept so unbind can remove its listener.
   */
  private View view2131231062;

  /**
   * Minus view, kept so unbind can remove its listener.
   */
  private View view2131231063;

  @UiThread
  public SuperLottoPlayDialog_ViewBinding(SuperLottoPlayDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperLottoPlayDialog_ViewBinding(final SuperLottoPlayDialog target, View source) {
    this.target = target;

    View view;
    // The play button is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.dialog_lotto_play_btn, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.dialog_lotto_play_btn, "field 'mBtnPlay'", TextView.class);
    view2131231061 = view;
    // Each click target goes through a debouncing listener that filters rapid repeat clicks. It
    // then calls onViewClicked with the clicked view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are display-only. Each lookup throws with the quoted field name if the id is
    // absent or the view has another type.
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_tv_line, "field 'mTvLine'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mEdtStake = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_edt_stake, "field 'mEdtStake'", EditText.class);
    target.mTvTotalCoins = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_tv_total_coins, "field 'mTvTotalCoins'", TextView.class);
    target.mHStake = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_h_stake, "field 'mHStake'", TextView.class);
    target.includeProgressTvLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_tv_loading, "field 'includeProgressTvLoading'", TextView.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    target.guideLayoutBg = Utils.findRequiredViewAsType(source, R.id.guide_layout_bg, "field 'guideLayoutBg'", RelativeLayout.class);
    target.dialogLottoPlayGuideStakeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_guide_stake_layout, "field 'dialogLottoPlayGuideStakeLayout'", RelativeLayout.class);
    target.guideLayoutPlayBtn = Utils.findRequiredViewAsType(source, R.id.guide_layout_play_btn, "field 'guideLayoutPlayBtn'", RelativeLayout.class);
    target.guideTextStake = Utils.findRequiredViewAsType(source, R.id.guide_text_stake, "field 'guideTextStake'", TextView.class);
    target.guideLayoutStake = Utils.findRequiredViewAsType(source, R.id.guide_layout_stake, "field 'guideLayoutStake'", LinearLayout.class);
    target.guideTextPlay = Utils.findRequiredViewAsType(source, R.id.guide_text_play, "field 'guideTextPlay'", TextView.class);
    target.guideLayoutPlay = Utils.findRequiredViewAsType(source, R.id.guide_layout_play, "field 'guideLayoutPlay'", LinearLayout.class);
    target.dialogLottoPlayLayoutMain = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_layout_main, "field 'dialogLottoPlayLayoutMain'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lotto_play_layout, "field 'mLayout'", RelativeLayout.class);
    // Close, minus and plus have no field; each gets only a listener and a stored view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_lotto_play_btn_less_stake, "method 'onViewClicked'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_lotto_play_btn_add_stake, "method 'onViewClicked'");
    view2131231062 = view;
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
    SuperLottoPlayDialog target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.mBtnPlay = null;
    target.mTvLine = null;
    target.mTvCoin = null;
    target.mEdtStake = null;
    target.mTvTotalCoins = null;
    target.mHStake = null;
    target.includeProgressTvLoading = null;
    target.includeProgressLoading = null;
    target.guideLayoutBg = null;
    target.dialogLottoPlayGuideStakeLayout = null;
    target.guideLayoutPlayBtn = null;
    target.guideTextStake = null;
    target.guideLayoutStake = null;
    target.guideTextPlay = null;
    target.guideLayoutPlay = null;
    target.dialogLottoPlayLayoutMain = null;
    target.mLayout = null;

    // Listeners are removed so the views stop holding the dialog through their click callbacks.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
