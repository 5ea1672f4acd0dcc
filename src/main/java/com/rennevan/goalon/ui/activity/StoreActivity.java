/*
 * Two-page store screen built on a ViewPager with a sliding tab strip. The page is chosen at start
 * by the intent's "tag" extra, and while the activity is active by the "JUMP_STORE" LiveEventBus
 * channel. In both cases "FRAGMENT_TAG_RECHARGE" selects page 1, and the bus also accepts
 * "FRAGMENT_TAG_SHOP" for page 0. The rule button and the first-visit check both open jump target
 * 45 through ActivityJumpUtils.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.adapter.StorePagerAdapter;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;
import com.rennevan.goalon.utils.ActivityJumpUtils;

/**
 * 商城页面
 */

public class StoreActivity extends BaseActivity {
    @BindView(R.id.store_sliding_tab)
    TransactionPagerSlidingTabStripExtends mSlidingTab;
    @BindView(R.id.store_viepager)
    ViewPager mViewPager;
    @BindView(R.id.store_btn_rule)
    ImageView mIvRule;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_store);
        // Binding must follow setContentView, because the view pager and tab strip below are bound
        // fields.
        ButterKnife.bind(this);
        StorePagerAdapter adapter = new StorePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Sets the offscreen limit to the page count, so every store page stays created while the
        // user swipes between tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        // The tab strip is attached after the adapter is set, so it can read the pages from the
        // pager.
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.invalidate();
        if (getIntent() != null) {
            String tag = getIntent().getStringExtra("tag");
            // Any other tag, or no tag, leaves the pager on its default first page.
            if (tag != null && tag.equals("FRAGMENT_TAG_RECHARGE")) {
                mViewPager.setCurrentItem(1);
            }
        }
        // The observer is tied to this activity's lifecycle. Values other than the two known tags,
        // and null, leave the current page unchanged.
        LiveEventBus.get("JUMP_STORE", String.class).observe(this, s -> {
            if (s != null && s.equals("FRAGMENT_TAG_RECHARGE")) {
                mViewPager.setCurrentItem(1);
            } else if (s != null && s.equals("FRAGMENT_TAG_SHOP")) {
                mViewPager.setCurrentItem(0);
            }
        });
        // The flag defaults to false, and this class only reads it. While it stays false, every
        // creation opens the same screen as the rule button.
        boolean isOpenDialog = BaseApplication.getSpUtil().getBoolean("OPEN_COIN_DESCRIPTION_DIALOG", false);
        if (!isOpenDialog) {
            ActivityJumpUtils.jump(mContext, 45, null);
        }
        // In audit mode the rule button is hidden, so the user cannot open target 45 manually. The
        // first-visit jump above still runs.
        if (VersionCheckModel.isAudit()) {
            mIvRule.setVisibility(View.GONE);
        }
    }



    @OnClick({R.id.btn_back, R.id.store_btn_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.store_btn_rule:
                ActivityJumpUtils.jump(mContext, 45, null);
                break;
            default:
                break;
        }

    }
}
