/*
 * Sends a jackpot request for one reward type to the trade service and decodes the reply, which
 * carries member info, remaining chances and a bonus.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JackpotGetModel extends BaseModel<JackpotGetModel.DataBean> {

    /**
     * No onNext is overridden here, so how the reply reaches back is left entirely to
     * BaseSubscriber. rewardType is forwarded unchanged to the request.
     */
    public static void getJackpot(int rewardType, BaseHttpCallBack back){
        BaseRetrofit.getTradeRetrofit().getJackpot(rewardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JackpotGetModel>(back) );
    }

    public static class DataBean {

        /**
         * leftChance : 0
         * bonus : 0
         */

        private MemberInfoBean memberInfo;
        private int leftChance;
        private int bonus;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public int getLeftChance() {
            return leftChance;
        }

        public void setLeftChance(int leftChance) {
            this.leftChance = leftChance;
        }

        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

    }
}
