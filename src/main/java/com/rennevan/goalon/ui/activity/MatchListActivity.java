/*
 * Shows a tabbed pager of match lists with the user's coin and diamond balances and a filter panel
 * that sits over the current tab. Page changes and taps on the filter button go through
 * initScreenFilter, which asks the current tab's fragment for its filterable list, builds a new
 * filter adapter and restores the option last picked on that tab. The confirm button hands the
 * adapter's filter list back to that same fragment. The last picked option is kept per tab in two
 * int fields, and the search box pushes every keystroke to the adapter. In guide mode swipe-back,
 * all bound clicks and the back key are ignored.
 */
package com.rennevan.goalon.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.adapter.MatchListFilterRvAdapter;
import com.rennevan.goalon.ui.adapter.MatchListPagerAdapter;
import com.rennevan.goalon.ui.fragment.MatchListFragment;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表
 */
public class MatchListActivity extends BaseActivity {

    @BindView(R.id.match_list_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.match_list_tv_diamond)
    TextView mTvDiamond;
    @BindView(R.id.match_list_sliding_tab)
    TransactionPagerSlidingTabStripExtends mSlidingTab;
    @BindView(R.id.match_list_btn_screen)
    ImageView mBtnScreen;
    @BindView(R.id.match_list_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.match_list_edt_screen)
    EditText mEdtScreen;
    @BindView(R.id.match_list_layout_screen)
    LinearLayout mLayoutScreen;
    @BindView(R.id.match_list_screen_rv)
    RecyclerView mRvFilter;
    @BindView(R.id.match_list_screen_check_all)
    CheckBox mScreenCheckBoxAll;
    @BindView(R.id.match_list_screen_check_reverse)
    CheckBox mScreenCheckBoxRevese;
    @BindView(R.id.match_list_screen_check_top_five)
    CheckBox mScreenCheckBoxTopFive;
    @BindView(R.id.match_list_screen_tv_all)
    TextView mScreenTvAll;
    @BindView(R.id.match_list_screen_tv_reverse)
    TextView mScreenTvReverse;
    @BindView(R.id.match_list_screen_tv_top_five)
    TextView mScreenTvTopFive;
    @BindView(R.id.match_list_screen_btn_determine)
    TextView mScreenTvConfirm;
    @BindView(R.id.match_list_screen_layout_option)
    LinearLayout mLayoutScreenOption;
    @BindView(R.id.match_list_layout_diamond)
    LinearLayout mLayoutDiamond;

    /**
     * Set inside the measuring post, so later openings of the panel skip equalising the option
     * label heights.
     */
    private boolean mInitTvHeight = false;

    private boolean mSelectorReviseed;
    /**
     * Option index (0, 1 or 2, in the order clickFilter is called) last chosen on tab 0; it starts
     * at 0, so the first option shows as selected until another is picked.
     */
    private int mAllTabSelectorFilterType;
    /**
     * Same as above for tab 1; tab 2 has no filter and keeps no option.
     */
    private int mInPlayTabSelectorFilterType;

    /**
     * Read from the launching intent; when true, swipe-back, clicks and back are all blocked.
     */
    private boolean mIsGuide;
    private MatchListPagerAdapter adapter;
    private MatchListFilterRvAdapter mFilterRvAdapter;
    /**
     * Fragment the filter panel was last built for; confirm sends the chosen filter list to it.
     */
    private MatchListFragment mCurrentFilterMatchListFragment;
    /**
     * Static, so it is shared by every instance, and onDestroy clears it.
     */
    public static int[] mBetLevels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_match_list);
        ButterKnife.bind(this);
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_show");
        // Must be read before initData, which uses it both to disable swipe-back and to build the
        // pager adapter.
        mIsGuide = getIntent().getBooleanExtra(MainActivity.ACTION_GUIDE, false);

        initData();
        mRvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        mEdtScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter adapter is null until the panel is first opened, so typing before
                // that only changes the box text; initScreenFilter later reapplies that text.
                if (mFilterRvAdapter != null) {
                    mFilterRvAdapter.updateSearch(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the panel is open while switching pages, tab 2 closes it and resets the
                // button icon, while tabs 0 and 1 rebuild it for the new tab's data and saved
                // option.
                if (mLayoutScreen.getVisibility() == View.VISIBLE) {
                    if (position == 2) {
                        mLayoutScreen.setVisibility(View.GONE);
                        mBtnScreen.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_list_icon_screening_nor));
                    } else {
                        initScreenFilter(position);
                    }
                }

                if (position == 2) {
                    // INVISIBLE rather than GONE keeps the button's space, so the header layout
                    // does not shift on tab 2.
                    mBtnScreen.setVisibility(View.INVISIBLE);
                } else {
                    mBtnScreen.setVisibility(View.VISIBLE);
                }

                if (position != 0) {
                    mSelectorReviseed = true;
                }
                switch (position) {
                    case 0:
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_tab_all");
                        break;
                    case 1:
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_tab_in_play");
                        break;
                    case 2:
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_tab_my_game");
                        break;
                    default:break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Bound to this activity's lifecycle, so balances refresh on each user info update while
        // the activity is alive.
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, s ->
                initCoin());
        initView();
    }

    private void initData() {
        getSwipeBackLayout().setEnableGesture(!mIsGuide);
        adapter = new MatchListPagerAdapter(getSupportFragmentManager(), mIsGuide);
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so no page is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.invalidate();
    }

    private void initView() {
        // In audit mode the diamond entry is hidden and cannot be tapped.
        if(VersionCheckModel.isAudit()) {
            mLayoutDiamond.setVisibility(View.GONE);
        } else {
            mLayoutDiamond.setVisibility(View.VISIBLE);
        }
        ResourceUtils.batchSetString(
                new TextView[]{mScreenTvAll, mScreenTvReverse, mScreenTvTopFive},
                new int[]{
                        R.string.match_list_screen_all,
                        R.string.match_list_screen_reverse,
                        R.string.match_list_screen_top_five
                });
    }

    /**
     * Forwards the list to the fragment on page 0 and does nothing before the pager adapter
     * exists; the cast assumes page 0 is a MatchListFragment.
     */
    public void setMyBetMatchList(List<MatchBetInfoModel> list) {
        if (adapter != null) {
            MatchListFragment fragment = (MatchListFragment) adapter.getItem(0);
            fragment.setMyBetMatchList(list);
        }
    }

    public boolean checkLastSelectorTab() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes balances each time the activity returns to the foreground.
        initCoin();
    }

    public void initCoin() {
        // Checks mTvCoin because unbind sets bound views to null; mTvDiamond is assumed bound
        // whenever mTvCoin is.
        if (mTvCoin != null) {
            mTvCoin.setText(UserInfoModel.getCoinStr());
            mTvDiamond.setText(UserInfoModel.getDiamondStr());
        }
    }

    public void selector(int position) {
        if (mViewPager != null) {
            // Changing the page also runs the page change listener, so the filter panel and tab
            // events follow.
            mViewPager.setCurrentItem(position);
        }
    }

    @OnClick({R.id.transaction_btn_back, R.id.match_list_btn_screen, R.id.match_list_screen_btn_determine,
            R.id.match_list_layout_screen_consume_event, R.id.match_list_layout_coin, R.id.match_list_layout_diamond,
            R.id.match_list_screen_layout_all, R.id.match_list_screen_layout_reverse, R.id.match_list_screen_layout_top_five})
    public void onViewClicked(View view) {
        if (mIsGuide) {
            return;
        }
        // Guide mode returns above, so this dispatch runs only outside guide mode.
        switch (view.getId()) {
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.match_list_btn_screen:
                // The filter button toggles: when the panel is hidden it is built and shown for
                // the current tab, otherwise it is hidden and the icon reset.
                if (mLayoutScreen.getVisibility() == View.GONE) {
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_filter");
                    initScreenFilter(mViewPager.getCurrentItem());
                    mBtnScreen.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_list_icon_screening_sel));
                } else {
                    mLayoutScreen.setVisibility(View.GONE);
                    mBtnScreen.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_list_icon_screening_nor));
                }
                break;
            case R.id.match_list_screen_btn_determine:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_filter_confirm");
                mLayoutScreen.setVisibility(View.GONE);
                mBtnScreen.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_list_icon_screening_nor));
                // Nothing is applied if the panel was never opened, because both the target
                // fragment and the adapter are still null.
                if (mCurrentFilterMatchListFragment != null && mFilterRvAdapter != null) {
                    mCurrentFilterMatchListFragment.updateFilter(mFilterRvAdapter.getFilterList());
                }
                break;
            case R.id.match_list_screen_layout_all:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_filter_all");
                // clickFilter saves the option for the current tab and recolours the labels before
                // the adapter applies the matching selection.
                clickFilter(0);
                if (mFilterRvAdapter != null) {
                    mFilterRvAdapter.clickAll();
                }
                break;
            case R.id.match_list_screen_layout_reverse:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_filter_reverse");
                clickFilter(1);
                if (mFilterRvAdapter != null) {
                    mFilterRvAdapter.clickReverse();
                }
                break;
            case R.id.match_list_screen_layout_top_five:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_list_filter_top_five");
                clickFilter(2);
                if (mFilterRvAdapter != null) {
                    mFilterRvAdapter.clickTopFive();
                }
                break;
            case R.id.match_list_layout_coin:
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.match_list_layout_diamond:
                ActivityJumpUtils.jump(mContext, 7, null);
                break;
            // Tapping the area around the panel closes it without sending the filter to the
            // fragment.
            case R.id.match_list_layout_screen_consume_event:
                mLayoutScreen.setVisibility(View.GONE);
                mBtnScreen.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_list_icon_screening_nor));
                break;
            default:break;
        }
    }

    /**
     * 筛选视图
     * @param filterType
     */
    private void clickFilter(int filterType) {
        // Only tabs 0 and 1 store the option; on any other tab the labels are still recoloured but
        // nothing is saved.
        if (mViewPager.getCurrentItem() == 0) {
            mAllTabSelectorFilterType = filterType;
        } else {
            if (mViewPager.getCurrentItem() == 1) {
                mInPlayTabSelectorFilterType = filterType;
            }
        }
        initFilterTypeView(filterType);
    }

    private void initScreenFilter(int position) {
        // Uses the pager's current item, not the position argument, both to pick the fragment and
        // to choose its saved option.
        mCurrentFilterMatchListFragment = (MatchListFragment) adapter.getItem(mViewPager.getCurrentItem());
        int defaultSelector = mViewPager.getCurrentItem() == 0 ? mAllTabSelectorFilterType : mInPlayTabSelectorFilterType;
        // Any tab other than 0 reads the tab 1 option here, so the fragment receives 0, 1 or 2.
        List list = mCurrentFilterMatchListFragment.getFilterMatchListData(defaultSelector);
        mLayoutScreen.setVisibility(View.VISIBLE);
        // A null result becomes an empty list, and otherwise the items are copied into a new list
        // for the adapter.
        List filterList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mFilterRvAdapter = new MatchListFilterRvAdapter(mContext, filterList);
        mRvFilter.setAdapter(mFilterRvAdapter);
        // Stays -1 for positions other than 0 and 1, which initFilterTypeView ignores, leaving the
        // labels as they were.
        int selectorFilterType = -1;
        if (position == 0) {
            selectorFilterType = mAllTabSelectorFilterType;
        } else {
            if (position == 1) {
                selectorFilterType = mInPlayTabSelectorFilterType;
            }
        }
        initFilterTypeView(selectorFilterType);
        // A new adapter is built on every opening, so the text still in the search box is applied
        // again to keep the list matching it.
        String searchStr = mEdtScreen.getText().toString();
        if (mFilterRvAdapter != null && !StringUtils.isEmpty(searchStr)) {
            mFilterRvAdapter.updateSearch(searchStr);
        }

        if (!mInitTvHeight) {
            // Posted so it runs after layout, when heights are measured; with label heights 40, 56
            // and 40 all three are set to 56, and confirm takes the option row's height.
            mLayoutScreenOption.post(() -> {
                mInitTvHeight = true;
                int height = mScreenTvAll.getHeight();
                if (mScreenTvReverse.getHeight() > height) {
                    height = mScreenTvReverse.getHeight();
                }
                if (mScreenTvTopFive.getHeight() > height) {
                    height = mScreenTvTopFive.getHeight();
                }

                mScreenTvAll.getLayoutParams().height = height;
                mScreenTvAll.requestLayout();
                mScreenTvReverse.getLayoutParams().height = height;
                mScreenTvReverse.requestLayout();
                mScreenTvTopFive.getLayoutParams().height = height;
                mScreenTvTopFive.requestLayout();
                mScreenTvConfirm.getLayoutParams().height = mLayoutScreenOption.getHeight();
                mScreenTvConfirm.requestLayout();
            });
        }
    }

    private void initFilterTypeView(int filterType) {
        // The chosen option gets the "#0eff96" text color and a visible check box, while the other
        // two get "#715eff" and INVISIBLE boxes; any other value changes nothing.
        switch (filterType) {
            case 0:
                mScreenTvReverse.setTextColor(Color.parseColor("#715eff"));
                mScreenTvTopFive.setTextColor(Color.parseColor("#715eff"));
                mScreenTvAll.setTextColor(Color.parseColor("#0eff96"));

                mScreenCheckBoxAll.setVisibility(View.VISIBLE);
                mScreenCheckBoxRevese.setVisibility(View.INVISIBLE);
                mScreenCheckBoxTopFive.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mScreenCheckBoxRevese.setVisibility(View.VISIBLE);
                mScreenCheckBoxAll.setVisibility(View.INVISIBLE);
                mScreenCheckBoxTopFive.setVisibility(View.INVISIBLE);
                mScreenTvAll.setTextColor(Color.parseColor("#715eff"));
                mScreenTvTopFive.setTextColor(Color.parseColor("#715eff"));
                mScreenTvReverse.setTextColor(Color.parseColor("#0eff96"));
                break;
            case 2:
                mScreenCheckBoxRevese.setVisibility(View.INVISIBLE);
                mScreenCheckBoxAll.setVisibility(View.INVISIBLE);
                mScreenCheckBoxTopFive.setVisibility(View.VISIBLE);
                mScreenTvReverse.setTextColor(Color.parseColor("#715eff"));
                mScreenTvAll.setTextColor(Color.parseColor("#715eff"));
                mScreenTvTopFive.setTextColor(Color.parseColor("#0eff96"));
                break;
            default:break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBetLevels = null;
        // Saves the tab shown at destruction under "MATCH_LIST_LAST_TAB" in the app's shared
        // storage.
        BaseApplication.getSpUtil().putInt("MATCH_LIST_LAST_TAB", mViewPager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        // In guide mode the back key is swallowed.
        if (!mIsGuide) {
            super.onBackPressed();
        }
    }
}
