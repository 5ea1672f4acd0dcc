/*
 * Passes each outcome of a BaseParentSubscriber on to a BaseHttpCallBack: errors with a code go to
 * onHttpException, other throwables to onGetDataFailure as their message text only, and each
 * emitted model to onGetDataSucceed. With a null callback all outcomes are ignored.
 */
package com.rennevan.goalon.base;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;

/**
 * 此类是用于在网络请求时将回调的信息全部抛出给视图的类
 * <p>
 * 这样视图中就只用对回调进行实现,对不关心的回调进行忽略就行了
 */
public class BaseSubscriber<T extends BaseModel> extends BaseParentSubscriber<T> {

    private final BaseHttpCallBack mHttpCallback;

    public BaseSubscriber(BaseHttpCallBack httpCallback) {
        this.mHttpCallback = httpCallback;
    }

    @Override
    public void onHttpException(int errorCode, String msg) {
        if (mHttpCallback != null) {
            mHttpCallback.onHttpException(errorCode, msg);
        }
    }

    @Override
    public void onException(Throwable e) {
        if (mHttpCallback != null) {
            mHttpCallback.onGetDataFailure(e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        if (mHttpCallback != null) {
            mHttpCallback.onGetDataSucceed(t);
        }
    }

}
