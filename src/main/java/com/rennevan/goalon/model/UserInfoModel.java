/*
 * Keeps the signed-in user's profile as one cached UserInfoModel, backed by a JSON string stored
 * under GOALON_USER_INFO_KEY in the preference store. requestUserInfo fetches the profile on the
 * IO scheduler. On success, setUserInfoBean replaces the cache, rewrites the stored JSON and
 * copies the payment list onto the login model's data. getUserInfo loads the stored JSON on first
 * use, and the string getters built on it return "0" whenever no profile is available. All callers
 * share the one static instance.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * desc:获取用户信息 UserInfo
 */
public class UserInfoModel extends BaseModel<UserInfoModel.DataBean> {

    /**
     * In-memory copy of the profile; null until getUserInfo loads it or setUserInfoBean assigns
     * it.
     */
    private static UserInfoModel mUserInfo;

    public static UserInfoModel getUserInfo() {

        // Storage is read only while nothing is cached; after a load, later calls return the
        // cached object, so preference changes made by other means are not seen until this field
        // is replaced.
        if (mUserInfo == null) {
            String userInfo = BaseApplication.getSpUtil().getString("GOALON_USER_INFO_KEY", null);
            // Returns null without caching when nothing was stored, or when the stored text is the
            // literal "null" that Gson's toJson writes for a null model. A later call therefore
            // checks storage again.
            if (StringUtils.isEmpty(userInfo) || userInfo.equals("null")) {
                return null;
            }

            // Parsed with the shared Gson instance. This path has no try/catch, so a parse
            // exception reaches the caller of getUserInfo.
            mUserInfo = BaseApplication.getGson().fromJson(userInfo, UserInfoModel.class);
        }

        return mUserInfo;
    }

    public static void setUserInfoBean(UserInfoModel mUserInfo) {
        // The static field is set first, so getUserInfo already returns the new model even if the
        // later steps throw. Any exception in this block is printed and swallowed.
        try {
            UserInfoModel.mUserInfo = mUserInfo;
            // Passing null stores the text "null", which getUserInfo then treats as no user.
            String strJson = BaseApplication.getGson().toJson(mUserInfo);

            BaseApplication.getSpUtil().putString("GOALON_USER_INFO_KEY", strJson);
            // Copies the fresh payment list onto the login model's data, so both models report the
            // same payment entries after a refresh.
            LoginModel.DataBean userBean = LoginModel.getLoginModel().getData();
            userBean.setPaymentList(mUserInfo.getData().getPaymentList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestUserInfo(BaseHttpCallBack callBack) {

        BaseRetrofit.getTradeRetrofit().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UserInfoModel>(callBack) {
            @Override
            public void onNext(UserInfoModel baseModel) {
                // Caching happens before super.onNext, so the base handling, and anything it
                // notifies, already sees the new profile through getUserInfo.
                UserInfoModel.setUserInfoBean(baseModel);
                super.onNext(baseModel);

            }


        });
    }

    /**
     * Each getter below calls getUserInfo twice. After the first load, both calls return the same
     * cached object.
     */
    public static String getUserName() {

        if (getUserInfo() != null) {
            return getUserInfo().getData().getUsername();
        }

        // "0" is the fallback even for the username, the same text the amount getters return when
        // no profile exists.
        return "0";
    }

    public static String getCoinStr() {
        if (getUserInfo() != null) {
            // String.format("%s", ...) only turns the formatter's result into text; how the value
            // is shortened comes from StringUtils.doubleRemoveDecimal.
            return String.format("%s", StringUtils.doubleRemoveDecimal(getUserInfo().getData().getCoin()));
        }

        return "0";
    }

    public static String getCoinStrPoint() {
        if (getUserInfo() != null) {
            // Reads the same coin value as getCoinStr but formats it through StringUtils.initOdds,
            // so the two strings may differ for the same amount.
            return String.format("%s", StringUtils.initOdds(getUserInfo().getData().getCoin()));
        }

        return "0";
    }

    public static String getDiamondStr() {
        if (getUserInfo() != null) {
            return String.format("%s", StringUtils.doubleRemoveDecimal(getUserInfo().getData().getDiamond()));
        }

        return "0";
    }

    public static String getCouponStr() {

        if (getUserInfo() != null) {
            return String.format("%s", StringUtils.doubleRemoveDecimal(getUserInfo().getData().getCoupon()));
        }

        return "0";
    }

    /**
     * money, coin, diamond, ticket and coupon are doubles, while point, goBit and the edit
     * counters are ints. All primitives stay 0 when not set.
     */
    public static class DataBean {
        private long uid;

        private int gender;

        private String realName;

        private String mobile;

        private String username;

        private double money;

        private double coldMoney;

        private double diamond;

        private int point;

        private double coin;

        private double ticket;

        private double coupon;

        private String avatar;

        private String email;

        private int emailVfStatus;

        private int invitedStatus;

        private String myInviteCode;

        private int avatarFrameId;

        private String avatarFrame;

        private int goBit;

        private int editNameNum;

        private int editAvatarNum;

        /**
         * Uses the login model's payment entry type, which lets setUserInfoBean copy the list onto
         * LoginModel without conversion.
         */
        private List<LoginModel.DataBean.PaymentListBean> paymentList;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getGoBit() {
            return goBit;
        }

        public void setGoBit(int goBit) {
            this.goBit = goBit;
        }

        public int getEditNameNum() {
            return editNameNum;
        }

        public void setEditNameNum(int editNameNum) {
            this.editNameNum = editNameNum;
        }

        public int getEditAvatarNum() {
            return editAvatarNum;
        }

        public void setEditAvatarNum(int editAvatarNum) {
            this.editAvatarNum = editAvatarNum;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getColdMoney() {
            return coldMoney;
        }

        public void setColdMoney(double coldMoney) {
            this.coldMoney = coldMoney;
        }

        public double getDiamond() {
            return diamond;
        }

        public void setDiamond(double diamond) {
            this.diamond = diamond;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public double getTicket() {
            return ticket;
        }

        public void setTicket(double ticket) {
            this.ticket = ticket;
        }

        public double getCoupon() {
            return coupon;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getEmailVfStatus() {
            return emailVfStatus;
        }

        public void setEmailVfStatus(int emailVfStatus) {
            this.emailVfStatus = emailVfStatus;
        }

        public int getInvitedStatus() {
            return invitedStatus;
        }

        public void setInvitedStatus(int invitedStatus) {
            this.invitedStatus = invitedStatus;
        }

        public String getMyInviteCode() {
            return myInviteCode;
        }

        public void setMyInviteCode(String myInviteCode) {
            this.myInviteCode = myInviteCode;
        }

        public int getAvatarFrameId() {
            return avatarFrameId;
        }

        public void setAvatarFrameId(int avatarFrameId) {
            this.avatarFrameId = avatarFrameId;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public List<LoginModel.DataBean.PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(List<LoginModel.DataBean.PaymentListBean> paymentList) {
            this.paymentList = paymentList;
        }
    }
}
