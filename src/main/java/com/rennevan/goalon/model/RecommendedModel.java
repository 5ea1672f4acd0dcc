/*
 * Fetches the list of recommended apps from the info service. Each app has an id, URL, title,
 * description, icon and package name, plus a client-side download state. The request runs on the
 * IO scheduler, and its outcome reaches the callback on the main thread through BaseSubscriber.
 * The download state is attached later through its setter.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.manager.DownloadAppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Apps recommended for download.
 */
public class RecommendedModel extends BaseModel<List<RecommendedModel.DataBean>> {

    /**
     * Takes no parameters and returns at once; the list arrives through callBack.
     */
    public static void getRecommendList(final BaseHttpCallBack callBack) {
        BaseRetrofit.getInfoRetrofit().getRecommendedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * downloadInfoBean is the client's download state, never sent.
     */
    public static class DataBean {

        private int id;
        private String url;
        private String title;
        private String description;
        private String appIcon;
        /**
         * packName is held as a plain String next to the URL; nothing in this class reads it.
         */
        private String packName;
        /**
         * Being transient, this field is skipped by Java serialization and by serializers that
         * honour the modifier, so each freshly built item holds null here.
         */
        private transient DownloadAppManager.DownloadInfoBean downloadInfoBean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        /**
         * Returns null until setDownloadInfoBean has been called on this instance.
         */
        public DownloadAppManager.DownloadInfoBean getDownloadInfoBean() {
            return downloadInfoBean;
        }

        public void setDownloadInfoBean(DownloadAppManager.DownloadInfoBean downloadInfoBean) {
            this.downloadInfoBean = downloadInfoBean;
        }
    }
}
