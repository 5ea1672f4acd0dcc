package com.rennevan.goalon.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.rennevan.goalon.server.StandInServer.obj;

/**
 * What the stand-in server keeps in memory: one player, and whatever the jobs write (orders,
 * addresses ...) so that a later read returns it. Tests may set the knobs (versions, adverts)
 * before they start a screen.
 */
public class State {

    // The player.
    public long uid;
    public String username;
    public String token;
    public int loginType;
    public int newUser;
    public int editNameNum;
    public double coin;
    public double diamond;
    public double ticket;
    public double coupon;
    public double money;
    public String email;
    public int emailVfStatus;
    public String avatar;
    public int avatarFrameId;
    public String avatarFrame;
    public String myInviteCode;
    public int invitedStatus;
    public int todaySign;
    public int comboDays;
    public String captchaToken;
    /** The phone account the last SMS code went to. */
    public String smsAccount;

    // Knobs a test may set.
    public String version;
    public String forceVersion;
    public int goBit;
    /** Seconds the server's clock runs ahead of this machine's. */
    public long clockOffset;
    /**
     * Adverts per location (1 start-up, 2 home popup, 5 reward video ids, 6 ...), each a list of
     * DataBean maps; a start-up video unless a test sets others. Files under /img/ and /ad/ are served.
     */
    public final Map<Integer, List<Map<String, Object>>> adverts = new HashMap<>();
    /** Pay types offered with the login (payType, name, icon); Google Play alone unless a test adds more. */
    public final List<Map<String, Object>> payments = new ArrayList<>();
    /** Hosts that Config answers with; null keeps the app's defaults. */
    public Map<String, Object> hostConfig;
    /** When the current SuperLotto draw closes, in seconds. */
    public long lottoStopTime;
    /** When the current SuperPick draw closes, in seconds. */
    public long pickStopTime;

    /**
     * The simulate-cup room: the issue, its round (1-3), the phase (0 closed, 1 taking bets, 2 played)
     * and when that phase began (ms). cupBetSeconds, how long a round takes bets, is a knob.
     */
    public long cupIssue;
    public int cupRound;
    public int cupPhase;
    public long cupSince;
    public int cupBetSeconds;
    /** Game ids of the lobby's top slot in Common/Index, the first shown: 6 lotto, 1 hot matches, 2 cup. */
    public List<Integer> topGames;
    /** Notice/Badge counts by field name (dayMissionNum, noticeNum, partyNum ...). */
    public Map<String, Object> badge;
    /** The running promotion as "promotion" answers it, or null. */
    public Map<String, Object> promotion;
    /** When the current rank board settles, in seconds; the next boards follow a week apart. */
    public long rankSettledAt;
    /** When the current Super5Ball draw (ball5Issue) closes, in seconds; the next ones follow every 5 minutes. */
    public long ball5StopTime;
    public int ball5Issue;
    /** The numbers each Super5Ball draw gives while set ("3,7,1,9,4"); null draws them at random. */
    public String ball5Code;
    /** Super5Ball combinations refused for the current draw (codeBlack), e.g. "3,7". */
    public final List<String> ball5CodeBlack = new ArrayList<>();

    /** Free room for the areas' own records (orders, addresses, ...), keyed by area name. */
    public final Map<String, List<Map<String, Object>>> records = new HashMap<>();

    public void reset() {
        uid = 0;
        username = null;
        token = null;
        loginType = 0;
        newUser = 0;
        editNameNum = 1;
        coin = 10000;
        diamond = 500;
        ticket = 20;
        coupon = 0;
        money = 0;
        email = "";
        emailVfStatus = 0;
        avatar = "";
        avatarFrameId = 0;
        avatarFrame = "";
        myInviteCode = "GO1234";
        invitedStatus = 0;
        todaySign = 1;
        comboDays = 0;
        captchaToken = null;
        smsAccount = null;
        version = null;
        forceVersion = null;
        goBit = 0;
        clockOffset = 0;
        adverts.clear();
        // The start-up advert: a video, which the app fetches once and plays from the next launch.
        long now = System.currentTimeMillis() / 1000;
        adverts.put(1, StandInServer.list(obj("id", 1, "type", 2, "adUrl", "http://127.0.0.1:"
                + StandInServer.HTTP_PORT + "/ad/start.mp4", "clickType", 0, "clickValue", "",
                "startTime", now - 60, "endTime", now + 86400, "showtime", 3, "adIdentifier", "")));
        payments.clear();
        payments.add(obj("payType", 2, "name", "Google Play", "icon", ""));
        hostConfig = null;
        lottoStopTime = System.currentTimeMillis() / 1000 + 3600;
        topGames = StandInServer.list(6, 1, 2);
        badge = obj();
        promotion = null;
        pickStopTime = lottoStopTime;
        rankSettledAt = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        ball5StopTime = System.currentTimeMillis() / 1000 + 290;
        ball5Issue = 5001;
        ball5Code = null;
        ball5CodeBlack.clear();
        records.clear();
        cupIssue = 0;
        cupRound = 0;
        cupPhase = 0;
        cupSince = 0;
        cupBetSeconds = 30;
    }

    public List<Map<String, Object>> records(String area) {
        return records.computeIfAbsent(area, k -> new ArrayList<>());
    }

    /** The player as account/info and the login answer carry it. */
    public Map<String, Object> user() {
        Map<String, Object> user = obj("uid", uid, "username", username, "newUser", newUser,
                "editNameNum", editNameNum, "goBit", goBit, "coin", coin, "diamond", diamond,
                "ticket", ticket, "coupon", coupon, "money", money, "email", email,
                "emailVfStatus", emailVfStatus, "avatar", avatar, "avatarFrameId", avatarFrameId,
                "avatarFrame", avatarFrame, "myInviteCode", myInviteCode, "invitedStatus", invitedStatus,
                "todaySign", todaySign, "loginType", String.valueOf(loginType));
        user.put("paymentList", payments);
        return user;
    }
}
