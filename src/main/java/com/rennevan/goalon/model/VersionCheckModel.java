/*
 * Runs the app's version check against the info service and caches the latest response in static
 * state shared by every caller. getVersionCheck limits requests to one per 1500 ms while no result
 * is cached, and updateVersionCheck makes the call. On success it syncs the server clock, posts a
 * VERSION_CHECK_SUCCESS event and copies goBit into the flag word. Once updateGoBit is called,
 * later responses no longer change the flags that isAudit and isForbiddenExchange read.
 */
package com.rennevan.goalon.model;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：强制更新版本
 */
public class VersionCheckModel extends BaseModel<VersionCheckModel.DataBean> {

    /**
     * Last successful response; set back to null when a request fails or by clearVersionCheckBean.
     */
    private static VersionCheckModel mVersionCheckBean ;

    /**
     * Zero means getVersionCheck has not yet sent a request.
     */
    private static long mLastRequestTime = 0;

    // 位标志：2 审核中，4 禁用兑换
    private static int mGoBit = 0;
    /**
     * Set to true by updateGoBit and never reset in this class.
     */
    private static boolean mGoBitAssignmentInfo = false;

    /**
     * 检测是否有升级包
     */
    public static VersionCheckModel updateVersionCheck(){

        // The stored version string (default "1.0.0") and MD5 (default empty) are sent as the
        // request parameters.
        String versionCodeStr = BaseApplication.getSpUtil().getString("UPDATE_PACKET_VERSION_KEY", "1.0.0");

        String md5Value = BaseApplication.getSpUtil().getString("UPDATE_PACKET_MD5_KEY", "");

        // Taken before the request starts, so initServiceTime receives the send time together with
        // the server time.
        long requestVersionTime = System.currentTimeMillis();

        BaseRetrofit.getInfoRetrofit().versionCheck(versionCodeStr,md5Value)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVersionCheckBean -> {
                    VersionCheckModel.mVersionCheckBean = mVersionCheckBean;
                    if(mVersionCheckBean.getData()!=null){
                        // serverTime is in seconds. Multiplying by 1000L widens to long first, so
                        // 3000000 s becomes 3000000000 ms without int overflow.
                        BaseApplication.initServiceTime(mVersionCheckBean.getData().getServerTime()*1000L,requestVersionTime);
                    }

                    // Posted after every successful response, even one with no data part, with an
                    // empty string as payload.
                    LiveEventBus.get("VERSION_CHECK_SUCCESS").post("");
                    if(!mGoBitAssignmentInfo && mVersionCheckBean!=null&& mVersionCheckBean.getData()!=null){
                        mGoBit = mVersionCheckBean.getData().getGoBit();
                    }
                }, e -> mVersionCheckBean = null);

        // The request completes asynchronously, so this returns whatever was cached before it; on
        // a first call that is null.
        return mVersionCheckBean ;
    }

    /**
     * 设置goBit后不再被版本检测的结果覆盖
     */
    public static void updateGoBit(int code){
        mGoBitAssignmentInfo = true;
        mGoBit = code;
    }

    /**
     * 强制添加的时间锁
     * @return
     */
    public static VersionCheckModel getVersionCheck(){

        // 未获取到结果且距上次请求超过1500毫秒时重新请求
        if(mVersionCheckBean == null && (mLastRequestTime == 0 ||
                System.currentTimeMillis() - mLastRequestTime > 1500)){
            // Example: a first call at time t with nothing cached sends a request. A call at
            // t+1000 ms returns null without sending. A call at t+1600 ms sends again if still
            // nothing is cached.
            mLastRequestTime = System.currentTimeMillis();
            updateVersionCheck();
        }
        return mVersionCheckBean;
    }

    /**
     * 判断是否还在审核中
     * @return
     */
    public static boolean isAudit(){
        // With mGoBit 6 both checks return true; with 4 only isForbiddenExchange does.
        return  (mGoBit & 2) > 0;
    }

    /**
     * 判断兑换是否被禁用
     * @return
     */
    public static boolean isForbiddenExchange(){
        return  (mGoBit & 4)>0;
    }

    public static void clearVersionCheckBean(){
        // mGoBit is left as is, so the flags keep their last value until a new response or
        // updateGoBit changes them.
        mVersionCheckBean = null;
    }

    public static class DataBean {

        private String version;

        private String forceVersion;

        private String url;

        private String title;

        /**
         * Server clock in seconds; updateVersionCheck scales it to milliseconds.
         */
        private  int serverTime;

        /**
         * Copied into the static flag word unless updateGoBit has locked it.
         */
        private int goBit;

        private String description;

        private DataCheckBean dataCheck;

        public int getGoBit() {
            return goBit;
        }

        public void setGoBit(int goBit) {
            this.goBit = goBit;
        }

        public int getServerTime() {
            return serverTime;
        }

        public void setServerTime(int serverTime) {
            this.serverTime = serverTime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getForceVersion() {
            return forceVersion;
        }

        public void setForceVersion(String forceVersion) {
            this.forceVersion = forceVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public DataCheckBean getDataCheck() {
            return dataCheck;
        }

        public void setDataCheck(DataCheckBean dataCheck) {
            this.dataCheck = dataCheck;
        }

        public static class DataCheckBean {

            private String url;
            private String fileName;
            private String md5;
            private String version;
            private int timeout;
            private int clear;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public int getClear() {
                return clear;
            }

            public void setClear(int clear) {
                this.clear = clear;
            }
        }
    }
}
