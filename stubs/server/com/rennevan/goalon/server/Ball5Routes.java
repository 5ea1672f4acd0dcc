/*
 * Serves the Super5Ball routes from the in-memory State. Each route first calls draw, which moves
 * ball5Issue and ball5StopTime on by 300 seconds for every close that has passed, records that
 * draw and settles the waiting projects of that issue. A draw's numbers come from its saved
 * "ball5Draws" record, from s.ball5Code for the issue now closing, or else from shuffling 1..11
 * with a Random seeded by the issue number. PlaceOrder checks the issue, the lines, the blocked
 * combinations, the stake and the coins. It then adds one project per draw played and, for more
 * than one draw, a multi record whose id is its position plus one. settle pays prize times
 * multiple and queues each win in "ball5Awards" until Notice/Ball5Award empties it; a type 2
 * multi-draw refunds and drops its unplayed projects after a win.
 */
package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Super5Ball: draw, orders, rules, tips, history, number check, multi-draw, awards. Five different
 * balls of 1..11 are drawn every 5 minutes; the current draw {@link State#ball5Issue} closes at
 * {@link State#ball5StopTime} and is drawn then, which settles its orders. A line is "n,n,..|type":
 * type 1 lucky 5 (the five drawn, any order), 2 and 3 straight 2 / 3 (the first two / three drawn,
 * in order). Records: "ball5Orders" (one project per draw played), "ball5MultiOrders" (multi-draw
 * orders), "ball5Draws" (draws made), "ball5Awards" (wins not yet announced by Notice/Ball5Award).
 * Refusals go out with HTTP status 400, the app's error path.
 */
final class Ball5Routes {

    static final int DRAW = 300;
    static final double LINE_PRICE = 100;
    static final int MAX_DRAW = 50;
    static final int MAX_MULTIPLE = 100;
    /** Prize of a winning line at stake 1, by type 1, 2, 3. */
    static final int[] PRIZES = {30000, 8000, 60000};

    private Ball5Routes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Ball5Issue/Issue", r -> {
            draw(s);
            int prev = s.ball5Issue - 1;
            return obj("issue", s.ball5Issue, "stopTime", s.ball5StopTime, "openTime", s.ball5StopTime,
                    "prevIssue", prev, "prevStopTime", s.ball5StopTime - DRAW, "prevOpenTime", s.ball5StopTime - DRAW,
                    "prevOpenCode", openCode(s, prev), "linePrice", LINE_PRICE, "maxDraw", MAX_DRAW,
                    "maxMultiple", MAX_MULTIPLE, "multiDrawList", list(2, 5, 10, 20), "multipleList", list(2, 5, 10, 50),
                    "pickJackpots", list((double) PRIZES[0], (double) PRIZES[1], (double) PRIZES[2]),
                    "codeBlack", new ArrayList<>(s.ball5CodeBlack));
        });
        server.route("Ball5/Rule", r -> list(obj("itemNum", PRIZES[0], "numCount", "1"),
                obj("itemNum", PRIZES[1], "numCount", "2"), obj("itemNum", PRIZES[2], "numCount", "3")));
        server.route("Ball5Issue/Tips", r -> {
            draw(s);
            List<Object> tips = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                int[] seen = new int[12];
                for (int issue = s.ball5Issue - 30; issue < s.ball5Issue; issue++) {
                    String[] balls = openCode(s, issue).split(",");
                    for (int i = 0; i < size(type); i++) {
                        seen[Integer.parseInt(balls[i])]++;
                    }
                }
                List<Integer> order = new ArrayList<>();
                for (int n = 1; n <= 11; n++) {
                    order.add(n);
                }
                order.sort((a, b) -> seen[b] - seen[a]);
                tips.add(obj("playType", type, "mostCode", join(order.subList(0, 3)),
                        "leastCode", join(order.subList(8, 11))));
            }
            return obj("tips", tips);
        });
        server.route("Ball5Issue/History", r -> {
            draw(s);
            List<Object> draws = new ArrayList<>();
            int limit = r.getInt("limit", 20);
            for (int i = r.getInt("page", 0) * limit + 1; s.ball5Issue - i > 0 && draws.size() < limit; i++) {
                draws.add(obj("issue", s.ball5Issue - i, "openTime", closeTime(s, s.ball5Issue - i),
                        "openCode", openCode(s, s.ball5Issue - i), "status", 2));
            }
            return draws;
        });
        // The last draw of each day since start, today first.
        server.route("Ball5Issue/DayLastIssue", r -> {
            draw(s);
            List<Object> days = new ArrayList<>();
            long dayEnd = System.currentTimeMillis() / 1000;
            while (dayEnd >= r.getDouble("start", 0)) {
                int issue = s.ball5Issue - (int) ((s.ball5StopTime - dayEnd + DRAW - 1) / DRAW);
                days.add(obj("issue", issue, "openTime", closeTime(s, issue), "openCode", openCode(s, issue)));
                dayEnd = dayEnd / 86400 * 86400 - 1;
            }
            return days;
        });
        server.route("Ball5Issue/CheckNums", r -> {
            draw(s);
            int issue = r.getInt("Issue", 0);
            if (issue >= s.ball5Issue || issue < 1) {
                throw new StandInServer.Refusal(4501, "No such draw", 400);
            }
            String drawn = openCode(s, issue);
            List<Object> results = new ArrayList<>();
            for (String code : LottoRoutes.codes(server, r.get("OpenCodes"))) {
                int[] line = valid(code) ? line(code) : new int[0];
                results.add(obj("openCode", code, "matches", matches(line, drawn), "prize", prize(line, drawn)));
            }
            return obj("issue", issue, "openTime", closeTime(s, issue), "openCode", drawn, "results", results);
        });
        server.route("Ball5/PlaceOrder", r -> {
            draw(s);
            if (r.getInt("Issue", 0) != s.ball5Issue) {
                throw new StandInServer.Refusal(4502, "Betting on this draw has closed", 400);
            }
            List<String> codes = LottoRoutes.codes(server, r.get("BetCodes"));
            for (String code : codes) {
                if (!valid(code)) {
                    throw new StandInServer.Refusal(4503, "Invalid numbers: " + code, 400);
                }
                for (String black : s.ball5CodeBlack) {
                    if (blocked(line(code), black)) {
                        throw new StandInServer.Refusal(4504, "Blocked numbers: " + black, 400);
                    }
                }
            }
            int multiple = r.getInt("Multiple", 0);
            int draws = r.getInt("IssueCount", 0);
            double amount = LINE_PRICE * multiple * codes.size();
            if (multiple < 1 || multiple > MAX_MULTIPLE || draws < 1 || draws > MAX_DRAW || codes.isEmpty()
                    || r.getInt("Lines", 0) != codes.size() || r.getInt("Total", 0) != amount * draws) {
                throw new StandInServer.Refusal(4505, "Wrong stake", 400);
            }
            if (s.coin < amount * draws) {
                throw new StandInServer.Refusal(4506, "Not enough coins", 400);
            }
            s.coin -= amount * draws;
            long now = System.currentTimeMillis() / 1000;
            int multiId = 0;
            if (draws > 1) {
                List<Map<String, Object>> multis = s.records("ball5MultiOrders");
                multiId = multis.size() + 1;
                multis.add(obj("id", multiId, "status", 1, "type", r.getInt("Type", 1), "openCode", "",
                        "betCodes", codes, "curCount", 0, "issueCount", draws, "lines", codes.size(),
                        "multiple", multiple, "amount", amount, "bonus", 0.0, "createdAt", now));
            }
            List<Map<String, Object>> projects = s.records("ball5Orders");
            for (int k = 0; k < draws; k++) {
                List<Object> orders = new ArrayList<>();
                for (String code : codes) {
                    orders.add(obj("orderId", projects.size() * 10 + orders.size() + 1, "betCode", code, "bonus", 0));
                }
                projects.add(obj("projectNo", "B" + (s.ball5Issue + k) + "-" + (projects.size() + 1),
                        "issue", s.ball5Issue + k, "status", 1, "lines", codes.size(), "multiple", multiple,
                        "amount", amount, "bonus", 0.0, "createdAt", now, "openTime", closeTime(s, s.ball5Issue + k),
                        "openCode", "", "choiceFrom", r.getInt("ChoiceForm", 0), "orders", orders, "multiId", multiId));
            }
            return obj("coin", s.coin, "openTime", s.ball5StopTime, "tips", "", "orders", list());
        });
        // Projects by Status: -1 all, 1 waiting for the draw, 2 drawn.
        server.route("Ball5/Projects", r -> {
            draw(s);
            int status = r.getInt("Status", -1);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> project : s.records("ball5Orders")) {
                if (status == -1 || AccountRoutes.num(project, "status") == status) {
                    found.add(project);
                }
            }
            return AccountRoutes.page(found, r.getInt("Page", 0), r.getInt("Limit", 20));
        });
        server.route("Ball5/MultiRecord", r -> {
            draw(s);
            return AccountRoutes.page(s.records("ball5MultiOrders"), r.getInt("Page", 0), r.getInt("Limit", 20));
        });
        // The draws of one multi-draw order, first draw first.
        server.route("Ball5/MultiDetail", r -> {
            draw(s);
            int id = r.getInt("IssueOrderId", -1);
            int limit = r.getInt("Limit", 20);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> project : s.records("ball5Orders")) {
                if (AccountRoutes.num(project, "multiId") == id) {
                    rows.add(obj("issue", project.get("issue"), "status", project.get("status"),
                            "bonus", (int) AccountRoutes.num(project, "bonus"), "createdAt", project.get("openTime"),
                            "betCode", ((Map<?, ?>) ((List<?>) project.get("orders")).get(0)).get("betCode")));
                }
            }
            int from = Math.min(rows.size(), r.getInt("Page", 0) * limit);
            return rows.subList(from, Math.min(rows.size(), from + limit));
        });
        // Wins not yet announced, once: the bonus of the latest draws that won.
        server.route("Notice/Ball5Award", r -> {
            draw(s);
            List<Map<String, Object>> awards = s.records("ball5Awards");
            double bonus = 0;
            for (Map<String, Object> award : awards) {
                bonus += AccountRoutes.num(award, "bonus");
            }
            int issue = s.ball5Issue - 1;
            Map<String, Object> answer = obj("ball5Bonus", bonus, "ball5Issue", issue, "ball5OpenCode", openCode(s, issue),
                    "ball5OpenTime", closeTime(s, issue), "ball5Awards", new ArrayList<>(awards));
            awards.clear();
            return answer;
        });
    }

    /** Draws every issue whose close has passed and settles its projects. */
    static void draw(State s) {
        while (System.currentTimeMillis() / 1000 >= s.ball5StopTime) {
            String code = s.ball5Code != null ? s.ball5Code : openCode(s, s.ball5Issue);
            s.records("ball5Draws").add(obj("issue", s.ball5Issue, "openCode", code));
            for (Map<String, Object> project : new ArrayList<>(s.records("ball5Orders"))) {
                if (AccountRoutes.num(project, "issue") == s.ball5Issue && AccountRoutes.num(project, "status") == 1) {
                    settle(s, project, code);
                }
            }
            s.ball5Issue++;
            s.ball5StopTime += DRAW;
        }
    }

    private static void settle(State s, Map<String, Object> project, String code) {
        double bonus = 0;
        for (Object o : (List<?>) project.get("orders")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> order = (Map<String, Object>) o;
            int won = prize(line((String) order.get("betCode")), code) * (int) AccountRoutes.num(project, "multiple");
            order.put("bonus", won);
            bonus += won;
            if (won > 0) {
                s.records("ball5Awards").add(obj("openCode", order.get("betCode"), "orderId", order.get("orderId"), "bonus", won));
            }
        }
        s.coin += bonus;
        project.put("status", 2);
        project.put("openCode", code);
        project.put("bonus", bonus);
        int multiId = (int) AccountRoutes.num(project, "multiId");
        if (multiId == 0) {
            return;
        }
        Map<String, Object> multi = s.records("ball5MultiOrders").get(multiId - 1);
        int played = (int) AccountRoutes.num(multi, "curCount") + 1;
        multi.put("curCount", played);
        multi.put("openCode", code);
        multi.put("bonus", AccountRoutes.num(multi, "bonus") + bonus);
        if (played == AccountRoutes.num(multi, "issueCount")) {
            multi.put("status", 4);
        } else if (bonus > 0 && AccountRoutes.num(multi, "type") == 2) {
            // Stop after a win: the draws not played are dropped and paid back.
            multi.put("status", 2);
            for (Iterator<Map<String, Object>> it = s.records("ball5Orders").iterator(); it.hasNext(); ) {
                Map<String, Object> later = it.next();
                if (AccountRoutes.num(later, "multiId") == multiId && AccountRoutes.num(later, "status") == 1) {
                    s.coin += AccountRoutes.num(later, "amount");
                    it.remove();
                }
            }
        }
    }

    /** The numbers of a draw made, or of a past one, the same each time it is asked for. */
    static String openCode(State s, int issue) {
        for (Map<String, Object> draw : s.records("ball5Draws")) {
            if (AccountRoutes.num(draw, "issue") == issue) {
                return (String) draw.get("openCode");
            }
        }
        List<Integer> balls = new ArrayList<>();
        for (int n = 1; n <= 11; n++) {
            balls.add(n);
        }
        Collections.shuffle(balls, new Random(issue));
        return join(balls.subList(0, 5));
    }

    static long closeTime(State s, int issue) {
        return s.ball5StopTime - (long) (s.ball5Issue - issue) * DRAW;
    }

    /** How many numbers a line of the type holds: 5, 2 or 3. */
    static int size(int type) {
        return type == 1 ? 5 : type;
    }

    /** A line "n,n,..|type": the type's count of different numbers of 1..11. */
    static boolean valid(String code) {
        if (!code.matches("\\d{1,2}(,\\d{1,2})*\\|[123]")) {
            return false;
        }
        int[] line = line(code);
        Set<Integer> numbers = new HashSet<>();
        for (int i = 0; i < line.length - 1; i++) {
            if (line[i] >= 1 && line[i] <= 11) {
                numbers.add(line[i]);
            }
        }
        return line.length - 1 == size(line[line.length - 1]) && numbers.size() == line.length - 1;
    }

    /** The numbers of a line, then its type last. */
    static int[] line(String code) {
        String[] parts = code.replace('|', ',').split(",");
        int[] line = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            line[i] = Integer.parseInt(parts[i].trim());
        }
        return line;
    }

    /** Numbers of the line that count: lucky 5 any drawn one, straight ones the drawn one in its place. */
    static int matches(int[] line, String drawn) {
        List<Integer> balls = new ArrayList<>();
        for (String n : drawn.split(",")) {
            balls.add(Integer.parseInt(n));
        }
        int matches = 0;
        for (int i = 0; i < line.length - 1; i++) {
            matches += line[line.length - 1] == 1 ? (balls.contains(line[i]) ? 1 : 0) : (balls.get(i) == line[i] ? 1 : 0);
        }
        return matches;
    }

    static int prize(int[] line, String drawn) {
        return line.length > 1 && matches(line, drawn) == line.length - 1 ? PRIZES[line[line.length - 1] - 1] : 0;
    }

    /** Whether the line holds every number of a blocked combination. */
    static boolean blocked(int[] line, String black) {
        for (String n : black.split(",")) {
            boolean found = false;
            for (int i = 0; i < line.length - 1; i++) {
                found |= line[i] == Integer.parseInt(n.trim());
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    static String join(List<Integer> numbers) {
        StringBuilder code = new StringBuilder();
        for (int n : numbers) {
            code.append(code.length() == 0 ? "" : ",").append(n);
        }
        return code.toString();
    }
}
