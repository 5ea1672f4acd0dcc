/*
 * Connects each view field of MatchListRvAdapter.ViewHolder to the matching view inside one
 * list-item layout, and later releases those references. The constructor looks up every id in the
 * item view passed as source and stores the cast view on the target holder. unbind clears the
 * target and then every field. One binding object serves one holder, and unbind may run only once
 * per binding, because a second call finds the target already cleared and throws.
 */
package com.rennevan.goalon.ui.adapter;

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

public class MatchListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is kept so unbind can null the same fields, and unbind
     * sets it to null to mark the binding as released.
     */
    private MatchListRvAdapter.ViewHolder target;

    @UiThread
    public MatchListRvAdapter$ViewHolder_ViewBinding(MatchListRvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvLeague = Utils.findRequiredViewAsType(source, R.id.item_match_list_iv_league, "field 'mIvLeague'", ImageView.class);
        target.mTvLeagueName = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_league_name, "field 'mTvLeagueName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_date, "field 'mTvDate'", TextView.class);
        // This field, mSuspendedLayout and mRightFollow are looked up as TextView. The layout
        // views with these ids must therefore be TextView instances or subclasses, whatever the
        // field names suggest.
        target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.item_match_list_iv_follow, "field 'mIvFollow'", TextView.class);
        target.mIvIng = Utils.findRequiredViewAsType(source, R.id.item_match_list_iv_ing, "field 'mIvIng'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_host_name, "field 'mTvHostName'", TextView.class);
        target.mTvHostScore = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_host_score, "field 'mTvHostScore'", TextView.class);
        target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_guest_name, "field 'mTvGuestName'", TextView.class);
        target.mTvGuestScore = Utils.findRequiredViewAsType(source, R.id.item_match_list_tv_guest_score, "field 'mTvGuestScore'", TextView.class);
        target.mIvJackpot = Utils.findRequiredViewAsType(source, R.id.item_match_list_iv_jackpot, "field 'mIvJackpot'", ImageView.class);
        target.mBonusTv = Utils.findRequiredViewAsType(source, R.id.item_match_list_bonus_tv, "field 'mBonusTv'", TextView.class);
        target.mBonusLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_bonus_layout, "field 'mBonusLayout'", LinearLayout.class);
        target.mJackpotLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_jackpot_layout, "field 'mJackpotLayout'", RelativeLayout.class);
        target.mHomeTvOdds = Utils.findRequiredViewAsType(source, R.id.item_match_list_home_tv_odds, "field 'mHomeTvOdds'", TextView.class);
        target.mHomeLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_home_layout, "field 'mHomeLayout'", RelativeLayout.class);
        target.mDrawTvOdds = Utils.findRequiredViewAsType(source, R.id.item_match_list_draw_tv_odds, "field 'mDrawTvOdds'", TextView.class);
        target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_draw_layout, "field 'mDrawLayout'", RelativeLayout.class);
        target.mAwayTvOdds = Utils.findRequiredViewAsType(source, R.id.item_match_list_away_tv_odds, "field 'mAwayTvOdds'", TextView.class);
        target.mAwayLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_away_layout, "field 'mAwayLayout'", RelativeLayout.class);
        target.mSuspendedLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_suspended_layout, "field 'mSuspendedLayout'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.item_match_list_left_layout, "field 'mLeftLayout'", LinearLayout.class);
        target.mRightFollow = Utils.findRequiredViewAsType(source, R.id.item_match_list_right_follow, "field 'mRightFollow'", TextView.class);
        target.mLayoutMatchPlayName = Utils.findRequiredViewAsType(source, R.id.item_match_list_layout_play_name, "field 'mLayoutMatchPlayName'", RelativeLayout.class);
        target.mLayoutMatchPlayOption = Utils.findRequiredViewAsType(source, R.id.item_match_list_layout_play_option, "field 'mLayoutMatchPlayOption'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the holder into a local before clearing the field, so the nulling below still has
        // a reference while the binding already counts as released.
        MatchListRvAdapter.ViewHolder target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the item views be collected even if the holder object
        // outlives them. Any access to these fields after this point yields null.
        target.mIvLeague = null;
        target.mTvLeagueName = null;
        target.mTvDate = null;
        target.mIvFollow = null;
        target.mIvIng = null;
        target.mTvTime = null;
        target.mTvHostName = null;
        target.mTvHostScore = null;
        target.mTvGuestName = null;
        target.mTvGuestScore = null;
        target.mIvJackpot = null;
        target.mBonusTv = null;
        target.mBonusLayout = null;
        target.mJackpotLayout = null;
        target.mHomeTvOdds = null;
        target.mHomeLayout = null;
        target.mDrawTvOdds = null;
        target.mDrawLayout = null;
        target.mAwayTvOdds = null;
        target.mAwayLayout = null;
        target.mSuspendedLayout = null;
        target.mLeftLayout = null;
        target.mRightFollow = null;
        target.mLayoutMatchPlayName = null;
        target.mLayoutMatchPlayOption = null;
    }
}
