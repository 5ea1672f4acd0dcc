package com.rennevan.goalon.server;

/** Registers every area's routes and socket commands on the stand-in server. */
final class Routes {

    private Routes() {
    }

    static void registerAll(StandInServer server) {
        StartRoutes.register(server);
    }
}
