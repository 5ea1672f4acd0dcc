/*
 * Connects the lottery win pop-up activity to its layout. The constructor looks up each view field
 * on the activity by resource id under a root view and checks its class. The close, share, view
 * and view-more controls get click listeners that all forward to the activity's single
 * onViewClicked method. The instance keeps the activity and those four clickable views until
 * unbind, which clears everything and may run only once after construction.
 */
package com.rennevan.SuperLotto.activity;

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

public class LottoWinWindowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings were
   * already released.
   */
  private LottoWinWindowActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields before it detaches the listeners, and it needs these references to reach the views.
   */
  private View tvViewMoreView;

  private View ivViewView;

  private View ivShareView;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the lookup root, so the whole window hierarchy is searched.
   * The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public LottoWinWindowActivity_ViewBinding(LottoWinWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LottoWinWindowActivity_ViewBinding(final LottoWinWindowActivity target, View source) {
    this.target = target;

    // Reused for each clickable control: the raw view is found first so it can be both cast into
    // the activity field and given a listener.
    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent under source or the view has the wrong class. A layout
    // missing any of these ids therefore fails here instead of leaving a null field.
    target.lottoWinTvShareBonus = Utils.findRequiredViewAsType(source, R.id.lotto_win_tv_share_bonus, "field 'lottoWinTvShareBonus'", TextView.class);
    target.lottoWindowHShareWinNumbers = Utils.findRequiredViewAsType(source, R.id.lotto_window_h_share_win_numbers, "field 'lottoWindowHShareWinNumbers'", TextView.class);
    target.lottoWinLayoutShareOpenNumbers = Utils.findRequiredViewAsType(source, R.id.lotto_win_layout_share_open_numbers, "field 'lottoWinLayoutShareOpenNumbers'", LinearLayout.class);
    target.lottoWinLayoutShareMyNumbers = Utils.findRequiredViewAsType(source, R.id.lotto_win_layout_share_my_numbers, "field 'lottoWinLayoutShareMyNumbers'", LinearLayout.class);
    target.lottoWinLayoutShare = Utils.findRequiredViewAsType(source, R.id.lotto_win_layout_share, "field 'lottoWinLayoutShare'", RelativeLayout.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvCoinWin = Utils.findRequiredViewAsType(source, R.id.tv_coin_win, "field 'tvCoinWin'", TextView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.lottoWindowHTitle = Utils.findRequiredViewAsType(source, R.id.lotto_window_h_title, "field 'lottoWindowHTitle'", TextView.class);
    target.lottoWindowLayoutNumbers = Utils.findRequiredViewAsType(source, R.id.lotto_window_layout_numbers, "field 'lottoWindowLayoutNumbers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tvViewMore' and method 'onViewClicked'");
    target.tvViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    tvViewMoreView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound control calls this same method with the tapped view, so the activity has to
        // tell the controls apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rlYourNums = Utils.findRequiredViewAsType(source, R.id.rl_your_nums, "field 'rlYourNums'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_view, "field 'ivView' and method 'onViewClicked'");
    target.ivView = Utils.castView(view, R.id.iv_view, "field 'ivView'", TextView.class);
    ivViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", TextView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottoWindowWinHTitle = Utils.findRequiredViewAsType(source, R.id.lotto_window_win_h_title, "field 'lottoWindowWinHTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareAppIcon = Utils.findRequiredViewAsType(source, R.id.lotto_window_i_share_app_icon, "field 'shareAppIcon'", ImageView.class);
    target.lottoWinLayoutNor = Utils.findRequiredViewAsType(source, R.id.lotto_win_layout_nor, "field 'lottoWinLayoutNor'", RelativeLayout.class);
    target.winWindowTvMultiType = Utils.findRequiredViewAsType(source, R.id.win_window_tv_multi_type, "field 'winWindowTvMultiType'", TextView.class);
    target.rlWinWindowMulti = Utils.findRequiredViewAsType(source, R.id.rl_win_window_multi, "field 'rlWinWindowMulti'", RelativeLayout.class);
    target.winWindowIvNumsTop = Utils.findRequiredViewAsType(source, R.id.win_window_iv_nums_top, "field 'winWindowIvNumsTop'", ImageView.class);
    target.lottoWindowWinHShareType = Utils.findRequiredViewAsType(source, R.id.lotto_window_h_share_type, "field 'lottoWindowWinHShareType'", TextView.class);
    target.lottoWindowWinHShareNum = Utils.findRequiredViewAsType(source, R.id.lotto_window_h_share_my_number, "field 'lottoWindowWinHShareNum'", TextView.class);
    target.lottoWinHShareTitle = Utils.findRequiredViewAsType(source, R.id.lotto_win_h_share_title, "field 'lottoWinHShareTitle'", TextView.class);
    target.lottoWinShareLayoutOpenNumMain = Utils.findRequiredViewAsType(source, R.id.lotto_win_share_layout_open_numbers_main, "field 'lottoWinShareLayoutOpenNumMain'", LinearLayout.class);
    target.lottoWinShareLayoutMyNum = Utils.findRequiredViewAsType(source, R.id.lotto_window_layout_share_my_number, "field 'lottoWinShareLayoutMyNum'", RelativeLayout.class);
    target.lottoWinShareImg = Utils.findRequiredViewAsType(source, R.id.lotto_win_i_share_image, "field 'lottoWinShareImg'", ImageView.class);
    target.mLayoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    target.lottoWinWindowShareDraw = Utils.findRequiredViewAsType(source, R.id.lotto_win_window_share_draw, "field 'lottoWinWindowShareDraw'", TextView.class);
  }

  /**
   * Releases the activity's view references and removes the four click listeners, so nothing bound
   * here keeps calling into the activity after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    LottoWinWindowActivity target = this.target;
    // Guards against a double release: a repeat call finds target already null and throws instead
    // of running the resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.lottoWinTvShareBonus = null;
    target.lottoWindowHShareWinNumbers = null;
    target.lottoWinLayoutShareOpenNumbers = null;
    target.lottoWinLayoutShareMyNumbers = null;
    target.lottoWinLayoutShare = null;
    target.ivCoin = null;
    target.tvCoinWin = null;
    target.llCoin = null;
    target.lottoWindowHTitle = null;
    target.lottoWindowLayoutNumbers = null;
    target.tvViewMore = null;
    target.rlYourNums = null;
    target.ivView = null;
    target.ivShare = null;
    target.lottoWindowWinHTitle = null;
    target.ivClose = null;
    target.shareAppIcon = null;
    target.lottoWinLayoutNor = null;
    target.winWindowTvMultiType = null;
    target.rlWinWindowMulti = null;
    target.winWindowIvNumsTop = null;
    target.lottoWindowWinHShareType = null;
    target.lottoWindowWinHShareNum = null;
    target.lottoWinHShareTitle = null;
    target.lottoWinShareLayoutOpenNumMain = null;
    target.lottoWinShareLayoutMyNum = null;
    target.lottoWinShareImg = null;
    target.mLayoutBtn = null;
    target.lottoWinWindowShareDraw = null;

    // Listeners must be removed explicitly because each captured the activity when it was bound.
    // Without this, a click after unbind would still reach onViewClicked on the released activity.
    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
    ivViewView.setOnClickListener(null);
    ivViewView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
