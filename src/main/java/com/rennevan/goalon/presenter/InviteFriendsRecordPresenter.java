/*
 * Loads paged invite-friend records from InviteFriendsRecordModel and reports each response back
 * to this presenter. The success handler clears loading and feeds the record list into updateState
 * when data is present. It passes the model to the view in every case.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.InviteFriendsRecordModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class InviteFriendsRecordPresenter extends BasePresenter {

    public InviteFriendsRecordPresenter(BaseView view, View emptyView, View errorView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, emptyView, errorView, adapter);
    }

    @Override
    protected void anewLoad(int page) {
        inviteFriendsRecord(page);
    }

    public void inviteFriendsRecord(int page) {
        showLoading();
        InviteFriendsRecordModel.inviteFriendsRecord(page,this);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        InviteFriendsRecordModel.DataBean datas = (InviteFriendsRecordModel.DataBean) baseModel.getData();
        // With null data, paging state is left unchanged but the view still receives the model.
        if (datas != null) {
            updateState(datas.getList());
        }
        mView.updateData(baseModel);
    }
}
