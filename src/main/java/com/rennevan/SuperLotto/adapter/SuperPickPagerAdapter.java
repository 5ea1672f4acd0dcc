/*
 * Serves one SuperPickPagerFragment per integer in the list it is given and hands each fragment
 * that integer and a shared tag as arguments. Fragments are built lazily and cached by position in
 * a SparseArray, so later getItem calls for a position return the same instance. setPrimaryItem
 * records the fragment the pager marks as primary, which callers can read through
 * getCurrentFragment.
 */
package com.rennevan.SuperLotto.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevan.SuperLotto.fragment.SuperPickPagerFragment;

import java.util.List;

public class SuperPickPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentActivity mContext;
    private final List<Integer> mDataList;
    /**
     * Null until the pager first calls setPrimaryItem with a SuperPickPagerFragment.
     */
    private SuperPickPagerFragment mCurrentFragment;
    private final String mFragmentTag;
    /**
     * Nothing in this class removes entries, not even destroyItem, so a cached fragment outlives
     * its page and is handed out again by getItem.
     */
    private SparseArray<SuperPickPagerFragment> mFragments = new SparseArray<>();

    public SuperPickPagerAdapter(FragmentActivity activity, FragmentManager fm, List<Integer> data, String fragmentTag) {
        super(fm);
        this.mContext = activity;
        this.mDataList = data;
        this.mFragmentTag = fragmentTag;
    }

    @Override
    public Fragment getItem(int position) {
        SuperPickPagerFragment fragment = this.mFragments.get(position);
        if (fragment == null) {
            fragment = new SuperPickPagerFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the list value at its own position, for example 3 for a list
            // of [1, 3] at position 1.
            bundle.putInt("ACTION_LINES", this.mDataList.get(position));
            bundle.putString("ACTION_FRAGMENT_TAG", this.mFragmentTag);
            fragment.setArguments(bundle);
            this.mFragments.put(position, fragment);
        }
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public CharSequence getPageTitle(int position) {
        // The title is the integer as text, for example 5 becomes "5".
        return String.format("%s", this.mDataList.get(position));
    }

    public int getCount() {
        return this.mDataList.size();
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only SuperPickPagerFragment objects replace the tracked fragment; any other object
        // leaves the previous one in place.
        if ((object instanceof SuperPickPagerFragment)) {
            this.mCurrentFragment = null;
            this.mCurrentFragment = ((SuperPickPagerFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public SuperPickPagerFragment getCurrentFragment() {
        return this.mCurrentFragment;
    }

    public SparseArray<SuperPickPagerFragment> getFragments() {
        return this.mFragments;
    }
}
