/*
 * Runs the cup over socket commands 100, 101 and 999 and serves the cup history and ticket-draw
 * routes, all on the shared State. Command 100 opens a round if none is under way, adds the
 * session to ROOM and sends the current round. open and kickOff then take turns through later,
 * which runs each step on one daemon thread, under the State lock, and only if cupSince has not
 * changed since it was scheduled. cupPhase is 1 while bets are taken, 2 after kick-off and 0
 * between rounds, and the next round opens only while an active session remains. Draw/Go charges
 * the tier's price and picks each spin evenly from eight prizes.
 */
package com.rennevan.goalon.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * World Cup simulation on the socket, and the ticket draw.
 * The cup: eight teams play quarter finals, semi finals and a final. Each round takes bets for
 * State.cupBetSeconds, then its matches are drawn at kick-off (102, status 1, with the goal minutes
 * that the app plays out) and the bets are settled; PLAY_SECONDS later the next round opens (102,
 * status 0), while anyone is in the room. Bets (101) are kept as the player's cup history.
 */
final class GameRoutes {

    static final String[] TEAMS = {"Brazil", "Argentina", "France", "England", "Spain", "Germany", "Portugal", "Netherlands"};
    static final double[] ODDS = {1.6, 2.3, 1.8, 2.0, 1.9, 1.9, 2.1, 1.7};
    static final String[] TITLES = {"Quarter Final", "Semi Final", "Final"};
    static final List<Integer> BET_LEVELS = list(100, 500, 1000, 5000);
    /** Seconds from kick-off to the next round; the app plays a match out in 14. */
    static final int PLAY_SECONDS = 20;
    /** Ticket draw: the coins of one spin and of ten, per tier (normal, senior, super). */
    static final int[] DRAW_COIN = {1000, 2000, 5000};
    static final int[] DRAW_TEN_COIN = {9000, 18000, 45000};

    private static final Random RANDOM = new Random();
    private static final Set<SocketServer.Session> ROOM = ConcurrentHashMap.newKeySet();
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-cup");
        t.setDaemon(true);
        return t;
    });

    private GameRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        SocketServer socket = server.socket();
        socket.command(100, (session, data) -> {
            if (s.cupPhase == 0) {
                open(s);
            }
            ROOM.add(session);
            long going = (System.currentTimeMillis() - s.cupSince) / 1000;
            session.send(100, s.cupPhase == 1 ? round(s, 0, s.cupBetSeconds, going) : round(s, 1, PLAY_SECONDS, going));
            session.send(104, obj("players", list(obj("uid", s.uid, "userName", s.username,
                    "avatarFrame", s.avatarFrame, "avatar", s.avatar))));
        });
        socket.command(101, (session, data) -> bet(s, session, data));
        socket.command(999, (session, data) -> ROOM.remove(session));

        server.route("SimulateCup/History", r -> {
            int limit = r.getInt("limit", 20);
            List<Map<String, Object>> bets = s.records("cup");
            int from = Math.min(bets.size(), r.getInt("page", 0) * limit);
            return bets.subList(from, Math.min(bets.size(), from + limit));
        });

        server.route("Draw", r -> {
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> drawn : s.records("draw")) {
                if (drawn.containsKey("hitInfo")) {
                    hits.add(drawn.get("hitInfo"));
                }
            }
            Map<String, Object> data = obj("hitList", hits, "normalPrizeList", prizes(0),
                    "seniorPrizeList", prizes(1), "superPrizeList", prizes(2));
            String[] tiers = {"normal", "senior", "super"};
            for (int i = 0; i < 3; i++) {
                data.put(tiers[i] + "BetCoin", DRAW_COIN[i]);
                data.put(tiers[i] + "TenCoin", DRAW_TEN_COIN[i]);
            }
            return data;
        });
        server.route("Draw/Go", r -> draw(s, r.getInt("type", 0), r.getInt("times", 0)));
    }

    /** Opens the next round for bets (a new cup after a final) and tells the room. */
    private static void open(State s) {
        List<Map<String, Object>> teams = s.records("cup teams");
        if (s.cupRound == 0 || s.cupRound == 3) {
            s.cupIssue = s.cupIssue == 0 ? 20200312001L : s.cupIssue + 1;
            s.cupRound = 1;
            teams.clear();
            for (int i = 0; i < TEAMS.length; i++) {
                teams.add(obj("id", i + 1, "name", TEAMS[i], "logo", "", "odds", ODDS[i], "scoreType", 1));
            }
        } else {
            s.cupRound++;
            List<Map<String, Object>> played = new ArrayList<>(teams);
            teams.clear();
            for (int i = 0; i + 1 < played.size(); i += 2) {
                teams.add(goals(played.get(i)) > goals(played.get(i + 1)) ? played.get(i) : played.get(i + 1));
            }
        }
        for (Map<String, Object> team : teams) {
            team.put("scoreTimeLine", new ArrayList<Integer>());
        }
        s.cupPhase = 1;
        s.cupSince = System.currentTimeMillis();
        push(102, round(s, 0, s.cupBetSeconds, 0));
        later(s, s.cupBetSeconds, () -> kickOff(s));
    }

    /** Draws the round's matches, settles its bets and tells the room. */
    private static void kickOff(State s) {
        List<Map<String, Object>> teams = s.records("cup teams");
        List<Map<String, Object>> winners = new ArrayList<>();
        for (int i = 0; i + 1 < teams.size(); i += 2) {
            boolean hostWins = RANDOM.nextBoolean();
            Map<String, Object> winner = teams.get(hostWins ? i : i + 1);
            int goals = 1 + RANDOM.nextInt(3);
            winner.put("scoreTimeLine", minutes(goals));
            teams.get(hostWins ? i + 1 : i).put("scoreTimeLine", minutes(RANDOM.nextInt(goals)));
            winners.add(winner);
        }
        double bonus = 0;
        for (Map<String, Object> bet : s.records("cup")) {
            if (isCurrent(s, bet) && winners.contains(team(s, (int) bet.get("teamId")))) {
                double won = (int) bet.get("betAmount") * (double) team(s, (int) bet.get("teamId")).get("odds");
                bet.put("bonus", won);
                bonus += won;
            }
        }
        s.coin += bonus;
        if (bonus > 0) {
            push(103, obj("msgs", list(obj("msg", s.username + " won " + Math.round(bonus) + " coins", "showTime", 3))));
        }
        s.cupPhase = 2;
        s.cupSince = System.currentTimeMillis();
        push(102, round(s, 1, PLAY_SECONDS, 0));
        later(s, PLAY_SECONDS, () -> {
            s.cupPhase = 0;
            ROOM.removeIf(session -> !session.mChannel.isActive());
            if (!ROOM.isEmpty()) {
                open(s);
            }
        });
    }

    /** 101: a bet on a team of the round open for bets. */
    private static void bet(State s, SocketServer.Session session, JsonObject data) {
        int amount = data.get("betAmount").getAsInt();
        int teamId = data.get("teamId").getAsInt();
        Map<String, Object> team = team(s, teamId);
        if (s.cupPhase != 1 || team == null || data.get("issue").getAsLong() != s.cupIssue
                || data.get("round").getAsInt() != s.cupRound) {
            session.error(4101, "Bets are closed");
            return;
        }
        if (amount <= 0 || amount > s.coin) {
            session.error(4102, "Not enough coins");
            return;
        }
        s.coin -= amount;
        s.records("cup").add(0, obj("issue", s.cupIssue, "round", s.cupRound, "teamId", teamId,
                "teamName", team.get("name"), "betAmount", amount, "bonus", 0.0,
                "createdAt", System.currentTimeMillis() / 1000));
        session.send(101, obj("coin", s.coin));
        push(105, obj("teamId", teamId, "teamAmount", Math.round(staked(s, teamId)), "betAmount", amount,
                "uid", s.uid, "betLevel", data.get("betLevel").getAsInt()));
    }

    /** A round as 100 and 102 carry it; amounts and bonus from the player's bets. */
    private static Map<String, Object> round(State s, int status, int fullTime, long goingTime) {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (Map<String, Object> team : s.records("cup teams")) {
            Map<String, Object> t = obj();
            t.putAll(team);
            double amount = staked(s, (int) team.get("id"));
            t.put("amount", amount);
            t.put("myAmount", amount);
            teams.add(t);
        }
        double bonus = 0;
        for (Map<String, Object> bet : s.records("cup")) {
            if (isCurrent(s, bet)) {
                bonus += (double) bet.get("bonus");
            }
        }
        return obj("issue", s.cupIssue, "issueText", "No. " + s.cupIssue % 1000, "title", TITLES[s.cupRound - 1],
                "round", s.cupRound, "status", status, "fullTime", fullTime, "goingTime", goingTime,
                "bonus", bonus, "coin", s.coin, "teamList", teams, "betLevels", BET_LEVELS);
    }

    private static boolean isCurrent(State s, Map<String, Object> bet) {
        return (long) bet.get("issue") == s.cupIssue && (int) bet.get("round") == s.cupRound;
    }

    private static Map<String, Object> team(State s, int id) {
        for (Map<String, Object> team : s.records("cup teams")) {
            if ((int) team.get("id") == id) {
                return team;
            }
        }
        return null;
    }

    private static double staked(State s, int teamId) {
        double sum = 0;
        for (Map<String, Object> bet : s.records("cup")) {
            if (isCurrent(s, bet) && (int) bet.get("teamId") == teamId) {
                sum += (int) bet.get("betAmount");
            }
        }
        return sum;
    }

    private static int goals(Map<String, Object> team) {
        return ((List<?>) team.get("scoreTimeLine")).size();
    }

    private static List<Integer> minutes(int goals) {
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < goals; i++) {
            minutes.add(1 + RANDOM.nextInt(90));
        }
        Collections.sort(minutes);
        return minutes;
    }

    private static void push(int cmd, Map<String, Object> payload) {
        ROOM.removeIf(session -> !session.mChannel.isActive());
        for (SocketServer.Session session : ROOM) {
            session.send(cmd, payload);
        }
    }

    /** Runs the step after some seconds, unless the room has moved on (or the state was reset). */
    private static void later(State s, int seconds, Runnable step) {
        long since = s.cupSince;
        CLOCK.schedule(() -> {
            synchronized (s) {
                if (s.cupSince == since) {
                    step.run();
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** The eight prizes of a tier: tickets, coins, diamonds and one blank. */
    private static List<Map<String, Object>> prizes(int tier) {
        int f = new int[]{1, 2, 5}[tier];
        return list(prize(3, f, "Tickets"), prize(1, 500 * f, "Coins"), prize(0, 0, "Thanks"), prize(3, 2 * f, "Tickets"),
                prize(1, 1000 * f, "Coins"), prize(2, f, "Diamonds"), prize(3, 5 * f, "Tickets"), prize(1, 3000 * f, "Coins"));
    }

    private static Map<String, Object> prize(int itemId, int itemNum, String itemName) {
        return obj("itemId", itemId, "itemNum", itemNum, "itemName", itemName,
                "itemPic", StandInServer.picture(itemName.toLowerCase()));
    }

    /** Draw/Go: one spin or ten of a tier, paid in coins; tickets, coins and diamonds won are paid out. */
    private static Object draw(State s, int type, int times) throws StandInServer.Refusal {
        if (type < 1 || type > 3 || (times != 1 && times != 10)) {
            throw new StandInServer.Refusal(4201, "Unknown draw");
        }
        int price = times == 10 ? DRAW_TEN_COIN[type - 1] : DRAW_COIN[type - 1];
        if (s.coin < price) {
            throw new StandInServer.Refusal(4202, "Not enough coins");
        }
        s.coin -= price;
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            Map<String, Object> prize = prizes(type - 1).get(RANDOM.nextInt(8));
            int itemId = (int) prize.get("itemId");
            int itemNum = (int) prize.get("itemNum");
            Map<String, Object> result = obj("itemId", itemId, "itemNum", itemNum, "itemPic", prize.get("itemPic"), "hit", itemId == 0 ? 0 : 1,
                    "tips", itemId == 0 ? "Nothing this time" : "You won " + itemNum + " " + prize.get("itemName"));
            if (itemId != 0) {
                if (itemId == 1) {
                    s.coin += itemNum;
                } else if (itemId == 2) {
                    s.diamond += itemNum;
                } else {
                    s.coupon += itemNum;
                }
                result.put("hitInfo", obj("itemName", prize.get("itemName"), "itemNum", itemNum, "username", s.username));
            }
            s.records("draw").add(0, result);
            results.add(result);
        }
        return obj("result", results, "memberInfo", obj("coin", s.coin, "diamond", s.diamond, "coupon", s.coupon, "money", s.money));
    }
}
