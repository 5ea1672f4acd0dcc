package com.rennevan.goalon.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Lobby: home index, badges, hot-match socket, home lotto, sign-in, adverts, promotions, notice awards.
 * Refusals go out with HTTP 400: the app reads an error's code and message from an error status only.
 */
final class LobbyRoutes {

    /** Coins the beginner-guide reward pays. */
    static final int GUIDE_REWARD = 1000;

    private LobbyRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Common/Index", r -> obj("lotto", lotto(s),
                "topGames", topGames(s),
                "secondGames", list(game(2, "Super Cup")),
                "thirdGames", list(game(1, "Score Games"), game(6, "Lotto"), game(7, "Super Pick"),
                        game(8, "Super 5-Ball")),
                "moreGames", list(game(3, "Hot Games"), web(9, "Penalty Kick", "http://127.0.0.1:18080/h5/penalty"))));
        server.route("Notice/Badge", r -> s.badge);
        server.socket().command(7, (session, data) -> {
            int running = 0;
            for (Map<String, Object> match : MatchRoutes.matches(s)) {
                running |= (int) match.get("state") == 3 ? 1 : 0;
            }
            session.send(7, obj("list", MatchRoutes.matches(s), "update", 0, "noUpdate", 0, "condition", "",
                    "running", running, "betLevels", new int[]{100, 100, 500, 1000}));
        });
        server.route("matchtrade/bet", r -> bet(s, r));
        server.route("Mission/Sign", r -> {
            if (s.todaySign == 1) {
                throw new StandInServer.Refusal(4101, "Already signed in today", 400);
            }
            // The gift of the next day in the sign-in list the login answer carries.
            int day = s.comboDays % 7 + 1;
            s.todaySign = 1;
            s.comboDays++;
            s.coin += day * 100;
            return obj("gifts", list(obj("giftTitle", "Day " + day, "giftItemPic", StandInServer.picture("coins"), "giftStr", "x" + day * 100)),
                    "memberInfo", member(s));
        });
        server.route("Mission/BeginnerGuide", r -> {
            if (!s.records("guideReward").isEmpty()) {
                throw new StandInServer.Refusal(4102, "Reward already received", 400);
            }
            s.records("guideReward").add(obj("coin", GUIDE_REWARD));
            s.coin += GUIDE_REWARD;
            return obj("memberInfo", member(s));
        });
        server.route("promotion", r -> s.promotion);
        server.route("promotion/showPromotion", r -> {
            if (s.promotion == null || r.getInt("id", 0) != (int) s.promotion.get("id")) {
                throw new StandInServer.Refusal(4401, "No such promotion", 400);
            }
            // A shown promotion runs for an hour.
            s.promotion.put("promotionStopTime", System.currentTimeMillis() / 1000 + 3600);
            return s.promotion;
        });
        // Award notices waiting for the player (settled bets, draws), handed out once.
        server.route("Notice/Award", r -> {
            List<Map<String, Object>> notices = s.records("noticeAwards");
            return notices.isEmpty() ? obj() : notices.remove(0);
        });
    }

    /**
     * matchtrade/bet: content is a JSON array of one order {marketId, playType, option, amount,
     * odds, verifyResult, v1..v3}. The coins drop by amount and the order is kept in
     * records("matchBets") with the fields of MatchBetRecordModel's OrdersBean plus matchId and
     * marketId.
     */
    private static Object bet(State s, StandInServer.Request r) throws StandInServer.Refusal {
        int amount = r.getInt("amount", 0);
        int matchId = r.getInt("matchId", 0);
        JsonObject order = JsonParser.parseString(r.get("content")).getAsJsonArray().get(0).getAsJsonObject();
        int marketId = order.get("marketId").getAsInt();
        int option = order.get("option").getAsInt();
        Map<String, Object> match = null;
        for (Map<String, Object> m : MatchRoutes.matches(s)) {
            if ((int) m.get("matchId") == matchId) {
                match = m;
            }
        }
        Map<String, Object> play = null;
        Map<String, Object> selection = null;
        for (Object p : match == null ? new ArrayList<>() : (List<?>) match.get("plays")) {
            if ((int) ((Map<?, ?>) p).get("marketId") == marketId && (int) ((Map<?, ?>) p).get("state") == 1) {
                play = (Map<String, Object>) p;
            }
        }
        for (Object sel : play == null ? new ArrayList<>() : (List<?>) play.get("selections")) {
            if ((int) ((Map<?, ?>) sel).get("selectionId") == option) {
                selection = (Map<String, Object>) sel;
            }
        }
        if (selection == null) {
            throw new StandInServer.Refusal(4201, "Betting on this market is closed", 400);
        }
        if (amount <= 0 || amount > s.coin) {
            throw new StandInServer.Refusal(4202, "Insufficient coins", 400);
        }
        s.coin -= amount;
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> bets = s.records("matchBets");
        int id = bets.size() + 1;
        Object odds = selection.get("backOdds");
        int playType = (int) play.get("playType");
        bets.add(obj("id", id, "matchId", matchId, "marketId", marketId, "status", 1, "playType", playType,
                "playName", MatchRoutes.playName(playType), "selection", option,
                "selectionName", MatchRoutes.selectionName(playType, option),
                "placedResult", play.get("verifyResult"), "fillPrice", odds, "fillAmount", amount, "bonus", 0,
                "cashOutBonus", 0, "submittedTime", now, "matchTime", match.get("matchTime")));
        return obj("orders", list(obj("orderNo", "M" + id, "id", id, "coin", amount, "fillPrice", odds,
                "submittedTime", now)), "submittedTime", now, "coin", s.coin, "tips", "");
    }

    /** The home lotto card: the SuperLotto draw on sale now (see LottoRoutes). */
    private static Map<String, Object> lotto(State s) {
        return obj("issue", LottoRoutes.ISSUE, "openTime", s.lottoStopTime + 900, "stopTime", s.lottoStopTime,
                "jackpot", 1000000, "machineCount", list(3, 5), "linePrice", LottoRoutes.LINE_PRICE, "maxMultiple", 100);
    }

    private static List<Map<String, Object>> topGames(State s) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (int gameId : s.topGames) {
            games.add(game(gameId, gameId == 6 ? "Lotto" : gameId == 1 ? "Score Games" : "Super Cup"));
        }
        return games;
    }

    private static Map<String, Object> game(int gameId, String name) {
        return obj("gameId", gameId, "name", name, "tips", name + " now", "icon", "", "launchUrl", "",
                "fullScreen", 0, "landscape", 0, "type", 0, "top", 1, "position", 1, "arrange", 0, "badge", 0,
                "clickType", 0, "clickValue", "");
    }

    private static Map<String, Object> web(int gameId, String name, String url) {
        Map<String, Object> game = game(gameId, name);
        game.put("type", 1);
        game.put("launchUrl", url);
        return game;
    }

    private static Map<String, Object> member(State s) {
        return obj("coin", s.coin, "diamond", s.diamond, "coupon", s.coupon, "money", s.money);
    }
}
