/*
 * Supplies the three tabs of the match list pager, titled from string resources, each backed by a
 * MatchListFragment. Fragments are created on first request and cached by position, so later
 * getItem calls for a position return the same instance. Each fragment learns its tab through the
 * ACTION_TAG argument, and only the first tab also receives the guide flag passed to the
 * constructor.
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
import com.rennevan.goalon.ui.fragment.MatchListFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchListPagerAdapter extends FragmentStatePagerAdapter {
    private final boolean mIsGuide;
    private List<String> mTitleList = new ArrayList<>();
    private SparseArray<MatchListFragment> mFragments = new SparseArray<>();

    public MatchListPagerAdapter(@NonNull FragmentManager fm, boolean isGuide) {
        super(fm);
        mTitleList.add(ResourceUtils.hcString(R.string.match_list_tab_all));
        mTitleList.add(ResourceUtils.hcString(R.string.match_list_tab_in_play));
        mTitleList.add(ResourceUtils.hcString(R.string.match_list_tab_my_game));
        mIsGuide = isGuide;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MatchListFragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = new MatchListFragment();
            Bundle bundle = new Bundle();
            // The tab index becomes the fragment's ACTION_TAG: 0, 1 or 2 in title order.
            bundle.putInt("ACTION_TAG",position);
            if(position == 0){
                bundle.putBoolean("ACTION_GUIDE",mIsGuide); }
            fragment.setArguments(bundle);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the title list, so adding a title adds a page.
        return mTitleList.size();
    }
}
