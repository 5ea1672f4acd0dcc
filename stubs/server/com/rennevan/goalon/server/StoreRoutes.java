package com.rennevan.goalon.server;

/** Store and money: coin store, diamond recharge, exchange store, addresses. */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(StandInServer server) {
    }
}
