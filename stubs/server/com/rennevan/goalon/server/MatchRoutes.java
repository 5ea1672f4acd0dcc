package com.rennevan.goalon.server;

/** Football: match lists and detail on the socket, bets, records, cash-out, side panels, jackpot, hot games. */
final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(StandInServer server) {
    }
}
