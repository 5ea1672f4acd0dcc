package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Start path: host config, clock, version, adverts, access log, captcha, SMS code, every login,
 * token refresh, account info, username, country codes, push token.
 */
final class StartRoutes {

    /** A 1x1 PNG, the captcha image. */
    static final String CAPTCHA_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    static final String CAPTCHA = "7K3Q";
    static final String SMS_CODE = "123456";

    private static final AtomicLong sNextUid = new AtomicLong(100001);

    private StartRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Config", r -> s.hostConfig);
        server.route("common/time", r -> obj("time", System.currentTimeMillis() / 1000));
        server.route("Common/Version", r -> obj("version", s.version, "forceVersion", s.forceVersion,
                "url", "https://example.com/app", "title", "New version", "description", "Fixes and new games.",
                "serverTime", System.currentTimeMillis() / 1000, "goBit", s.goBit));
        server.route("Advert", r -> {
            List<Map<String, Object>> ads = s.adverts.get(r.getInt("location", 0));
            return ads == null ? new ArrayList<>() : ads;
        });
        server.route("Common/AccessLog", r -> null);
        server.route("Common/ReportToken", r -> null);
        server.route("Common/Country/Codes", r -> list(obj("country", "India", "code", "91"),
                obj("country", "Mexico", "code", "52"), obj("country", "Philippines", "code", "63"),
                obj("country", "United States", "code", "1")));
        server.route("Oauth/Captcha", r -> obj("image", CAPTCHA_PNG, "token", "captcha-token"));
        server.route("oauth/send", r -> {
            if (!CAPTCHA.equalsIgnoreCase(r.get("captcha")) || !"captcha-token".equals(r.get("captchaToken"))) {
                throw new StandInServer.Refusal(4001, "Wrong captcha");
            }
            return obj("code", SMS_CODE, "timeLeft", 60);
        });
        server.route("oauth", r -> login(s, r));
        server.route("Oauth/Token", r -> {
            requireToken(s, r);
            return loginAnswer(s);
        });
        server.route("Oauth/Logout", r -> {
            s.token = null;
            return null;
        });
        server.route("account/info", r -> {
            requireToken(s, r);
            return s.user();
        });
        server.route("Account/Username", r -> {
            String name = r.get("name");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.Refusal(4002, "Please enter a username");
            }
            s.username = name.trim();
            s.editNameNum = 0;
            s.newUser = 0;
            return null;
        });
    }

    /** oauth: userType 999 guest, 100 phone + SMS code, 102 WeChat, 104 Facebook, 105 Twitter. */
    private static Object login(State s, StandInServer.Request r) throws StandInServer.Refusal {
        int userType = r.getInt("userType", 0);
        String account = r.get("account");
        String key = r.get("accessKey");
        switch (userType) {
            case 999:
                break;
            case 100:
                if (account == null || !account.matches("\\d+-\\d+") || !SMS_CODE.equals(key)) {
                    throw new StandInServer.Refusal(4003, "Wrong phone number or code");
                }
                break;
            case 102:
            case 104:
            case 105:
                if (account == null || account.isEmpty() || key == null || key.isEmpty()) {
                    throw new StandInServer.Refusal(4004, "Sign-in failed");
                }
                break;
            default:
                throw new StandInServer.Refusal(4005, "Unknown user type");
        }
        boolean known = s.uid != 0 && s.loginType == userType;
        if (!known) {
            s.uid = sNextUid.getAndIncrement();
            s.newUser = userType == 999 ? 0 : 1;
            s.editNameNum = 1;
            s.username = userType == 999 ? "Guest" + s.uid : null;
        }
        s.loginType = userType;
        s.token = "tk" + s.uid + "-" + System.nanoTime();
        return loginAnswer(s);
    }

    static Map<String, Object> loginAnswer(State s) {
        Map<String, Object> data = s.user();
        data.put("token", obj("tokenValue", s.token, "expires", 7200, "tokenType", "Bearer"));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(obj("id", day, "signDay", day, "giftItemId", 1, "giftItemNum", day * 100,
                    "giftItemName", "Coins", "giftItemPic", "", "dayStr", "Day " + day,
                    "giftStr", "x" + day * 100, "giftTitle", day * 100 + " coins", "badge", ""));
        }
        data.put("signInfo", obj("todaySign", s.todaySign, "comboDays", s.comboDays, "missionList", days));
        return data;
    }

    /** Refuses with 401 unless the Authorization header carries the current token. */
    static void requireToken(State s, StandInServer.Request r) throws StandInServer.Refusal {
        String auth = r.headers.get("authorization");
        if (s.token == null || auth == null || !auth.endsWith(" " + s.token)) {
            throw new StandInServer.Refusal(401, "Please log in again", 401);
        }
    }
}
