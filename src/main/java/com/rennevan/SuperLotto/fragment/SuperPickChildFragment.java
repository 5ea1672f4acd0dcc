package com.rennevan.SuperLotto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.rennevan.SuperLotto.activity.SuperPickMainActivity;
import com.rennevan.SuperLotto.adapter.SuperPickPagerAdapter;
import com.rennevan.SuperLotto.constants.SuperPickType;
import com.rennevan.SuperLotto.dialog.SuperPickPlayDialog;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

import java.util.List;

/**
 * One SuperPick play mode, chosen by the fragment tag: FRAGMENT_TAG_STRAIGHT (3 digits in order),
 * FRAGMENT_TAG_BOX_3WAY (2 digits) or FRAGMENT_TAG_BOX_6WAY (3 digits). Each pager page holds as
 * many lines as the draw's machineCount entry for it, and play buys the lines of the current page.
 */
public class SuperPickChildFragment extends BaseFragment {
    private View mView;
    private TransactionPagerSlidingTabStripExtends mTabStrip;
    private ViewPager mViewPager;
    private TextView mBtnPlay;
    private SuperPickPagerAdapter mPagerAdapter;
    private SuperLottoIndexModel mDataModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_super_pick_child, container, false);
        mTabStrip = mView.findViewById(R.id.fragment_pick_child_tab);
        mViewPager = mView.findViewById(R.id.fragment_pick_child_view_pager);
        mBtnPlay = mView.findViewById(R.id.fragment_pick_child_btn_play);
        mBtnPlay.setText(ResourceUtils.hcString(R.string.play));
        mBtnPlay.setOnClickListener(v -> play());

        // Data that came before the view, or that the activity already holds.
        if (mDataModel == null && getActivity() instanceof SuperPickMainActivity) {
            mDataModel = ((SuperPickMainActivity) getActivity()).getDataModel();
        }
        initView(mDataModel);
        return mView;
    }

    /**
     * Called by the activity on every update, also before this fragment has a view: the model is
     * then kept and applied in onCreateView. The pages are built once, so refreshes keep the lines.
     */
    public void initView(SuperLottoIndexModel model) {
        if (model != null) {
            mDataModel = model;
        }
        if (mView == null || mDataModel == null || mDataModel.getData() == null) {
            return;
        }
        if (mPagerAdapter == null && mDataModel.getData().getMachineCount() != null) {
            List<Integer> lines = mDataModel.getData().getMachineCount();
            mPagerAdapter = new SuperPickPagerAdapter(getActivity(), getChildFragmentManager(), lines, getTag());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setOffscreenPageLimit(lines.size());
            mTabStrip.setViewPager(mViewPager);
        }
        setBtnPlayAlpha(mDataModel.getData().getStopTime() * 1000L - BaseApplication.getCurrentTime() > 0 ? 255 : 254);
    }

    /**
     * 255 while the draw is open, 254 once it has closed; play refuses any alpha below 255.
     */
    public void setBtnPlayAlpha(int alpha) {
        if (mBtnPlay == null) {
            return;
        }
        if (alpha == 254) {
            mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_disabled_bg));
        } else {
            mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_green_bg));
        }
        mBtnPlay.getBackground().mutate().setAlpha(alpha);
    }

    /**
     * The activity's first-run guide highlights this fragment's views, so it starts once they
     * exist.
     */
    public void initGuide() {
        if (mView != null && getActivity() instanceof SuperPickMainActivity) {
            ((SuperPickMainActivity) getActivity()).initGuide();
        }
    }

    public View getViewPager() {
        return mViewPager;
    }

    public View getSlicingTab() {
        return mTabStrip;
    }

    /**
     * The clear button of the current page's first line, or the pager while no line is laid out.
     */
    public View getGuideViewClear() {
        SuperPickPagerFragment page = getCurrentPage();
        if (page != null && page.getRv() != null && page.getRv().getChildCount() > 0) {
            View clear = page.getRv().getChildAt(0).findViewById(R.id.item_pick_lines_btn_clear);
            if (clear != null) {
                return clear;
            }
        }
        return mViewPager;
    }

    private SuperPickPagerFragment getCurrentPage() {
        if (mPagerAdapter == null) {
            return null;
        }
        return mPagerAdapter.getFragments().get(mViewPager.getCurrentItem());
    }

    /**
     * Every line of the current page must be full: one code "d1,d2,d3|type" per line, type 1
     * straight, 2 box 3-way, 3 box 6-way. The first short line is highlighted and nothing is sold.
     */
    private void play() {
        if (mBtnPlay.getBackground().mutate().getAlpha() < 255) {
            return;
        }
        SuperPickPagerFragment page = getCurrentPage();
        if (page == null || page.getAdapter() == null) {
            return;
        }

        int type = SuperPickType.STRAIGHT;
        int count = 3;
        if (SuperPickMainActivity.FRAGMENT_TAG_BOX_3WAY.equals(getTag())) {
            type = SuperPickType.GROUP_3;
            count = 2;
        } else if (SuperPickMainActivity.FRAGMENT_TAG_BOX_6WAY.equals(getTag())) {
            type = SuperPickType.GROUP_6;
        }

        List<List<Integer>> lines = page.getNumbers();
        String[] playNums = new String[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            List<Integer> line = lines.get(i);
            if (line.size() < count) {
                page.getAdapter().onItemNoSelNum(i);
                page.getRv().scrollToPosition(i);
                return;
            }
            StringBuilder code = new StringBuilder();
            for (int n : line) {
                if (code.length() > 0) code.append(",");
                code.append(n);
            }
            playNums[i] = String.format("%s|%s", code, type);
        }

        // These defaults are used if reading the index model throws: price 1.0, multiple 100,
        // issue 0.
        double linePrice = 1.0d;
        int maxMultiple = 100;
        int issue = 0;
        try {
            issue = SuperLottoIndexModel.getSuperPickIndexModel().getIssue();
            maxMultiple = SuperLottoIndexModel.getSuperPickIndexModel().getMaxMultiple();
            linePrice = SuperLottoIndexModel.getSuperPickIndexModel().getLinePrice();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Form 1 as the 5-ball order sends.
        SuperPickPlayDialog playDialog = new SuperPickPlayDialog(mContext, playNums, 1, maxMultiple, linePrice, issue) {
            @Override
            public void onBuySuccess() {
                page.getAdapter().clear();
            }
        };
        playDialog.show();
        if (getActivity() instanceof SuperPickMainActivity) {
            ((SuperPickMainActivity) getActivity()).setSuperPickPlayDialog(playDialog);
        }
    }
}
