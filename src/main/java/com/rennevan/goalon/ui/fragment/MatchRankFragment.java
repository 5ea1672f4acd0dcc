/*
 * Shows two ranking tabs, labelled stakes and win rate. Both tabs are MatchBetRankFragment
 * instances built from the same arguments as this fragment. A null fragment and an empty label
 * leave the middle slot empty.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;

public class MatchRankFragment extends TwoButtonFragment {

    /**
     * The arguments bundle is passed on unchanged to both child rank fragments.
     */
    public static Fragment getInstance(Bundle bundle) {
        MatchRankFragment fragment = new MatchRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Fragment initFragmentMiddle() {
        return null;
    }

    @Override
    protected Fragment initFragmentLeft() {
        Bundle bundle = getArguments();
        return MatchBetRankFragment.getInstance(bundle);
    }

    @Override
    protected Fragment initFragmentRight() {
        Bundle bundle = getArguments();
        return MatchBetRankFragment.getInstance(bundle);
    }

    @Override
    protected String setButtonTextMiddle() {
        return "";
    }

    @Override
    protected String setButtonTextLeft() {
        return getResources().getString(R.string.pop_title_rank_stakes);
    }

    @Override
    protected String setButtonTextRight() {
        return getResources().getString(R.string.pop_title_rank_win_rate);
    }

}
