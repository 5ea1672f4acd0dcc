/*
 * Shows a grid of avatar frames to pick from. An upload tile sits at adapter position 0, the
 * default frame at position 1, and each list item at its index plus 2. The constructor picks the
 * starting selection from the signed-in user's current frame. onBindViewHolder draws each tile
 * with its lock or remaining-time badge and the selected background taken from mSelectPosition. A
 * tile's click handler updates mSelectPosition, reports the tapped position to the listener and
 * redraws everything. Items whose expire time is 0 show as locked and are reported when tapped but
 * never become selected.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.FramesModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;

import java.util.List;

/**
 * 头像框选择框
 */
public class FramesRvAdapter extends BaseRvAdapter<FramesRvAdapter.ViewHolder, FramesModel.DataBean> {

    /**
     * Adapter position of the highlighted tile, not a list index: 1 is the default frame, and list
     * item i sits at i + 2.
     */
    private int mSelectPosition = 1;
    /**
     * Scratch field holding whichever item was bound last; every bind of a list tile overwrites
     * it, so the click handler reads mDataList instead.
     */
    private FramesModel.DataBean mDataBean;
    private OnItemClickListener listener;

    public FramesRvAdapter(Context context, List<FramesModel.DataBean> mDataList) {
        super(context, mDataList);

        // Without user info the default frame at position 1 stays selected.
        if (UserInfoModel.getUserInfo() != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                // If several items share the user's frame picture, the last match wins; for
                // example, a match at index 3 sets the selection to 5.
                if (mDataList.get(i).getItemPic().equals(UserInfoModel.getUserInfo().getData().getAvatarFrame())) {
                    mSelectPosition = i + 2;
                }
            }
        }
    }

    @Override
    protected ViewHolder newViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_frams_select;
    }

    @Override
    public int getItemCount() {
        // upload entry and default frame come before the list items
        return mDataList != null ? mDataList.size() + 2 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Views are recycled, so the lock is hidden first and shown again only for a locked list
        // item.
        holder.ivHeadImageLock.setVisibility(View.GONE);

        if (position == 0) {
            holder.ivUploadImage.setVisibility(View.VISIBLE);
            holder.ivHeadImage.setVisibility(View.GONE);
            holder.llTimeBg.setVisibility(View.GONE);
            // The upload tile never gets a selection background.
            holder.rlSelect.setBackground(null);
        } else if (position == 1) {
            holder.ivUploadImage.setVisibility(View.GONE);
            holder.ivHeadImage.setVisibility(View.VISIBLE);
            holder.llTimeBg.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(holder.ivHeadImage);
            if (mSelectPosition == position) {
                holder.rlSelect.setBackground(mContext.getDrawable(R.drawable.shape_head_image_selected_bg));
            } else {
                holder.rlSelect.setBackground(mContext.getDrawable(R.mipmap.index_my_pop_head_image_middle_nor_bg));
            }
        } else {
            // Shifts past the two leading tiles, so position 2 reads index 0.
            mDataBean = mDataList.get(position - 2);
            holder.ivUploadImage.setVisibility(View.GONE);
            holder.ivHeadImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mDataBean.getItemPic())
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(holder.ivHeadImage);

            // An expire time of 0 marks the frame as locked: the lock shows and no time badge
            // appears.
            if (mDataBean.getExpireTime() == 0) {
                holder.ivHeadImageLock.setVisibility(View.VISIBLE);
                holder.llTimeBg.setVisibility(View.GONE);
            } else {
                holder.ivHeadImageLock.setVisibility(View.GONE);
                // The remaining time is labelled in hours below 24 and in whole days from 24 up,
                // by integer division. A value of 5 gets the 1-hour badge and "5" plus the hours
                // text; 12 gets the 12-hour badge; 50 gets the 30-day badge and "2" plus the days
                // text.
                int residueTime = DateUtil.countTime(mDataBean.getExpireTime());
                if (residueTime < 6) {
                    holder.llTimeBg.setBackground(mContext.getResources().getDrawable(R.mipmap.index_my_pop_head_image_middle_msg_1hours));
                    holder.tvTime.setText(residueTime + ResourceUtils.hcString(R.string.hours));
                } else if (residueTime < 24) {
                    holder.llTimeBg.setBackground(mContext.getResources().getDrawable(R.mipmap.index_my_pop_head_image_middle_msg_12hours));
                    holder.tvTime.setText(residueTime + ResourceUtils.hcString(R.string.hours));
                } else {
                    holder.llTimeBg.setBackground(mContext.getResources().getDrawable(R.mipmap.index_my_pop_head_image_middle_msg_30days));
                    holder.tvTime.setText((residueTime / 24) + ResourceUtils.hcString(R.string.days));
                }
                holder.llTimeBg.setVisibility(View.VISIBLE);
            }

            // A locked item is never drawn as selected, even if the constructor matched it against
            // the user's frame.
            if (mSelectPosition == position && mDataBean.getExpireTime() != 0) {
                holder.rlSelect.setBackground(mContext.getDrawable(R.drawable.shape_head_image_selected_bg));
            } else {
                holder.rlSelect.setBackground(mContext.getDrawable(R.mipmap.index_my_pop_head_image_middle_nor_bg));
            }
        }

        // position is the value captured at bind time; each rebind installs a new listener
        // carrying its current position.
        holder.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps change nothing, not even the selection.
                if (listener == null) return;
                // Tapping the tile that is already selected is ignored, so the listener is not
                // told twice.
                if (mSelectPosition == position) return;

                // Only position 1 and unlocked list items move the selection. The upload tile and
                // locked items leave it unchanged but are still reported below.
                if (position == 0) {
                    // upload entry: the selection stays unchanged
                } else if (position == 1) {
                    mSelectPosition = position;
                } else {
                    if (mDataList != null) {
                        if (mDataList.get(position - 2).getExpireTime() != 0) {
                            mSelectPosition = position;
                        }
                    }
                }

                // The listener gets the adapter position, so callers subtract 2 to reach a list
                // item; the full redraw then moves the highlight.
                listener.getPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields from the ids in their annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_upload_image)
        ImageView ivUploadImage;
        @BindView(R.id.iv_head_image)
        ImageView ivHeadImage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time_bg)
        LinearLayout llTimeBg;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.iv_head_image_lock)
        ImageView ivHeadImageLock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped adapter position: 0 for upload, 1 for the default frame, 2 or more for
     * list items.
     */
    public interface OnItemClickListener {
        void getPosition(int poition);
    }

    /**
     * Taps have no effect until a listener is set here.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
