/*
 * Shows one page per inner list of dataList, with each page handled by a number-choosing fragment.
 * getItem creates each fragment on first request and gives it the fragment tag and that page's
 * number list as arguments. It then caches the fragment by position, and getCount follows the size
 * of the list. setPrimaryItem records the visible page so getCurrentFragment can return it.
 */
package com.rennevan.SuperLotto.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevan.SuperLotto.fragment.SuperPickChooseNumbersFragment;

import java.io.Serializable;
import java.util.List;

public class SuperPickChooseNumbersPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentActivity mContext;
    private final List<List<Integer>> mDataList;
    private final String mFragmentTag;
    private SparseArray<SuperPickChooseNumbersFragment> mFragments;
    private SuperPickChooseNumbersFragment mCurrentFragment;

    public SuperPickChooseNumbersPagerAdapter(FragmentActivity context, FragmentManager fm,
                                              List<List<Integer>> dataList, String fragmentTag) {
        super(fm);
        mFragments = new SparseArray<>();
        mContext = context;
        mDataList = dataList;
        mFragmentTag = fragmentTag;
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment keeps the arguments it got when it was created, so later changes to
        // mDataList do not reach it.
        SuperPickChooseNumbersFragment fragment = mFragments.get(position);
        if ( fragment == null ) {
            fragment = new SuperPickChooseNumbersFragment();
            Bundle args = new Bundle();
            args.putString("ACTION_TAG", mFragmentTag);
            // The inner list is cast to Serializable, so it must be a serializable list
            // implementation or this cast throws.
            args.putSerializable("ACTION_NUMBERS_LIST", (Serializable) mDataList.get(position));
            fragment.setArguments(args);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only fragments of the expected type are recorded; any other object leaves the previous
        // current fragment in place.
        if (object instanceof SuperPickChooseNumbersFragment) {
            mCurrentFragment = null;
            mCurrentFragment = (SuperPickChooseNumbersFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public SuperPickChooseNumbersFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public SparseArray<SuperPickChooseNumbersFragment> getFragments() {
        return mFragments;
    }
}
