/*
 * Lists recommended apps with a button whose label and visibility follow each app's download
 * state. The constructor gets a download record per item from DownloadAppManager, fills in the
 * package name from an already downloaded file, sets the state from whether that package is
 * installed, and stores the record on the item. onBindViewHolder then only reads that stored
 * record. Button taps go to onClickDownload, which subclasses implement.
 */
package com.rennevan.goalon.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.rennevan.goalon.manager.DownloadAppManager;
import com.rennevan.goalon.model.RecommendedModel;
import com.rennevan.goalon.ui.views.DownloadProgressView;
import com.rennevan.goalon.utils.AppUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public abstract class RecommendedListRvAdapter extends RecyclerView.Adapter<RecommendedListRvAdapter.ViewHolder> {
    private final Context mContext;
    private final List<RecommendedModel.DataBean> mDataList;

    public RecommendedListRvAdapter(Activity mContext, List<RecommendedModel.DataBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        // This runs only at construction; later binds read each item's stored record without
        // checking the installed state again.
        for (RecommendedModel.DataBean dataBean : this.mDataList) {
            DownloadAppManager.DownloadInfoBean downloadInfoBean = DownloadAppManager.getInstance(mContext).getDownloadInfo(dataBean.getId());
            if (downloadInfoBean.file != null && downloadInfoBean.file.exists()) {
                // The package name is read from the downloaded file itself; when that read returns
                // null the item keeps the package name it already had.
                String apkPackageName = AppUtil.getApkPackageName(this.mContext,downloadInfoBean.file.getAbsolutePath());
                if (apkPackageName!=null){
                    dataBean.setPackName(apkPackageName);
                }
            }
            if (!StringUtils.isEmpty(dataBean.getPackName())) {
                downloadInfoBean.packName = dataBean.getPackName();
                // 3: installed, 0: not downloaded
                if (AppUtil.isInstalled(mContext, dataBean.getPackName())) {
                    downloadInfoBean.state = 3;
                } else {
                    // A record marked installed whose app is no longer present falls back to not
                    // downloaded, while other states such as downloading or error are kept.
                    if (downloadInfoBean.state==3){
                        downloadInfoBean.state = 0;
                    }
                }
            }
            // The record is attached even when no package name is known, and in that case its
            // state stays as the manager returned it.
            dataBean.setDownloadInfoBean(downloadInfoBean);
        }
    }

    public abstract void onClickDownload(RecommendedModel.DataBean dataBean);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recommended, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecommendedModel.DataBean dataBean = mDataList.get(position);
        DownloadAppManager.DownloadInfoBean downloadInfoBean = dataBean.getDownloadInfoBean();
        // 1: downloading, 2: downloaded, 5: download error, 3: installed. The button shows again
        // once a download ends.
        holder.tvDownload.setVisibility(View.VISIBLE);
        // Both views are reset before the state check because holders are reused; only the
        // downloading state swaps the button for the progress view.
        holder.mDownloadProgress.setVisibility(View.GONE);
        if (downloadInfoBean.state == 1) {
            holder.tvDownload.setVisibility(View.GONE);
            holder.mDownloadProgress.setVisibility(View.VISIBLE);
            // The cast applies to progress before one is added, so 41.7 becomes 42 and 0.0 becomes
            // 1.
            holder.mDownloadProgress.setProgress((int) downloadInfoBean.progress + 1);
        } else if (downloadInfoBean.state == 2) {
            holder.tvDownload.setText(ResourceUtils.hcString(R.string.recommend_download_installation));
        } else if (downloadInfoBean.state == 5) {
            holder.tvDownload.setText(ResourceUtils.hcString(R.string.recommend_download_retry));
        } else if (downloadInfoBean.state == 3) {
            holder.tvDownload.setText(ResourceUtils.hcString(R.string.recommend_download_open));
        } else {
            // Any state without its own branch, including 0, shows the plain download label.
            holder.tvDownload.setText(ResourceUtils.hcString(R.string.recommend_download));
        }
        holder.tvDownload.setOnClickListener(v -> {
            onClickDownload(dataBean);
        });
        holder.tvName.setText(dataBean.getTitle());
        holder.tvDesc.setText(dataBean.getDescription());
        Glide.with(mContext).load(dataBean.getAppIcon()).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Returns the same list object the adapter reads from, so changes made to it show up once the
     * adapter is refreshed.
     */
    public List<RecommendedModel.DataBean> getDataList() {
        return mDataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_download)
        TextView tvDownload;
        @BindView(R.id.item_recommended_progress)
        DownloadProgressView mDownloadProgress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
