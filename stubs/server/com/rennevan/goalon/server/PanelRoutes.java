package com.rennevan.goalon.server;

/** Panels and services: settings, inbox, events, missions, feedback, rank, share, recommended apps. */
final class PanelRoutes {

    private PanelRoutes() {
    }

    static void register(StandInServer server) {
    }
}
