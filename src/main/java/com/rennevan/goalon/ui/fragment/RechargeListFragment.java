/*
 * Shows a pull-to-refresh list of diamond recharge options and starts a recharge when one is
 * tapped. initView wires a RechargeManager and a RechargePresenter to each other, then asks the
 * presenter for the first load. Results come back through onDataUpdate, which builds the adapter.
 * Taps arrive in getPosition, which passes the tapped item to the manager. A successful recharge
 * is reported to a parent StoreChildFragment, and onDestroyView destroys both the manager and the
 * presenter.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.RechargeManagerCallback;
import com.rennevan.goalon.manager.RechargeManager;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.RechargePresenter;
import com.rennevan.goalon.ui.adapter.RechargeListRvAdapter;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

/**
 * 钻石充值
 */
public class RechargeListFragment extends BaseListFragment implements RechargeListRvAdapter.OnItemClickListener, RechargeManagerCallback {

    public final static String FRAGMENT_TAG_RECHARGE = "FRAGMENT_TAG_RECHARGE";

    // 充值
    private RechargeListRvAdapter mRechargeAdapter;
    // 充值
    private RechargeManager mRechargeManager;
    private RechargePresenter mPresenter;

    /**
     * Returns a fresh instance with no arguments Bundle, so the fragment carries no setup state of
     * its own.
     */
    public static Fragment getInstance() {
        return new RechargeListFragment();
    }

    @Override
    protected boolean isPullRefresh() {
        // Returning true turns on pull-to-refresh, and each pull calls refresh() below.
        return true;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The manager runs the recharge flow and is handed the hosting activity; the second
        // argument is passed as it stands.
        mRechargeManager = new RechargeManager(getActivity(), 1);
        // The presenter needs the manager first, and then the manager is given the presenter and
        // this callback before the first request, so the response has somewhere to go.
        mPresenter = new RechargePresenter(mRechargeManager, mStateView, mRv);
        mRechargeManager.setPresenter(mPresenter);
        mRechargeManager.setRechargeManagerCallback(this);
        // The first load passes false, while refresh() passes true for a pull-to-refresh load.
        mPresenter.getRechargeInfo(false);
    }

    @Override
    protected void refresh() {
        mPresenter.getRechargeInfo(true);
    }

    @Override
    public void onHttpException(String msg) {
        // The refresh indicator is stopped on both error paths as well as on success, so a failed
        // pull does not leave it spinning.
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRefreshFailure(String msg) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void getPosition(int position) {
        // The adapter only exists after the first non-empty onDataUpdate, so taps before then are
        // ignored.
        if (mRechargeAdapter == null) {
            return;
        }
        // While the loading layout is showing, taps are ignored, so a second recharge cannot start
        // on top of one still in progress.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            // 加载中
            return;
        }
        mRechargeManager.rechargeGo(mRechargeAdapter.getItem(position));
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view that is destroyed before initView created the manager and
        // the presenter.
        super.onDestroyView();
        if (mRechargeManager != null) {
            mRechargeManager.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void onDataUpdate(BaseModel model) {
        // The refresh indicator is stopped before the empty check, so it also stops for a null
        // model or null data.
        mPullToRefreshView.finishRefresh();
        if (model == null || model.getData() == null) {
            return;
        }
        // Each update builds a new adapter from the raw list and re-registers this fragment as its
        // click listener, so the old adapter is dropped.
        mRechargeAdapter = new RechargeListRvAdapter(mContext, (List) model.getData());
        mRechargeAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mRechargeAdapter);
    }

    @Override
    public void onRechargeSuccess() {
        // Only a StoreChildFragment parent is told to refresh its diamond count; under any other
        // parent, a successful recharge changes nothing here.
        if (getParentFragment() != null && getParentFragment() instanceof StoreChildFragment) {
            ((StoreChildFragment) getParentFragment()).updateDiamondNum();
        }
    }

}
