/*
 * Supplies the two tabs of the ranking pager, titled from string resources, each a
 * RankChildFragment built from a tag string. Fragments are created on first request and cached by
 * position, so the same instance is returned each time.
 */
package com.rennevan.goalon.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.RankChildFragment;

import java.util.ArrayList;
import java.util.List;

public class RankPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitleList = new ArrayList<>();
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public RankPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mTitleList.add(ResourceUtils.hcString(R.string.rank_title_ranking));
        mTitleList.add(ResourceUtils.hcString(R.string.rank_title_previous));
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
            // Position 0 gets the TAG_RANK fragment; every other position, which with two titles
            // means position 1, gets TAG_PREVIOUS.
            if (position == 0) {
                fragment = RankChildFragment.getInstance("TAG_RANK");
            } else {
                fragment = RankChildFragment.getInstance("TAG_PREVIOUS");
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the title list, so getItem is only asked for positions 0 and 1.
        return mTitleList.size();
    }

}
