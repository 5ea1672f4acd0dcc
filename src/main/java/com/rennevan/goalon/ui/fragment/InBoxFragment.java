/*
 * Hosts the inbox as two tabs, each a new MessageFragment instance, labelled with the announcement
 * and message strings from resources. The middle slot gets no fragment and an empty label.
 */
package com.rennevan.goalon.ui.fragment;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;

public class InBoxFragment extends TwoButtonFragment {

    public static Fragment getInstance() {
        return new InBoxFragment();
    }

    @Override
    protected Fragment initFragmentLeft() {
        return MessageFragment.getInstance();
    }

    @Override
    protected Fragment initFragmentRight() {
        // The right tab gets its own new instance of the same fragment type as the left one.
        return MessageFragment.getInstance();
    }

    @Override
    protected String setButtonTextLeft() {
        return getResources().getString(R.string.annc);
    }

    @Override
    protected String setButtonTextRight() {
        return getResources().getString(R.string.message);
    }

    @Override
    protected Fragment initFragmentMiddle() {
        return null;
    }

    @Override
    protected String setButtonTextMiddle() {
        return "";
    }

}
