/*
 * Shows a set of swipeable pages under a tab strip. onCreateView inflates the layout, binds the
 * two views, gives the pager an adapter built from the child fragment manager and this fragment's
 * tag, links the strip to the pager, then moves to the start tab named in the arguments. The
 * binding made here is released in onDestroyView.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.adapter.TransactionScorePagerAdapter;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;
import com.rennevan.goalon.utils.ActivityJumpUtils;

/**
 * des:交易
 */
public class TransactionFragment extends BaseFragment {
    /**
     * Key in the jump's data bundle for the tab to open first; read as an int, and a missing key
     * gives 0, the first tab.
     */
    public static final String ACTION_SELECT_INDEX = "ACTION_SELECT_INDEX";

    private Unbinder unbinder;

    @BindView(R.id.fragment_transaction_sliding_tab_view)
    TransactionPagerSlidingTabStripExtends mSlidingTabView;

    @BindView(R.id.fragment_transaction_view_pager)
    ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        unbinder = ButterKnife.bind(this, view);
        TransactionScorePagerAdapter adapter = new TransactionScorePagerAdapter(getChildFragmentManager(), getTag());
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every other page alive, so switching tabs never
        // destroys a page's view.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mSlidingTabView.setViewPager(mViewPager);
        mSlidingTabView.invalidate();
        try {
            // jump() puts the index in its "data" bundle, which comes here inside the intent extras.
            Bundle data = getArguments() != null ? getArguments().getBundle(ActivityJumpUtils.DATA) : null;
            if (data != null) {
                int index = data.getInt(ACTION_SELECT_INDEX);
                // ViewPager clamps the index into the page range, so with three pages an index of
                // 5 opens the last page and -1 the first.
                mViewPager.setCurrentItem(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
