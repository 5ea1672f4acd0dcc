package com.rennevan.goalon.server;

/** Account: profile, email, invite code, frames, invitations, withdrawals, transactions, history. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
    }
}
