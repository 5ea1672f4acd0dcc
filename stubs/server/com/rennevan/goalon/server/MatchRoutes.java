package com.rennevan.goalon.server;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Football: match lists and detail on the socket, bets, records, cash-out, side panels, jackpot, hot games.
 * The matches are state.records("matches") (a few are made when it is empty, a test may put its own);
 * bets are state.records("matchBets"), one map per order with OrdersBean's fields and matchId.
 */
final class MatchRoutes {

    static final String[] SIDES = {"home", "guest"};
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
                    // To the hundredth, as the app shows the amount it sells for.
                    double cash = Math.round(number(order, "fillPrice") / price * number(order, "fillAmount") * 100) / 100.0;
                    order.put("status", 3);
                    order.put("cashOutBonus", cash);
                    s.coin += cash;
                    return obj("coin", s.coin, "submittedTime", now(), "tips", "Cashed out " + cash + " coins");
                }
            }
            throw new StandInServer.Refusal(4101, "This bet can no longer be cashed out");
        });
        // The side panels of the match asked for: a match not yet started has no statistics or
        // events; a running one has as many goals as its score, and the rest drawn from its id.
        server.route("Match/Stat/Primary", r -> {
            Map<String, Object> match = played(s, r);
            Random random = new Random((long) number(match, "matchId"));
            int[] goals = goals(match);
            Map<String, Object> stat = obj();
            for (int side = 0; side < 2; side++) {
                int onTarget = goals[side] + random.nextInt(6);
                stat.put(SIDES[side], goals[side] < 0 ? obj("attacks", 0, "dangerAttacks", 0, "onTarget", 0, "offTarget", 0)
                        : obj("attacks", 30 + random.nextInt(40), "dangerAttacks", 10 + random.nextInt(25),
                        "onTarget", onTarget, "offTarget", random.nextInt(7)));
            }
            return stat;
        });
        server.route("Match/Lineup", r -> {
            Map<String, Object> match = played(s, r);
            Random random = new Random((long) number(match, "matchId"));
            Map<String, Object> lineup = obj();
            for (int side = 0; side < 2; side++) {
                String team = (String) match.get(side == 0 ? "homeTeamName" : "guestTeamName");
                lineup.put(SIDES[side], list(player(team + " Keeper", 1, "1"),
                        player(team + " Striker", 4, String.valueOf(7 + random.nextInt(5))),
                        player(team + " Sub", 5, String.valueOf(12 + random.nextInt(10)))));
            }
            return lineup;
        });
        server.route("Match/Case/Primary", r -> {
            Map<String, Object> match = played(s, r);
            Random random = new Random((long) number(match, "matchId"));
            int[] goals = goals(match);
            int played = (int) Math.max(1, Math.min(90, (now() - number(match, "startTime")) / 60));
            List<Map<String, Object>> cases = new ArrayList<>();
            Map<String, Object> counts = obj();
            for (int side = 0; side < 2; side++) {
                String team = (String) match.get(side == 0 ? "homeTeamName" : "guestTeamName");
                int yellow = goals[side] < 0 ? 0 : random.nextInt(3);
                for (int i = 0; i < Math.max(0, goals[side]) + yellow; i++) {
                    // The striker's goals 101029 / 102053, the keeper's yellow cards 101034 / 102058
                    // (home / away), in the minutes played.
                    boolean goal = i < goals[side];
                    int caseType = goal ? (side == 0 ? 101029 : 102053) : (side == 0 ? 101034 : 102058);
                    cases.add(obj("caseId", cases.size() + 1, "caseType", caseType, "caseMinutes", 1 + random.nextInt(played),
                            "stage", 2, "detail", obj("playerPrimary", obj("playerName", team + (goal ? " Striker" : " Keeper")))));
                }
                counts.put(SIDES[side], obj("corner", goals[side] < 0 ? 0 : random.nextInt(8), "yellow", yellow, "red", 0,
                        "substitution", 0, "goal", Math.max(0, goals[side]), "penalty", 0));
            }
            cases.sort((a, b) -> Double.compare(number(a, "caseMinutes"), number(b, "caseMinutes")));
            counts.put("cases", cases);
            return counts;
        });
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

    /** The match a side panel asks for (matchId). */
    private static Map<String, Object> played(State s, StandInServer.Request r) throws StandInServer.Refusal {
        Map<String, Object> match = find(s, r.getInt("matchId", 0));
        if (match == null) {
            throw new StandInServer.Refusal(404, "No such match", 400);
        }
        return match;
    }

    /** Home and away goals from the match's score ("2:1"), -1 each before it starts. */
    private static int[] goals(Map<String, Object> match) {
        String[] score = String.valueOf(match.get("score")).split(":");
        return score.length < 2 ? new int[]{-1, -1} : new int[]{Integer.parseInt(score[0].trim()), Integer.parseInt(score[1].trim())};
    }

    /** The play's title as the bet panels show it. */
    static String playName(int playType) {
        switch (playType) {
            case 100: return "Match Odds";
            case 110: return "Handicap";
            case 120: return "Over/Under";
            case 130: return "Odd/Even";
            case 140: return "Correct Score";
            case 350: return "Next Goal";
            case 360: return "5-minute goal";
            case 410: return "Total Goals";
            case 510: return "Draw No Bet";
            default: return "Play " + playType;
        }
    }

    /**
     * A selection's name, read from its code: 1 / 0 / -1 home, draw or none, away; a correct score
     * H:A is (A + 1) * 10000 + H + 1 (2, 3, 4 the other home wins, draws, away wins); total goals
     * are goals + 1 (-1 more than six); over/under X.5 is (X + 1) * 10000 + 511 over or 513 under;
     * a handicap is whole + 1, 1 minus or 3 plus for home, tenths as two digits, 11 home or 13 away
     * (below 100000 the 0.0 line).
     */
    static String selectionName(int playType, int option) {
        String side = option == 1 ? "Home" : option == -1 ? "Away" : "Draw";
        switch (playType) {
            case 100: return option == 0 ? side : side + " win";
            case 350: return option == 0 ? "No goal" : side;
            case 130: return option == 1 ? "Odd" : "Even";
            case 360: return "05:00";
            case 410: return option == -1 ? "6+" : String.valueOf(option - 1);
            case 120: return (option % 1000 == 511 ? "Over " : "Under ") + (option / 10000 - 1) + ".5";
            case 110:
                double home = option < 100000 ? 0 : (option / 100000 - 1 + option / 100 % 100 / 10.0) * (option / 10000 % 10 == 1 ? -1 : 1);
                double line = option % 100 == 11 ? home : 0 - home;
                return (option % 100 == 11 ? "Home " : "Away ") + (line > 0 ? "+" : "") + line;
            case 140:
                if (option < 10000) {
                    return new String[]{"Home", "Draw", "Away"}[option - 2] + " other";
                }
                int h = option % 10000 - 1;
                int a = option / 10000 - 1;
                return (h > a ? "Home " : h == a ? "Draw " : "Away ") + h + ":" + a;
            default: return side;
        }
    }

    /**
     * A match as the socket and the records carry it (MatchBetInfoModel), with every play the bet
     * panels show; its score is "" before it starts.
     */
    static Map<String, Object> match(int matchId, String league, String home, String guest, String score, int superLeague) {
        int state = score.isEmpty() ? 0 : 3;
        long start = now() - (state == 3 ? 1800 : -7200);
        int id = matchId * 10;
        return obj("matchId", matchId, "hot", 0, "competitionName", league, "leagueIcon", "", "superLeague", superLeague,
                "homeTeamName", home, "homeTeamIcon", "", "guestTeamName", guest, "guestTeamIcon", "",
                "score", score, "matchTime", start, "startTime", start, "state", state, "stage", state == 3 ? 2 : 0,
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
            matches.add(match(5001, "Premier League", "Arsenal", "Chelsea", "1:0", 1));
            matches.add(match(5002, "La Liga", "Sevilla", "Valencia", "", 0));
            matches.add(match(5003, "Serie A", "Lazio", "Napoli", "0:2", 0));
            matches.add(match(5004, "Bundesliga", "Mainz", "Freiburg", "", 0));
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
