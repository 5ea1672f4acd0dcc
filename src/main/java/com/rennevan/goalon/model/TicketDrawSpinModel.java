/*
 * Sends a lucky draw request and returns the server's reply. requestDraw passes the draw type and
 * count, runs the call on an IO thread and hands the parsed model, or an error message, to the
 * callback on the main thread. The reply's data is a DataBean that holds the list of prizes won
 * (ResultBean) and a MemberInfoBean. Each prize can carry a HitListBean, the same row type that
 * TicketDrawWinnersModel uses.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseParentSubscriber;
import com.rennevan.goalon.impl.TicketDrawImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The prizes of one lucky draw and the user's balances after it.
 */
public class TicketDrawSpinModel extends BaseModel<TicketDrawSpinModel.DataBean> {

    /**
     * Replies go to setRequestDrawInfo and failures to setRequestDrawError, as for the winners list.
     */
    public static void requestDraw(int type, int times, TicketDrawImpl.LuckyDrawCallback callback) {
        // subscribeOn moves the network call off the main thread, and observeOn brings every
        // callback below back to it, so the callback may touch views.
        BaseRetrofit.getTradeRetrofit().requestDraw(type, times)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseParentSubscriber<TicketDrawSpinModel>() {
                    @Override
                    public void onHttpException(int code, String msg) {
                        // The server's message is passed on, but the HTTP status code is not.
                        callback.setRequestDrawError(msg);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Any other failure reports the throwable's localized message, which
                        // Throwable allows to be null.
                        callback.setRequestDrawError(throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(TicketDrawSpinModel model) {
                        // The whole model goes to the callback, not only its DataBean, so the
                        // receiver reads the payload through getData.
                        callback.setRequestDrawInfo(model);
                    }
                });
    }

    /**
     * The payload of a draw reply: result holds one ResultBean per prize, and memberInfo holds the
     * account state.
     */
    public static class DataBean {

        private List<ResultBean> result;
        private MemberInfoBean memberInfo;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * hitInfo is the winners-list row this prize adds.
         */
        public static class ResultBean {

            private int itemId;
            private int itemNum;
            private String itemPic;
            private int hit;
            private String tips;
            private TicketDrawWinnersModel.DataBean.HitListBean hitInfo;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public String getItemPic() {
                return itemPic;
            }

            public void setItemPic(String itemPic) {
                this.itemPic = itemPic;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public TicketDrawWinnersModel.DataBean.HitListBean getHitInfo() {
                return hitInfo;
            }

            public void setHitInfo(TicketDrawWinnersModel.DataBean.HitListBean hitInfo) {
                this.hitInfo = hitInfo;
            }
        }
    }
}
