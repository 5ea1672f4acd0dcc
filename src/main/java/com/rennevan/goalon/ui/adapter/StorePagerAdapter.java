/*
 * Feeds a ViewPager two store pages. Their titles come from string resources, and their fragments
 * are made on first request and cached by position. The page count follows the title list.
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
import com.rennevan.goalon.ui.fragment.StoreChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs: 0 the coin shop, 1 the diamond recharge.
 */
public class StorePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Caches one fragment per position, so repeated getItem calls for a page return the same
     * instance.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();

    public StorePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mTitleList.add(ResourceUtils.hcString(R.string.coin));
        mTitleList.add(ResourceUtils.hcString(R.string.diamond));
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
            // Position 0 gets the shop tag. Every other position gets the recharge tag, so a third
            // title added above would also open a recharge page.
            fragment = StoreChildFragment.getInstance(position == 0 ? "FRAGMENT_TAG_SHOP" : "FRAGMENT_TAG_RECHARGE");
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }
}
