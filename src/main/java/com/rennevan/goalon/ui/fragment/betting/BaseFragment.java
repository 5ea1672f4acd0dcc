/*
 * Base fragment that keeps the hosting activity as its context and gives subclasses helpers that
 * add, show or hide child fragments inside a caller's FragmentTransaction.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment base class
 */

public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only here, so it stays null until onCreate has run.
        mContext = getActivity();
    }

    protected void hideFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            ft.hide(fragment);
        }
    }

    /**
     * Adds the fragment under the container id and tag the first time and only shows it
     * afterwards; unlike hideFragment it does not accept null, and the caller must commit the
     * transaction.
     */
    protected static void showFragment(FragmentTransaction ft, int res, Fragment fragment, String tag) {
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(res, fragment, tag);
        }
    }
}
