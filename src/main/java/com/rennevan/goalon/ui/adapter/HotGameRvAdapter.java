/*
 * Lists games as tiles whose background is the game's icon and whose label is its name. A tap
 * first calls the subclass hook onClickItemListener(). It then packs the game's launch URL and its
 * full-screen and landscape values into a Bundle, using WebViewActivity's key constants for the
 * last two, and passes the value 2 and the bundle to ActivityJumpUtils.jump.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.GameListModel;
import com.rennevan.goalon.ui.activity.WebViewActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.GlideUtil;

import java.util.List;

/**
 * 热门游戏列表
 */
public abstract class HotGameRvAdapter extends RecyclerView.Adapter<HotGameRvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GameListModel.DataBean.GamesBean> mDataList;

    public HotGameRvAdapter(Context context, List<GameListModel.DataBean.GamesBean> mDataList) {
        mContext = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public HotGameRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotGameRvAdapter.ViewHolder holder, int position) {
        // The icon is set as the background of the whole tile layout rather than into an
        // ImageView.
        GlideUtil.setViewBackground(mContext, holder.mLayout, mDataList.get(position).getIcon());
        // At tap time the game is read again from mDataList using the bound position.
        holder.itemView.setOnClickListener(v -> {
            // Runs before navigation, so a subclass reacts to every tap before the next screen is
            // requested.
            onClickItemListener();
            Bundle bundle = new Bundle();
            bundle.putString("url", mDataList.get(position).getLaunchUrl());
            bundle.putInt(WebViewActivity.ACTION_FULL_SCREEN, mDataList.get(position).getFullScreen());
            bundle.putInt(WebViewActivity.ACTION_LANDS_SCAPE, mDataList.get(position).getLandscape());
            ActivityJumpUtils.jump(mContext, 2, bundle);
        });
        holder.mTvName.setText(mDataList.get(position).getName());
    }

    /**
     * Abstract, so the adapter can only be created as a subclass that supplies its own tap
     * reaction.
     */
    public abstract void onClickItemListener();

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_hot_game_layout)
        RelativeLayout mLayout;
        @BindView(R.id.item_hot_game_tv_title)
        TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
