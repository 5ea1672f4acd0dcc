package com.rennevan.goalon.server;

/** SuperLotto: draw, orders, rules, history, number check. */
final class LottoRoutes {

    private LottoRoutes() {
    }

    static void register(StandInServer server) {
    }
}
