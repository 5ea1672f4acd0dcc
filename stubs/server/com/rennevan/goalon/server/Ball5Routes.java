package com.rennevan.goalon.server;

/** Super5Ball: draw, orders, rules, tips, history, number check, multi-draw, awards. */
final class Ball5Routes {

    private Ball5Routes() {
    }

    static void register(StandInServer server) {
    }
}
