/*
 * Shows the mission list for either daily or growth missions, chosen by mMissionStatus, with a
 * prize icon, reward count, progress bar and action button on each row. The constructor drops
 * missions by click type when VersionCheckModel reports audit or forbidden exchange; otherwise it
 * uses the caller's list as is. Binding fills either the daily or the growth left side, then the
 * shared title, progress and button, whose look and click action follow the mission status. The
 * button reports through OnMissionCompletedListener, which must be set for taps to do anything.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MissionDailyModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MissionDailyRvAdapter extends RecyclerView.Adapter<MissionDailyRvAdapter.ViewHolder> {
    /**
     * 每日任务
     */
    public static final int MISSION_DAILY = 1;
    /**
     * 成长任务
     */
    public static final int MISSION_GROWUP = 2;
    /**
     * 任务数据源
     */
    private final List<MissionDailyModel.DataBean.DayBean> mDataList;
    private final Context mContext;
    /**
     * Selects which left side each row shows, MISSION_DAILY or MISSION_GROWUP; it is public and
     * read at every bind, so a change takes effect as rows rebind.
     */
    public int mMissionStatus;

    public MissionDailyRvAdapter(Context context,List<MissionDailyModel.DataBean.DayBean> dataList,int missionStatus) {
        this.mContext = context;
        this.mMissionStatus=missionStatus;
        // Filtering only runs in audit or forbidden-exchange mode and builds a fresh list; in
        // normal mode mDataList is the caller's list itself.
        if(VersionCheckModel.isAudit() || VersionCheckModel.isForbiddenExchange()){
            mDataList = new ArrayList<>();
            // Audit mode keeps a mission only if its click type is none of 7, 8, 10, 12 and 15;
            // forbidden exchange alone drops only type 8.
            for(MissionDailyModel.DataBean.DayBean dayBean : dataList){
                //审核或禁止兑换时过滤掉部分跳转类型的任务
                if(VersionCheckModel.isAudit() && dayBean.getClickType()!=8 &&
                        dayBean.getClickType()!=7 &&
                        dayBean.getClickType()!=15 &&
                        dayBean.getClickType()!=10 &&
                        dayBean.getClickType()!=12){
                    mDataList.add(dayBean);
                } else if(!VersionCheckModel.isAudit() && VersionCheckModel.isForbiddenExchange()){
                    if( dayBean.getClickType()!=8){
                        mDataList.add(dayBean);
                    }
                }
            }
        } else {
            mDataList = dataList;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mission_daily, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MissionDailyModel.DataBean.DayBean mDayBean = mDataList.get(position);
        // Any other mMissionStatus skips both blocks, leaving the left-side views as the layout or
        // an earlier bind set them.
        if(mMissionStatus == MISSION_DAILY){
            //每日任务
            holder.mLayoutLeft.setVisibility(View.VISIBLE);
            holder.mLayoutLeftGrowUP.setVisibility(View.GONE);
            GlideUtil.setImage(mContext,holder.mIvIcon,mDayBean.getPrizeItemPic());
            // Restores the size captured at holder creation, since a recycled holder may still
            // carry the 9dp size set for an earlier row.
            holder.mTvReward.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.mRewardTextSize);
            holder.mTvReward.setText(String.format("+%s",mDayBean.getPrizeItemNum()));
            // Runs after layout, when getLineCount reflects the newly set reward text.
            holder.mTvReward.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Only a reward that wraps to exactly two lines is shrunk to 9dp; one line, or
                    // three or more, keeps the restored size.
                    if(holder.mTvReward.getLineCount()==2){
                        holder.mTvReward.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,9));
                    }
                    // Removing itself keeps the check to one pass per bind, so listeners do not
                    // pile up on the tree observer as rows rebind.
                    holder.mTvReward.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this frame, so the row is laid out again and drawn
                    // at the new size rather than the old one.
                    return false;
                }
            });
        }else if(mMissionStatus == MISSION_GROWUP){
            //成长任务
            holder.mLayoutLeft.setVisibility(View.GONE);
            holder.mLayoutLeftGrowUP.setVisibility(View.VISIBLE);
            GlideUtil.setImage(mContext,holder.mIvIconGrowUP,mDayBean.getPrizeItemPic());
            // Same reset, two-line check and 9dp shrink as the daily branch, applied to the growth
            // reward text.
            holder.mTvRewardGrowUP.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.mRewardGrowUPTextSize);
            holder.mTvRewardGrowUP.setText(String.format("+%s",mDayBean.getPrizeItemNum()));
            holder.mTvRewardGrowUP.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if(holder.mTvRewardGrowUP.getLineCount()==2){
                        holder.mTvRewardGrowUP.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,9));
                    }
                    holder.mTvRewardGrowUP.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }


        holder.mTvTitle.setText(String.valueOf(mDayBean.getTitle()));
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum: a recycled bar with max 5 given progress 7 first would keep 5 even
        // after max became 10.
        holder.mProgressView.setMax(mDayBean.getTragetValue());
        holder.mProgressView.setProgress(mDayBean.getCurrentValue());
        // With current 7 and target 10 the counters read "7" and "/10".
        holder.mTvProgress.setText(String.format("%s",mDayBean.getCurrentValue()));
        holder.mTvMax.setText(String.format("/%s",mDayBean.getTragetValue()));
        // Status 0 offers the complete action, 1 the collect action, and 2 or any other value
        // shows the finished state with the finish progress drawable.
        if (mDayBean.getStatus() == 0) {
            //0:未完成，1:完成未领奖，2:完成并领奖
            holder.mBtn.setBackground(ResourceUtils.hcDrawable(R.mipmap.btn_bg_small_yellow));
            holder.mBtn.setText(ResourceUtils.hcString(R.string.btn_complete));
            holder.mTvMax.setTextColor(Color.parseColor("#a189fe"));
            holder.mTvProgress.setTextColor(Color.parseColor("#ffea00"));
            holder.mProgressView.setProgressDrawable(ResourceUtils.hcDrawable(R.drawable.mission_item_progress_nor));
        } else if (mDayBean.getStatus() == 1) {
            holder.mBtn.setBackground(ResourceUtils.hcDrawable(R.mipmap.btn_bg_big_green));
            holder.mBtn.setText(ResourceUtils.hcString(R.string.btn_collect));
            holder.mTvProgress.setTextColor(Color.parseColor("#ffea00"));
            holder.mTvMax.setTextColor(Color.parseColor("#ffea00"));
            holder.mProgressView.setProgressDrawable(ResourceUtils.hcDrawable(R.drawable.mission_item_progress_nor));
        } else {
            holder.mBtn.setBackground(ResourceUtils.hcDrawable(R.mipmap.btn_bg_small_black));
            holder.mBtn.setText(ResourceUtils.hcString(R.string.btn_finished));
            holder.mTvMax.setTextColor(Color.parseColor("#a189fe"));
            holder.mTvProgress.setTextColor(Color.parseColor("#a189fe"));
            holder.mProgressView.setProgressDrawable(ResourceUtils.hcDrawable(R.drawable.mission_item_progress_finish));
        }
        // Without a listener a tap does nothing, not even the jump; status 1 hands the mission to
        // completed, status 0 jumps by click type and value, and other statuses ignore the tap.
        holder.mBtn.setOnClickListener(view -> {
            if (listener != null) {
                if (mDayBean.getStatus() == 1) {
                    //完成任务
                    listener.completed(mDayBean);
                } else if (mDayBean.getStatus() == 0) {
                    //跳转
                    ActivityJumpUtils.jumpOther(mContext, mDayBean.getClickType(), mDayBean.getClickValue());
                    // The host is asked to finish only when the click type is positive, so type 0
                    // or below leaves it open.
                    if (mDayBean.getClickType() > 0 && listener != null) {
                        listener.finishActivity();
                    }
                }
            }
        });
    }

    private OnMissionCompletedListener listener;

    public void setOnMissionCompletedListener(OnMissionCompletedListener listener) {
        this.listener = listener;
    }

    /**
     * completed receives a mission whose status is 1; finishActivity asks the host to close after
     * a jump with a positive click type.
     */
    public interface OnMissionCompletedListener {
        void completed(MissionDailyModel.DataBean.DayBean dataBean);
        void finishActivity();
    }

    @Override
    public int getItemCount() {
        // A null list, possible only when the caller passes null in normal mode, counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 左侧布局
         */
        @BindView(R.id.item_mission_daily_layout_left)
        LinearLayout mLayoutLeft;
        @BindView(R.id.item_mission_daily_iv_prize)
        ImageView mIvIcon;
        @BindView(R.id.item_mission_daily_tv_reward)
        TextView mTvReward;
        /**
         * Text size from the layout, read once when the holder is created and used to undo the 9dp
         * shrink on later binds.
         */
        float mRewardTextSize;
        @BindView(R.id.item_mission_daily_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_mission_progress_view)
        ProgressBar mProgressView;
        @BindView(R.id.item_mission_daily_btn)
        TextView mBtn;
        @BindView(R.id.item_mission_tv_progress)
        TextView mTvProgress;
        @BindView(R.id.item_mission_tv_max)
        TextView mTvMax;
        /**
         * 左侧成长任务布局
         */
        @BindView(R.id.item_mission_growup_layout_left)
        RelativeLayout mLayoutLeftGrowUP;
        @BindView(R.id.item_mission_growup_iv_prize)
        ImageView mIvIconGrowUP;
        @BindView(R.id.item_mission_growup_tv_reward)
        TextView mTvRewardGrowUP;
        float mRewardGrowUPTextSize;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Read after ButterKnife.bind, because the text views are only assigned there.
            mRewardTextSize = mTvReward.getTextSize();
            mRewardGrowUPTextSize = mTvRewardGrowUP.getTextSize();
        }
    }
}
