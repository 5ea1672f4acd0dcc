/*
 * Binds game entries from MainModel into home-screen rows, in a big or small layout fixed at
 * construction. When VersionCheckModel.isAudit() is true, the constructor drops games 6, 7 and 8.
 * onBindViewHolder then sets the text, a per-game placeholder icon, an optional highlight badge
 * and a click that hands the item to MainModel.clickJump. Badge state comes from the lotto open
 * time passed to the constructor and from the score-game flag set by updateScoreGameRuning, which
 * rebinds every row.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MainGameBigRvAdapter extends BaseRvAdapter<MainGameBigRvAdapter.ViewHolder, MainModel.DataBean.GamesBean> {

    private final boolean mIsBigType;
    /**
     * Row view last bound for game id 2; it stays null until such a row is bound.
     */
    private View mSuperCupView;
    private View mScoreView;
    /**
     * When true, the game 1 row shows the live badge; it changes only through
     * updateScoreGameRuning.
     */
    private boolean mScoreGameRuning;
    /**
     * Lotto open time in seconds, multiplied by 1000 before the isToday check; a value of 0 or
     * less turns the tonight-draw badge off.
     */
    private final int mLottoOpenTime;

    public View getSuperCupView() {
        return mSuperCupView;
    }

    public View getScoreView() {
        return mScoreView;
    }

    public MainGameBigRvAdapter(Context context, List<MainModel.DataBean.GamesBean> dataList, boolean isBigType, int lottoOpenTime) {
        super(context, dataList);
        // The filtered list is built separately before mDataList is cleared, so this also works if
        // mDataList is the same list object as dataList. A null dataList is not filtered.
        if (VersionCheckModel.isAudit() && dataList != null) {
            List<MainModel.DataBean.GamesBean> newList = new ArrayList<>();
            for (MainModel.DataBean.GamesBean gamesBean : dataList) {
                if (gamesBean.getGameId() == 6 || gamesBean.getGameId() == 7 || gamesBean.getGameId() == 8) {
                    continue;
                }
                newList.add(gamesBean);
            }
            this.mDataList.clear();
            this.mDataList.addAll(newList);
        }

        this.mIsBigType = isBigType;
        this.mLottoOpenTime = lottoOpenTime;
    }

    public void updateScoreGameRuning(boolean isScoreGameRuning) {
        this.mScoreGameRuning = isScoreGameRuning;
        // Rebinds all rows, since only onBindViewHolder reads the flag.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        // Both layouts need every id the ViewHolder binds, or building the holder fails.
        return mIsBigType ? R.layout.item_home_game_big : R.layout.item_home_game_small;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.mTvTitle.setText(mDataList.get(position).getName());
        holder.mTvTips.setText(mDataList.get(position).getTips());
        int moRenRes;
        // Example: a big adapter showing game 2 gets the super cup image, and a small one showing
        // game 1 gets the score image. A big one showing game 1 falls through to the plain
        // drawable.
        if (mIsBigType && mDataList.get(position).getGameId() == 2) {
            moRenRes = R.mipmap.index_middle_play_super_cup;
        } else if (!mIsBigType && mDataList.get(position).getGameId() == 6) {
            moRenRes = R.mipmap.index_middle_play_super_lotto;
        } else if (!mIsBigType && mDataList.get(position).getGameId() == 1) {
            moRenRes = R.mipmap.index_middle_play_score_games;
        } else if (!mIsBigType && mDataList.get(position).getGameId() == 7) {
            moRenRes = R.mipmap.index_middle_play_super_pick;
        } else if (!mIsBigType && mDataList.get(position).getGameId() == 8) {
            moRenRes = R.mipmap.index_middle_play_super_5ball;
        } else {
            moRenRes = R.drawable.shape_main_loading_normal_bg;
        }

        // 除以下指定的游戏外, 其它所有游戏默认都没有尖货显示
        holder.mLayoutHighlight.setVisibility(View.GONE);
        // Rows are recycled, so both badge views are hidden first; otherwise a badge from an
        // earlier item would stay on this row.
        holder.mTvHighlightIvLive.setVisibility(View.GONE);
        if (mDataList.get(position).getGameId() == 1 && mScoreGameRuning) {
            holder.mLayoutHighlight.setVisibility(View.VISIBLE);
            holder.mTvHighlightIvLive.setVisibility(View.VISIBLE);
            holder.mTvHighlightTips.setText(ResourceUtils.hcString(R.string.live));
        } else if (mDataList.get(position).getGameId() == 6 && mLottoOpenTime > 0 && DateUtil.isToday(mLottoOpenTime * 1000L)) {
            holder.mLayoutHighlight.setVisibility(View.VISIBLE);
            holder.mTvHighlightTips.setText(ResourceUtils.hcString(R.string.tonight_draw));
        } else if (mDataList.get(position).getGameId() == 8 && mDataList.get(position).getBadge() == 1) {
            holder.mLayoutHighlight.setVisibility(View.VISIBLE);
            holder.mTvHighlightTips.setText(ResourceUtils.hcString(R.string.new_game));
        }

        // The same image covers loading, a failed load and a null icon URL.
        RequestOptions options = new RequestOptions()
                .placeholder(moRenRes)
                .error(moRenRes)
                .fallback(moRenRes);

        // Exceptions here, such as Glide.with rejecting a destroyed Activity, are only printed,
        // and the row keeps whatever its image view already showed.
        try {
            Glide.with(mContext)
                    .load(mDataList.get(position).getIcon())
                    .apply(options)
                    .into(holder.mIv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener uses the position captured in this bind to pick the item.
        holder.itemView.setOnClickListener(v -> MainModel.clickJump(mContext,mDataList.get(position)));

        // Each bind of game 2 or game 1 overwrites the stored view, so the getters return the row
        // last bound for that game.
        if (mDataList.get(position).getGameId() == 2) {
            // 超级杯布局
            mSuperCupView = holder.itemView;
        } else if (mDataList.get(position).getGameId() == 1) {
            // 比分布局
            mScoreView = holder.itemView;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_game_big_iv)
        ImageView mIv;
        @BindView(R.id.item_home_game_big_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_home_game_big_tv_tips)
        TextView mTvTips;
        @BindView(R.id.item_home_game_big_tv_highlight_tips)
        TextView mTvHighlightTips;
        @BindView(R.id.item_home_game_big_iv_live)
        ImageView mTvHighlightIvLive;
        @BindView(R.id.item_home_game_big_layout_highlight)
        RelativeLayout mLayoutHighlight;
        @BindView(R.id.item_home_game_big_iv_live_bg)
        ImageView mIvLiveBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These images are the same for every row, so they are set once per holder rather than
            // on each bind.
            mTvHighlightIvLive.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.index_middle_highlights_img_live));
            mIvLiveBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.index_middle_highlights_msg_bg));
        }
    }
}
