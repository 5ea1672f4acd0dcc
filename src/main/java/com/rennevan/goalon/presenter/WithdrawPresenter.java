/*
 * Loads the user's withdrawal account data and passes it to the view, with anewLoad retrying the
 * same request.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.WithdrawAccountModel;

//提现控制器
public class WithdrawPresenter extends BasePresenter {

    public WithdrawPresenter(BaseView v, View emptyView, View errorView) {
        super(v, emptyView, errorView);
    }

    @Override
    protected void anewLoad(int page) {
        getWithdrawAccount();
    }

    @Override
    public void onGetDataSucceed(BaseModel model) {
        updateState(2);
        mView.updateData(model);
    }

    public void getWithdrawAccount() {
        // A call made while a request is already in flight does nothing, so no duplicate request
        // is sent.
        if (!isLoading()) {
            showLoading(false);
            WithdrawAccountModel.getWithdrawAccount(this);
        }
    }


}
