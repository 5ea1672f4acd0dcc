/*
 * Sends the mission sign request through the trade Retrofit service and hands the parsed
 * MissionSignModel to the caller's callback. The request runs on RxJava's IO scheduler and its
 * result is observed on the Android main thread, so the callback may update views directly. The
 * nested DataBean carries the response payload, a list of gift entries and the member info
 * returned with them, and each gift entry holds three strings.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MissionSignModel extends BaseModel<MissionSignModel.DataBean> {

    /**
     * Subscribes at once, so each call issues a new request. The anonymous subscriber is built
     * with the callback so its base class can use it, and its onNext forwards the whole model, not
     * only the DataBean.
     */
    public static void missionSign(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().missionSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MissionSignModel>(callBack) {
                    @Override
                    public void onNext(MissionSignModel missionSignModel) {
                        callBack.onGetDataSucceed(missionSignModel);
                    }
                });
    }

    public static class DataBean {

        private List<GiftsBean> gifts;
        private MemberInfoBean memberInfo;

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public static class GiftsBean {

            private String giftTitle;
            private String giftItemPic;
            private String giftStr;

            public String getGiftTitle() {
                return giftTitle;
            }

            public void setGiftTitle(String giftTitle) {
                this.giftTitle = giftTitle;
            }

            public String getGiftItemPic() {
                return giftItemPic;
            }

            public void setGiftItemPic(String giftItemPic) {
                this.giftItemPic = giftItemPic;
            }

            public String getGiftStr() {
                return giftStr;
            }

            public void setGiftStr(String giftStr) {
                this.giftStr = giftStr;
            }
        }
    }

}
