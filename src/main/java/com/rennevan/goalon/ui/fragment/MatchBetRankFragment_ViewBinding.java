/*
 * Connects MatchBetRankFragment's annotated view fields to the views of an inflated layout, and
 * disconnects them again. The constructor runs when the fragment calls ButterKnife.bind in
 * onCreateView: it looks up each id under the source view and assigns it, cast to the field's
 * type. unbind, called from onDestroyView, nulls every field and the stored target. The fragment's
 * null checks on mRefresh depend on this clearing.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class MatchBetRankFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null means the bindings have already been cleared.
     */
    private MatchBetRankFragment target;

    @UiThread
    public MatchBetRankFragment_ViewBinding(MatchBetRankFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is absent from source; the quoted field name goes into that
        // error message.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rank_total_win_rv, "field 'mRv'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rank_total_win_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mIvRank = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_iv_rank, "field 'mIvRank'", ImageView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_tv_rank, "field 'mTvRank'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_tv_name, "field 'mTvName'", TextView.class);
        target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_tv_prize, "field 'mTvPrize'", TextView.class);
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.rank_total_win_layout_main, "field 'mLayoutMain'", LinearLayout.class);
        target.mIvAvatarFrame = Utils.findRequiredViewAsType(source, R.id.fragment_betting_rank_iv_avatar_frame, "field 'mIvAvatarFrame'", ImageView.class);
        target.mTvRinking = Utils.findRequiredViewAsType(source, R.id.rank_tv_ranking, "field 'mTvRinking'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.rank_tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvPrizes = Utils.findRequiredViewAsType(source, R.id.rank_tv_prizes, "field 'mTvPrizes'", TextView.class);
        target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchBetRankFragment target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so a repeated call stops at the
        // check above.
        this.target = null;

        // After this the fragment's view fields are null, which the early return in updateData
        // relies on.
        target.mRv = null;
        target.mRefresh = null;
        target.mIvRank = null;
        target.mTvRank = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPrize = null;
        target.mLayoutMain = null;
        target.mIvAvatarFrame = null;
        target.mTvRinking = null;
        target.mTvNickname = null;
        target.mTvPrizes = null;
        target.includeStateLayout = null;
    }
}
