package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Store and money: diamond store (avatar frames), diamond recharge, exchange store, addresses. No
 * payment provider stands behind it, so a recharge order is never paid and adds no diamonds.
 */
final class StoreRoutes {

    static final int DAY_WATCHES = 5;
    static final int WATCH_COOLDOWN = 300;
    static final int WATCH_COINS = 200;

    private StoreRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        // Diamond store: diamonds (fromItem) buy the avatar frame of the same id for itemNum days,
        // with giftItemNum coins.
        List<Map<String, Object>> props = list(item(103, "Gold frame", 7, 100, "Diamonds", 50, 0),
                item(102, "Silver frame", 30, 1000, "Diamonds", 200, 0));
        // Exchange store: tickets (coupons) buy prizes; requireInfo 1 PayPal account, 2 address, 3 card.
        List<Map<String, Object>> materials = list(item(11, "$5 PayPal cash", 1, 0, "Tickets", 50, 1),
                item(12, "Team jersey", 1, 0, "Tickets", 80, 2), item(13, "$10 gift card", 1, 0, "Tickets", 100, 3));
        server.route("Exchange/prop", r -> props);
        server.route("Exchange/material", r -> materials);
        server.route("Exchange", r -> exchange(s, r, props, materials));
        server.route("Exchange/Record", r -> {
            List<Map<String, Object>> all = s.records("exchange");
            int limit = r.getInt("limit", 20);
            int from = Math.min(all.size(), r.getInt("page", 0) * limit);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        });

        server.route("WatchAdvert/Config", r -> watchConfig(s, 0));
        server.route("WatchAdvert/Coin", r -> {
            Map<String, Object> config = watchConfig(s, WATCH_COINS);
            // Every watch since State.reset counts toward the limit of 5, not only today's, and
            // the coins are granted without any proof that a video was played; after the fifth
            // watch the reward stays refused until the next reset.
            if ((int) config.get("nextSeconds") > 0 || (int) config.get("todayCount") >= DAY_WATCHES) {
                throw new StandInServer.Refusal(4301, "No video reward available now", 400);
            }
            s.records("watch").add(obj("time", System.currentTimeMillis() / 1000));
            s.coin += WATCH_COINS;
            return watchConfig(s, WATCH_COINS);
        });

        List<Map<String, Object>> packs = list(pack(1, 100, 0.99), pack(2, 550, 4.99), pack(3, 1200, 9.99));
        server.route("Recharge", r -> offered(s, packs));
        server.route("Recharge/Go", r -> {
            Map<String, Object> pack = find(offered(s, packs), r.getInt("id", 0));
            int payType = r.getInt("payType", 0);
            String rechargeNo = "R" + (s.records("recharge").size() + 1001);
            Map<String, Object> order = obj("id", pack.get("id"), "payment", (int) Math.round((double) pack.get("moneyPay") * 100),
                    "rechargeNo", rechargeNo, "identifier", "", "thirdPayUrl", "", "callback", "");
            if (payType == 2) {
                order.put("identifier", pack.get("iapId"));
            } else if (payType == 5 || payType == 9) {
                order.put("identifier", "rechargeNo=" + rechargeNo + "&amount=" + pack.get("moneyPay"));
                order.put("thirdPayUrl", "http://" + r.headers.get("host") + "/pay");
            }
            s.records("recharge").add(obj("rechargeNo", rechargeNo, "payType", payType, "status", "unpaid"));
            return order;
        });
        server.route("Recharge/Callback", r -> {
            for (Map<String, Object> order : s.records("recharge")) {
                if (order.get("rechargeNo").equals(r.get("rechargeNo"))) {
                    // Nothing here can take a payment: the order stays unpaid whatever the app reports.
                    order.put("status", r.getInt("orderStatus", 0) == 2 ? "cancelled" : "unpaid");
                    order.put("orderData", r.get("orderData"));
                    throw new StandInServer.Refusal(4202, "Payment not received", 400);
                }
            }
            throw new StandInServer.Refusal(4201, "No such order", 400);
        });

        server.route("Account/Address", r -> "POST".equals(r.method) ? saveAddress(s, r) : s.records("address"));
        server.route("Account/Address/Del", r -> {
            if (!s.records("address").remove(address(s, r.getInt("id", 0)))) {
                throw new StandInServer.Refusal(4402, "No such address", 400);
            }
            return null;
        });
        server.route("Account/Address/Default", r -> {
            for (Map<String, Object> a : s.records("address")) {
                if ((int) a.get("isDefault") == 1) {
                    return a;
                }
            }
            throw new StandInServer.Refusal(4403, "No default address", 400);
        });
    }

    /** A store item; a frame's picture is the frame's own (see AccountRoutes.frames). */
    private static Map<String, Object> item(int id, String title, int itemNum, int giftItemNum, String fromItemName,
                                            int fromItemNum, int requireInfo) {
        String pic = fromItemName.equals("Diamonds") ? AccountRoutes.framePicture(id) : StandInServer.picture("prize-" + id);
        return obj("id", id, "discount", "", "title", title, "itemName", title, "itemNum", itemNum, "itemPic", pic,
                "giftItemName", "Coins", "giftItemNum", giftItemNum, "giftItemPic", StandInServer.picture("coins"),
                "fromItemName", fromItemName, "fromItemNum", fromItemNum,
                "fromItemPic", StandInServer.picture(fromItemName.toLowerCase()), "badge", "", "timeLimit", 0,
                "requireInfo", requireInfo);
    }

    /** The packs on sale, with the running promotion's pack when there is one. */
    private static List<Map<String, Object>> offered(State s, List<Map<String, Object>> packs) {
        List<Map<String, Object>> offered = new ArrayList<>(packs);
        if (s.promotion != null) {
            Map<String, Object> pack = pack(4, 300, 1.99);
            pack.put("promotionId", s.promotion.get("id"));
            offered.add(pack);
        }
        return offered;
    }

    private static Map<String, Object> pack(int id, int diamonds, double price) {
        return obj("id", id, "money", diamonds, "moneyPay", price, "iapId", "diamond_" + diamonds, "giftLimit", 0,
                "promotionId", 0, "title", diamonds + " Diamonds", "itemPic", StandInServer.picture("diamonds-" + diamonds), "discount", "", "giftTip", "",
                "badge", "", "paymentInfo", list());
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, int id) throws StandInServer.Refusal {
        for (Map<String, Object> item : items) {
            if ((int) item.get("id") == id) {
                return item;
            }
        }
        throw new StandInServer.Refusal(4101, "No such item", 400);
    }

    static Map<String, Object> memberInfo(State s) {
        return obj("diamond", s.diamond, "coin", s.coin, "coupon", s.coupon, "money", s.money);
    }

    private static Object exchange(State s, StandInServer.Request r, List<Map<String, Object>> props,
                                   List<Map<String, Object>> materials) throws StandInServer.Refusal {
        List<Map<String, Object>> all = new ArrayList<>(props);
        all.addAll(materials);
        Map<String, Object> item = find(all, r.getInt("id", 0));
        boolean shop = props.contains(item);
        int price = (int) item.get("fromItemNum");
        if ((shop ? s.diamond : s.coupon) < price) {
            throw new StandInServer.Refusal(4102, shop ? "Not enough diamonds" : "Not enough tickets", 400);
        }
        String tips;
        if (shop) {
            s.diamond -= price;
            s.coin += (int) item.get("giftItemNum");
            AccountRoutes.ownFrame(s, (int) item.get("id"), (int) item.get("itemNum"));
            tips = "You got the " + item.get("title") + " for " + item.get("itemNum") + " days";
        } else {
            int requireInfo = (int) item.get("requireInfo");
            // Exchange records keep status 0 and an empty expressNo for good, because this stub
            // never ships or pays out a prize.
            Map<String, Object> record = obj("time", System.currentTimeMillis() / 1000, "status", 0,
                    "requireInfo", requireInfo, "toItemName", item.get("title"), "toItemPic", item.get("itemPic"),
                    "thirdAccount", r.get("account"), "name", null, "mobile", null, "address", null, "expressNo", "");
            if (requireInfo == 1 && (r.get("account") == null || r.get("account").isEmpty())) {
                throw new StandInServer.Refusal(4103, "Please enter your PayPal account", 400);
            } else if (requireInfo == 2) {
                Map<String, Object> a = address(s, r.getInt("addressId", 0));
                if (a == null) {
                    throw new StandInServer.Refusal(4104, "Please add an address", 400);
                }
                record.put("name", a.get("name"));
                record.put("mobile", a.get("mobile"));
                record.put("address", a.get("area") + "," + a.get("city") + "," + a.get("country"));
            }
            s.coupon -= price;
            s.records("exchange").add(0, record);
            tips = "Exchanged: " + item.get("title");
        }
        return obj("tips", tips, "memberInfo", memberInfo(s));
    }

    private static Map<String, Object> watchConfig(State s, int coins) {
        List<Map<String, Object>> watches = s.records("watch");
        long last = watches.isEmpty() ? 0 : (long) watches.get(watches.size() - 1).get("time");
        long next = Math.max(0, last + WATCH_COOLDOWN - System.currentTimeMillis() / 1000);
        return obj("todayCount", watches.size(), "dayCount", DAY_WATCHES, "nextSeconds", (int) next, "coinsCount", coins);
    }

    private static Map<String, Object> address(State s, int id) {
        for (Map<String, Object> a : s.records("address")) {
            if ((int) a.get("id") == id) {
                return a;
            }
        }
        return null;
    }

    /** Account/Address POST: Id (when editing), Name, Mobile, Country, City, Area, Default. */
    private static Object saveAddress(State s, StandInServer.Request r) throws StandInServer.Refusal {
        for (String field : new String[]{"Name", "Mobile", "Country", "City", "Area"}) {
            if (r.get(field) == null || r.get(field).trim().isEmpty()) {
                throw new StandInServer.Refusal(4401, "Please enter the " + field.toLowerCase(), 400);
            }
        }
        List<Map<String, Object>> all = s.records("address");
        Map<String, Object> a = r.get("Id") == null ? null : address(s, r.getInt("Id", 0));
        if (a == null && r.get("Id") != null) {
            throw new StandInServer.Refusal(4402, "No such address", 400);
        } else if (a == null) {
            int id = 1;
            for (Map<String, Object> other : all) {
                id = Math.max(id, (int) other.get("id") + 1);
            }
            a = obj("id", id);
            all.add(a);
        }
        boolean isDefault = r.getInt("Default", 0) == 1;
        if (isDefault) {
            for (Map<String, Object> other : all) {
                other.put("isDefault", 0);
            }
        }
        a.put("name", r.get("Name"));
        a.put("mobile", r.get("Mobile"));
        a.put("country", r.get("Country"));
        a.put("city", r.get("City"));
        a.put("area", r.get("Area"));
        a.put("isDefault", isDefault ? 1 : 0);
        return null;
    }
}
