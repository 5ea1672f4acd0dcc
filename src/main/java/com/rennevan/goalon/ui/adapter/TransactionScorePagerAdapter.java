/*
 * Builds the record pages for one game, named by a fragment tag. There are always three titles,
 * and a fourth only for "FRAGMENT_TAG_Ball_5". Each page is a TransactionChildFragment that gets
 * its index and the game tag as arguments. It is made on first getItem and cached by position, so
 * later calls return the same instance.
 */
package com.rennevan.goalon.ui.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.TransactionChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Record tabs of one game: all, unsettled, settled, and for 5-ball the multi-draw orders. Each
 * title's index is the page's ACTION_TAG.
 */
public class TransactionScorePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Goes to every page as an argument, and decides whether the multi-draw tab exists.
     */
    private final String mFragmentTag;
    private List<String> mTitleList = new ArrayList<>();
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public TransactionScorePagerAdapter(@NonNull FragmentManager fm, String fragmentTag) {
        super(fm);
        mFragmentTag = fragmentTag;
        mTitleList.add(ResourceUtils.hcString(R.string.transaction_tab_all));
        mTitleList.add(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
        mTitleList.add(ResourceUtils.hcString(R.string.transaction_tab_settled));
        // equals is called on the literal, so a null tag adds no fourth tab instead of throwing.
        if ("FRAGMENT_TAG_Ball_5".equals(fragmentTag)) {
            mTitleList.add(ResourceUtils.hcString(R.string.transaction_tab_multi_draw));
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = new TransactionChildFragment();
            Bundle bundle = new Bundle();
            // The index stored under ACTION_TAG follows the title order above: 0 all, 1 unsettled,
            // 2 settled, and 3 multi-draw when that tab is present.
            bundle.putInt(TransactionChildFragment.ACTION_TAG, position);
            bundle.putString(TransactionChildFragment.ACTION_FRAGMENT_TAG, mFragmentTag);
            fragment.setArguments(bundle);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Count follows the titles: 3 pages, or 4 for a 5-ball game.
        return mTitleList.size();
    }
}
