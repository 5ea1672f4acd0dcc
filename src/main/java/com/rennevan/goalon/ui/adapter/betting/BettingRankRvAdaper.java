/*
 * Shows a ranked list of betting users in a RecyclerView, with load-more handling inherited from
 * its base class. Each row gets a name, and an avatar and avatar frame loaded through Glide with a
 * bundled fallback image. It also gets a prize or percentage figure, chosen by the tag given at
 * construction, and a rank shown as a medal image for places one to three or as plain text
 * otherwise. Every bind first hides both rank views, then shows exactly one, so recycled rows
 * never keep the previous row's rank display.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetRankModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class BettingRankRvAdaper extends BaseLoadMoreRecyclerAdapter<MatchBetRankModel.DataBean.ListBean, BettingRankRvAdaper.ViewHolder> {

    /**
     * Selects how getSum is rendered; it is fixed for the adapter's lifetime.
     */
    private final String mTag;

    public BettingRankRvAdaper(Context context,
                               List<MatchBetRankModel.DataBean.ListBean> dataBean,String tag) {
        super(context, dataBean);
        this.mTag = tag;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        View scoreView = LayoutInflater.from(mContext).inflate(R.layout.item_betting_rank,
                parent, false);
        return new BettingRankRvAdaper.ViewHolder(scoreView);
    }

    @Override
    protected void bindItemView(@NonNull ViewHolder holder, int position) {

        holder.mTvName.setText(mDataBean.get(position).getUsername());

        // An empty avatar falls back to the default user icon, so a recycled row is always given a
        // fresh image rather than keeping the previous user's picture.
        if (StringUtils.isEmpty(mDataBean.get(position).getAvatar())) {
            Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal)).apply(GlideUtil.getIconOptions()).into(holder.mIvAvatar);
        } else {
            Glide.with(mContext).load(mDataBean.get(position).getAvatar()).apply(GlideUtil.getIconOptions()).into(holder.mIvAvatar);
        }

        // the "right" tag shows the sum as a percentage
        if (mTag != null && mTag.equals("right")) {
            // The sum is divided by 100 as a double, so a sum of 5678 gives 56.78 before
            // formatting, and the percent sign is appended afterwards.
            holder.mTvPrize.setText(String.format("%s",StringUtils.formatNumPresent((double) mDataBean.get(position).getSum()/100))+"%");
        }else {
            // Any other tag, null included, shows the raw sum through doubleRemoveDecimal.
            holder.mTvPrize.setText(StringUtils.doubleRemoveDecimal(mDataBean.get(position).getSum()));
        }

        // Both rank views start hidden on every bind. Without this, a recycled row that showed the
        // medal for rank 1 would keep it visible when reused for rank 7.
        holder.mIvRank.setVisibility(View.GONE);
        holder.mTvRank.setVisibility(View.GONE);

        if (mDataBean.get(position).getRank() == 1) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_one));
        }else if (mDataBean.get(position).getRank() == 2) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_two));
        }else if (mDataBean.get(position).getRank() == 3) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_three));
        }else {
            // Ranks outside 1 to 3, including 0 or negative values, show the number as text, so
            // rank 4 becomes "4".
            holder.mTvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setText(String.format("%s",mDataBean.get(position).getRank()));
        }

        // TextUtils.isEmpty treats null and "" alike, so both get the bundled frame image.
        if (TextUtils.isEmpty(mDataBean.get(position).getAvatarFrame())) {
            Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big)).apply(GlideUtil.getIconFrameOptions()).into(holder.mIvAvatarFrame);
        }else {
            Glide.with(mContext).load(mDataBean.get(position).getAvatarFrame()).apply(GlideUtil.getIconFrameOptions()).into(holder.mIvAvatarFrame);
        }

    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same layout, so a single view type of 0 is returned for all
        // positions.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_betting_rank_iv_rank)
        ImageView mIvRank;
        @BindView(R.id.item_betting_rank_tv_rank)
        TextView mTvRank;

        @BindView(R.id.item_betting_rank_iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.item_betting_rank_tv_name)
        TextView mTvName;
        @BindView(R.id.item_betting_rank_tv_prize)
        TextView mTvPrize;

        @BindView(R.id.item_betting_rank_iv_avatar_frame)
        ImageView mIvAvatarFrame;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
