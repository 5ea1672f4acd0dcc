/*
 * Pages through a list of withdraw accounts. Each position gets its own inflated card view showing
 * bank name, account and real name, and the view is removed when the pager releases it. The view
 * itself is the key object the pager tracks, which is why isViewFromObject compares by identity.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.WithdrawAccountModel;

import java.util.List;

/**
 * One bank-card page per withdraw account, in list order.
 */
public class WithdrawAccountPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<WithdrawAccountModel.DataBean> mDataList;

    public WithdrawAccountPagerAdapter(Context context, List<WithdrawAccountModel.DataBean> dataList) {
        mContext = context;
        // The list is kept by reference, not copied; changes to it reach the pager only after
        // notifyDataSetChanged.
        mDataList = dataList;
    }

    /**
     * The position must lie within 0 to getCount() - 1.
     */
    public WithdrawAccountModel.DataBean getDataList(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so that addView below can place it; the same view is returned
        // as the page's key object.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_account, container, false);
        WithdrawAccountModel.DataBean dataBean = mDataList.get(position);
        ((TextView) view.findViewById(R.id.item_withdraw_tv_bank)).setText(dataBean.getBankName());
        ((TextView) view.findViewById(R.id.item_withdraw_tv_account)).setText(dataBean.getAccount());
        ((TextView) view.findViewById(R.id.item_withdraw_tv_name)).setText(dataBean.getRealName());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
