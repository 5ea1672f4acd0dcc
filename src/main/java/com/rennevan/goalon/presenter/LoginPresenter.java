/*
 * Runs account logins, tourist logins and token refresh through LoginModel, with this presenter as
 * the callback. Each login stores the chosen user type in mCurrentLoginType, and the success
 * handler reads it. For type "999" it saves the returned uid as the tourist id and sets the
 * tourist flag; for any other type it clears that flag. Later tourist logins send the uid saved by
 * the previous one as their account.
 */
package com.rennevan.goalon.presenter;

import android.content.Context;
import android.view.View;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.CountryAndCodesModel;
import com.rennevan.goalon.model.LoginModel;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter implements BaseHttpCallBack {
    private String mCurrentLoginType;

    public LoginPresenter(BaseView view, View emptyView, View errorView) {
        super(view, emptyView, errorView);
    }

    public String getmCurrentLoginType() {
        return mCurrentLoginType;
    }

    @Override
    protected void anewLoad(int page) {
        // Retry refreshes the token using the context of succeedView, a view held by
        // BasePresenter.
        refreshToken(succeedView.getContext());
    }

    public void loginTourist() {
        showLoading();
        mIsRefresh = true;
        Map<String, String> params = new HashMap<>();
        mCurrentLoginType = "999";
        params.put("userType", mCurrentLoginType);
        // The account is the stored tourist uid as text; when none is stored, the default 0 is
        // sent as "0".
        params.put("account",String.format("%s", BaseApplication.getSpUtil().getLong("USER_INFO_TOURIST_UID_KEY", 0)));
        LoginModel.login(params, this);
    }

    public void login(String loginType, String account, String accessKey) {
        showLoading();
        mIsRefresh = true;
        Map<String, String> params = new HashMap<>();
        params.put("userType", loginType);
        params.put("account", account);
        params.put("accessKey", accessKey);
        LoginModel.login(params, this);
        // The type is recorded after the request is issued; the success handler reads it when the
        // response arrives.
        mCurrentLoginType = loginType;
    }

    public void getCountryAndCodes(BaseHttpCallBack callback) {
        CountryAndCodesModel.getCountryAndCodes(callback);
    }

    public void refreshToken(Context activity) {
        showLoading();
        LoginModel.refreshToken(this, activity);
    }

    /**
     * Both failure overrides only delegate to BasePresenter.
     */
    @Override
    public void onHttpException(int code, String errorMsg) {
        super.onHttpException(code, errorMsg);
    }

    @Override
    public void onGetDataFailure(String errMsg) {
        super.onGetDataFailure(errMsg);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        if (baseModel != null) {
            mView.updateData(baseModel);
            if (mCurrentLoginType != null && mCurrentLoginType.equals("999")) {
                // The cast treats a tourist response as a LoginModel whose data carries the uid.
                BaseApplication.getSpUtil().putLong("USER_INFO_TOURIST_UID_KEY",((LoginModel)baseModel).getData().getUid());
                BaseApplication.getSpUtil().putBoolean("LOGIN_TYPE_TOURIST", true);
            } else {
                BaseApplication.getSpUtil().putBoolean("LOGIN_TYPE_TOURIST", false);
            }

        }
    }
}
