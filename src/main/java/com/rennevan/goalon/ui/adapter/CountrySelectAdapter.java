/*
 * Shows country names from CountryAndCodesModel records in the same item layout and colors as the
 * city list, with the row at mSelectedPosition inverted. Each bind sets the name and the colors,
 * and wires a click that reports the position to the CountryPositionListener and records it as
 * selected. This adapter keeps the caller's list itself and has no method to replace the data.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.CountryAndCodesModel;

import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter<CountrySelectAdapter.ViewHolder> {

    private List<CountryAndCodesModel.DataBean> mList;
    private Context mContext;

    /**
     * Starts at 0, so the first country is highlighted before any click.
     */
    private int mSelectedPosition = 0;

    private int colorWhite;

    private int color_733cf4;

    public CountrySelectAdapter(Context mContext, List<CountryAndCodesModel.DataBean> mList) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so changes the caller makes to it show here once
        // the adapter is notified.
        this.mList = mList;
        colorWhite = this.mContext.getResources().getColor(R.color.White);
        color_733cf4 = this.mContext.getResources().getColor(R.color.color_733cf4);
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public CountrySelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses item_city_select, which is why the holder's field is named tvCity.
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false);
        return new CountrySelectAdapter.ViewHolder(item);
    }

    /**
     * 数据与ViewHolder绑定
     */
    @Override
    public void onBindViewHolder(@NonNull CountrySelectAdapter.ViewHolder holder, int position) {
        // Only the country name is shown; the record's other fields are not used in the row.
        holder.tvCity.setText(mList.get(position).getCountry());
        // Both colors are set in each branch so a recycled holder never keeps the previous row's
        // highlight.
        if (mSelectedPosition == position) {
            holder.tvCity.setTextColor(color_733cf4);
            holder.tvCity.setBackgroundColor(colorWhite);
        } else {
            holder.tvCity.setTextColor(colorWhite);
            holder.tvCity.setBackgroundColor(color_733cf4);
        }
        holder.tvCity.setOnClickListener(v -> {
            // Logs the position and the current listener on every click.
            Log.e("onFocusChange", "onFocusChange" + position + " , listener = " + listener);
            // Selection is recorded only when a listener is registered. The listener is called
            // before mSelectedPosition changes.
            if (listener != null) {
                listener.getCountryPosition(position);
                mSelectedPosition = position;
            }
        });
    }

    private CountryPositionListener listener;

    public void setCountryPositionListener(CountryPositionListener listener) {
        this.listener = listener;
    }

    public interface CountryPositionListener {
        void getCountryPosition(int position);
    }

    /**
     * 条目数
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows, since the constructor stores its argument without
        // checking it.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
