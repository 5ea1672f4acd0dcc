/*
 * Shows the sign-in rewards one row per mission entry, marking the first getComboDays entries as
 * signed and highlighting the next one when today's sign-in is still pending. getItemViewType
 * picks a separate long layout for the last entry and the normal layout for all others, and both
 * layouts are bound through the same holder. Without sign info, a row shows only its day title,
 * prize text and gift icon.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class SignInRvAdapter extends RecyclerView.Adapter<SignInRvAdapter.NormalViewHolder> {

    private final Context mContext;
    private final List<LoginModel.DataBean.SignInfoBean.MissionListBean> mDataList;
    private LoginModel.DataBean.SignInfoBean mSignInfoBean;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_LONG = 1;

    public SignInRvAdapter(Context context, List<LoginModel.DataBean.SignInfoBean.MissionListBean> missionList, LoginModel.DataBean.SignInfoBean signInfoBean) {
        this.mContext = context;
        this.mDataList = missionList;
        this.mSignInfoBean = signInfoBean;
    }

    /**
     * Both layouts go into the same holder, so each must contain every id it looks up, or binding
     * will dereference a null view.
     */
    @NonNull @Override public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LONG) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in_long, parent, false);
            return new NormalViewHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in_normal, parent, false);
        return new NormalViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        LoginModel.DataBean.SignInfoBean.MissionListBean item = mDataList.get(position);
        holder.mTvTitle.setText(item.getDayStr());
        holder.mTvPrize.setText(item.getGiftTitle());
        GlideUtil.setImage(mContext, holder.mIvIcon, item.getGiftItemPic());

        // Returning here also skips the badge step, so without sign info no badge is set up.
        if ( mSignInfoBean == null) {
            return;
        }

        // With getComboDays 3, positions 0 to 2 show the signed overlay at background alpha 120
        // and the rest stay at 255; mutate keeps the alpha change from reaching other views that
        // share the same drawable state.
        if (position < mSignInfoBean.getComboDays()) {
            holder.mRlSigned.setVisibility(View.VISIBLE);
            holder.itemView.getBackground().mutate().setAlpha(120);  //设置背景的透明度，范围是[0,255]
        } else {
            holder.mRlSigned.setVisibility(View.GONE);
            holder.itemView.getBackground().mutate().setAlpha(255);
        }
        // 今天未签到
        if (position == mSignInfoBean.getComboDays() && mSignInfoBean.getTodaySign() == 0) {
            holder.mRlSigned.setVisibility(View.GONE);
            holder.mRlBg.setBackground(mContext.getDrawable(R.drawable.shape_sign_today_bg));
            holder.mTvTitle.setBackgroundResource(R.drawable.shape_sign_in_title_today_sign_bg);
        }
        if (StringUtils.isEmpty(item.getBadge())) {
            holder.mIvBadge.setVisibility(View.GONE);
        } else {
            holder.mIvBadge.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getBadge()).into(holder.mIvBadge);
        }
    }

    @Override public int getItemViewType(int position) {
        // Only the last entry, at index size minus 1, gets the long layout; with 7 entries that is
        // position 6.
        if (mDataList != null && position >= (mDataList.size() - 1)) {
            return TYPE_LONG;
        }
        return TYPE_NORMAL;
    }

    @Override public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvPrize;
        ImageView mIvIcon, mIvBadge;
        RelativeLayout mRlSigned, mRlBg;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.item_sign_in_tv_title);
            mTvPrize = itemView.findViewById(R.id.item_sign_in_tv_prize);
            mIvIcon = itemView.findViewById(R.id.item_sign_in_iv_icon);
            mRlSigned = itemView.findViewById(R.id.rl_signed);
            mIvBadge = itemView.findViewById(R.id.item_sign_in_iv_badge);
            mRlBg = itemView.findViewById(R.id.rl_bg);

        }
    }

}
