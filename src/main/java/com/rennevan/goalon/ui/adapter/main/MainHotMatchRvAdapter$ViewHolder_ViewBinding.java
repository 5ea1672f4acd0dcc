/*
 * Connects each field of the adapter's row holder to a view inside the row, and later drops those
 * links. The constructor looks up every id under the given root view and stores the typed view in
 * the matching holder field. unbind clears the holder reference and then each field.
 * ButterKnife.bind in the holder's constructor creates this object, because ButterKnife finds a
 * binding class by the target's class name plus the _ViewBinding suffix. Construction must run
 * before any field is read, and unbind may be called only once.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.StrokeTextView;

public class MainHotMatchRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept only so unbind can reach it, and unbind sets it
   * to null to mark the bindings as cleared.
   */
  private MainHotMatchRvAdapter.ViewHolder target;

  /**
   * source is the row's root view, so every id below must exist in the item_main_hot_match layout
   * that the adapter inflates.
   */
  @UiThread
  public MainHotMatchRvAdapter$ViewHolder_ViewBinding(MainHotMatchRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing, and fails the cast when the view has another class. A layout change that drops
    // or retypes a view therefore breaks holder creation instead of leaving a null field.
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.main_top_match_btn_more, "field 'mBtnMore'", ImageView.class);
    target.mTvLeagueName = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_league_name, "field 'mTvLeagueName'", TextView.class);
    target.mIvHostAvatar = Utils.findRequiredViewAsType(source, R.id.main_top_match_iv_host_avatar, "field 'mIvHostAvatar'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_date, "field 'mTvDate'", TextView.class);
    target.mIvGuestAvatar = Utils.findRequiredViewAsType(source, R.id.main_top_match_iv_guest_avatar, "field 'mIvGuestAvatar'", ImageView.class);
    target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_host_name, "field 'mTvHostName'", TextView.class);
    target.mTvAwayName = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_away_name, "field 'mTvAwayName'", TextView.class);
    target.mIvJackpot = Utils.findRequiredViewAsType(source, R.id.main_top_match_iv_jackpot, "field 'mIvJackpot'", ImageView.class);
    target.mBonusTv = Utils.findRequiredViewAsType(source, R.id.main_top_match_bonus_tv, "field 'mBonusTv'", TextView.class);
    target.mJackpotLayout = Utils.findRequiredViewAsType(source, R.id.main_top_match_jackpot_layout, "field 'mJackpotLayout'", LinearLayout.class);
    target.mBetHomeTvOdds = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_home_tv_odds, "field 'mBetHomeTvOdds'", TextView.class);
    target.mBetHomeLayout = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_home_layout, "field 'mBetHomeLayout'", RelativeLayout.class);
    target.mBetDrawTvOdds = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_draw_tv_odds, "field 'mBetDrawTvOdds'", TextView.class);
    target.mBetDrawLayout = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_draw_layout, "field 'mBetDrawLayout'", RelativeLayout.class);
    target.mBetAwayTvOdds = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_away_tv_odds, "field 'mBetAwayTvOdds'", TextView.class);
    target.mBetAwayLayout = Utils.findRequiredViewAsType(source, R.id.main_top_match_bet_away_layout, "field 'mBetAwayLayout'", RelativeLayout.class);
    target.mLayoutPlayOption = Utils.findRequiredViewAsType(source, R.id.main_top_match_layout_play_option, "field 'mLayoutPlayOption'", LinearLayout.class);
    // Despite its name, mSuspendedLayout is looked up as a TextView, matching its field type; the
    // adapter sets its text directly.
    target.mSuspendedLayout = Utils.findRequiredViewAsType(source, R.id.main_top_match_suspended_layout, "field 'mSuspendedLayout'", TextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.main_top_match_layout_main, "field 'mLayoutMain'", LinearLayout.class);
    target.mTvGoBet = Utils.findRequiredViewAsType(source, R.id.main_top_btn_go_bet, "field 'mTvGoBet'", TextView.class);
    target.mTvPlayName = Utils.findRequiredViewAsType(source, R.id.main_top_hot_tv_play_name, "field 'mTvPlayName'", TextView.class);
    // The title must be a StrokeTextView, since the adapter calls setBorderColor on it; a plain
    // TextView in the layout would fail this cast.
    target.mTvTilte = Utils.findRequiredViewAsType(source, R.id.main_top_match_tv_title, "field 'mTvTilte'", StrokeTextView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.match_hot_item_tv_play_home, "field 'mTvHome'", TextView.class);
    target.mTvDraw = Utils.findRequiredViewAsType(source, R.id.match_hot_item_tv_play_draw, "field 'mTvDraw'", TextView.class);
    target.mTvAway = Utils.findRequiredViewAsType(source, R.id.match_hot_item_tv_play_away, "field 'mTvAway'", TextView.class);
    target.mLayoutLive = Utils.findRequiredViewAsType(source, R.id.item_home_hot_game_layout_highlight, "field 'mLayoutLive'", RelativeLayout.class);
    target.mIvLiveBg = Utils.findRequiredViewAsType(source, R.id.item_home_hot_game_iv_bg, "field 'mIvLiveBg'", ImageView.class);
    target.mIvLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_home_hot_game_iv_live, "field 'mIvLiveIcon'", ImageView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.item_home_hot_game_tv_highlight_tips, "field 'mTvLive'", TextView.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainHotMatchRvAdapter.ViewHolder target = this.target;
    // The field is read into a local and nulled before the views are cleared, so a second unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a holder field sees null, and the holder no longer keeps the row's
    // views reachable.
    target.mBtnMore = null;
    target.mTvLeagueName = null;
    target.mIvHostAvatar = null;
    target.mTvScore = null;
    target.mTvDate = null;
    target.mIvGuestAvatar = null;
    target.mTvHostName = null;
    target.mTvAwayName = null;
    target.mIvJackpot = null;
    target.mBonusTv = null;
    target.mJackpotLayout = null;
    target.mBetHomeTvOdds = null;
    target.mBetHomeLayout = null;
    target.mBetDrawTvOdds = null;
    target.mBetDrawLayout = null;
    target.mBetAwayTvOdds = null;
    target.mBetAwayLayout = null;
    target.mLayoutPlayOption = null;
    target.mSuspendedLayout = null;
    target.mLayoutMain = null;
    target.mTvGoBet = null;
    target.mTvPlayName = null;
    target.mTvTilte = null;
    target.mTvHome = null;
    target.mTvDraw = null;
    target.mTvAway = null;
    target.mLayoutLive = null;
    target.mIvLiveBg = null;
    target.mIvLiveIcon = null;
    target.mTvLive = null;
  }
}
