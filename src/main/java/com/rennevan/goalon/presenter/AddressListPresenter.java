/*
 * Requests the address list and shows it; a reload through anewLoad happens only while the error
 * screen is up.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.model.BaseModel;

public class AddressListPresenter extends BasePresenter {

    /**
     * The no-argument showLoading leaves mPage and the refresh flag untouched, so the result is
     * judged against whatever page was last recorded.
     */
    public void getAddressListList() {
        showLoading();
        AddressListModel.addressList(this);
    }

    public AddressListPresenter(BaseView view, View stateLayout, View successView) {
        super(view, stateLayout, successView);
    }


    @Override
    protected void anewLoad(int page) {
        if (mCurrState == STATE_ERROR){
            getAddressListList();
        }
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        updateState(baseModel);
        mView.updateData(baseModel);
    }

}
