package com.rennevan.goalon.ui.activity;

import com.rennevan.goalon.manager.RechargeManager;

/**
 * The promotion popup for promotion type 3, buying through a TYPE_PROMOTION_MORE manager.
 */
public class PromotionRechargeMoreDialog extends PromotionRechargeDialog {

    @Override
    protected int getRechargeType() {
        return RechargeManager.TYPE_PROMOTION_MORE;
    }
}
