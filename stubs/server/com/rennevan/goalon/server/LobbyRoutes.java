package com.rennevan.goalon.server;

/** Lobby: home index, badges, hot-match socket, home lotto, sign-in, adverts, promotions, notice awards. */
final class LobbyRoutes {

    private LobbyRoutes() {
    }

    static void register(StandInServer server) {
    }
}
