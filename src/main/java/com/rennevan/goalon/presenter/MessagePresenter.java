/*
 * Abstract base for message and notice screens. List requests show paged loading and use this
 * presenter as the callback. Detail requests go straight to the model with the caller's callback
 * and leave the loading state alone. A list result updates the state against the current page in
 * mPage and is then always passed to the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MessageDetailModel;
import com.rennevan.goalon.model.MessageModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public abstract class MessagePresenter extends BasePresenter {
    /**
     * 消息列表
     * @param isRefresh 是否是刷新
     * @param loadType 加载类型
     */
    public void getMessageList(boolean isRefresh, int loadType) {
        showLoading(isRefresh, loadType);
        MessageModel.getMessageList(loadType, this);
    }

    /**
     * 消息详情
     * @param message_id 消息id
     * @param callBack 回调
     */
    public void messageDetail(int message_id, BaseHttpCallBack callBack) {
        // The caller's callback receives the detail result directly, so none of this presenter's
        // state or view handling runs for it.
        MessageDetailModel.messageDetail(message_id, callBack);
    }

    /**
     * 通知列表
     * @param isRefresh 是否是刷新
     * @param loadType 加载类型
     */
    public void getNoticeList(boolean isRefresh, int loadType) {
        showLoading(isRefresh, loadType);
        MessageModel.getNoticeList(loadType, this);
    }

    /**
     * 通知详情
     * @param notice_id 通知id
     * @param callBack 回调
     */
    public void noticeDetail(int notice_id, BaseHttpCallBack callBack) {
        MessageDetailModel.noticeDetail(notice_id, callBack);
    }

    public MessagePresenter(BaseView view, View notNetworkView, View emptyView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, notNetworkView, emptyView, adapter);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        // The view gets the model whatever updateState decides, unlike presenters here that update
        // the view only when it returns true.
        updateState(baseModel, mPage);
        mView.updateData(baseModel);
    }
}
