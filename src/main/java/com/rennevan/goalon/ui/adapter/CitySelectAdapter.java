/*
 * Shows city names as a selector list in which one row, at first the top one, is drawn purple on
 * white and every other row white on purple. onBindViewHolder paints each row from mList and
 * mSelectedPosition. It also wires a click that reports the row's position to the OnFocusListener.
 * addNewData swaps in a whole new list and redraws every row.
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

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;

    /**
     * Index of the highlighted row; 0 highlights the first city before any click.
     */
    private int mSelectedPosition = 0;

    private int colorWhite;

    private int color_733cf4;

    public CitySelectAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        // Copies the caller's list, so the clear in addNewData never empties the list the caller
        // passed in.
        this.mList = new ArrayList<>(mList);
        // Both colors are resolved once here instead of on every bind.
        colorWhite = this.mContext.getResources().getColor(R.color.White);
        color_733cf4 = this.mContext.getResources().getColor(R.color.color_733cf4);
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public CitySelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false);
        return new CitySelectAdapter.ViewHolder(item);
    }

    /**
     * 数据与ViewHolder绑定
     */
    @Override
    public void onBindViewHolder(@NonNull CitySelectAdapter.ViewHolder holder, int position) {
        holder.tvCity.setText(mList.get(position));
        // Each branch sets both the text and background color, because a recycled holder would
        // otherwise keep the colors of the row it showed before.
        if (mSelectedPosition == position) {
            holder.tvCity.setTextColor(color_733cf4);
            holder.tvCity.setBackgroundColor(colorWhite);
        } else {
            holder.tvCity.setTextColor(colorWhite);
            holder.tvCity.setBackgroundColor(color_733cf4);
        }
        // The lambda captures position as it was when this row was bound.
        holder.tvCity.setOnClickListener(v -> {
            Log.e("onFocusChange", "onFocusChange" + position);
            // mSelectedPosition changes only when a listener is registered; without one, a click
            // changes nothing.
            if (listener != null) {
                listener.getPosition(position);
                mSelectedPosition = position;
            }
        });
    }

    private OnFocusListener listener;

    public void setOnFocusListener(OnFocusListener listener) {
        this.listener = listener;
    }

    public interface OnFocusListener {
        void getPosition(int position);
    }

    /**
     * 条目数
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the adapter's own copy, so callers that modify it change what the adapter shows.
     */
    public List<String> getDataList() {
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears and refills the copied list in place, then redraws every row. mSelectedPosition keeps
     * its index, so the highlight stays on the same index in the new list.
     */
    public void addNewData(List<String> mNewList) {
        mList.clear();
        mList.addAll(mNewList);
        notifyDataSetChanged();
    }
}
