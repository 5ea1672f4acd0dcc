/*
 * Binds game entries from MainModel into rows of one fixed layout showing name, tips and icon,
 * with a click that passes the item to MainModel.clickJump. Like the big-game adapter, it drops
 * games 6, 7 and 8 at construction when VersionCheckModel.isAudit() is true. All icon requests
 * share one RequestOptions built in the constructor.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainMoreGameRvAdapter extends BaseRvAdapter<MainMoreGameRvAdapter.ViewHolder, MainModel.DataBean.GamesBean> {

    /**
     * One image serves as placeholder, error and null-URL fallback for every row.
     */
    private final RequestOptions options;

    public MainMoreGameRvAdapter(Context context, List<MainModel.DataBean.GamesBean> dataList) {
        super(context, dataList);
        options = new RequestOptions()
                .placeholder(R.mipmap.image_loading_normal_icon)
                .error(R.mipmap.image_loading_normal_icon)
                .fallback(R.mipmap.image_loading_normal_icon);

        // newList is filled before mDataList is cleared, so the filter holds even when mDataList
        // and dataList are the same list. A null dataList is left unfiltered.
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
    }

    @Override
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvTitle.setText(mDataList.get(position).getName());
        holder.mTvTips.setText(mDataList.get(position).getTips());

        // Each bind starts a new load into the recycled image view, replacing the image of the
        // item it showed before.
        Glide.with(mContext)
                .load(mDataList.get(position).getIcon())
                .apply(options)
                .into(holder.mIvIcon);

        // Uses the position captured in this bind to pick the item.
        holder.itemView.setOnClickListener(v -> MainModel.clickJump(mContext, mDataList.get(position)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_main_more_game;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvTips;
        @BindView(R.id.btn_go)
        TextView mTvGo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call the four fields point at the row's views; the holder sets up nothing
            // else.
            ButterKnife.bind(this, itemView);
        }
    }
}
