/*
 * Shows the ranking tabs. onCreate lays out the screen, gives the pager a RankPagerAdapter built
 * on the support fragment manager, and then links the tab strip to the pager. onViewClicked
 * handles the back and rules buttons.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.adapter.RankPagerAdapter;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;
import com.rennevan.goalon.utils.ActivityJumpUtils;

/**
 * Leaderboards: the current and the previous ranking in two tabs, with the rules (jump 46).
 */
public class RankActivity extends BaseActivity {
    @BindView(R.id.rank_sliding_tab)
    TransactionPagerSlidingTabStripExtends mSlidingTab;
    @BindView(R.id.rank_view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every tab's fragment stays alive once it
        // is created and switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        // The tab strip reads the pager's adapter, so it is linked only after setAdapter.
        mSlidingTab.setViewPager(mViewPager);
    }

    @OnClick({R.id.btn_back, R.id.rank_btn_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rank_btn_rule:
                ActivityJumpUtils.jump(mContext, 46, null);
                break;
            default:
                break;
        }
    }
}
