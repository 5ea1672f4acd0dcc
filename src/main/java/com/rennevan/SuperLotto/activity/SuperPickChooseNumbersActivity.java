/*
 * Shows one number-picking page per entry of the list passed in the launch intent. On confirm, it
 * gathers every page's chosen numbers and posts them with the pick type on a shared event bus,
 * then closes. onCreate must run first, because it reads the type, list and start page from the
 * intent and builds the adapter whose fragments onViewClicked reads.
 */
package com.rennevan.SuperLotto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.adapter.SuperPickChooseNumbersPagerAdapter;
import com.rennevan.SuperLotto.fragment.SuperPickChooseNumbersFragment;
import com.rennevan.SuperLotto.model.ChooseNumbersEventModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperPickChooseNumbersActivity extends BaseActivity {

    @BindView(R.id.super_pick_choose_nums_view_pager)
    ViewPager mViewPager;
    /**
     * Pick type; onCreate replaces it with the intent extra, and it is sent back with the
     * confirmed numbers.
     */
    private String mType = "FRAGMENT_TAG_STRAIGHT";
    private SuperPickChooseNumbersPagerAdapter mAdapter;
    /**
     * Floor for both the vertical scale and the alpha of pages in the page transformer.
     */
    private float MIN_SCALE = 0.95f;

    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String ACTION_NUMBERS_LIST = "ACTION_NUMBERS_LIST";
    public static final String ACTION_SEL_POSITION = "ACTION_SEL_POSITION";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_pick_choose_numbers);
        ButterKnife.bind(this);
        fullScreen(this, false);

        List list = null;
        int selPosition = 0;
        if (getIntent() != null) {
            mType = getIntent().getStringExtra(ACTION_TYPE);
            list = (List) getIntent().getSerializableExtra(ACTION_NUMBERS_LIST);
            selPosition = getIntent().getIntExtra(ACTION_SEL_POSITION, 0);
        }
        mAdapter = new SuperPickChooseNumbersPagerAdapter(this, getSupportFragmentManager(), list, mType);
        mViewPager.setAdapter(mAdapter);
        // Keeping list.size() * 2 pages alive off screen stops the pager from destroying
        // fragments, so the confirm handler can still read every page's picks.
        mViewPager.setOffscreenPageLimit(list.size() * 2);
        mViewPager.setPageMargin(AutoSizeUtils.dp2px(mContext, 20f));
        mViewPager.setPageTransformer(false, (view, position) -> {
            if (position < -1) {    // [-Infinity,-1)
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_SCALE);
            } else if (position <= 1) {    // [-1,1]
                // 1 - |position| is clamped up to MIN_SCALE. The centred page (0) gets 1.0, a page
                // at 0.03 gets 0.97, and a page at 0.5 gets 0.95, the same as pages beyond ±1.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                view.setScaleY(scaleFactor);
                view.setAlpha(scaleFactor);
            } else {    // (1,+Infinity]
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_SCALE);
            }
        });
        // Page 0 is already the current item, so only a later start page needs setting.
        if (selPosition > 0) {
            mViewPager.setCurrentItem(selPosition);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        // Pick types other than "FRAGMENT_TAG_STRAIGHT" get a fixed 240dp pager height, written
        // into the pager's own params object before the first layout.
        if (!mType.equals("FRAGMENT_TAG_STRAIGHT")) {
            layoutParams.height = AutoSizeUtils.dp2px(mContext, 240f);
        }
    }

    @OnClick({R.id.super_pick_choose_nums_btn_close, R.id.super_pick_choose_nums_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.super_pick_choose_nums_btn_close: {
                finish();
            }
            break;
            case R.id.super_pick_choose_nums_btn_confirm: {
                List<List<Integer>> chooseNumbers = new ArrayList<>();
                // Every fragment in the adapter is cast to SuperPickChooseNumbersFragment, and
                // picks are added in page order, so list index i holds page i's numbers.
                for (int i = 0; i < mAdapter.getFragments().size(); i++) {
                    chooseNumbers.add(((SuperPickChooseNumbersFragment) mAdapter.getFragments().get(i)).getChooseNums());
                }
                // Listeners on "SUPER_PICK_CHOOSE_NUMS_EVENT" receive the per-page number lists
                // together with mType.
                LiveEventBus.get("SUPER_PICK_CHOOSE_NUMS_EVENT").post(new ChooseNumbersEventModel(
                        chooseNumbers, mType));
                finish();
            }
            break;
            default:
                break;
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }


}
