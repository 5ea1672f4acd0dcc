/*
 * Subclasses give a layout id and a holder factory. onCreateViewHolder inflates that one layout
 * for every view type, and the item count follows the list's size, with a null list counting as
 * empty. Binding is left to subclasses.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One-layout list adapter over the caller's own list (kept by reference, so changes to it show
 * after a notify call).
 */
public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> mDataList;

    public BaseRvAdapter(Context context, List<T> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    protected abstract VH newViewHolder(View view);

    protected abstract int getLayoutId();

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's own params are kept.
        return newViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }
}
