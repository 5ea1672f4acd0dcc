/*
 * Only onRechargeSuccess is abstract; the failure and data hooks are empty defaults, so a lambda
 * can implement this and receives nothing but success.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.BaseModel;

public interface RechargeManagerCallback {
    default void onRefreshFailure(String msg) {

    }

    default void onHttpException(String msg) {

    }

    default void onDataUpdate(BaseModel baseModel) {

    }

    void onRechargeSuccess();
}
