/*
 * Wraps the account network calls (login, logout and token refresh) and keeps the current login
 * reply both in a static cache and as JSON in the key-value storage from
 * BaseApplication.getSpUtil(). Each request runs on the RxJava IO scheduler and reports to a
 * BaseHttpCallBack on the Android main thread through a BaseSubscriber. A successful refresh goes
 * through saveLoginModel, which updates the cache, writes the JSON and copies the user fields into
 * UserInfoModel. getLoginModel reads that cache and loads it from storage on first use. Login and
 * refresh both pass the returned goBit to VersionCheckModel when the reply carries data.
 */
package com.rennevan.goalon.model;

import android.content.Context;
import android.content.Intent;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.activity.LoginActivity;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Gson response type for the login and refresh calls; through BaseModel its getData() yields the
 * DataBean that holds the user fields and the token.
 */
public class LoginModel extends BaseModel<LoginModel.DataBean> {

    /**
     * Cache of the current login, shared by getLoginModel and saveLoginModel; it is null until
     * getLoginModel loads it from storage or saveLoginModel sets it.
     */
    private static LoginModel mLoginModel;
    /**
     * Wall-clock milliseconds of the last refresh that was actually sent; 0 means none has been
     * sent yet, and the throttle in refreshToken always lets that case through.
     */
    private static long mLastRefreshTokenTime = 0;

    /*
     * @description: 登录
     * @param paramsMap
     * @param callBack
     */
    public static void login(Map<String, String> paramsMap, final BaseHttpCallBack callBack) {
        // Sends paramsMap as given; the network call runs on the IO scheduler and onNext is
        // delivered on the main thread, so the callback may touch views. Unlike refreshToken,
        // login does not call saveLoginModel itself.
        BaseRetrofit
                .getTradeRetrofit()
                .login(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginModel>(callBack) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        // The callback fires first, even when the reply has no data; goBit is
                        // forwarded only afterwards and only when data is present.
                        callBack.onGetDataSucceed(loginModel);

                        //更新goBit
                        if (loginModel != null && loginModel.getData() != null) {
                            VersionCheckModel.updateGoBit(loginModel.getData().getGoBit());
                        }
                    }
                });
    }

    /*
     * @description: 登出
     * @param token
     * @param clientId
     * @param callBack
     */
    public static void logout(String token, String clientId, final BaseHttpCallBack callBack) {
        // Sends the same request as LogoutModel.logout and hands back the plain BaseModel reply;
        // this method does not clear mLoginModel, the stored login JSON or UserInfoModel.
        BaseRetrofit
                .getTradeRetrofit()
                .logout(token, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(callBack) {
                    @Override
                    public void onNext(BaseModel loginModel) {
                        callBack.onGetDataSucceed(loginModel);
                    }
                });
    }

    /*
     * @description: 刷新token重新获取用户信息
     * @param callBack
     * @param context
     */
    public static void refreshToken(final BaseHttpCallBack callBack, final Context context) {
        //500毫秒内不重复刷新
        if (mLastRefreshTokenTime != 0 && System.currentTimeMillis() - mLastRefreshTokenTime < 500) {
            // A throttled call returns without sending a request and without invoking callBack, so
            // callers cannot count on a reply. Example: with the last refresh at 10,000 ms, a call
            // at 10,300 ms gives 300 < 500 and is dropped, while a call at 10,600 ms gives 600 and
            // goes through.
            return;
        }
        // The timestamp is taken when the request is sent, not when it completes, so the 500 ms
        // window starts even if the request later fails.
        mLastRefreshTokenTime = System.currentTimeMillis();
        BaseRetrofit
                .getTradeRetrofit()
                .refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginModel>(callBack) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        // callBack receives the reply before it is saved, so a call to
                        // getLoginModel inside onGetDataSucceed still returns the previous login.
                        callBack.onGetDataSucceed(loginModel);
                        // Persists the new login and copies its user fields into UserInfoModel.
                        // A reply without data is not saved.
                        LoginModel.saveLoginModel(loginModel);

                        //更新goBit
                        if (loginModel != null && loginModel.getData() != null) {
                            // goBit is forwarded after saving, so by this point UserInfoModel
                            // already holds the same goBit value.
                            VersionCheckModel.updateGoBit(loginModel.getData().getGoBit());
                        }
                    }

                    @Override
                    public void onHttpException(int errorCode, String msg) {
                        super.onHttpException(errorCode, msg);
                        //401：登录失效，跳转登录页
                        if (errorCode == 401) {
                            // For 401 the user record is dropped and the login flag is cleared
                            // before LoginActivity starts, so both are already reset when that
                            // screen opens; mLoginModel and the stored login JSON are left as they
                            // are.
                            UserInfoModel.setUserInfoBean(null);
                            BaseApplication.isLogin = false;
                            // context must be able to start an activity; LoginActivity.class is
                            // also the one class passed to closeAllActivitiesExcept, so it is the
                            // screen that remains.
                            context.startActivity(new Intent(context, LoginActivity.class));
                            BaseActivity.closeAllActivitiesExcept(LoginActivity.class);
                        }
                    }
                });
    }

    /*
     * @description: 获取登录信息
     */
    public static LoginModel getLoginModel() {
        // Lazy load: storage is read only while the cache is null. After the first successful
        // parse, later calls return the same instance without reading storage again.
        if (mLoginModel == null) {
            String src = BaseApplication.getSpUtil().getString("GOALON_LOGIN_INFO_KEY", null);
            // Skips a value that StringUtils.isEmpty rejects and the literal text "null", which
            // Gson writes for a null object. In those cases the method returns null and tries
            // storage again on the next call.
            if (!StringUtils.isEmpty(src) && !src.equals("null")) {
                mLoginModel = BaseApplication.getGson().fromJson(src, LoginModel.class);
            }
        }
        // May return null when nothing valid is stored, so callers need a null check.
        return mLoginModel;
    }

    /*
     * @description: 保存登录信息
     * @param loginModel
     */
    public static void saveLoginModel(LoginModel loginModel) {
        // A reply without data changes nothing at all: the cache, the stored JSON and
        // UserInfoModel all keep their previous values.
        if (loginModel == null || loginModel.getData() == null) {
            return;
        }
        // The cache and storage are updated together here, which keeps the lazy read in
        // getLoginModel consistent with what is stored.
        mLoginModel = loginModel;
        String src = BaseApplication.getGson().toJson(loginModel);
        // This is the same key that getLoginModel reads, so renaming it in only one of the two
        // places would lose the saved login.
        BaseApplication.getSpUtil().putString("GOALON_LOGIN_INFO_KEY", src);


        // Merges into the existing user record instead of replacing it, so UserInfoModel fields
        // not set below keep their values; if no record exists, a fresh one with an empty DataBean
        // is built. An existing record is expected to have non-null data, because getData() is
        // dereferenced directly.
        UserInfoModel userInfoModel = UserInfoModel.getUserInfo();
        if (userInfoModel == null) {
            userInfoModel = new UserInfoModel();
            userInfoModel.setData(new UserInfoModel.DataBean());
        }
        // Copies the user fields one by one. loginType, newUser, todaySign, signInfo and token are
        // not copied and stay only in the login model, so a field added to DataBean needs its own
        // line here to reach UserInfoModel.
        userInfoModel.getData().setUid(loginModel.getData().getUid());
        userInfoModel.getData().setUsername(loginModel.getData().getUsername());
        userInfoModel.getData().setGoBit(loginModel.getData().getGoBit());
        userInfoModel.getData().setEditNameNum(loginModel.getData().getEditNameNum());
        userInfoModel.getData().setEditAvatarNum(loginModel.getData().getEditAvatarNum());
        userInfoModel.getData().setGender(loginModel.getData().getGender());
        userInfoModel.getData().setRealName(loginModel.getData().getRealName());
        userInfoModel.getData().setMobile(loginModel.getData().getMobile());
        userInfoModel.getData().setMoney(loginModel.getData().getMoney());
        userInfoModel.getData().setColdMoney(loginModel.getData().getColdMoney());
        userInfoModel.getData().setDiamond(loginModel.getData().getDiamond());
        userInfoModel.getData().setPoint(loginModel.getData().getPoint());
        userInfoModel.getData().setCoin(loginModel.getData().getCoin());
        userInfoModel.getData().setTicket(loginModel.getData().getTicket());
        userInfoModel.getData().setCoupon(loginModel.getData().getCoupon());
        userInfoModel.getData().setAvatar(loginModel.getData().getAvatar());
        userInfoModel.getData().setEmail(loginModel.getData().getEmail());
        userInfoModel.getData().setEmailVfStatus(loginModel.getData().getEmailVfStatus());
        userInfoModel.getData().setInvitedStatus(loginModel.getData().getInvitedStatus());
        userInfoModel.getData().setMyInviteCode(loginModel.getData().getMyInviteCode());
        userInfoModel.getData().setAvatarFrameId(loginModel.getData().getAvatarFrameId());
        userInfoModel.getData().setAvatarFrame(loginModel.getData().getAvatarFrame());
        // paymentList goes to UserInfoModel through setPaymentList rather than being rebuilt here.
        userInfoModel.getData().setPaymentList(loginModel.getData().getPaymentList());

        // The record is published last, so UserInfoModel only receives it after every field above
        // has been set.
        UserInfoModel.setUserInfoBean(userInfoModel);
    }

    /**
     * Data part of the login response, filled by Gson from field names.
     */
    public static class DataBean {

        private String loginType;
        private long uid;
        private int newUser;
        private String username;
        private int goBit;
        private int editNameNum;
        private int editAvatarNum;
        private int gender;
        private String realName;
        private String mobile;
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
        /**
         * This top-level todaySign is separate from signInfo.todaySign; Gson fills each from its
         * own place in the JSON, and nothing here keeps them equal.
         */
        private int todaySign;
        private SignInfoBean signInfo;
        /**
         * The token is kept only in this model and its stored JSON; saveLoginModel does not pass
         * it to UserInfoModel.
         */
        private TokenBean token;
        private List<PaymentListBean> paymentList;

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public int getNewUser() {
            return newUser;
        }

        public void setNewUser(int newUser) {
            this.newUser = newUser;
        }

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

        public int getTodaySign() {
            return todaySign;
        }

        public void setTodaySign(int todaySign) {
            this.todaySign = todaySign;
        }

        public SignInfoBean getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(SignInfoBean signInfo) {
            this.signInfo = signInfo;
        }

        public TokenBean getToken() {
            return token;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        public List<PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(List<PaymentListBean> paymentList) {
            this.paymentList = paymentList;
        }

        /**
         * Gson maps the nested token object into tokenValue, expires and tokenType. expires is a
         * plain int, and nothing here converts it into a time.
         */
        public static class TokenBean {

            private String tokenValue;
            private int expires;
            private String tokenType;

            public String getTokenValue() {
                return tokenValue;
            }

            public void setTokenValue(String tokenValue) {
                this.tokenValue = tokenValue;
            }

            public int getExpires() {
                return expires;
            }

            public void setExpires(int expires) {
                this.expires = expires;
            }

            public String getTokenType() {
                return tokenType;
            }

            public void setTokenType(String tokenType) {
                this.tokenType = tokenType;
            }
        }

        /**
         * Sign-in state from the reply: its own todaySign, comboDays and a missionList of
         * MissionListBean entries, none of which saveLoginModel copies to UserInfoModel.
         */
        public static class SignInfoBean {
            private int todaySign;

            private int comboDays;
            private List<MissionListBean> missionList;

            public int getTodaySign() {
                return todaySign;
            }

            public void setTodaySign(int todaySign) {
                this.todaySign = todaySign;
            }

            public int getComboDays() {
                return comboDays;
            }

            public void setComboDays(int comboDays) {
                this.comboDays = comboDays;
            }

            public List<MissionListBean> getMissionList() {
                return missionList;
            }

            public void setMissionList(List<MissionListBean> missionList) {
                this.missionList = missionList;
            }

            /**
             * One entry of missionList, filled by Gson from matching field names; nothing in this
             * class reads these values.
             */
            public static class MissionListBean {

                private int id;
                private int signDay;
                private int giftItemId;
                private int giftItemNum;
                private String giftItemName;
                private String giftItemPic;
                private String dayStr;
                private String giftStr;
                private String giftTitle;
                private String badge;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSignDay() {
                    return signDay;
                }

                public void setSignDay(int signDay) {
                    this.signDay = signDay;
                }

                public int getGiftItemId() {
                    return giftItemId;
                }

                public void setGiftItemId(int giftItemId) {
                    this.giftItemId = giftItemId;
                }

                public int getGiftItemNum() {
                    return giftItemNum;
                }

                public void setGiftItemNum(int giftItemNum) {
                    this.giftItemNum = giftItemNum;
                }

                public String getGiftItemName() {
                    return giftItemName;
                }

                public void setGiftItemName(String giftItemName) {
                    this.giftItemName = giftItemName;
                }

                public String getGiftItemPic() {
                    return giftItemPic;
                }

                public void setGiftItemPic(String giftItemPic) {
                    this.giftItemPic = giftItemPic;
                }

                public String getDayStr() {
                    return dayStr;
                }

                public void setDayStr(String dayStr) {
                    this.dayStr = dayStr;
                }

                public String getGiftStr() {
                    return giftStr;
                }

                public void setGiftStr(String giftStr) {
                    this.giftStr = giftStr;
                }

                public String getGiftTitle() {
                    return giftTitle;
                }

                public void setGiftTitle(String giftTitle) {
                    this.giftTitle = giftTitle;
                }

                public String getBadge() {
                    return badge;
                }

                public void setBadge(String badge) {
                    this.badge = badge;
                }
            }
        }

        /**
         * Payment entry passed on to UserInfoModel as part of paymentList. The boolean field is
         * named isSelector, so Gson maps it from that key, while its accessors are isSelector()
         * and setSelector().
         */
        public static class PaymentListBean {

            private boolean isSelector;
            private int payType;
            private String name;
            private String icon;

            public boolean isSelector() {
                return isSelector;
            }

            public void setSelector(boolean selector) {
                isSelector = selector;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
