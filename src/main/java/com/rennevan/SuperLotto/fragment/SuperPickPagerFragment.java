/*
 * Shows one page of number lines for a pick game: it builds an adapter holding one empty number
 * list per requested line, and refills it when a choose-numbers event with a matching tag arrives
 * on the event bus. Tapping the page or its choose button hands the current lines and tag to
 * SuperPickChooseNumbersActivity, while the lucky dip button asks the adapter to fill them at
 * random. A host reads the chosen numbers, adapter and list through the public getters, which work
 * only after onCreateView has run.
 */
package com.rennevan.SuperLotto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.activity.SuperPickChooseNumbersActivity;
import com.rennevan.SuperLotto.adapter.SuperPickLinesRvAdapter;
import com.rennevan.SuperLotto.model.ChooseNumbersEventModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperPickPagerFragment extends BaseFragment {
    /**
     * Argument keys read in onCreateView: the line count, and the tag that decides which events
     * this page accepts and whether its top row shows.
     */
    public static final String ACTION_LINES = "ACTION_LINES";
    public static final String ACTION_FRAGMENT_TAG = "ACTION_FRAGMENT_TAG";

    @BindView(R.id.fragment_pick_pager_rv) RecyclerView mRv;

    @BindView(R.id.fragment_pick_pager_tv_1st) TextView mTv1st;
    @BindView(R.id.fragment_pick_pager_tv_2an) TextView mTv2an;
    @BindView(R.id.fragment_pick_pager_tv_3rd) TextView mTv3rd;
    @BindView(R.id.fragment_pick_pager_layout_top) LinearLayout mLayoutTop;

    private View mView;
    /**
     * One line is the default when no arguments are set.
     */
    private int mLines = 1;

    private SuperPickLinesRvAdapter mAdapter;

    /**
     * Default tag when no arguments are set; it is also compared against each incoming event's
     * fragment type.
     */
    private String mFragmentTag = "FRAGMENT_TAG_STRAIGHT";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_super_pick_pager, container, false);
        ButterKnife.bind(this, mView);

        // When arguments are present but lack ACTION_LINES, getInt returns 0, which leaves the
        // list with no lines.
        if (getArguments() != null) {
            mLines = getArguments().getInt(ACTION_LINES);
            mFragmentTag = getArguments().getString(ACTION_FRAGMENT_TAG);
        }

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // One empty inner list per line, so an mLines of 3 gives [[], [], []] for the adapter to
        // fill.
        List<List<Integer>> dataList = new ArrayList<>();
        for (int i = 0; i < mLines; i++) {
            dataList.add(new ArrayList<>());
        }

        mAdapter = new SuperPickLinesRvAdapter(mContext, dataList, mFragmentTag);
        mRv.setAdapter(mAdapter);

        // Events arrive under one shared name. Only those whose fragment type equals this tag
        // reach this adapter, so sibling pages with other tags ignore them. The observer is tied
        // to this fragment's view lifecycle.
        LiveEventBus.get("SUPER_PICK_CHOOSE_NUMS_EVENT", ChooseNumbersEventModel.class).observe(getViewLifecycleOwner(), event -> {
            if (event.getFragmentType().equals(mFragmentTag)) {
                mAdapter.updateData(event.getNumbers());
            }
        });

        // Runs after binding, since it writes into the bound views and reads the mFragmentTag set
        // above.
        initView();

        return mView;
    }


    private void initView() {
        ResourceUtils.batchSetString(mView, new int[]{R.id.fragment_pick_pager_tv_1st, R.id.fragment_pick_pager_tv_2an, R.id.fragment_pick_pager_tv_3rd, R.id.fragment_pick_pager_btn_lucky_dip, R.id.fragment_pick_pager_btn_choose_nums},
                new int[]{R.string.pick_1st, R.string.pick_2nd, R.string.pick_3rd, R.string.lucky_dip, R.string.pick_choose_nums});
        ResourceUtils.batchSetBackground(mView, new int[]{R.id.fragment_pick_pager_btn_lucky_dip, R.id.fragment_pick_pager_btn_choose_nums},
                new int[]{R.mipmap.super_pick_btn_lucky_dip_bg, R.mipmap.super_pick_btn_numbers_bg});

        // Only the straight tag shows the top row with the 1st, 2nd and 3rd labels; every other
        // tag removes it from layout with GONE.
        if (mFragmentTag.equals("FRAGMENT_TAG_STRAIGHT")) {
            mLayoutTop.setVisibility(View.VISIBLE);
        } else {
            mLayoutTop.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the adapter's current lines, so a call before onCreateView, while mAdapter is still
     * null, throws.
     */
    public List<List<Integer>> getNumbers() {
        return mAdapter.getDataList();
    }

    public SuperPickLinesRvAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRv() {
        return mRv;
    }


    @OnClick({R.id.fragment_pick_pager_btn_lucky_dip, R.id.fragment_pick_pager_btn_choose_nums, R.id.fragment_pick_pager_layout_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping anywhere on the main layout behaves the same as the choose-numbers button.
            case R.id.fragment_pick_pager_layout_main:
            case R.id.fragment_pick_pager_btn_choose_nums:
                Intent intent = new Intent(getContext(), SuperPickChooseNumbersActivity.class);
                // The cast selects the Serializable putExtra overload; the adapter's list must be
                // Serializable at runtime or the cast throws. The tag travels with the list.
                intent.putExtra("ACTION_NUMBERS_LIST", (Serializable) mAdapter.getDataList());
                intent.putExtra("ACTION_TYPE", mFragmentTag);
                startActivity(intent);
                break;

            case R.id.fragment_pick_pager_btn_lucky_dip:
                // Lucky dip stays on this page and lets the adapter fill the lines itself.
                mAdapter.random();
                break;
        }
    }
}
