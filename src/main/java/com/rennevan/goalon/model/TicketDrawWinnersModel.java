/*
 * Fetches the ticket-draw winners from the trade service and hands the outcome to a
 * LuckyDrawCallback, and also defines the bean tree that holds that response. getTicketDrawWinners
 * sends the request on an RxJava IO thread and delivers results on the Android main thread, so
 * callback methods may touch views directly. The nested DataBean has three tiers, normal, senior
 * and super. Each tier has a prize list, a list of preview integers and two coin amounts, and all
 * three tiers share one hit list.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseParentSubscriber;
import com.rennevan.goalon.impl.TicketDrawImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TicketDrawWinnersModel extends BaseModel<TicketDrawWinnersModel.DataBean> {

    /**
     * Returns at once without a result; the outcome arrives later through one of the callback
     * methods below.
     */
    public static void getTicketDrawWinners(TicketDrawImpl.LuckyDrawCallback callback) {

        BaseRetrofit.getTradeRetrofit().getTicketDrawWinners().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseParentSubscriber<TicketDrawWinnersModel>() {
                    @Override
                    public void onHttpException(int code, String msg) {
                        callback.setGetWinnersError(msg);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        callback.setGetWinnersError(throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(TicketDrawWinnersModel baseModel) {
                        callback.setLuckyDrawWinners(baseModel);
                    }
                });

    }

    /**
     * Each tier keeps parallel fields with a shared prefix; the senior tier, for example, is
     * seniorPrizeList, seniorPreviews, seniorBetCoin and seniorTenCoin. Code that switches tier
     * must read all four fields that share the chosen prefix.
     */
    public static class DataBean {
        /**
         * One list shared by all tiers, unlike the per-tier fields below; its entries are
         * HitListBean.
         */
        private List<HitListBean> hitList;

        private List<PrizeListBean> normalPrizeList;

        private List<PrizeListBean> seniorPrizeList;

        private List<PrizeListBean> superPrizeList;

        /**
         * Preview lists hold plain integers, not PrizeListBean entries, and nothing in this file
         * links them to the prize lists.
         */
        private List<Integer> normalPreviews;

        private List<Integer> seniorPreviews;

        private List<Integer> superPreviews;
        /**
         * The coin amounts are ints that stay 0 when never set, so a 0 here cannot be told apart
         * from a missing value.
         */
        private int normalBetCoin;
        private int seniorBetCoin;
        private int superBetCoin;
        private int normalTenCoin;
        private int seniorTenCoin;
        private int superTenCoin;

        public int getNormalBetCoin() {
            return normalBetCoin;
        }

        public void setNormalBetCoin(int normalBetCoin) {
            this.normalBetCoin = normalBetCoin;
        }

        public int getSeniorBetCoin() {
            return seniorBetCoin;
        }

        public void setSeniorBetCoin(int seniorBetCoin) {
            this.seniorBetCoin = seniorBetCoin;
        }

        public List<Integer> getNormalPreviews() {
            return normalPreviews;
        }

        public void setNormalPreviews(List<Integer> normalPreviews) {
            this.normalPreviews = normalPreviews;
        }

        public List<Integer> getSeniorPreviews() {
            return seniorPreviews;
        }

        public void setSeniorPreviews(List<Integer> seniorPreviews) {
            this.seniorPreviews = seniorPreviews;
        }

        public List<HitListBean> getHitList() {
            return hitList;
        }

        public void setHitList(List<HitListBean> hitList) {
            this.hitList = hitList;
        }

        public List<PrizeListBean> getNormalPrizeList() {
            return normalPrizeList;
        }

        public void setNormalPrizeList(List<PrizeListBean> normalPrizeList) {
            this.normalPrizeList = normalPrizeList;
        }

        public List<PrizeListBean> getSeniorPrizeList() {
            return seniorPrizeList;
        }

        public void setSeniorPrizeList(List<PrizeListBean> seniorPrizeList) {
            this.seniorPrizeList = seniorPrizeList;
        }

        public List<PrizeListBean> getSuperPrizeList() {
            return superPrizeList;
        }

        public void setSuperPrizeList(List<PrizeListBean> superPrizeList) {
            this.superPrizeList = superPrizeList;
        }

        public List<Integer> getSuperPreviews() {
            return superPreviews;
        }

        public void setSuperPreviews(List<Integer> superPreviews) {
            this.superPreviews = superPreviews;
        }

        public int getSuperBetCoin() {
            return superBetCoin;
        }

        public void setSuperBetCoin(int superBetCoin) {
            this.superBetCoin = superBetCoin;
        }

        public int getNormalTenCoin() {
            return normalTenCoin;
        }

        public void setNormalTenCoin(int normalTenCoin) {
            this.normalTenCoin = normalTenCoin;
        }

        public int getSeniorTenCoin() {
            return seniorTenCoin;
        }

        public void setSeniorTenCoin(int seniorTenCoin) {
            this.seniorTenCoin = seniorTenCoin;
        }

        public int getSuperTenCoin() {
            return superTenCoin;
        }

        public void setSuperTenCoin(int superTenCoin) {
            this.superTenCoin = superTenCoin;
        }

        /**
         * One entry of the shared hit list, made of a username, an item name and an item count.
         * Its fields stay 0 or null until set.
         */
        public static class HitListBean {
            private int itemNum;
            private String itemName;
            private String username;

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One entry in a tier's prize list. Neither constructor sets itemId or itemName. An entry
         * built locally as new PrizeListBean(3, pic) therefore holds itemNum 3, itemPic pic,
         * itemId 0 and itemName null until the setters are used.
         */
        public static class PrizeListBean {
            private int itemNum;
            private int itemId;
            private String itemName;
            private String itemPic;

            public PrizeListBean(int itemNum, String itemPic) {
                this.itemNum = itemNum;
                this.itemPic = itemPic;
            }

            /**
             * Leaves itemPic null as well as itemId and itemName.
             */
            public PrizeListBean(int itemNum) {
                this.itemNum = itemNum;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemPic() {
                return itemPic;
            }

            public void setItemPic(String itemPic) {
                this.itemPic = itemPic;
            }
        }
    }
}
