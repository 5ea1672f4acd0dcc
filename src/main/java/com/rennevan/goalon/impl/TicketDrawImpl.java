/*
 * Groups two listener contracts for a lucky draw. Each carries the same four events: a spin
 * result, a winners list, and an error message for each of those two requests.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.TicketDrawSpinModel;
import com.rennevan.goalon.model.TicketDrawWinnersModel;

public interface TicketDrawImpl {
    interface LuckyDrawView {
        void updateRequestDrawInfo(TicketDrawSpinModel info);

        void updateLuckyDrawWinners(TicketDrawWinnersModel winners);

        void updateGetWinnersError(String message);

        void updateRequestDrawError(String message);
    }

    /**
     * Mirrors LuckyDrawView one-to-one under set- names; no link between the two is declared here.
     */
    interface LuckyDrawCallback {
        void setRequestDrawInfo(TicketDrawSpinModel info);

        void setLuckyDrawWinners(TicketDrawWinnersModel winners);

        void setGetWinnersError(String message);

        void setRequestDrawError(String message);

    }
}
