/*
 * Only onGetDataSucceed is abstract, so a lambda can implement this; both failure hooks default to
 * no-ops and drop errors unless overridden.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.BaseModel;

public interface BaseHttpCallBack {
    void onGetDataSucceed(BaseModel baseModel);
    default void onHttpException(int code, String msg){}
    default void onGetDataFailure(String msg){}
}
