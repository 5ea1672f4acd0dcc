/*
 * Drives the avatar-frame screen: getFrames loads the frame list back into this presenter, whose
 * success handler updates state and the view. setFrame and setAvatar also show this presenter's
 * loading state. Their results go to the callback the caller supplies rather than to
 * onGetDataSucceed here.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.FramesModel;
import com.rennevan.goalon.model.SetAvatarModel;
import com.rennevan.goalon.model.SetFramesModel;

import okhttp3.MultipartBody;

public class FramesPresenter extends BasePresenter {
    public FramesPresenter(BaseView view, View emptyView, View errorView) {
        super(view, emptyView, errorView);
    }

    @Override
    protected void anewLoad(int page) {
        getFrames();
    }

    public void getFrames() {
        showLoading();
        FramesModel.getFrames(this);
    }

    public void setFrame(int frameId,BaseHttpCallBack callback) {
        showLoading();
        SetFramesModel.setFrame(frameId,callback);
    }

    public void setAvatar(MultipartBody.Part part,BaseHttpCallBack callback) {
        showLoading();
        SetAvatarModel.setAvatar(part,callback);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        // The view is updated whatever updateState returns.
        updateState(baseModel);
        mView.updateData(baseModel);
    }
}
