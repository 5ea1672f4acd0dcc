/*
 * Hosts one of three record lists inside BgParentFragment, choosing the child fragment and its tag
 * from a type code stored in the arguments.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BgFragment extends BgParentFragment {
    /**
     * Shared by all instances and overwritten by every getInstance call; type() reads it only when
     * the arguments lack a value.
     */
    private static int mType;

    public static Fragment getInstance(int type){
        mType = type;
        BgFragment fragment = new BgFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private int type() {
        Bundle args = getArguments();
        // Falls back to the static value when there are no arguments or no "type" key, such as an
        // instance not made through getInstance.
        return args != null ? args.getInt("type", mType) : mType;
    }

    @Override
    protected Fragment initFragment() {
        switch (type()) {
            case 3: {
                return StoreExchangeRecordFragment.getInstance();
            }
            case 5: {
                return BillFragment.getInstance();
            }
            case 8: {
                return EventFragment.getInstance();
            }
            // Unknown codes still get the exchange record list, but tag() returns null for them.
            default:
                return StoreExchangeRecordFragment.getInstance();
        }
    }

    @Override
    protected String tag() {
        switch (type()) {
            case 3: {
                return "TYPE_EXCHANGE_RECORD";
            }
            case 5: {
                return "TYPE_BILL";
            }
            case 8: {
                return "TYPE_EVENT";
            }
            default:
                return null;
        }
    }
}
