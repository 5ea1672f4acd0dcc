/*
 * Shows event banners as image rows, built on BaseLoadMoreRecyclerAdapter, which supplies
 * mContext, mDataBean and the create and bind hooks. Each bind loads the banner image with rounded
 * corners. It also sets a click that passes the record's click type and value to
 * ActivityJumpUtils.jumpOther and logs an AppsFlyer event for the first two banners.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.EventModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.GlideUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EventListAdapter extends BaseLoadMoreRecyclerAdapter<EventModel.DataBean, EventListAdapter.ViewHolder> {

    public EventListAdapter(Context context,
                            List<EventModel.DataBean> mLData
    ) {
        // Uses the two-argument base constructor, with no presenter, unlike CoinRvAdapter.
        super(context, mLData);
    }

    @Override
    protected int getItemType(int position) {
        // All rows share one view type.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.event_list_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemView(ViewHolder holder, final int position) {
        String imageUrl = mDataBean.get(position).getImageUrl();
        // A null URL skips loading and clears the image the view already shows.
        if (imageUrl != null) {
            // The corner radius is 5 dp converted to pixels for the current screen.
            GlideUtil.setImageWithCenterCropCorners(mContext, holder.ivEventIcon, imageUrl, AutoSizeUtils.dp2px(mContext, 5f));
        } else {
            Glide.with(mContext).clear(holder.ivEventIcon);
        }
        // The listener reads mDataBean when clicked, using the position captured when the row was
        // bound.
        holder.ivEventIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpOther(mContext, mDataBean.get(position).getClickType(), mDataBean.get(position).getClickValue());
                // Only positions 0 and 1 send an event, named event_banner_1 and event_banner_2;
                // later banners navigate without one.
                if (position == 0) {
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "event_banner_1");
                } else if (position == 1) {
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "event_banner_2");
                }
            }
        });


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
