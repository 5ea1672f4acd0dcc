package com.rennevan.goalon.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Account: profile, email, invite code, frames, invitations, withdrawals, transactions, history.
 * Records kept in State: "frames", "invites" {createdAt, username, money, coin}, "withdrawAccounts",
 * "accountRecords" (the ledger: type 1 diamond, 2 coin, 3 ticket, 4 cash), "matchBets" (written by
 * matchtrade/bet).
 */
final class AccountRoutes {

    static final int CASH_RATIO = 100;
    static final int EMAIL_AWARD = 10;

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Account/Email", r -> {
            String email = r.get("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StandInServer.Refusal(4101, "Please enter a valid email address", 400);
            }
            s.email = email;
            s.emailVfStatus = 0;
            return obj("code", "", "timeLeft", 60);
        });
        // The stand-in takes the mail's link as followed once a mail was sent.
        server.route("Account/Email/Check", r -> {
            if (s.email == null || s.email.isEmpty()) {
                throw new StandInServer.Refusal(4102, "Please verify your email first")
                        .with(obj("email", "", "emailVfStatus", 0));
            }
            String award = "";
            if (s.emailVfStatus != 1) {
                s.emailVfStatus = 1;
                s.diamond += EMAIL_AWARD;
                ledger(s, 1, EMAIL_AWARD, s.diamond, "Email verified");
                award = "+" + EMAIL_AWARD + " diamonds";
            }
            return obj("email", s.email, "emailVfStatus", 1, "awardMsg", award, "memberInfo", member(s));
        });
        server.route("Invite/Invited", r -> {
            String code = r.get("invitedCode");
            if (s.invitedStatus == 1) {
                throw new StandInServer.Refusal(4201, "You have already entered an invite code", 400);
            }
            if (code == null || code.trim().isEmpty() || code.equalsIgnoreCase(s.myInviteCode)) {
                throw new StandInServer.Refusal(4202, "Invalid invite code", 400);
            }
            s.invitedStatus = 1;
            return null;
        });
        server.route("Account/Avatar/Frames", r -> frames(s));
        server.route("Account/Avatar/Frame", r -> {
            int id = r.getInt("itemId", 0);
            String pic = "";
            if (id != 0) {
                Map<String, Object> frame = null;
                for (Map<String, Object> f : frames(s)) {
                    if (num(f, "itemId") == id) {
                        frame = f;
                    }
                }
                if (frame == null || num(frame, "expireTime") * 1000 < System.currentTimeMillis()) {
                    throw new StandInServer.Refusal(4301, "You do not own this frame", 400);
                }
                pic = (String) frame.get("itemPic");
            }
            s.avatarFrameId = id;
            s.avatarFrame = pic;
            return obj("itemId", id, "itemPic", pic);
        });
        server.route("Account/Avatar", r -> {
            if (!new String(r.body, StandardCharsets.ISO_8859_1).contains("name=\"files\"")) {
                throw new StandInServer.Refusal(4302, "No image uploaded", 400);
            }
            s.avatar = StandInServer.picture("avatar-" + s.uid + "-" + System.currentTimeMillis());
            return obj("url", s.avatar);
        });
        server.route("Invite/Tips", r -> list(obj("tip", "Lucas withdrew", "money", "$50"),
                obj("tip", "Maria withdrew", "money", "$20"), obj("tip", "Arjun withdrew", "money", "$100")));
        server.route("Invite", r -> {
            double money = 0;
            long coin = 0;
            for (Map<String, Object> invite : s.records("invites")) {
                money += num(invite, "money");
                coin += (long) num(invite, "coin");
            }
            return obj("money", money, "coin", coin, "count", s.records("invites").size(),
                    "list", page(s.records("invites"), r.getInt("page", 0), r.getInt("limit", 20)));
        });
        server.route("Exchange/Cash/Ratio", r -> obj("ratio", CASH_RATIO, "tips", ""));
        server.route("Exchange/Cash", r -> {
            double amount = r.getDouble("amount", 0);
            if (r.getInt("ratio", 0) != CASH_RATIO) {
                throw new StandInServer.Refusal(4401, "The exchange rate has changed", 400);
            }
            if (amount + 0.0001 < 0.1 || amount > s.money + 0.0001) {
                throw new StandInServer.Refusal(4402, "Not enough cash", 400);
            }
            s.money -= amount;
            s.diamond += amount * CASH_RATIO;
            ledger(s, 4, -amount, s.money, "Exchanged for diamonds");
            ledger(s, 1, amount * CASH_RATIO, s.diamond, "Exchanged from cash");
            return obj("ratio", CASH_RATIO, "tips", "", "memberInfo", member(s));
        });
        server.route("Account/Withdraw/Account", r -> {
            List<Map<String, Object>> accounts = s.records("withdrawAccounts");
            if ("GET".equals(r.method)) {
                return accounts;
            }
            String account = r.get("account");
            int type = r.getInt("type", 0);
            if (account == null || account.trim().isEmpty() || (type != 1 && type != 2)) {
                throw new StandInServer.Refusal(4501, "Please enter an account", 400);
            }
            accounts.add(obj("id", accounts.size() + 1, "account", account.trim(), "realName", r.get("name"),
                    "bankName", r.get("bankName"), "type", type));
            return null;
        });
        // PayPal (type 1) is paid from the cash wallet, a bank card (type 2) from the coins.
        server.route("Account/Withdraw", r -> {
            int id = r.getInt("accountId", 0);
            double amount = r.getDouble("amount", 0);
            List<Map<String, Object>> accounts = s.records("withdrawAccounts");
            if (id < 1 || id > accounts.size()) {
                throw new StandInServer.Refusal(4502, "No such account", 400);
            }
            boolean cash = num(accounts.get(id - 1), "type") == 1;
            double balance = cash ? s.money : s.coin;
            if (amount + 0.00001 < 0.1 || amount > balance + 0.00001) {
                throw new StandInServer.Refusal(4503, "Not enough balance", 400);
            }
            if (cash) {
                s.money -= amount;
                ledger(s, 4, -amount, s.money, "Withdrawal");
            } else {
                s.coin -= amount;
                ledger(s, 2, -amount, s.coin, "Withdrawal");
            }
            return obj("tips", "", "memberInfo", member(s));
        });
        server.route("Account/Record", r -> page(filter(s.records("accountRecords"), "type", r.getInt("type", 0)),
                r.getInt("page", 0), r.getInt("limit", 20)));
        // Score bets: type 0 all, 1 unsettled, 2 settled (status 2 settled, 3 cashed out).
        server.route("MatchTrade/BetRecord", r -> {
            int type = r.getInt("type", 0);
            List<Map<String, Object>> bets = new ArrayList<>();
            for (Map<String, Object> bet : s.records("matchBets")) {
                double status = num(bet, "status");
                boolean settled = status == 2 || status == 3;
                if (type == 0 || settled == (type == 2)) {
                    bets.add(bet);
                }
            }
            return page(bets, r.getInt("page", 0), r.getInt("limit", 20));
        });
    }

    /** The frames: two owned (a month, five hours), one locked (expireTime 0) until bought in the store. */
    static List<Map<String, Object>> frames(State s) {
        List<Map<String, Object>> frames = s.records("frames");
        if (frames.isEmpty()) {
            long now = System.currentTimeMillis() / 1000;
            frames.add(obj("itemId", 101, "itemPic", framePicture(101), "expireTime", now + 30 * 86400));
            frames.add(obj("itemId", 102, "itemPic", framePicture(102), "expireTime", now + 5 * 3600));
            frames.add(obj("itemId", 103, "itemPic", framePicture(103), "expireTime", 0));
        }
        return frames;
    }

    static String framePicture(int itemId) {
        return StandInServer.picture("frame-" + itemId);
    }

    /** A frame bought for some days: they count from now, or from its expiry while it is still owned. */
    static void ownFrame(State s, int itemId, int days) {
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> frame : frames(s)) {
            if (num(frame, "itemId") == itemId) {
                frame.put("expireTime", Math.max(now, (long) num(frame, "expireTime")) + days * 86400L);
            }
        }
    }

    static Map<String, Object> member(State s) {
        return obj("diamond", s.diamond, "coin", s.coin, "coupon", s.coupon, "money", s.money);
    }

    /** Adds a line to the account history; deal is signed, shown by tradeType. */
    static void ledger(State s, int type, double deal, double rest, String comment) {
        List<Map<String, Object>> records = s.records("accountRecords");
        records.add(obj("id", records.size() + 1, "type", type, "tradeType", deal < 0 ? -1 : 1, "deal", Math.abs(deal),
                "rest", rest, "dealComment", comment, "createdAt", System.currentTimeMillis() / 1000));
    }

    /** Lottery projects by Status: -1 all, else that status (1 waiting for the draw, 2 drawn). */
    static List<Map<String, Object>> projects(List<Map<String, Object>> orders, StandInServer.Request r) {
        int status = r.getInt("Status", -1);
        return page(status == -1 ? orders : filter(orders, "status", status), r.getInt("Page", 0), r.getInt("Limit", 20));
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> records, String key, int value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (num(record, key) == value) {
                found.add(record);
            }
        }
        return found;
    }

    /** A number field of a record, 0 when it has none. */
    static double num(Map<String, Object> record, String key) {
        Object value = record.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** Newest first, pages from 0. */
    static List<Map<String, Object>> page(List<Map<String, Object>> records, int page, int limit) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = records.size() - 1 - page * limit; i >= 0 && found.size() < limit; i--) {
            found.add(records.get(i));
        }
        return found;
    }
}
