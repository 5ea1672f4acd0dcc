/*
 * Loads the home screen's game catalogue and routes taps on its entries to other screens.
 * getMainInfo fetches the catalogue over the network and hands it to the caller's callback.
 * getMainModelConfig instead rebuilds a catalogue from a string kept in shared preferences, or
 * from a built-in JSON default when none is stored. Each entry is a GamesBean, and clickJump reads
 * its type to open one of three things: a game screen through clickGame, a web view with a URL and
 * display flags, or a generic target given by clickType and clickValue. DataBean groups the
 * entries into four lists plus one LottoBean.
 */
package com.rennevan.goalon.model;

import android.content.Context;
import android.os.Bundle;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.ui.activity.WebViewActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Binds BaseModel's type parameter to DataBean, the catalogue body declared below, so
 * BaseSubscriber and Gson produce a MainModel carrying that nested type.
 */
public class MainModel extends BaseModel<MainModel.DataBean> {

    /**
     * Values compared with GamesBean.getType in clickJump: 0 opens a game screen and 1 opens a web
     * view; 2 and every other value fall through to jumpOther.
     */
    public static final int CLICK_TYPE_GAME = 0;
    public static final int CLICK_TYPE_H5 = 1;
    public static final int CLICK_TYPE_NOR = 2;

    /**
     * Game ids matched by the switch in clickGame; the values skip 4 and 5, and an id outside this
     * set opens nothing.
     */
    public static final int GAME_ID_SCORE = 1;
    public static final int GAME_ID_SUPER_CUP = 2;
    public static final int GAME_ID_HOT_GAME = 3;
    public static final int GAME_ID_SUPER_LOTTO = 6;
    public static final int GAME_ID_SUPER_PICK = 7;
    public static final int GAME_ID_SUPER_5_BALL = 8;


    /**
     * Subscribes on the io scheduler so the network call runs off the main thread, and observes on
     * the Android main thread so BaseSubscriber invokes callBack where UI can be touched. The
     * method returns at once with nothing to track the request; the result arrives later through
     * the callback.
     */
    public static void getMainInfo(BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getMainInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MainModel>((callBack)));
    }

    /**
     * Example: an entry with type 1 builds a Bundle holding its launchUrl under url plus its
     * fullScreen and landscape ints, then jumps with code 2. An entry with type 0 and gameId 6
     * goes to clickGame and opens code 18. Type 2, or an unknown type such as 5, hands clickType
     * and clickValue to jumpOther. A null gamesBean throws NullPointerException at the first
     * getType call.
     */
    public static void clickJump(Context context, DataBean.GamesBean gamesBean) {
        if (gamesBean.getType() == CLICK_TYPE_GAME) {
            clickGame(context, gamesBean.getGameId());
        } else if (gamesBean.getType() == CLICK_TYPE_H5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", gamesBean.getLaunchUrl());
            // The flags travel as ints under WebViewActivity's own key constants, so the receiving
            // screen must read them with those same keys.
            bundle.putInt(WebViewActivity.ACTION_FULL_SCREEN, gamesBean.getFullScreen());
            bundle.putInt(WebViewActivity.ACTION_LANDS_SCAPE, gamesBean.getLandscape());
            ActivityJumpUtils.jump(context, 2, bundle);
        } else {
            // Covers CLICK_TYPE_NOR and every unmatched type; clickValue may be an empty string,
            // as it is in every entry of the built-in default.
            ActivityJumpUtils.jumpOther(context, gamesBean.getClickType(), gamesBean.getClickValue());
        }
    }

    /**
     * Maps a game id to the screen code passed to ActivityJumpUtils.jump, with no Bundle. An id
     * with no case, such as 0, 4 or 5, falls out of the switch and nothing happens, so a new game
     * needs both a constant and a case here.
     */
    public static void clickGame(Context context, int gameId) {
        switch (gameId) {
            case GAME_ID_SCORE:
                ActivityJumpUtils.jump(context, 4, null);
                break;
            case GAME_ID_SUPER_CUP:
                ActivityJumpUtils.jump(context, 6, null);
                break;
            case GAME_ID_SUPER_LOTTO:
                ActivityJumpUtils.jump(context, 18, null);
                break;
            case GAME_ID_SUPER_PICK:
                ActivityJumpUtils.jump(context, 19, null);
                break;
            case GAME_ID_SUPER_5_BALL:
                ActivityJumpUtils.jump(context, 20, null);
                break;
            case GAME_ID_HOT_GAME:
                //热门游戏
                ActivityJumpUtils.jump(context, 42, null);
                break;
        }
    }


    /**
     * Returns a catalogue without a network call. It reads the stored string; when that string is
     * absent, empty by StringUtils.isEmpty, or the literal text null, it substitutes the JSON
     * default below. Either way Gson parses a fresh MainModel on every call, so changes to the
     * returned object are never written back.
     */
    public static MainModel getMainModelConfig() {
        String mainModelConfig = BaseApplication.getSpUtil().getString("MAIN_INFO_DATA_2.5.0", null);
        // Gson writes a null object as the text null, and fromJson on that text returns null.
        // Without the equals check, this method would then return null instead of the default.
        if (StringUtils.isEmpty(mainModelConfig) || mainModelConfig.equals("null")) {
            // The default holds three topGames entries (game ids 6, 1, 2), one secondGames entry
            // (2), two thirdGames entries (1, 6), an empty moreGames list and a lotto block. Every
            // entry has type 0, so clickJump sends each through clickGame: id 6 opens code 18, id
            // 1 opens 4 and id 2 opens 6. Keys the default leaves out, such as arrange, badge,
            // linePrice and maxMultiple, stay 0 after parsing.
            mainModelConfig = "{\n" +
                    "\t\"data\": {\n" +
                    "\t\t\"topGames\": [{\n" +
                    "                        \"gameId\": 6,\n" +
                    "\t\t\t\"name\": \"Lotto\",\n" +
                    "\t\t\t\"tips\": \"Won big bonus\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 5,\n" +
                    "\t\t\t\"position\": 3,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"gameId\": 1,\n" +
                    "\t\t\t\"name\": \"Score Games\",\n" +
                    "\t\t\t\"tips\": \"Live Football Matches\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 10,\n" +
                    "\t\t\t\"position\": 2,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"gameId\": 2,\n" +
                    "\t\t\t\"name\": \"Super Cup\",\n" +
                    "\t\t\t\"tips\": \"Virtual Football Games\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 1,\n" +
                    "\t\t\t\"position\": 2,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}],\n" +
                    "\t\t\"secondGames\": [{\n" +
                    "\t\t\t\"gameId\": 2,\n" +
                    "\t\t\t\"name\": \"Super Cup\",\n" +
                    "\t\t\t\"tips\": \"Virtual Football Games\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 1,\n" +
                    "\t\t\t\"position\": 2,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}],\n" +
                    "\t\t\"thirdGames\": [{\n" +
                    "\t\t\t\"gameId\": 1,\n" +
                    "\t\t\t\"name\": \"Score Games\",\n" +
                    "\t\t\t\"tips\": \"Live Football Matches\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 0,\n" +
                    "\t\t\t\"position\": 3,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"gameId\": 6,\n" +
                    "\t\t\t\"name\": \"Lotto\",\n" +
                    "\t\t\t\"tips\": \"Won big bonus\",\n" +
                    "\t\t\t\"icon\": \"\",\n" +
                    "\t\t\t\"launchUrl\": \"\",\n" +
                    "\t\t\t\"fullScreen\": 0,\n" +
                    "\t\t\t\"landscape\": 0,\n" +
                    "\t\t\t\"type\": 0,\n" +
                    "\t\t\t\"top\": 5,\n" +
                    "\t\t\t\"position\": 3,\n" +
                    "\t\t\t\"clickType\": 0,\n" +
                    "\t\t\t\"clickValue\": \"\"\n" +
                    "\t\t}],\n" +
                    "\t\t\"moreGames\": [],\n" +
                    "\t\t\"lotto\": {\n" +
                    "\t\t\t\"issue\": 2020019,\n" +
                    "\t\t\t\"openTime\": 0,\n" +
                    "\t\t\t\"stopTime\": 0,\n" +
                    "\t\t\t\"jackpot\": 5000000,\n" +
                    "\t\t\t\"machineCount\": [3, 5]\n" +
                    "\t\t}\n" +
                    "\t},\n" +
                    "\t\"code\": 200,\n" +
                    "\t\"message\": \"\"\n" +
                    "}";
        }
        // Gson fills fields by matching key names: JSON keys with no matching field are ignored,
        // and fields whose keys are missing keep their Java defaults. A stored string that is not
        // valid JSON makes fromJson throw, and nothing here catches that exception.
        return BaseApplication.getGson().fromJson(mainModelConfig, MainModel.class);
    }

    /**
     * Catalogue body. The four lists are independent, so the same game may appear in several of
     * them, as Super Cup does in both topGames and secondGames in the default.
     */
    public static class DataBean {

        private LottoBean lotto;
        /**
         * Any of these lists is null when its key is missing from the JSON, and an empty list when
         * the key holds [], as moreGames does in the default, so callers must handle both cases.
         */
        private List<GamesBean> topGames;
        private List<GamesBean> secondGames;
        private List<GamesBean> thirdGames;
        private List<GamesBean> moreGames;

        public LottoBean getLotto() {
            return lotto;
        }

        public void setLotto(LottoBean lotto) {
            this.lotto = lotto;
        }

        public List<GamesBean> getTopGames() {
            return topGames;
        }

        public void setTopGames(List<GamesBean> topGames) {
            this.topGames = topGames;
        }

        public List<GamesBean> getSecondGames() {
            return secondGames;
        }

        public void setSecondGames(List<GamesBean> secondGames) {
            this.secondGames = secondGames;
        }

        public List<GamesBean> getThirdGames() {
            return thirdGames;
        }

        public void setThirdGames(List<GamesBean> thirdGames) {
            this.thirdGames = thirdGames;
        }

        public List<GamesBean> getMoreGames() {
            return moreGames;
        }

        public void setMoreGames(List<GamesBean> moreGames) {
            this.moreGames = moreGames;
        }

        /**
         * One tappable entry. type picks the branch in clickJump, and only the fields that branch
         * reads have any effect: gameId for type 0; launchUrl, fullScreen and landscape for type
         * 1; clickType and clickValue otherwise.
         */
        public static class GamesBean {

            private int gameId;
            private String name;
            private String tips;
            private String icon;
            private String launchUrl;
            /**
             * fullScreen and landscape are ints, not booleans, and clickJump forwards them
             * unchanged into the web view Bundle.
             */
            private int fullScreen;
            private int landscape;
            private int type;
            private int top;
            private int position;

            private int arrange;//排序
            private int badge;//新标签
            private int clickType;
            private String clickValue;


            public int getBadge() {
                return badge;
            }

            public void setBadge(int badge) {
                this.badge = badge;
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getArrange() {
                return arrange;
            }

            public void setArrange(int arrange) {
                this.arrange = arrange;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getClickType() {
                return clickType;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public String getClickValue() {
                return clickValue;
            }

            public void setClickValue(String clickValue) {
                this.clickValue = clickValue;
            }
        }

        /**
         * Lottery summary read from the lotto key. machineCount is a list of integers, holding 3
         * and 5 in the default.
         */
        public static class LottoBean {

            private int issue;
            private int openTime;
            private int stopTime;
            /**
             * jackpot is an int: a JSON value above 2147483647 cannot fit, and parsing the whole
             * model fails.
             */
            private int jackpot;
            private List<Integer> machineCount;
            /**
             * linePrice is the only fractional field here; it and maxMultiple are absent from the
             * default and parse to 0.
             */
            private double linePrice;
            private int maxMultiple;


            public int getMaxMultiple() {
                return maxMultiple;
            }

            public void setMaxMultiple(int maxMultiple) {
                this.maxMultiple = maxMultiple;
            }

            public double getLinePrice() {
                return linePrice;
            }

            public void setLinePrice(double linePrice) {
                this.linePrice = linePrice;
            }

            public int getIssue() {
                return issue;
            }

            public void setIssue(int issue) {
                this.issue = issue;
            }

            public int getOpenTime() {
                return openTime;
            }

            public void setOpenTime(int openTime) {
                this.openTime = openTime;
            }

            public int getStopTime() {
                return stopTime;
            }

            public void setStopTime(int stopTime) {
                this.stopTime = stopTime;
            }

            public int getJackpot() {
                return jackpot;
            }

            public void setJackpot(int jackpot) {
                this.jackpot = jackpot;
            }

            public List<Integer> getMachineCount() {
                return machineCount;
            }

            public void setMachineCount(List<Integer> machineCount) {
                this.machineCount = machineCount;
            }
        }
    }

}
