/*
 * Fills the rows of a ranking list from a list of ranking entries, and a type string passed at
 * construction chooses what the score column shows. Each bind picks a medal image for ranks 1 to 3
 * and a plain number otherwise, then writes the name, score and prize count. It also loads the
 * avatar, frame and prize images through Glide. The row views are reached through the holder
 * fields that ButterKnife fills in when a holder is created.
 */
package com.rennevan.goalon.ui.adapter;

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
import com.rennevan.goalon.model.RankModel;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

/**
 * 总赢利-榜单 适配器
 *
 */

public class RankTotalWinRvAdapter extends RecyclerView.Adapter<RankTotalWinRvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RankModel.DataBean.ListBean> mDataList;
    /**
     * Compared against "RANK_FRAGMENT_TAG_TOTAL_WIN" on each bind; any other value selects the
     * win-rate text.
     */
    private String mType;

    public RankTotalWinRvAdapter(Context context, List<RankModel.DataBean.ListBean> dataList, String type) {
        mContext = context;
        mDataList = dataList;
        mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_total_win, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RankModel.DataBean.ListBean bean = mDataList.get(position);
        // A null entry leaves the row as it was last bound, so a recycled holder keeps showing the
        // previous entry's content.
        if (bean == null) {
            return;
        }

        // Each branch sets the visibility of both the rank image and the rank text, because
        // holders are recycled and a row last used for a medal must hide it again for rank 4 and
        // beyond.
        if (bean.getRank() == 1) {
            holder.mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_one);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
        } else if (bean.getRank() == 2) {
            holder.mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_two);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
        } else if (bean.getRank() == 3) {
            holder.mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_three);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
        } else {
            holder.mTvRank.setText(String.valueOf(bean.getRank()));
            holder.mTvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setVisibility(View.GONE);
        }

        holder.mTvName.setText(bean.getUsername());
        if (mType.equals("RANK_FRAGMENT_TAG_TOTAL_WIN")) {
            // 累计净赢
            holder.mTvWinNum.setText(String.format(ResourceUtils.hcString(R.string.rank_winnings),
                    StringUtils.formatDouble(bean.getSum())));
        } else { // 胜率榜
            // The sum is divided by 100.0 before it is formatted, so a sum of 5678 becomes 56.78,
            // and a percent sign is appended after the format string is applied.
            holder.mTvWinNum.setText(String.format(ResourceUtils.hcString(R.string.rank_win_tate),
                    StringUtils.formatNumPresent(bean.getSum() / 100.0)) + "%");
        }
        // A prize count of exactly zero shows a dash placeholder instead of a formatted number.
        holder.mTvPrize.setText(bean.getPrizeItemNum() == 0 ? "- -" : StringUtils.formatDouble(bean.getPrizeItemNum()));

        // An empty avatar loads the default user icon, so a recycled row does not keep the
        // previous user's picture.
        if (StringUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext)
                    .load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal))
                    .apply(GlideUtil.getIconOptions())
                    .into(holder.mIvAvatar);
        } else {
            Glide.with(mContext)
                    .load(bean.getAvatar())
                    .apply(GlideUtil.getIconOptions())
                    .into(holder.mIvAvatar);
        }

        GlideUtil.setImage(mContext, holder.mIvPrize, bean.getPrizeItemPic());

        if (TextUtils.isEmpty(bean.getAvatarFrame())) {
            Glide.with(mContext)
                    .load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(holder.mIvAvatarFrame);
        } else {
            Glide.with(mContext)
                    .load(bean.getAvatarFrame())
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(holder.mIvAvatarFrame);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before data arrives.
        return mDataList != null ? mDataList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_rank_total_iv_rank)
        ImageView mIvRank;
        @BindView(R.id.item_rank_total_tv_rank)
        TextView mTvRank;
        @BindView(R.id.item_rank_total_iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.item_rank_total_iv_avatar_frame)
        ImageView mIvAvatarFrame;
        @BindView(R.id.item_rank_total_tv_name)
        TextView mTvName;
        @BindView(R.id.item_rank_total_tv_win)
        TextView mTvWinNum;
        @BindView(R.id.item_rank_total_tv_prize)
        TextView mTvPrize;
        @BindView(R.id.item_rank_total_iv_prize)
        ImageView mIvPrize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields below through the matching view binding
            // class; every field used in onBindViewHolder is null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
