package com.rennevan.goalon.server;

/** Registers every area's routes and socket commands on the stand-in server. */
final class Routes {

    private Routes() {
    }

    static void registerAll(StandInServer server) {
        StartRoutes.register(server);
        LobbyRoutes.register(server);
        MatchRoutes.register(server);
        GameRoutes.register(server);
        StoreRoutes.register(server);
        AccountRoutes.register(server);
        PanelRoutes.register(server);
        LottoRoutes.register(server);
        PickRoutes.register(server);
        Ball5Routes.register(server);
    }
}
