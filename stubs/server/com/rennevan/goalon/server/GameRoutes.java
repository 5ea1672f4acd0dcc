package com.rennevan.goalon.server;

/** World Cup simulation on the socket, and the ticket draw. */
final class GameRoutes {

    private GameRoutes() {
    }

    static void register(StandInServer server) {
    }
}
