/*
 * Lists notices when the fragment tag is "left" and messages for any other tag. MessagePresenter
 * loads pages into a MessageRvAdapter. Tapping a row fetches its detail, shows it in a dialog,
 * then reloads page 0 into a new adapter. The mAdapter and mRefreshing fields decide whether an
 * arriving page replaces the list or is appended to it. Pull-to-refresh is enabled.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MessageDetailModel;
import com.rennevan.goalon.model.MessageModel;
import com.rennevan.goalon.presenter.MessagePresenter;
import com.rennevan.goalon.ui.adapter.MessageRvAdapter;
import com.rennevan.goalon.ui.dialog.MessageDetailDialog;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class MessageFragment extends BaseListFragment implements BaseView, MessageRvAdapter.ReadMsgListener {
    private MessagePresenter mPresenter;
    private List<MessageModel.DataBean> mList;
    private MessageRvAdapter mAdapter;
    private MessageDetailDialog mDialog;
    /**
     * True from a pull refresh until its response or failure arrives.
     */
    private boolean mRefreshing;

    public static Fragment getInstance() {
        return new MessageFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mAdapter is still null here. The real adapter is handed over later through
        // setLoadMoreRvAdapter. The anewLoad callback reloads through the same tag check.
        mPresenter = new MessagePresenter(this, mStateView, mRv, mAdapter) {
            @Override
            protected void anewLoad(int position) {
                checkTag(false, position);
            }
        };
        checkTag(false, 0);
    }

    /**
     * 区分消息和通知
     *
     * @param isPullRefresh 是否下拉刷新
     */
    private void checkTag(boolean isPullRefresh, int position) {
        // Without a tag nothing is requested, so the list stays empty.
        if (getTag() != null) {
            if (getTag().equals("left")) {
                mPresenter.getNoticeList(isPullRefresh, position);
            } else {
                mPresenter.getMessageList(isPullRefresh, position);
            }
        }
    }

    @Override
    protected void refresh() {
        // A refresh loads page 0 again, into a new adapter as showDialog does. The flag keeps the
        // shown list's adapter until that page arrives.
        mRefreshing = true;
        checkTag(true, 0);
    }

    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        if (model != null) {
            List<MessageModel.DataBean> page = (List<MessageModel.DataBean>) model.getData();
            // The first response creates the adapter. Later responses are appended as load-more
            // pages, to mList itself, so that a tapped position finds its row.
            if (mAdapter == null || mRefreshing) {
                mRefreshing = false;
                mList = page;
                mAdapter = new MessageRvAdapter(mContext, mList, mPresenter);
                mAdapter.setReadMsgListener(this);
                mRv.setAdapter(mAdapter);
                mPresenter.setLoadMoreRvAdapter(mAdapter);
            } else {
                mAdapter.addLoadMoreData(page);
            }
        }
    }

    @Override
    public void onHttpException(String exception) {
        // The flag is cleared on failure. Otherwise the next load-more page would replace the list
        // instead of being appended.
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String msg) {
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void getPosition(int position) {
        if (getTag() != null) {
            if (getTag().equals("left")) {
                // The position indexes mList, which holds the appended pages as well.
                mPresenter.noticeDetail(mList.get(position).getId(), new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int tag, String exception) {
                        ToastUtil.showToastByIOS(mContext, exception);
                    }

                    @Override
                    public void onGetDataFailure(String failMsg) {
                        ToastUtil.showToastByIOS(mContext, failMsg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel data) {
                        if (data != null) {
                            showDialog(data);
                        }
                    }
                });
            } else {
                mPresenter.messageDetail(mList.get(position).getId(), new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int tag, String exception) {
                        ToastUtil.showToastByIOS(mContext, exception);
                    }

                    @Override
                    public void onGetDataFailure(String failMsg) {
                        ToastUtil.showToastByIOS(mContext, failMsg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel data) {
                        if (data != null) {
                            showDialog(data);
                        }
                    }

                });
            }
        }
    }

    private void showDialog(BaseModel data) {
        MessageDetailModel.DataBean dataBean = (MessageDetailModel.DataBean) data.getData();
        mDialog = new MessageDetailDialog(mContext, dataBean);
        mDialog.show();
        //重置适配器并重新加载最新数据
        mAdapter = null;
        checkTag(false, 0);
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

}
