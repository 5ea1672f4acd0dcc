/*
 * Shows one betting line of a six-red plus one-blue number picker inside a pager: a 33-ball red
 * grid, a 16-ball blue grid and a strip of seven slots that mirrors the picks. initData builds all
 * three adapters and runs again on every lucky-dip event, so it replaces any earlier picks; grid
 * taps push that grid's list into the strip. The host SuperLottoMainActivity supplies scroll
 * handling, the can-play state, line deletion and the pager adapter. When Play is pressed, every
 * pager fragment is checked through that adapter. Play state is kept in the alpha of the button
 * background, where 255 means enabled.
 */
package com.rennevan.SuperLotto.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rennevan.SuperLotto.activity.SuperLottoMainActivity;
import com.rennevan.SuperLotto.adapter.LottoNumberRvAdapter;
import com.rennevan.SuperLotto.adapter.LottoSelectorNumberRvAdapter;
import com.rennevan.SuperLotto.adapter.SuperLottoPagerAdapter;
import com.rennevan.SuperLotto.dialog.SuperLottoPlayDialog;
import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.MyScrollView;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级大乐透-选号
 */
public class SuperLottoLineFragment extends BaseFragment {

    /**
     * Argument keys read in onCreateView: the lucky-dip flag and this line's index in the pager.
     */
    public static String ACTION_IS_LUCKY_DIP = "ACTION_IS_LUCKY_DIP";
    public static String ACTION_POSITION = "ACTION_POSITION";

    @BindView(R.id.fragment_lotto_line_layout_scroll)
    MyScrollView mScrollView;

    //已选号码
    @BindView(R.id.fragment_lotto_line_sel_rv)
    RecyclerView mSelRv;
    @BindView(R.id.fragment_lotto_line_t_choose_6)
    TextView mTChoose6;
    @BindView(R.id.fragment_lotto_line_t_choose_1)
    TextView mTChoose1;
    @BindView(R.id.fragment_lotto_line_sel_btn_clear)
    ImageView mSelBtnClear;
    private LottoSelectorNumberRvAdapter mSelNumAdapter;

    //红色号码
    @BindView(R.id.fragment_lotto_line_rv_red)
    RecyclerView mRvRed;

    //蓝色号码
    @BindView(R.id.fragment_lotto_line_rv_blue)
    RecyclerView mRvBlue;

    @BindView(R.id.fragment_lotto_line_btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.fragment_lotto_line_btn_play)
    TextView mBtnPlay;

    @BindView(R.id.fragment_lotto_line_swipe_layout)
    SwipeMenuLayout mSwipeMenuLayout;

    /**
     * When true, the next initData marks random picks; initData sets it back to false at its end.
     */
    private boolean mIsLuckyDip;
    /**
     * Line index taken from the arguments; it stays -1 when none are given. A value of zero
     * enables the one-time delete hint.
     */
    private int mPosition = -1;

    private LottoNumberRvAdapter mRedNumAdapter;
    private LottoNumberRvAdapter mBlueNumAdapter;
    /**
     * Kept so that the countdown-end event can dismiss an open order dialog.
     */
    private SuperLottoPlayDialog mPlayDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_super_lotto_line, container, false);
        ButterKnife.bind(this, root);

        // Arguments are read before initData, so the first build already knows whether to
        // randomize.
        if (getArguments() != null) {
            mIsLuckyDip = getArguments().getBoolean(ACTION_IS_LUCKY_DIP);
            mPosition = getArguments().getInt(ACTION_POSITION);
        }
        initData();

        // On each move, passes the gesture's start point, the current y and the scroll offset to
        // the activity for its top layout. Returning false leaves the scrolling itself to the
        // scroll view.
        mScrollView.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (getActivity() instanceof SuperLottoMainActivity) {
                    ((SuperLottoMainActivity) getActivity()).processTopLayout(mScrollView.getTouchPointY(), (int) event.getY(), mScrollView.getScrollY());
                }
            }

            return false;
        });

        //监听选一注随机选号
        LiveEventBus.get("SUPER_LOTTO_LUCKY_DIP", Integer.class).observe(
                this, line -> {
                    mIsLuckyDip = mPosition < line;
                    initData();
                });

        // This event and the activity's isCanPlay call below both feed setBtnPlayAlpha, so the
        // button shows the current state from creation on.
        LiveEventBus.get("SUPER_LOTTO_CAN_PLAY", Boolean.class).observe(
                this, this::setBtnPlayAlpha);

        //倒计时结束，关闭dialog
        LiveEventBus.get("SUPER_LOTTO_COUNT_DOWN_TIME_END",Integer.class).observe(this, integer -> {
            // Only a dialog that is still shown is dismissed; mPlayDialog stays null until Play
            // has opened one.
            if(mPlayDialog!=null&&mPlayDialog.isShowing()){
                mPlayDialog.dismiss();
            }
        });

        initView();

        if (getActivity() instanceof SuperLottoMainActivity) {
            setBtnPlayAlpha(((SuperLottoMainActivity) getActivity()).isCanPlay());
        }

        //展示提示删除功能
        if (mPosition == 0) {
            // Runs once: only after the guide flag has been set false, and SUPER_SHOW_DELETE is
            // written false right after. post delays the expand to a later pass of the UI thread,
            // after this view is set up.
            if (!BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_LOTTO", true)) {
                if (BaseApplication.getSpUtil().getBoolean("SUPER_SHOW_DELETE", true)) {
                    mSwipeMenuLayout.post(() -> mSwipeMenuLayout.smoothExpand());
                    BaseApplication.getSpUtil().putBoolean("SUPER_SHOW_DELETE", false);
                }
            }
        }

        return root;
    }

    /**
     * Play availability is encoded in the background alpha: 255 when playable and 254 when not,
     * and onViewClicked refuses any value below 255. mutate keeps the alpha change on this
     * button's drawable instead of the shared resource state. Does nothing when the view is not
     * bound.
     */
    public void setBtnPlayAlpha(boolean isCanPlay) {
        if (mBtnPlay != null) {
            if (!isCanPlay) {
                mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_disabled_bg));
            } else {
                mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_green_bg));
            }
            Drawable mDrawableTemp = mBtnPlay.getBackground().mutate();
            mDrawableTemp.setAlpha(isCanPlay ? 255 : 254);
        }

    }

    private void initView() {
        mBtnPlay.setText(ResourceUtils.hcString(R.string.super_lotto_play_btn));
        initChooseNumText(mTChoose6, ResourceUtils.hcString(R.string.super_lotto_choose_6));
        initChooseNumText(mTChoose1, ResourceUtils.hcString(R.string.super_lotto_choose_1));
    }

    //选择号码提示语，数字红色
    private void initChooseNumText(TextView textView, String text) {
        // The first number found in the text gets the second color, and the text before and after
        // it gets the first. Example: if getNumbers returns "6" for "Pick 6 red", the spans cover
        // 0-5, 5-6 and 6-10. Any exception, such as one from indexOf returning -1, falls back to
        // plain text.
        SpannableString spannableString;
        try {
            spannableString = new SpannableString(text);
            String numberStr = StringUtils.getNumbers(text);
            int startIndex = text.indexOf(numberStr);
            int endIndex = startIndex + numberStr.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2e2645")), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f2542f")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2e2645")), endIndex,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    private void initData() {
        // Null unless this is a lucky dip; the loops below then mark nothing.
        int[] randomReds = null;
        int[] randomBlues = null;

        if (mIsLuckyDip) {
            // Asks for six reds out of 33 and one blue out of 16. Each grid number equal to a
            // returned value is marked selected.
            randomReds = DateUtil.random(33, 6);
            randomBlues = DateUtil.random(16, 1);
        }

        List<LottoNumberModel> tempSelList = new ArrayList<>();
        // Seven slots for the picked-numbers strip: indices 0-5 are red and index 6 is blue.
        for (int i = 0; i < 6 + 1; i++) {
            LottoNumberModel model = new LottoNumberModel();
            model.setBlue(i == 6);
            tempSelList.add(model);
        }
        mSelRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mSelNumAdapter = new LottoSelectorNumberRvAdapter(mContext, tempSelList);
        mSelRv.setAdapter(mSelNumAdapter);
        mSelRv.setNestedScrollingEnabled(false);

        List<LottoNumberModel> tempRedList = new ArrayList<>();
        for (int i = 1; i <= 33; i++) {
            LottoNumberModel model = new LottoNumberModel();
            if (mIsLuckyDip && randomReds != null) {
                for (int num : randomReds) {
                    if (Integer.valueOf(num).intValue() == i) {
                        model.setSelector(true);
                    }
                }
            }
            model.setNumber(i);
            tempRedList.add(model);
        }
        // Seven columns: the 33 reds fill four full rows plus five balls, and the 16 blues fill
        // two full rows plus two.
        mRvRed.setLayoutManager(new GridLayoutManager(mContext, 7));
        mRedNumAdapter = new LottoNumberRvAdapter(mContext, tempRedList, false);
        mRvRed.setAdapter(mRedNumAdapter);
        mRvRed.setNestedScrollingEnabled(false);
        // Each red tap closes the swipe menu and copies the red list into the strip. Once the red
        // adapter reports more than five picks and the blue adapter none, the user is prompted to
        // pick a blue.
        mRedNumAdapter.setOnClickItemListener(position -> {
            mSwipeMenuLayout.smoothClose();
            mSelNumAdapter.updateNum(mRedNumAdapter.getDataList(), false);

            if (mRedNumAdapter.getSelNum() > 5 && mBlueNumAdapter.getSelNum() < 1) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.super_lotto_sel_blue_tips));
            }
        });

        List<LottoNumberModel> tempBlueList = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            LottoNumberModel model = new LottoNumberModel();
            if (mIsLuckyDip && randomBlues != null) {
                for (int num : randomBlues) {
                    if (Integer.valueOf(num).intValue() == i) {
                        model.setSelector(true);
                    }
                }
            }
            model.setNumber(i);
            tempBlueList.add(model);
        }
        mRvBlue.setLayoutManager(new GridLayoutManager(mContext, 7));
        mBlueNumAdapter = new LottoNumberRvAdapter(mContext, tempBlueList, true);
        mRvBlue.setAdapter(mBlueNumAdapter);
        mRvBlue.setNestedScrollingEnabled(false);
        // A blue tap refreshes only the blue slot; no tip is shown here.
        mBlueNumAdapter.setOnClickItemListener(position -> {
            mSwipeMenuLayout.smoothClose();
            mSelNumAdapter.updateNum(mBlueNumAdapter.getDataList(), true);
        });

        //随机选号选中红球和蓝球
        if (mIsLuckyDip) {
            mSelNumAdapter.updateNum(mRedNumAdapter.getDataList(), false);
            mSelNumAdapter.updateNum(mBlueNumAdapter.getDataList(), true);
        }

        // Cleared so that a later rebuild stays empty unless a new lucky-dip event sets the flag
        // again.
        mIsLuckyDip = false;
    }

    /**
     * 设置已选号码
     */
    public void setSelNumber(List<LottoNumberModel> redModelList, List<LottoNumberModel> blueModelList) {
        // Does nothing before onCreateView, because only initData builds the adapters. A null or
        // empty list leaves that color's grid and slots unchanged.
        if (mSelNumAdapter != null) {
            if (redModelList != null && !redModelList.isEmpty()) {
                mRedNumAdapter.updateData(redModelList);
                mSelNumAdapter.updateNum(redModelList, false);
            }

            if (blueModelList != null && !blueModelList.isEmpty()) {
                mBlueNumAdapter.updateData(blueModelList);
                mSelNumAdapter.updateNum(blueModelList, true);
            }
        }
    }

    /**
     * 获取已选号码
     */
    public List<LottoNumberModel> getRedNums() {
        // Returns the adapter's own list, with its selection flags, or null before the view is
        // built.
        if (mRedNumAdapter != null) {
            return mRedNumAdapter.getDataList();
        }
        return null;
    }

    public List<LottoNumberModel> getBlueNums() {
        if (mBlueNumAdapter != null) {
            return mBlueNumAdapter.getDataList();
        }
        return null;
    }

    /**
     * Index 0 holds the red picks as a comma-separated string and index 1 the blue, as read in
     * onViewClicked.
     */
    public String[] getSelectorNumbers() {
        if (mSelNumAdapter != null) {
            return mSelNumAdapter.getSelectNumber();
        }
        return null;
    }

    /**
     * Resets the strip and both grids; any adapter not yet built is skipped.
     */
    public void clear() {
        if (mSelNumAdapter != null) {
            mSelNumAdapter.clear();
        }

        if (mRedNumAdapter != null) {
            mRedNumAdapter.clear();
        }

        if (mBlueNumAdapter != null) {
            mBlueNumAdapter.clear();
        }
    }

    @OnClick({R.id.fragment_lotto_line_sel_btn_clear, R.id.fragment_lotto_line_btn_delete, R.id.fragment_lotto_line_btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_lotto_line_sel_btn_clear://清除所有号码
                clear();
                break;
            // Closes the swipe menu first, then asks the activity to remove this line.
            case R.id.fragment_lotto_line_btn_delete://删除当前注
                if (mSwipeMenuLayout != null) {
                    mSwipeMenuLayout.smoothClose();
                }

                if (getActivity() != null && getActivity() instanceof SuperLottoMainActivity) {
                    ((SuperLottoMainActivity) getActivity()).deleteLine();
                }
                break;
            case R.id.fragment_lotto_line_btn_play://下单购买
                // An alpha below 255 means setBtnPlayAlpha(false) was the last call, so the order
                // is blocked.
                if (mBtnPlay.getBackground().mutate().getAlpha() < 255) {
                    return;
                }

                if (getActivity() != null && getActivity() instanceof SuperLottoMainActivity) {
                    SuperLottoPagerAdapter pagerAdapter = ((SuperLottoMainActivity) getActivity()).getViewPagerAdapter();
                    if (pagerAdapter != null) {
                        SparseArray<SuperLottoLineFragment> fragmentMap = pagerAdapter.getFragments();
                        /** 保存选号数据*/
                        List<String> playNumList = new ArrayList<>();
                        for (int i = 0; i < fragmentMap.size(); i++) {
                            int key = fragmentMap.keyAt(i);
                            // Keys at or above the pager count belong to lines no longer shown and
                            // are skipped.
                            if (key < pagerAdapter.getCount()) {
                                SuperLottoLineFragment fragment = fragmentMap.get(key);
                                // A line needs at least six comma-separated reds and a non-empty
                                // blue, and the blue check runs only when the reds pass. The tip
                                // numbers the line by its loop position plus one.
                                String red = fragment.getSelectorNumbers()[0];
                                String blue = fragment.getSelectorNumbers()[1];
                                String tipsMsg = "";

                                if (StringUtils.isEmpty(red) || red.split(",").length < 6) {
                                    tipsMsg = String.format(ResourceUtils.hcString(R.string.super_lotto_sel_red_number_tips), i + 1);
                                }

                                if (StringUtils.isEmpty(tipsMsg) && (StringUtils.isEmpty(blue) || blue.length() < 1)) {
                                    tipsMsg = String.format(ResourceUtils.hcString(R.string.super_lotto_sel_blue_number_tips), i + 1);
                                }

                                // The first failing line shows a tips dialog and aborts the whole
                                // order, so no partial list is sent.
                                if (!StringUtils.isEmpty(tipsMsg)) {
                                    MatchBetResultDialog tipsDialog = new MatchBetResultDialog(mContext, 0, "", tipsMsg, R.string.btn_confirm) {
                                        @Override
                                        public void onClickBtn() {
                                        }
                                    };
                                    tipsDialog.show();
                                    return;
                                }

                                // Example: reds "1,2,3,4,5,6" and blue "7" give the entry
                                // "1,2,3,4,5,6|7".
                                playNumList.add(String.format("%s|%s", red, blue));
                            }
                        }


                        String[] playNums = playNumList.toArray(new String[0]);

                        // Defaults used when the index model fails. The reads run in order, so a
                        // failure keeps the values already read and uses the defaults for the
                        // rest.
                        double linePrice = 1.0d;
                        int maxMultiple = 100;
                        int lotteryId = 0;
                        try {
                            lotteryId = SuperLottoIndexModel.getSuperLottoIndexModel().getIssue();
                            maxMultiple = SuperLottoIndexModel.getSuperLottoIndexModel().getMaxMultiple();
                            linePrice = SuperLottoIndexModel.getSuperLottoIndexModel().getLinePrice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mPlayDialog = new SuperLottoPlayDialog(mContext, playNums, ((SuperLottoMainActivity) getActivity()).getChoiceForm(), maxMultiple,linePrice,lotteryId) {
                            @Override
                            public void onBuySuccess() {
                                // After a purchase the activity is asked to update lines with 1,
                                // then the fragment at key 0 is cleared for the next order.
                                if (SuperLottoLineFragment.this.getActivity() instanceof SuperLottoMainActivity) {
                                    ((SuperLottoMainActivity) SuperLottoLineFragment.this.getActivity()).updateLine(1);
                                }

                                SuperLottoLineFragment firstFragment = pagerAdapter.getFragments().get(0);
                                ((SuperLottoLineFragment) firstFragment).clear();
                            }
                        };
                        // The dialog is also handed to the activity, on top of being kept in
                        // mPlayDialog here.
                        mPlayDialog.show();
                        if (getActivity() instanceof SuperLottoMainActivity) {
                            ((SuperLottoMainActivity) getActivity()).setSuperLottoPlayDialog(mPlayDialog);
                        }
                    }
                }
                break;
        }
    }
}
