package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * SuperLotto: draw, orders, rules, history, number check. One draw a day: the current one closes at
 * {@link State#lottoStopTime} and opens 15 minutes later; the past draws' numbers follow from their
 * issue. A line is 6 of 33 red and 1 of 16 blue, "01,02,03,04,05,06|07". Refusals go out with HTTP
 * status 400, the app's error path.
 */
final class LottoRoutes {

    static final int DAY = 86400;
    static final int ISSUE = 2001;
    static final double LINE_PRICE = 100;
    /** Prize per matched "red|blue", as Lotto/Rule lists it. */
    static final String[] MATCHES = {"6|1", "6|0", "5|1", "5|0", "4|1", "4|0", "3|1", "2|1", "1|1", "0|1"};
    static final int[] PRIZES = {1000000, 50000, 5000, 500, 500, 50, 50, 10, 10, 10};

    private LottoRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("LottoIssue/Issue", r -> {
            int stop = (int) s.lottoStopTime;
            return obj("issue", ISSUE, "stopTime", stop, "openTime", stop + 900, "jackpot", 1000000.0,
                    "linePrice", LINE_PRICE, "maxMultiple", 100, "maxLines", 10, "machineCount", list(1, 5),
                    "prevIssue", ISSUE - 1, "prevStopTime", stop - DAY, "prevOpenTime", stop - DAY + 900,
                    "prevOpenCode", openCode(ISSUE - 1));
        });
        server.route("LottoIssue/History", r -> {
            List<Object> draws = new ArrayList<>();
            int limit = r.getInt("limit", 20);
            for (int i = r.getInt("page", 0) * limit + 1; i <= 60 && draws.size() < limit; i++) {
                draws.add(obj("issue", ISSUE - i, "openTime", s.lottoStopTime - (long) i * DAY + 900,
                        "openCode", openCode(ISSUE - i), "status", 2));
            }
            return draws;
        });
        server.route("Lotto/Rule", r -> {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < MATCHES.length; i++) {
                rows.add(obj("itemNum", PRIZES[i], "numCount", MATCHES[i]));
            }
            return rows;
        });
        server.route("LottoIssue/CheckNums", r -> {
            int issue = r.getInt("Issue", 0);
            if (issue >= ISSUE || issue < ISSUE - 60) {
                throw new StandInServer.Refusal(4301, "No such draw", 400);
            }
            String drawn = openCode(issue);
            List<Object> results = new ArrayList<>();
            for (String code : codes(server, r.get("OpenCodes"))) {
                String[] line = code.split("\\|");
                String[] draw = drawn.split("\\|");
                int red = 0;
                for (String n : line[0].split(",")) {
                    red += ("," + draw[0] + ",").contains("," + n + ",") ? 1 : 0;
                }
                int blue = line[1].equals(draw[1]) ? 1 : 0;
                results.add(obj("openCode", code, "matches", red + blue, "prize", prize(red + "|" + blue)));
            }
            return obj("issue", issue, "openTime", s.lottoStopTime - (long) (ISSUE - issue) * DAY + 900,
                    "openCode", drawn, "results", results);
        });
        server.route("Lotto/PlaceOrder", r -> {
            if (r.getInt("Issue", 0) != ISSUE || System.currentTimeMillis() / 1000 >= s.lottoStopTime) {
                throw new StandInServer.Refusal(4302, "Betting on this draw has closed", 400);
            }
            List<String> codes = codes(server, r.get("BetCodes"));
            int multiple = r.getInt("Multiple", 0);
            for (String code : codes) {
                if (!valid(code)) {
                    throw new StandInServer.Refusal(4303, "Invalid numbers: " + code, 400);
                }
            }
            double total = multiple * LINE_PRICE * codes.size();
            if (multiple < 1 || codes.isEmpty() || r.getInt("Lines", 0) != codes.size() || r.getInt("Total", 0) != total) {
                throw new StandInServer.Refusal(4304, "Wrong stake", 400);
            }
            if (s.coin < total) {
                throw new StandInServer.Refusal(4305, "Not enough coins", 400);
            }
            s.coin -= total;
            List<Map<String, Object>> records = s.records("lotto");
            long now = System.currentTimeMillis() / 1000;
            List<Object> orders = new ArrayList<>();
            for (String code : codes) {
                orders.add(obj("orderId", records.size() * 10 + orders.size() + 1, "betCode", code,
                        "bonus", 0, "createdAt", now));
            }
            records.add(0, obj("projectNo", "L" + ISSUE + "-" + (records.size() + 1), "issue", ISSUE,
                    "status", 1, "lines", codes.size(), "multiple", multiple, "amount", total, "bonus", 0,
                    "createdAt", now, "openTime", s.lottoStopTime + 900, "openCode", "",
                    "choiceForm", r.getInt("ChoiceForm", 0), "orders", orders));
            return obj("coin", s.coin, "openTime", s.lottoStopTime + 900, "tips", "", "orders", orders);
        });
        server.route("Lotto/Projects", r -> {
            int status = r.getInt("Status", -1);
            int limit = r.getInt("Limit", 20);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> record : s.records("lotto")) {
                if (status == -1 || record.get("status").equals(status)) {
                    found.add(record);
                }
            }
            int from = Math.min(found.size(), r.getInt("Page", 0) * limit);
            return found.subList(from, Math.min(found.size(), from + limit));
        });
    }

    /** The numbers drawn in a past issue, the same each time it is asked for. */
    static String openCode(int issue) {
        Random random = new Random(issue);
        TreeSet<Integer> reds = new TreeSet<>();
        while (reds.size() < 6) {
            reds.add(1 + random.nextInt(33));
        }
        StringBuilder code = new StringBuilder();
        for (int red : reds) {
            code.append(code.length() == 0 ? "" : ",").append(String.format("%02d", red));
        }
        return code + String.format("|%02d", 1 + random.nextInt(16));
    }

    /** A line: 6 different reds of 01..33, then "|" and one blue of 01..16. */
    static boolean valid(String code) {
        if (!code.matches("(\\d\\d,){5}\\d\\d\\|\\d\\d")) {
            return false;
        }
        TreeSet<Integer> reds = new TreeSet<>();
        for (String n : code.substring(0, 17).split(",")) {
            reds.add(Integer.parseInt(n));
        }
        int blue = Integer.parseInt(code.substring(18));
        return reds.size() == 6 && reds.first() >= 1 && reds.last() <= 33 && blue >= 1 && blue <= 16;
    }

    static int prize(String matches) {
        for (int i = 0; i < MATCHES.length; i++) {
            if (MATCHES[i].equals(matches)) {
                return PRIZES[i];
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    static List<String> codes(StandInServer server, String json) throws StandInServer.Refusal {
        try {
            List<String> codes = server.gson.fromJson(json, List.class);
            if (codes != null) {
                return codes;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new StandInServer.Refusal(4300, "No numbers", 400);
    }
}
