package com.rennevan.goalon.banner;

/**
 * Location values are not unique: AD_LOCATION_REWARD_VIDEO and AD_LOCATION_PLAY_SUCCESS_BANNER are
 * both 6. AD_LOCATION_ARTICLE_LIST and AD_LOCATION_VIDEO are both 5.
 */
public class BannerType {
    //广告位置 --启动图
    public static final int AD_LOCATION_STARTUP = 1;
    //广告位置 --主页弹窗
    public static final int AD_LOCATION_DIALOG = 2;
    //广告位置 --激励视频
    public static final int AD_LOCATION_REWARD_VIDEO = 6;
    //广告位置 --个人中心banner
    public static final int AD_LOCATION_UCENTER = 4;
    //广告位置 --文章列表banner
    public static final int AD_LOCATION_ARTICLE_LIST = 5;
    //广告位置 --视频播放成功后的banner
    public static final int AD_LOCATION_PLAY_SUCCESS_BANNER = 6;
    //广告位置 --视频广告
    public static final int AD_LOCATION_VIDEO = 5;

    //广告弹框类型--图片
    public static final int AD_TYPE_PIC = 1;
    //广告弹框类型-- 视频
    public static final int AD_TYPE_VIDEO = 2;
    //广告弹框类型--谷歌
    public static final int AD_TYPE_GOOGLE = 4;
    //广告弹框类型--facebook
    public static final int AD_TYPE_FACEBOOK = 5;
    //广告弹框类型--unity
    public static final int AD_TYPE_UNITY = 6;
    //广告弹框类型--vungle
    public static final int AD_TYPE_VUNGLE = 7;

    //使用的位置：任务
    public static final int AD_POSITION_REWARD_VIDEO_TASK = 4;
    //使用的位置：看文章
    public static final int AD_POSITION_REWARD_VIDEO_READ = 3;
    //使用的位置：宝箱
    public static final int AD_POSITION_REWARD_VIDEO_TREASURE = 2;
    //使用的位置：提现
    public static final int AD_POSITION_REWARD_VIDEO_WITHDRAW = 1;
}
