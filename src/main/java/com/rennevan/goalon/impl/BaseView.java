/*
 * updateData is the single abstract method; both failure hooks are empty defaults, so a view that
 * does not override them ignores failures.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.BaseModel;

public interface BaseView {
    void updateData(BaseModel baseModel);
    default void onRefreshFailure(String msg){}
    default void onHttpException(String msg){}
}
