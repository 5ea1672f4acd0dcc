package com.rennevan.goalon.server;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Football: match lists and detail on the socket, bets, records, cash-out, side panels, jackpot, hot games.
 * The matches are state.records("matches") (a few are made when it is empty, a test may put its own);
 * bets are state.records("matchBets"), one map per order with OrdersBean's fields and matchId.
 */
final class MatchRoutes {

    /** Minimum stake, then the three quick amounts of the bet dialog. */
    static final int[] BET_LEVELS = {100, 100, 500, 1000};

    private MatchRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.socket().command(6, (session, data) -> session.send(6, obj("list", matches(s), "update", 0,
                "noUpdate", 0, "condition", "", "betLevels", BET_LEVELS)));
        server.socket().command(1, (session, data) -> {
            Map<String, Object> match = find(s, data.has("condition") ? data.get("condition").getAsInt() : 0);
            if (match == null) {
                session.error(404, "No such match");
                return;
            }
            Map<String, Object> info = new LinkedHashMap<>(match);
            info.put("betLevels", BET_LEVELS);
            session.send(1, info);
        });
        server.route("MatchInfo/BetList", r -> {
            Set<Object> ids = new LinkedHashSet<>();
            for (Map<String, Object> bet : s.records("matchBets")) {
                ids.add(bet.get("matchId"));
            }
            List<Object> list = new ArrayList<>();
            for (Object id : ids) {
                list.add(obj("matchId", id));
            }
            return list;
        });
        server.route("MatchTrade/MatchBetNum", r -> obj("num", bets(s, r.getInt("matchId", 0)).size()));
        server.route("MatchTrade/MatchBetRecord", r -> {
            List<Map<String, Object>> orders = bets(s, r.getInt("matchId", 0));
            int limit = r.getInt("limit", 20);
            int from = Math.min(orders.size(), r.getInt("page", 0) * limit);
            return obj("match", find(s, r.getInt("matchId", 0)),
                    "orders", orders.subList(from, Math.min(orders.size(), from + limit)));
        });
        server.route("MatchTrade/CashOut/Order", r -> {
            for (Map<String, Object> order : s.records("matchBets")) {
                if (number(order, "id") == r.getInt("orderId", 0) && number(order, "status") == 1) {
                    double price = r.getDouble("requestPrice", 0);
                    double cash = Math.floor(number(order, "fillPrice") / price * number(order, "fillAmount"));
                    order.put("status", 3);
                    order.put("cashOutBonus", cash);
                    s.coin += cash;
                    return obj("coin", s.coin, "submittedTime", now(), "tips", "Cashed out " + (long) cash + " coins");
                }
            }
            throw new StandInServer.Refusal(4101, "This bet can no longer be cashed out");
        });
        server.route("Match/Stat/Primary", r -> obj(
                "home", obj("attacks", 52, "dangerAttacks", 31, "onTarget", 6, "offTarget", 4),
                "guest", obj("attacks", 40, "dangerAttacks", 18, "onTarget", 3, "offTarget", 5)));
        server.route("Match/Lineup", r -> obj(
                "home", list(player("Home Keeper", 1, "1"), player("Home Striker", 4, "9"), player("Home Sub", 5, "12")),
                "guest", list(player("Away Keeper", 1, "1"), player("Away Striker", 4, "10"), player("Away Sub", 5, "14"))));
        server.route("Match/Case/Primary", r -> obj(
                "home", obj("corner", 3, "yellow", 1, "red", 0, "substitution", 0, "goal", 1, "penalty", 0),
                "guest", obj("corner", 2, "yellow", 2, "red", 0, "substitution", 1, "goal", 0, "penalty", 0),
                "cases", list(obj("caseId", 1, "caseType", 101029, "caseMinutes", 23, "stage", 2,
                        "detail", obj("playerPrimary", obj("playerName", "Home Striker"))))));
        server.route("Match/Rank/Bet", r -> rank(s, r.getInt("matchId", 0), r.getInt("type", 1)));
        server.route("MatchInfo/Jackpot", r -> {
            Map<String, Object> match = find(s, r.getInt("id", 0));
            return obj("jackpot", match == null ? 0 : match.get("jackpot"), "myBonus", (int) jackpot(s, r.getInt("id", 0), "bonus"),
                    "myChance", chances(s, r.getInt("id", 0)), "matchState", match == null ? 0 : match.get("state"),
                    "endTime", now() + 3600);
        });
        server.route("MatchTrade/Jackpot/Get", r -> {
            int matchId = r.getInt("id", 0);
            if (chances(s, matchId) < 1) {
                throw new StandInServer.Refusal(4102, "No spins left");
            }
            // The draw's result: the next one a test queued in records("jackpotDraws"), else nothing.
            List<Map<String, Object>> draws = s.records("jackpotDraws");
            int bonus = draws.isEmpty() ? 0 : (int) number(draws.remove(0), "bonus");
            s.records("jackpotSpins").add(obj("matchId", matchId, "bonus", bonus));
            s.coin += bonus;
            return obj("memberInfo", obj("coin", s.coin, "diamond", s.diamond, "coupon", s.coupon, "money", s.money),
                    "leftChance", chances(s, matchId), "bonus", bonus);
        });
        server.route("Common/Games", r -> obj("games", list(
                obj("icon", "", "name", "Penalty Kick", "launchUrl", "http://127.0.0.1:18080/games/penalty", "fullScreen", 1, "landscape", 0),
                obj("icon", "", "name", "Goal Keeper", "launchUrl", "http://127.0.0.1:18080/games/keeper", "fullScreen", 0, "landscape", 1))));
    }

    /** A match as the socket and the records carry it (MatchBetInfoModel), with every play the bet panels show. */
    static Map<String, Object> match(int matchId, String league, String home, String guest, int state, int superLeague) {
        long start = now() - (state == 3 ? 1800 : -7200);
        int id = matchId * 10;
        return obj("matchId", matchId, "hot", 0, "competitionName", league, "leagueIcon", "", "superLeague", superLeague,
                "homeTeamName", home, "homeTeamIcon", "", "guestTeamName", guest, "guestTeamIcon", "",
                "score", state == 3 ? "1:0" : "", "matchTime", start, "startTime", start, "state", state, "stage", state == 3 ? 2 : 0,
                "jackpot", 12345, "jackpotPercent", 10, "extraBonusPercent", 0,
                "timeline", list(obj("time", start, "stop", 0)),
                "plays", list(play(id, 100, 1, 1.85, 0, 3.4, -1, 4.2), play(id + 1, 110, 110511, 1.9, 110513, 1.95),
                        play(id + 2, 120, 30511, 1.8, 30513, 2.0), play(id + 3, 350, 1, 2.1, 0, 6.5, -1, 2.6),
                        play(id + 4, 510, 1, 1.4, -1, 2.9), play(id + 5, 410, 1, 8.5, 2, 4.5, 3, 3.6, 4, 4.0),
                        play(id + 6, 130, 1, 1.95, -1, 1.92), play(id + 7, 140, 10002, 6.5, 10001, 8.0, 20001, 9.0),
                        play(id + 8, 360, 1, 4.75)));
    }

    private static Map<String, Object> play(int marketId, int playType, Object... idOdds) {
        List<Object> selections = new ArrayList<>();
        for (int i = 0; i + 1 < idOdds.length; i += 2) {
            double odds = (Double) idOdds[i + 1];
            selections.add(obj("selectionId", idOdds[i], "state", 1, "backOdds", odds, "layOdds", Math.round(odds * 110) / 100.0,
                    "v1", 0, "v2", 0, "v3", 0, "maxStakeLimit", 5000));
        }
        return obj("marketId", marketId, "playType", playType, "state", 1, "verifyResult", "1,0", "selections", selections);
    }

    static List<Map<String, Object>> matches(State s) {
        List<Map<String, Object>> matches = s.records("matches");
        if (matches.isEmpty()) {
            matches.add(match(5001, "Premier League", "Arsenal", "Chelsea", 3, 1));
            matches.add(match(5002, "La Liga", "Sevilla", "Valencia", 0, 0));
            matches.add(match(5003, "Serie A", "Lazio", "Napoli", 3, 0));
            matches.add(match(5004, "Bundesliga", "Mainz", "Freiburg", 0, 0));
        }
        return matches;
    }

    static Map<String, Object> find(State s, int matchId) {
        for (Map<String, Object> match : matches(s)) {
            if (number(match, "matchId") == matchId) {
                return match;
            }
        }
        return null;
    }

    /** This match's orders, newest first. */
    private static List<Map<String, Object>> bets(State s, int matchId) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> bet : s.records("matchBets")) {
            if (number(bet, "matchId") == matchId) {
                orders.add(0, bet);
            }
        }
        return orders;
    }

    /** Match/Rank/Bet: type 1 by stakes placed, type 2 by win rate (sum in hundredths of a percent). */
    private static Object rank(State s, int matchId, int type) {
        double staked = 0;
        for (Map<String, Object> bet : bets(s, matchId)) {
            staked += number(bet, "fillAmount");
        }
        double mine = type == 1 ? staked : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] rival : new Object[][]{{"Striker77", 5000.0, 8000.0}, {"KeeperKing", 1500.0, 5000.0}}) {
            rows.add(obj("username", rival[0], "avatar", "", "avatarFrame", "", "sum", type == 1 ? rival[1] : rival[2]));
        }
        Map<String, Object> my = obj("username", s.username, "avatar", s.avatar, "avatarFrame", s.avatarFrame, "sum", mine);
        int at = 0;
        while (at < rows.size() && (Double) rows.get(at).get("sum") >= mine) {
            at++;
        }
        rows.add(at, my);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return obj("list", rows, "my", my);
    }

    /** Spins: one per bet on the match, less those used. */
    private static int chances(State s, int matchId) {
        return bets(s, matchId).size() - (int) jackpot(s, matchId, null);
    }

    /** The spins used on a match, or the sum of one of their fields. */
    private static double jackpot(State s, int matchId, String field) {
        double sum = 0;
        for (Map<String, Object> spin : s.records("jackpotSpins")) {
            if (number(spin, "matchId") == matchId) {
                sum += field == null ? 1 : number(spin, field);
            }
        }
        return sum;
    }

    /** A player at a position (1 keeper, 4 attacker, 5 substitute). */
    private static Map<String, Object> player(String name, int position, String sequence) {
        return obj("isSubstitute", position == 5 ? 1 : 0, "playerName", name, "sequence", sequence, "position", position);
    }

    private static double number(Map<String, Object> record, String field) {
        return ((Number) record.get(field)).doubleValue();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
