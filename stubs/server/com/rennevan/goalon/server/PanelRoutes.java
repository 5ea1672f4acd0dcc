package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Panels and services: inbox, events, missions (with the share and rate rewards), feedback, rank,
 * recommended apps and their download.
 */
final class PanelRoutes {

    static final String DOWNLOAD_PATH = "download/partner.apk";
    /** Settled bets a player needs to be on the win rate board. */
    static final int RATE_BETS = 10;

    private PanelRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Notice", r -> page(inbox(s, "notice"), r));
        server.route("Message", r -> page(inbox(s, "message"), r));
        server.route("Notice/Detail", r -> detail(inbox(s, "notice"), r));
        server.route("Message/Detail", r -> detail(inbox(s, "message"), r));
        server.route("Party", r -> r.getInt("page", 0) > 0 ? new ArrayList<>() : list(
                obj("imageUrl", StandInServer.picture("event-1"), "clickType", 13, "clickValue", ""),
                obj("imageUrl", StandInServer.picture("event-2"), "clickType", 2, "clickValue",
                        "{\"url\":\"http://127.0.0.1:18080/party/cup\",\"fullScreen\":0,\"landscape\":0}")));
        server.route("mission", r -> missions(s));
        server.route("Mission/Receive", r -> receive(s, r.getInt("recordId", 0)));
        server.route("Mission/Share", r -> complete(s, 12));
        server.route("Mission/Praise", r -> complete(s, 10));
        server.route("Feedback", r -> {
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.Refusal(4201, "Please write your feedback");
            }
            List<Map<String, Object>> all = s.records("feedback");
            all.add(0, obj("id", all.size() + 1, "createdAt", System.currentTimeMillis() / 1000,
                    "content", content.trim(), "email", r.get("email"),
                    "feedBack", "Thank you, we will look into it.", "read", 0));
            return null;
        });
        server.route("Feedback/GetHistory", r -> s.records("feedback"));
        server.route("Feedback/Read", r -> {
            List<String> ids = list(String.valueOf(r.get("ids")).split(","));
            for (Map<String, Object> f : s.records("feedback")) {
                if (ids.contains(String.valueOf(f.get("id")))) {
                    f.put("read", 1);
                }
            }
            return null;
        });
        server.route("Rank", r -> rank(s, r.getInt("type", 1), r.getInt("prev", 0)));
        server.route("Recommend", r -> list(obj("id", 1, "title", "Partner Cup", "description",
                "A football quiz from our partner.", "appIcon", StandInServer.picture("app-partner"), "packName", "com.example.partner",
                "url", "http://127.0.0.1:18080/" + DOWNLOAD_PATH)));
        // The app saves whatever this answers as the APK file.
        server.route(DOWNLOAD_PATH, r -> obj("apk", new String(new char[8192]).replace('\0', 'x')));
    }

    /** Notices (25, so that they fill more than a page) or messages (3), all unread at first. */
    private static List<Map<String, Object>> inbox(State s, String kind) {
        List<Map<String, Object>> all = s.records(kind);
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; all.size() < i && i <= ("notice".equals(kind) ? 25 : 3); i++) {
            String title = ("notice".equals(kind) ? "Notice " : "Message ") + i;
            all.add(obj("id", i, "title", title, "description", title + " in short",
                    "content", "The whole text of " + title + ".", "createdAt", now - i * 3600, "status", 0));
        }
        return all;
    }

    private static Object page(List<Map<String, Object>> all, StandInServer.Request r) {
        int limit = r.getInt("limit", 20);
        int from = Math.min(all.size(), r.getInt("page", 0) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static Object detail(List<Map<String, Object>> all, StandInServer.Request r)
            throws StandInServer.Refusal {
        for (Map<String, Object> item : all) {
            if (item.get("id").equals(r.getInt("id", 0))) {
                item.put("status", 1);
                return item;
            }
        }
        throw new StandInServer.Refusal(4202, "No such message");
    }

    /**
     * Day missions give energy; the top prizes open at energy targets; growth tasks give coins.
     * Status 0 to do, 1 done and not yet collected, 2 collected.
     */
    private static List<Map<String, Object>> missionList(State s) {
        List<Map<String, Object>> all = s.records("missions");
        if (all.isEmpty()) {
            String share = "{\"url\":\"https://example.com/goalon\",\"fullScreen\":0,\"landscape\":0}";
            all.add(mission("day", 1, "Bet on a match", 1, 1, 20, "Energy", 1, 4, ""));
            all.add(mission("day", 2, "Share the app", 0, 1, 20, "Energy", 0, 12, share));
            all.add(mission("day", 3, "Rate us", 0, 1, 20, "Energy", 0, 10, share));
            all.add(mission("top", 11, "", 0, 20, 100, "Coins", 0, 0, ""));
            all.add(mission("top", 12, "", 0, 40, 200, "Coins", 0, 0, ""));
            all.add(mission("top", 13, "", 0, 60, 300, "Coins", 0, 0, ""));
            all.add(mission("grow", 21, "Invite a friend", 1, 1, 500, "Coins", 1, 23, ""));
            all.add(mission("grow", 22, "Verify your email", 0, 1, 500, "Coins", 0, 9, ""));
        }
        return all;
    }

    private static Map<String, Object> mission(String kind, int id, String title, int current, int target,
                                               int prize, String prizeName, int status, int clickType,
                                               String clickValue) {
        return obj("kind", kind, "id", id, "recordId", id, "title", title, "currentValue", current,
                "tragetValue", target, "prizeItemNum", prize, "prizeItemName", prizeName,
                "prizeItemPic", StandInServer.picture(prizeName.toLowerCase()),
                "prizeText", prize + " " + prizeName, "status", status, "clickType", clickType,
                "clickValue", clickValue);
    }

    private static int energy(State s) {
        int energy = 0;
        for (Map<String, Object> m : missionList(s)) {
            if ("day".equals(m.get("kind")) && (int) m.get("status") == 2) {
                energy += (int) m.get("prizeItemNum");
            }
        }
        return energy;
    }

    private static Object missions(State s) {
        Map<String, Object> data = obj("todayEnergy", energy(s), "memberInfo", obj("coin", s.coin,
                "diamond", s.diamond, "coupon", s.coupon, "money", s.money));
        for (String kind : new String[]{"top", "day", "grow"}) {
            List<Map<String, Object>> part = new ArrayList<>();
            for (Map<String, Object> m : missionList(s)) {
                if (kind.equals(m.get("kind"))) {
                    part.add(m);
                }
            }
            data.put(kind, part);
        }
        return data;
    }

    private static Object receive(State s, int recordId) throws StandInServer.Refusal {
        for (Map<String, Object> m : missionList(s)) {
            if (m.get("recordId").equals(recordId)) {
                boolean top = "top".equals(m.get("kind"));
                int status = (int) m.get("status");
                if (status == 2 || (top ? energy(s) < (int) m.get("tragetValue") : status != 1)) {
                    throw new StandInServer.Refusal(4203, "This prize cannot be collected");
                }
                m.put("status", 2);
                if (!"day".equals(m.get("kind"))) {
                    s.coin += (int) m.get("prizeItemNum");
                }
                return missions(s);
            }
        }
        throw new StandInServer.Refusal(4204, "No such mission");
    }

    /** A share or a rating, claimed on return to the app, completes the day mission that asked for it. */
    private static Object complete(State s, int clickType) {
        for (Map<String, Object> m : missionList(s)) {
            if ("day".equals(m.get("kind")) && m.get("clickType").equals(clickType) && (int) m.get("status") == 0) {
                m.put("currentValue", m.get("tragetValue"));
                m.put("status", 1);
            }
        }
        return null;
    }

    /**
     * Type 1 total winnings, 2 win rate (sum in hundredths of a percent); prev 1 the last board.
     * Boards run a week each, from state.rankSettledAt on. The player's row comes from their score
     * bets placed in that week and settled (status 2, or 3 cashed out): the coins they brought
     * back, or the share that brought back more than the stake once RATE_BETS are settled; with
     * none, the player is not on the board.
     */
    private static Object rank(State s, int type, int prev) {
        long week = 7 * 24 * 3600;
        long settledAt = s.rankSettledAt;
        while (settledAt <= System.currentTimeMillis() / 1000) {
            settledAt += week;
        }
        long end = settledAt - prev * week;
        double won = 0;
        int settled = 0;
        int wins = 0;
        for (Map<String, Object> bet : s.records("matchBets")) {
            double at = AccountRoutes.num(bet, "submittedTime");
            double back = AccountRoutes.num(bet, "bonus") + AccountRoutes.num(bet, "cashOutBonus");
            if (AccountRoutes.num(bet, "status") >= 2 && at >= end - week && at < end) {
                settled++;
                won += back;
                wins += back > AccountRoutes.num(bet, "fillAmount") ? 1 : 0;
            }
        }
        List<Map<String, Object>> players = new ArrayList<>();
        String[] names = {"Striker", "Keeper", "Winger", "Libero", "Captain"};
        for (int i = 0; i < names.length; i++) {
            players.add(obj("username", names[i] + (prev + 1), "sum", type == 1 ? 90000.0 - i * 10000 - prev * 5000
                    : 9000.0 - i * 500, "avatar", "", "avatarFrame", ""));
        }
        Map<String, Object> my = null;
        if (type == 1 ? settled > 0 : settled >= RATE_BETS) {
            my = obj("username", s.username, "sum", type == 1 ? won : wins * 10000.0 / settled,
                    "avatar", s.avatar, "avatarFrame", s.avatarFrame);
            players.add(my);
            players.sort((a, b) -> Double.compare((double) b.get("sum"), (double) a.get("sum")));
        }
        for (int i = 0; i < players.size(); i++) {
            players.get(i).put("rank", i + 1);
            players.get(i).put("prizeItemNum", i < names.length ? 1000 - i * 150 : 0);
            players.get(i).put("prizeItemPic", StandInServer.picture("coins"));
        }
        return obj("list", players.subList(0, names.length), "my", my, "settledAt", end);
    }
}
