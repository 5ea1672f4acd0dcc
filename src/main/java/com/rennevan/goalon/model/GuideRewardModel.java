/*
 * Claims the new-player guide reward only once all five guide flags are stored as false, then
 * refreshes the cached member info and opens GuideDrawDialog. The flags are read from the app's
 * shared preference helper with true as the default, so a flag that was never written counts as
 * not yet done. Every path (skipped, succeeded, failed or HTTP error) hides the optional loading
 * view and calls the optional callback's onGetDataSucceed with null. Callers therefore learn only
 * that the attempt has finished, not how it ended.
 */
package com.rennevan.goalon.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.ui.activity.GuideDrawDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：新手引导领取奖励
 */
public class GuideRewardModel extends BaseModel<GuideRewardModel.DataBean>{


    /**
     * context must be able to start an activity, because it launches the dialog after a successful
     * claim. loadingView and callBack may be null.
     */
    public static void receiveGuideReward(Context context, View loadingView,BaseHttpCallBack callBack){
        boolean guideSuperCup = BaseApplication.getSpUtil()
                .getBoolean("GUIDE_SUPER_CUP",true);
        boolean guideScoreMatch = BaseApplication.getSpUtil()
                .getBoolean("GUIDE_SCORE_MATCH",true);
        boolean guideSuperLotto = BaseApplication.getSpUtil()
                .getBoolean("GUIDE_SUPER_LOTTO",true);
        boolean guideSuperPick = BaseApplication.getSpUtil()
                .getBoolean("GUIDE_SUPER_PICK",true);
        boolean guideSuper5Ball = BaseApplication.getSpUtil()
                .getBoolean("GUIDE_SUPER_5BALL",true);
        // A single true flag is enough to skip the request. For example, if GUIDE_SCORE_MATCH is
        // false but the other four are still true, the method returns here without any network
        // call.
        if (guideSuperCup || guideScoreMatch || guideSuperLotto
                || guideSuperPick || guideSuper5Ball) {
            if (loadingView != null){
                loadingView.setVisibility(View.GONE);
            }
            if (callBack != null){
                callBack.onGetDataSucceed(null);
            }
            return;
        }
        BaseRetrofit.getTradeRetrofit().receiveGuideReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel t) {
                        if (loadingView != null){
                            loadingView.setVisibility(View.GONE);
                        }
                        if (callBack != null){
                            callBack.onGetDataSucceed(null);
                        }
                        // Treats the response object as a GuideRewardModel. getData then supplies
                        // the member info that replaces the stored user info.
                        GuideRewardModel model = (GuideRewardModel) t;
                        MemberInfoBean.updateUserInfo(model.getData().getMemberInfo());
                        Intent intent = new Intent(context,GuideDrawDialog.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onGetDataFailure(String message) {
                        if (loadingView != null){
                            loadingView.setVisibility(View.GONE);
                        }
                        if (callBack != null){
                            callBack.onGetDataSucceed(null);
                        }
                    }

                    @Override
                    public void onHttpException(int errorCode, String message) {
                        if (loadingView != null){
                            loadingView.setVisibility(View.GONE);
                        }
                        if (callBack != null){
                            callBack.onGetDataSucceed(null);
                        }
                    }
                }));
    }
    /**
     * Payload of the claim response, holding the member info returned with the claim.
     */
    public static class DataBean {
        private MemberInfoBean memberInfo;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }
    }
}
