/*
 * Subclasses supply row types, views and binding through getItemType, createItemView and
 * bindItemView. This class adds at most one footer row after them and keeps a load state that
 * decides the footer's text and action. The owner reports results through addLoadMoreData,
 * updateLoadMoreFailure or updateNoLoadMore, each of which changes the state and redraws the whole
 * list.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Paged list: the subclass's rows, then a footer row once the list holds a full page
 * (setLoadMoreSize) and a presenter is given. Showing the footer asks the presenter for the next
 * page; pages start at 0, the page the adapter was built with. A failed page is retried by a tap.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Integer.MIN_VALUE marks the footer's view type, so subclasses must never return it from
     * getItemType.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    /**
     * Footer states: MORE starts a load when the footer is bound, LOADING waits for a reply,
     * NO_MORE shows the end text, and FAILURE waits for a tap.
     */
    private static final int STATE_MORE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_FAILURE = 3;

    protected Context mContext;
    protected List<T> mDataBean;
    protected BasePresenter mPresenter;
    /**
     * Index of the last page added; it starts at 0 and rises by one for each non-empty page.
     */
    private int mPage;
    private int mLoadState = STATE_MORE;
    private int mLoadMoreSize = 20;
    private int mMoreTvColor = Color.WHITE;

    public BaseLoadMoreRecyclerAdapter(Context context, List<T> dataBean) {
        this(context, dataBean, null);
    }

    public BaseLoadMoreRecyclerAdapter(Context context, List<T> dataBean, BasePresenter presenter) {
        mContext = context;
        mDataBean = dataBean;
        mPresenter = presenter;
    }

    protected abstract int getItemType(int position);

    protected abstract RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType);

    protected abstract void bindItemView(VH holder, int position);

    /**
     * Appends the next page. An empty or missing page means there is nothing more.
     */
    public void addLoadMoreData(List<T> list) {
        // An empty page ends paging but keeps the rows already shown.
        if (list == null || list.isEmpty()) {
            mLoadState = STATE_NO_MORE;
        } else {
            if (mDataBean == null) {
                mDataBean = new ArrayList<>();
            }
            mDataBean.addAll(list);
            // Example: after the first extra page mPage is 1, so the next request asks for page 2.
            mPage++;
            mLoadState = STATE_MORE;
        }
        notifyDataSetChanged();
    }

    public void updateLoadMoreFailure() {
        mLoadState = STATE_FAILURE;
        notifyDataSetChanged();
    }

    public void updateNoLoadMore() {
        mLoadState = STATE_NO_MORE;
        notifyDataSetChanged();
    }

    public void setMoreTvColor(int color) {
        mMoreTvColor = color;
    }

    public void setLoadMoreSize(int size) {
        mLoadMoreSize = size;
    }

    private int getDataCount() {
        return mDataBean == null ? 0 : mDataBean.size();
    }

    private boolean hasLoadMore() {
        // The footer appears only with a presenter and at least mLoadMoreSize rows. Example: with
        // the default of 20, a first page of 19 rows shows no footer and 20 rows shows one. The
        // count > 0 test keeps an empty list without a footer even if the size is set to 0.
        return mPresenter != null && getDataCount() > 0 && getDataCount() >= mLoadMoreSize;
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDataCount() ? getItemType(position) : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOAD_MORE) {
            return createItemView(parent, viewType);
        }
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        int padding = AutoSizeUtils.dp2px(mContext, 12);
        textView.setPadding(padding, padding, padding, padding);
        return new LoadMoreHolder(textView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof LoadMoreHolder)) {
            bindItemView((VH) holder, position);
            return;
        }
        TextView textView = (TextView) holder.itemView;
        textView.setTextColor(mMoreTvColor);
        if (mLoadState == STATE_FAILURE) {
            textView.setText(ResourceUtils.hcString(R.string.load_more_failure));
            // After a failure nothing loads until the footer is tapped. The tap retries the same
            // page, because mPage did not advance.
            textView.setOnClickListener(v -> loadMore(textView));
        } else {
            // The listener is cleared because holders are reused, and a retry listener from a
            // failure must not carry over.
            textView.setOnClickListener(null);
            if (mLoadState == STATE_NO_MORE) {
                textView.setText(ResourceUtils.hcString(R.string.load_more_no_more));
            } else {
                // In the MORE or LOADING state, binding the footer starts a request, and loadMore
                // blocks a second one while LOADING.
                loadMore(textView);
            }
        }
    }

    /**
     * Asks for the page after the last one added, once. The request is posted because the footer
     * is bound during layout, when the adapter must not be notified.
     */
    private void loadMore(TextView textView) {
        textView.setText(ResourceUtils.hcString(R.string.load_more_loading));
        // The text is set before the check so that a footer bound again during a request still
        // reads as loading.
        if (mLoadState == STATE_LOADING) {
            return;
        }
        mLoadState = STATE_LOADING;
        final int page = mPage + 1;
        textView.post(() -> mPresenter.loadMoreData(page));
    }

    static class LoadMoreHolder extends RecyclerView.ViewHolder {
        LoadMoreHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
