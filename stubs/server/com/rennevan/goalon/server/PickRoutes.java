package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.rennevan.goalon.server.LottoRoutes.DAY;
import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * SuperPick: draw, orders, rules, history, number check. One draw a day: the current one closes at
 * {@link State#pickStopTime}; the past draws' three digits follow from their issue. A line is
 * "d1,d2,d3|type": type 1 straight (3 digits in their places), 2 box 3-way (2 different digits,
 * the draw holds both, one twice), 3 box 6-way (3 different digits in any order). Orders go to
 * records("pickOrders"), oldest first, which Pick/Projects lists newest first.
 */
final class PickRoutes {

    static final int ISSUE = 3001;
    static final double LINE_PRICE = 50;
    /** Prize of a winning line by type 1, 2, 3, as Pick/Rule lists it. */
    static final int[] PRIZES = {500, 160, 80};

    private PickRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("PickIssue/Issue", r -> {
            int stop = (int) s.pickStopTime;
            return obj("issue", ISSUE, "stopTime", stop, "openTime", stop + 900, "linePrice", LINE_PRICE,
                    "maxMultiple", 100, "multipleList", list(1, 5, 10, 50), "machineCount", list(1, 5),
                    "prevIssue", ISSUE - 1, "prevStopTime", stop - DAY, "prevOpenTime", stop - DAY + 900,
                    "prevOpenCode", openCode(ISSUE - 1));
        });
        server.route("PickIssue/History", r -> {
            List<Object> draws = new ArrayList<>();
            int limit = r.getInt("limit", 20);
            for (int i = r.getInt("page", 0) * limit + 1; i <= 60 && draws.size() < limit; i++) {
                draws.add(obj("issue", ISSUE - i, "openTime", s.pickStopTime - (long) i * DAY + 900,
                        "openCode", openCode(ISSUE - i), "status", 2));
            }
            return draws;
        });
        server.route("Pick/Rule", r -> list(obj("itemNum", PRIZES[0], "numCount", "1"),
                obj("itemNum", PRIZES[1], "numCount", "2"), obj("itemNum", PRIZES[2], "numCount", "3")));
        server.route("PickIssue/CheckNums", r -> {
            int issue = r.getInt("Issue", 0);
            if (issue >= ISSUE || issue < ISSUE - 60) {
                throw new StandInServer.Refusal(4401, "No such draw", 400);
            }
            String drawn = openCode(issue);
            List<Object> results = new ArrayList<>();
            for (String code : lines(server, r.get("OpenCodes"))) {
                results.add(obj("openCode", code, "matches", matches(code, drawn), "prize", prize(code, drawn)));
            }
            return obj("issue", issue, "openTime", s.pickStopTime - (long) (ISSUE - issue) * DAY + 900,
                    "openCode", drawn, "results", results);
        });
        server.route("Pick/Projects", r -> AccountRoutes.projects(s.records("pickOrders"), r));
        server.route("Pick/PlaceOrder", r -> {
            if (r.getInt("Issue", 0) != ISSUE || System.currentTimeMillis() / 1000 >= s.pickStopTime) {
                throw new StandInServer.Refusal(4402, "Betting on this draw has closed", 400);
            }
            List<String> codes = lines(server, r.get("BetCodes"));
            int multiple = r.getInt("Multiple", 0);
            double total = multiple * LINE_PRICE * codes.size();
            if (multiple < 1 || codes.isEmpty() || r.getInt("Lines", 0) != codes.size() || r.getInt("Total", 0) != total) {
                throw new StandInServer.Refusal(4403, "Wrong stake", 400);
            }
            if (s.coin < total) {
                throw new StandInServer.Refusal(4404, "Not enough coins", 400);
            }
            s.coin -= total;
            List<Map<String, Object>> records = s.records("pickOrders");
            long now = System.currentTimeMillis() / 1000;
            List<Object> orders = new ArrayList<>();
            for (String code : codes) {
                orders.add(obj("orderId", records.size() * 10 + orders.size() + 1, "betCode", code, "bonus", 0));
            }
            records.add(obj("projectNo", "P" + ISSUE + "-" + (records.size() + 1), "issue", ISSUE, "status", 1,
                    "lines", codes.size(), "multiple", multiple, "amount", total, "bonus", 0, "createdAt", now,
                    "openTime", s.pickStopTime + 900, "openCode", "", "choiceForm", r.getInt("ChoiceForm", 0),
                    "orderCount", codes.size(), "orders", orders));
            return obj("coin", s.coin, "openTime", s.pickStopTime + 900, "tips", "", "orders", orders);
        });
    }

    /** The digits drawn in a past issue, the same each time it is asked for. */
    static String openCode(int issue) {
        Random random = new Random(issue);
        return random.nextInt(10) + "," + random.nextInt(10) + "," + random.nextInt(10);
    }

    /** Straight: 3 digits of 0..9; box 3-way: 2 different digits; box 6-way: 3 different digits. */
    static boolean valid(String code) {
        if (!code.matches("\\d(,\\d){1,2}\\|[123]")) {
            return false;
        }
        List<String> digits = digits(code);
        int type = type(code);
        return type == 1 ? digits.size() == 3 : digits.size() == type && new HashSet<>(digits).size() == type;
    }

    /** The line's digits found in the draw: in their own place for straight, anywhere for a box. */
    static int matches(String code, String drawn) {
        List<String> draw = Arrays.asList(drawn.split(","));
        List<String> digits = digits(code);
        int found = 0;
        for (int i = 0; i < digits.size(); i++) {
            found += (type(code) == 1 ? digits.get(i).equals(draw.get(i)) : draw.contains(digits.get(i))) ? 1 : 0;
        }
        return found;
    }

    /** Straight wins on all 3 in place; a box wins when the draw is made of exactly its digits. */
    static int prize(String code, String drawn) {
        List<String> draw = Arrays.asList(drawn.split(","));
        boolean won = type(code) == 1 ? matches(code, drawn) == 3
                : new HashSet<>(draw).equals(new HashSet<>(digits(code)));
        return won ? PRIZES[type(code) - 1] : 0;
    }

    private static List<String> digits(String code) {
        return Arrays.asList(code.split("\\|")[0].split(","));
    }

    private static int type(String code) {
        return Integer.parseInt(code.split("\\|")[1]);
    }

    private static List<String> lines(StandInServer server, String json) throws StandInServer.Refusal {
        List<String> codes = LottoRoutes.codes(server, json);
        for (String code : codes) {
            if (!valid(code)) {
                throw new StandInServer.Refusal(4400, "Invalid numbers: " + code, 400);
            }
        }
        return codes;
    }
}
