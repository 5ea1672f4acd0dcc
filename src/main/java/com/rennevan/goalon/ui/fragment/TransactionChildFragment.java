/*
 * Shows one bet record list on the transactions screen, with its type and tag taken from the
 * arguments. TransactionPresenter fetches records and calls updateData, which picks an adapter by
 * the reply's runtime class: bet, lotto, pick, ball-5 record or ball-5 draw. Each adapter is
 * created on its first reply or when the presenter reports a refresh, then attached to the
 * RecyclerView and registered with the presenter for loading more. Later replies are appended to
 * it, and failures show a toast and stop the refresh spinner.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rennevan.SuperLotto.adapter.Ball5RecordDrawRvAdapter;
import com.rennevan.SuperLotto.adapter.Ball5RecordRvAdapter;
import com.rennevan.SuperLotto.adapter.LottoRecordRvAdapter;
import com.rennevan.SuperLotto.adapter.PickRecordRvAdapter;
import com.rennevan.SuperLotto.model.Ball5DrawModel;
import com.rennevan.SuperLotto.model.Ball5RecordModel;
import com.rennevan.SuperLotto.model.LottoRecordModel;
import com.rennevan.SuperLotto.model.PickRecordModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BetRecordModel;
import com.rennevan.goalon.presenter.TransactionPresenter;
import com.rennevan.goalon.ui.activity.TransactionActivity;
import com.rennevan.goalon.ui.adapter.BetRecordRvAdapter;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

/**
 * 进行中和已结束
 */
public class TransactionChildFragment extends BaseListFragment implements BaseView {
    /**
     * Argument keys that initView reads for the list type and the fragment tag.
     */
    public static final String ACTION_TAG = "ACTION_TAG";
    public static final String ACTION_FRAGMENT_TAG = "ACTION_FRAGMENT_TAG";
    /**
     * List types passed to the presenter as mType; TYPE_ALL is the 0 that updateData checks before
     * the lotto-tab jump.
     */
    public static final int TYPE_UNSETTLED = 1;
    public static final int TYPE_SETTLED = 2;
    public static final int TYPE_MULTI_DRAW = 3;
    public static final int TYPE_ALL = 0; // 全部
    /**
     * One adapter per reply type; whichever adapter was created last is the one the RecyclerView
     * shows.
     */
    private BetRecordRvAdapter mAdapter;
    private LottoRecordRvAdapter mLottoRecordAdapter;
    private PickRecordRvAdapter mPickRecordRvAdapter;
    private Ball5RecordRvAdapter mBall5RecordRvAdapter;
    private Ball5RecordDrawRvAdapter mBall5RecordDrawRvAdapter;
    private int mType;
    private String mFragmentTag;
    private TransactionPresenter mPresenter;
    /**
     * One-shot guard, so the jump to the lotto tab happens at most once per fragment instance.
     */
    private boolean isJumpLottoTab = false;


    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, mType stays 0 (TYPE_ALL) and mFragmentTag stays null.
        if (getArguments() != null) {
            mType = getArguments().getInt(ACTION_TAG);
            mFragmentTag = getArguments().getString(ACTION_FRAGMENT_TAG);
        }
        // mAdapter is null at this point; an adapter reaches the presenter later through
        // setLoadMoreRvAdapter.
        mPresenter = new TransactionPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.getBetRecordList(false, mType, 0, mFragmentTag);
    }

    @Override
    protected void refresh() {
        // Repeats the request with the same type and tag and with refresh set to true, so
        // updateData sees getIsRefresh and rebuilds the adapter instead of appending.
        mPresenter.getBetRecordList(true, mType, 0, mFragmentTag);
    }

    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        if (model == null || model.getData() == null) {
            return;
        }
        // mFragmentTag is dereferenced here, so it must be set whenever data arrives. For the
        // TYPE_ALL list of "FRAGMENT_TAG_SCORE" inside TransactionActivity, the first data to
        // arrive switches to the lotto tab.
        if (mType == 0 && mFragmentTag.equals("FRAGMENT_TAG_SCORE") && !isJumpLottoTab && getActivity() instanceof TransactionActivity) {
            isJumpLottoTab = true;
            ((TransactionActivity) getActivity()).jumpSuperLotto();
        }
        if (model instanceof BetRecordModel) {
            List<BetRecordModel.DataBean> list = (List<BetRecordModel.DataBean>) model.getData();
            // The refresh state comes from the presenter rather than a local flag: a refresh reply
            // replaces the rows, and a load-more reply is added to the existing adapter.
            if (mAdapter == null || mPresenter.getIsRefresh()) {
                mAdapter = new BetRecordRvAdapter(getContext(), list, mPresenter);
                mRv.setAdapter(mAdapter);
                mPresenter.setLoadMoreRvAdapter(mAdapter);
            } else {
                mAdapter.addLoadMoreData(list);
            }
        } else if (model instanceof LottoRecordModel) {
            LottoRecordModel mModel = (LottoRecordModel) model;
            if (mLottoRecordAdapter == null || mPresenter.getIsRefresh()) {
                mLottoRecordAdapter = new LottoRecordRvAdapter(mContext, mModel.getData(), mPresenter);
                mRv.setAdapter(mLottoRecordAdapter);
                mPresenter.setLoadMoreRvAdapter(mLottoRecordAdapter);
            } else {
                mLottoRecordAdapter.addLoadMoreData(mModel.getData());
            }
        } else if (model instanceof PickRecordModel) {
            PickRecordModel mModel = (PickRecordModel) model;
            if (mPickRecordRvAdapter == null || mPresenter.getIsRefresh()) {
                mPickRecordRvAdapter = new PickRecordRvAdapter(mContext, mModel.getData(), mPresenter);
                mRv.setAdapter(mPickRecordRvAdapter);
                mPresenter.setLoadMoreRvAdapter(mPickRecordRvAdapter);
            } else {
                mPickRecordRvAdapter.addLoadMoreData(mModel.getData());
            }
        } else if (model instanceof Ball5RecordModel) {
            Ball5RecordModel mModel = (Ball5RecordModel) model;
            if (mBall5RecordRvAdapter == null || mPresenter.getIsRefresh()) {
                // Only the ball-5 record adapter is given mType.
                mBall5RecordRvAdapter = new Ball5RecordRvAdapter(mContext, mModel.getData(), mPresenter, mType);
                mRv.setAdapter(mBall5RecordRvAdapter);
                mPresenter.setLoadMoreRvAdapter(mBall5RecordRvAdapter);
            } else {
                mBall5RecordRvAdapter.addLoadMoreData(mModel.getData());
            }
        } else if (model instanceof Ball5DrawModel) {
            Ball5DrawModel mModel = (Ball5DrawModel) model;
            if (mBall5RecordDrawRvAdapter == null || mPresenter.getIsRefresh()) {
                mBall5RecordDrawRvAdapter = new Ball5RecordDrawRvAdapter(mContext, mModel.getData(), mPresenter);
                mRv.setAdapter(mBall5RecordDrawRvAdapter);
                mPresenter.setLoadMoreRvAdapter(mBall5RecordDrawRvAdapter);
            } else {
                mBall5RecordDrawRvAdapter.addLoadMoreData(mModel.getData());
            }

        }
    }

    /**
     * Network errors and refresh failures are handled the same way: the message is toasted and the
     * pull-to-refresh animation ends.
     */
    @Override
    public void onHttpException(String msg) {
        ToastUtil.showToastByIOS(mContext, msg);
        mPullToRefreshView.finishRefresh();
    }


    @Override
    public void onRefreshFailure(String msg) {
        ToastUtil.showToastByIOS(mContext, msg);
        mPullToRefreshView.finishRefresh();
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

}
