package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.RechargeCallbackModel;
import com.rennevan.goalon.model.RechargeGoModel;

public interface RechargeView extends BaseView{
    /**
     * 接口一加载成功
     *
     * @param model 数据实体
     **/
    void onRechargeGoSuccess(RechargeGoModel model);

    /**
     * 接口一加载失败
     *
     * @param message 错误信息
     **/
    void onRechargeGoFailure(int ret, String message);

    /**
     * 接口二加载成功
     *
     * @param model 数据实体
     **/
    void onRechargeCallbackSuccess(RechargeCallbackModel model);

    /**
     * 接口二加载失败
     *
     * @param message 错误信息
     **/
    void onRechargeCallbackFailure(int ret, String message);
}
