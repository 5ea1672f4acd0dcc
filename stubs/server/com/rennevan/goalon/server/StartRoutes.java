package com.rennevan.goalon.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import static com.rennevan.goalon.server.StandInServer.list;
import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * Start path: host config, clock, version, adverts, access log, captcha, SMS code, every login,
 * token refresh, account info, username, country codes, push token; and the pictures and advert
 * files that every area's answers name (img/ and ad/).
 */
final class StartRoutes {

    /** A 1x1 PNG: the captcha image. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * The captcha answer is always 7K3Q, and the image sent is a blank 1x1 PNG that does not show
     * it, so a test must already know the answer, whereas a real captcha's picture carries its own
     * text.
     */
    static final String CAPTCHA = "7K3Q";
    static final String SMS_CODE = "123456";

    private static final AtomicLong sNextUid = new AtomicLong(100001);
    private static final AtomicLong sNextCaptcha = new AtomicLong(1);

    private StartRoutes() {
    }

    static void register(StandInServer server) {
        State s = server.state;
        server.route("Config", r -> s.hostConfig);
        server.route("common/time", r -> obj("time", now(s)));
        server.route("Common/Version", r -> obj("version", s.version, "forceVersion", s.forceVersion,
                "url", "https://example.com/app", "title", "New version", "description", "Fixes and new games.",
                "serverTime", now(s), "goBit", s.goBit));
        server.route("Advert", r -> {
            List<Map<String, Object>> ads = s.adverts.get(r.getInt("location", 0));
            return ads == null ? new ArrayList<>() : ads;
        });
        // Pictures (img/) and advert files (ad/): a placeholder PNG each, and any bytes for a video,
        // which the host's player does not decode.
        server.route("img/", r -> placeholder(r.path));
        server.route("ad/", r -> r.path.endsWith(".mp4")
                ? ("stand-in video " + r.path).getBytes(StandardCharsets.UTF_8) : placeholder(r.path));
        server.route("Common/AccessLog", r -> null);
        server.route("Common/ReportToken", r -> null);
        server.route("Common/Country/Codes", r -> list(obj("country", "India", "code", "91"),
                obj("country", "Mexico", "code", "52"), obj("country", "Philippines", "code", "63"),
                obj("country", "United States", "code", "1")));
        server.route("Oauth/Captcha", r -> {
            s.captchaToken = "captcha-" + sNextCaptcha.getAndIncrement();
            return obj("image", PNG, "token", s.captchaToken);
        });
        server.route("oauth/send", r -> {
            // 417: the answer does not match the image; the app then fetches a new one.
            if (!CAPTCHA.equalsIgnoreCase(r.get("captcha")) || s.captchaToken == null
                    || !s.captchaToken.equals(r.get("captchaToken"))) {
                throw new StandInServer.Refusal(417, "Wrong captcha", 417);
            }
            s.captchaToken = null;
            s.smsAccount = r.get("account");
            // The code is returned in the answer itself, and no SMS is sent; login type 100 then
            // accepts exactly this code for the account named here.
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
                throw new StandInServer.Refusal(4002, "Please enter a username", 400);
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
                if (account == null || !account.equals(s.smsAccount) || !SMS_CODE.equals(key)) {
                    throw new StandInServer.Refusal(4003, "Wrong phone number or code", 400);
                }
                break;
            case 102:
            case 104:
            case 105:
                // Third-party sign-ins are not checked with WeChat, Facebook or Twitter here: any
                // non-empty account and accessKey pass.
                if (account == null || account.isEmpty() || key == null || key.isEmpty()) {
                    throw new StandInServer.Refusal(4004, "Sign-in failed", 400);
                }
                break;
            default:
                throw new StandInServer.Refusal(4005, "Unknown user type", 400);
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
        r.setCookie = "sid=" + s.uid + "; Max-Age=86400; Path=/";
        return loginAnswer(s);
    }

    /**
     * A plain placeholder PNG in a colour taken from the file's name, so that pictures are told
     * apart: a filled square, or for a frame a ring, so that the avatar shows inside it.
     */
    static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f));
        if (path.contains("frame")) {
            g.setStroke(new BasicStroke(12));
            g.drawOval(6, 6, 84, 84);
        } else {
            g.fillRect(0, 0, 96, 96);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The server's clock in seconds. */
    private static long now(State s) {
        return System.currentTimeMillis() / 1000 + s.clockOffset;
    }

    static Map<String, Object> loginAnswer(State s) {
        Map<String, Object> data = s.user();
        data.put("token", obj("tokenValue", s.token, "expires", 7200, "tokenType", "Bearer"));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(obj("id", day, "signDay", day, "giftItemId", 1, "giftItemNum", day * 100,
                    "giftItemName", "Coins", "giftItemPic", StandInServer.picture("coins"), "dayStr", "Day " + day,
                    "giftStr", "x" + day * 100, "giftTitle", day * 100 + " coins", "badge", ""));
        }
        data.put("signInfo", obj("todaySign", s.todaySign, "comboDays", s.comboDays, "missionList", days));
        return data;
    }

    /** Refuses with 401 unless the Authorization header carries the current token. */
    static void requireToken(State s, StandInServer.Request r) throws StandInServer.Refusal {
        String auth = r.headers.get("authorization");
        // The login answer announces a 7200-second expiry, but this check never looks at the
        // token's age, so a token holds until the next login or Oauth/Logout.
        if (s.token == null || auth == null || !auth.endsWith(" " + s.token)) {
            throw new StandInServer.Refusal(401, "Please log in again", 401);
        }
    }
}
