package com.rennevan.goalon.server;

/** SuperPick: draw, orders, rules, history, number check. */
final class PickRoutes {

    private PickRoutes() {
    }

    static void register(StandInServer server) {
    }
}
