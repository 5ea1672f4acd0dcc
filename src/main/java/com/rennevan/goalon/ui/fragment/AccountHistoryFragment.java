/*
 * Supplies a three-tab account history to TwoButtonFragment: coin history on the left, diamond
 * history in the middle and ticket history on the right, each one a CoinFragment built with the
 * matching type constant.
 */
package com.rennevan.goalon.ui.fragment;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.VersionCheckModel;

public class AccountHistoryFragment extends TwoButtonFragment {
    /**
     * Type codes handed to CoinFragment.getInstance and from there to its presenter; they match
     * the list noted in CoinFragment.
     */
    public static final int TYPE_DIAMOND = 1;//钻石
    public static final int TYPE_COIN = 2;//金币
    public static final int TYPE_TICKET = 3;//兑换券

    public static Fragment getInstance() {
        return new AccountHistoryFragment();
    }

    @Override
    protected Fragment initFragmentLeft() {
        return CoinFragment.getInstance(TYPE_COIN);
    }

    @Override
    protected Fragment initFragmentRight() {
        // In audit or exchange-forbidden mode no right-hand fragment is created, while the button
        // text below is blanked only in audit mode.
        if (VersionCheckModel.isAudit() || VersionCheckModel.isForbiddenExchange()) {
            return null;
        }
        return CoinFragment.getInstance(TYPE_TICKET);
    }
    @Override
    protected Fragment initFragmentMiddle() {
        return CoinFragment.getInstance(TYPE_DIAMOND);
    }
    @Override
    protected String setButtonTextLeft() {
        return ResourceUtils.hcString(R.string.coin);
    }
    @Override
    protected String setButtonTextRight() {
        return VersionCheckModel.isAudit() ? "" : ResourceUtils.hcString(R.string.ticket);
    }
    @Override
    protected String setButtonTextMiddle() {
        return ResourceUtils.hcString(R.string.diamond);
    }
}
