/*
 * Keeps a variable number of lottery line pages, from one up to a maximum, each shown by its own
 * line fragment. getItem creates fragments lazily and records each one in two sparse arrays: the
 * active set for the current pages, and a cache of every fragment ever created. add, delete and
 * update change the page count and then copy fragments between these two arrays. delete also moves
 * numbers between fragments so that the remaining lines close the gap. setPrimaryItem remembers
 * the visible page for getCurrentFragment.
 */
package com.rennevan.SuperLotto.adapter;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rennevan.SuperLotto.fragment.SuperLottoLineFragment;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperLottoPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentActivity mContext;
    /**
     * Number of pages reported to the pager; add, delete and update change it and then call
     * notifyDataSetChanged.
     */
    private int mCount = 1;
    /**
     * Set to true only by update, which is the lucky-dip path, and reset by add and delete;
     * getItem copies it into the arguments of each new fragment.
     */
    private boolean mIsLuckyDip = false;
    /**
     * Active line fragments keyed by page position; this is the map that delete and update shrink.
     */
    private SparseArray<SuperLottoLineFragment> mFragments;
    /**
     * Every fragment created by getItem, keyed by position and never removed, so add and update
     * can put a line back into mFragments without creating it again.
     */
    private SparseArray<SuperLottoLineFragment> mMaxFragments;
    private SuperLottoLineFragment mCurrentFragment;
    /**
     * Upper bound for mCount; the constructor replaces the default of 10 with the model's value
     * and raises anything at or below zero to 1.
     */
    private int mMaxLine = 10;

    public SuperLottoPagerAdapter(FragmentActivity context, FragmentManager fm) {
        super(fm);
        mFragments = new SparseArray<>();
        mMaxFragments = new SparseArray<>();
        mContext = context;
        if (SuperLottoIndexModel.getSuperLottoIndexModel() != null)
            mMaxLine = SuperLottoIndexModel.getSuperLottoIndexModel().getMaxLines();
        if (mMaxLine <= 0)
            mMaxLine = 1;
    }

    public int getMaxLine() {
        return mMaxLine;
    }


    /**
     * Adds one page while below mMaxLine, refilling mFragments from the cache first so a line that
     * was removed earlier comes back as the same fragment.
     */
    public void add() {
        mIsLuckyDip = false;
        if (mCount < mMaxLine) {
            ++mCount;
            if (mCount > mFragments.size()) {
                for (int i = mFragments.size() - 1; i < mCount; ++i)
                    mFragments.put(i, mMaxFragments.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the line at position by moving numbers rather than fragments, so each fragment keeps
     * its page index; with a single line it does nothing.
     */
    public void delete(int position) {
        mIsLuckyDip = false;
        if (mCount > 1) {
            // shift the numbers of the following lines up by one
            if (position != mCount - 1) {
                for (int i = position; i < mCount - 1; i++) {
                    int key = i;
                    int nKey = key + 1;
                    SuperLottoLineFragment next = mFragments.get(nKey);
                    SuperLottoLineFragment cur = mFragments.get(key);
                    if (cur == null) {
                        continue;
                    }
                    if (next != null) {
                        cur.setSelNumber(next.getRedNums(), next.getBlueNums());
                    } else {
                        cur.clear();
                    }
                }
            }

            // The last fragment, whose numbers have already moved up, is cleared and dropped from
            // the active set; it stays in mMaxFragments.
            SuperLottoLineFragment f = mFragments.get(mCount - 1);
            if (f != null) {
                f.clear();
            }
            mFragments.remove(mCount - 1);
            --mCount;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the page count to c for a lucky dip, trimming the active set or refilling it from the
     * cache; any exception is caught and printed, and if c equals the current count nothing
     * changes.
     */
    public void update(int c) {
        try {
            if (mCount != c) {
                mIsLuckyDip = true;
                mCount = c;
                if (mCount != mFragments.size()) {
                    if (mFragments.size() > mCount) {
                        // Keys are collected first because removing inside the loop would shrink
                        // size() and end it early; e.g. with 5 fragments and c = 3, keys 3 and 4
                        // are cleared and then removed.
                        List<Integer> values = new ArrayList<>();
                        for (int i = mCount; i < mFragments.size(); i++) {
                            values.add(i);
                            if( mFragments.get(i) != null){
                                mFragments.get(i).clear();
                            }
                        }
                        for (Integer integer : values) {
                            mFragments.remove(integer);
                        }
                    } else if (mCount > mFragments.size()) {
                        for (int i = mFragments.size() - 1; i < mCount; ++i) {
                            SuperLottoLineFragment f = mMaxFragments.get(i);
                            Log.i("mytest", "update , c = " + c + " , i = " + i + " , f = " + f);
                            if (f != null) {
                                mFragments.put(i, f);
                            }
                        }
                    }
                }
                notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as is, so its position and lucky-dip arguments stay the
        // ones set when it was first created.
        SuperLottoLineFragment fragment = mFragments.get(position);
        if ( fragment == null ) {
            fragment = new SuperLottoLineFragment();
            Bundle args = new Bundle();
            args.putSerializable(SuperLottoLineFragment.ACTION_POSITION, position);
            args.putSerializable(SuperLottoLineFragment.ACTION_IS_LUCKY_DIP, mIsLuckyDip);
            fragment.setArguments(args);
            mFragments.put(position, fragment);
            // Recorded in the cache as well, so it can be restored after delete or update removes
            // it from mFragments.
            mMaxFragments.put(position, fragment);
            Log.i("mytest", "getItem = " + position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container,position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The format gets the 1-based line count, so position 0 shows as 1; above one it is plural,
        // as in the other callers of these strings.
        return String.format(ResourceUtils.hcString(position > 0 ? R.string.super_lotto_lines : R.string.super_lotto_line), (position + 1));
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the page it is showing; keeping it here is what lets getCurrentFragment
        // return the visible line.
        if (object instanceof SuperLottoLineFragment) {
            mCurrentFragment = null;
            mCurrentFragment = (SuperLottoLineFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public SuperLottoLineFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Returns the live map, not a copy, so callers see later add, delete and update changes.
     */
    public SparseArray<SuperLottoLineFragment> getFragments() {
        return mFragments;
    }
}
