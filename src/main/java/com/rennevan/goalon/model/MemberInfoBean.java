/*
 * Holds four balance amounts as doubles and, through updateUserInfo, copies the non-zero ones into
 * the stored user info.
 */
package com.rennevan.goalon.model;

/**
 * 用户通用属性
 */
public class MemberInfoBean {
    /**
     * 钻石
     */
    private double diamond;
    /**
     * 金币
     */
    private double coin;
    /**
     * 优惠券
     */
    private double coupon;
    /**
     * 余额
     */
    private double money;

    /**
     * Does nothing when bean or UserInfoModel.getUserInfo() is null. Otherwise each amount is
     * written only when it is not 0. For example, a bean with coin 5 and diamond 0 sets the stored
     * coin to 5 and leaves the stored diamond unchanged.
     */
    public static void updateUserInfo(MemberInfoBean bean) {
        if (bean != null && UserInfoModel.getUserInfo() != null) {
            if (bean.getCoin() != 0) {
                UserInfoModel.getUserInfo().getData().setCoin(bean.getCoin());
            }
            if (bean.getCoupon() != 0) {
                UserInfoModel.getUserInfo().getData().setCoupon(bean.getCoupon());
            }
            if (bean.getDiamond() != 0) {
                UserInfoModel.getUserInfo().getData().setDiamond(bean.getDiamond());
            }
            if (bean.getMoney() != 0) {
                UserInfoModel.getUserInfo().getData().setMoney(bean.getMoney());
            }
            // Passes the edited object back through setUserInfoBean, only after all four checks
            // have run.
            UserInfoModel.setUserInfoBean(UserInfoModel.getUserInfo());
        }
    }

    public double getDiamond() {
        return diamond;
    }

    public void setDiamond(double diamond) {
        this.diamond = diamond;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
