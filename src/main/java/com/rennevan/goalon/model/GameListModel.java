/*
 * Fetches the list of web games from the info service and delivers it on the main thread through a
 * BaseSubscriber that wraps the caller's callback. The payload is an object whose games array
 * holds one GamesBean per game. Each GamesBean has an icon, a name, a launch address and two
 * display flags.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Web games the app links to.
 */
public class GameListModel extends BaseModel<GameListModel.DataBean> {

    /**
     * Takes no parameters, so the whole list comes in one request with no paging.
     */
    public static void getGameList(final BaseHttpCallBack callBack) {
        BaseRetrofit.getInfoRetrofit().getGameList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * Null if the games key is absent, so readers must check for null before iterating.
         */
        private List<GamesBean> games;

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        public static class GamesBean {

            private String icon;
            private String name;
            private String launchUrl;
            /**
             * fullScreen and landscape are ints, not booleans, so the JSON must send numbers. Both
             * are 0 when the key is absent.
             */
            private int fullScreen;
            private int landscape;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLaunchUrl() {
                return launchUrl;
            }

            public void setLaunchUrl(String launchUrl) {
                this.launchUrl = launchUrl;
            }

            public int getFullScreen() {
                return fullScreen;
            }

            public void setFullScreen(int fullScreen) {
                this.fullScreen = fullScreen;
            }

            public int getLandscape() {
                return landscape;
            }

            public void setLandscape(int landscape) {
                this.landscape = landscape;
            }
        }
    }
}
