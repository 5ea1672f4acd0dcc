/*
 * Shows a dialog where the user sets how many draws to play, the multiple per draw and a
 * stop-after-win flag, using a 12-key pad built in the dialog instead of the soft keyboard. The
 * constructor fixes the starting values and limits, and onCreate binds views and builds the keypad
 * and quick-pick buttons. Every key or option press writes text into the active field and then
 * calls init, which clamps both fields to 1..max and rewrites them. Which field is active is held
 * only by which options row is visible, as set by selectorEdit. Confirming through the Done key or
 * the main layout runs init once more and passes the clamped values to the subclass's onDismiss
 * before closing.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.SuperLotto.views.LastInputEditText;
import com.rennevan.SuperLotto.views.TextViewFont;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Abstract so each caller supplies onDismiss; the dialog itself only edits the two counts and the
 * flag and reports them through that callback.
 */
public abstract class Super5BallChooseStakeDialog extends BaseDialog {
    @BindView(R.id.dialog_5_ball_stake_layout_draw)
    RelativeLayout mLayoutDraw;
    @BindView(R.id.dialog_5_ball_stake_edt_draw)
    LastInputEditText mEditDraw;
    @BindView(R.id.dialog_5_ball_stake_tv_draw)
    TextView mTvDraw;
    @BindView(R.id.dialog_5_ball_stake_layout_stake)
    RelativeLayout mLayoutStake;
    @BindView(R.id.dialog_5_ball_stake_edt_stake)
    LastInputEditText mEditStake;
    @BindView(R.id.dialog_5_ball_stake_tv_stake)
    TextView mTvStake;
    @BindView(R.id.dialog_5_ball_stake_layout_options)
    LinearLayout mLayoutStakeOptions;
    @BindView(R.id.dialog_5_ball_draw_layout_options)
    LinearLayout mLayoutDrawOptions;
    @BindView(R.id.dialog_5_ball_stake_layout_draw_tips)
    LinearLayout mLayoutDrawTips;
    @BindView(R.id.dialog_5_ball_stake_check)
    ImageView mWiningStopCheckBox;
    @BindView(R.id.dialog_5_ball_stake_layout_numbers)
    LinearLayout mLayoutNumbers;
    @BindView(R.id.dialog_5_ball_stake_h_multi_draw)
    TextView mTvDrawTitle;
    @BindView(R.id.dialog_5_ball_stake__h_stake)
    TextView mTvStakeTitle;
    @BindView(R.id.dialog_5_ball_stake_tv_draw_tips)
    TextView mTvDrawTips;
    /**
     * Quick-pick values for draws and multiples; the model's lists replace them when the model
     * exists, otherwise the constructor fills them with defaults.
     */
    private List<Integer> mDrawOptionsList = new ArrayList<>();
    private List<Integer> mStakeOptionsList = new ArrayList<>();

    /**
     * Both counts are kept in 1..their max by init, and their final values are what onDismiss
     * receives.
     */
    private long mCurrentDraw = 1;
    private long mCurrentStake = 1;
    private boolean mWiningStopAfter = false;
    /**
     * Upper bounds used by init; 500 and 100 apply only when the model is absent.
     */
    private long mMaxDraw = 500;
    private long mMaxStake = 100;

    /**
     * Decides which field starts active when onCreate calls selectorEdit.
     */
    private final boolean mIsSeleDraw;

    public Super5BallChooseStakeDialog(@NonNull Context context, long drawCount, long stakeCount, boolean stopAfter, boolean isSeleDraw) {
        super(context);
        this.mCurrentDraw = drawCount;
        this.mCurrentStake = stakeCount;
        this.mIsSeleDraw = isSeleDraw;
        this.mWiningStopAfter = stopAfter;
        // When the model exists, its lists replace the empty defaults, so no fallback values are
        // mixed into the buttons.
        if (SuperLottoIndexModel.getSuper5BallIndexModel() != null) {
            this.mMaxStake = SuperLottoIndexModel.getSuper5BallIndexModel().getMaxMultiple();
            this.mMaxDraw = SuperLottoIndexModel.getSuper5BallIndexModel().getMaxDraw();
            this.mDrawOptionsList = SuperLottoIndexModel.getSuper5BallIndexModel().getMultiDrawList();
            this.mStakeOptionsList = SuperLottoIndexModel.getSuper5BallIndexModel().getMultipleList();
        } else {
            // Fallback quick picks: 2 to 5 draws and 1 to 4 multiples.
            mDrawOptionsList.add(2);
            mDrawOptionsList.add(3);
            mDrawOptionsList.add(4);
            mDrawOptionsList.add(5);

            mStakeOptionsList.add(1);
            mStakeOptionsList.add(2);
            mStakeOptionsList.add(3);
            mStakeOptionsList.add(4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because the binding looks views up in the window's
        // decor view; everything below relies on the bound fields.
        setContentView(R.layout.dialog_5_ball_choose_stake);
        ButterKnife.bind(this);

        // Starting values are written unclamped first; selectorEdit and init below parse and clamp
        // them, so a caller's draw count of 800 shows as 500 with the default limit.
        mEditDraw.setText(String.format("%s", mCurrentDraw));
        mEditStake.setText(String.format("%s", mCurrentStake));
        initNumbersView();
        initOptionsView();
        // selectorEdit also calls init, so init runs twice here; the second call finds text that
        // is already clamped and leaves it unchanged.
        selectorEdit(mIsSeleDraw);
        // Focus no longer opens the soft keyboard, so input comes only from the keypad built in
        // initNumbersView.
        mEditDraw.setShowSoftInputOnFocus(false);
        mEditStake.setShowSoftInputOnFocus(false);
        init();
        initWiningStopAfter();
        mTvDrawTitle.setText(ResourceUtils.hcString(R.string.transaction_tab_multi_draw));
        mTvDraw.setText(ResourceUtils.hcString(R.string.ball_5_draw_options));
        mTvStakeTitle.setText(ResourceUtils.hcString(R.string.ball_5_stake));
        mTvDrawTips.setText(ResourceUtils.hcString(R.string.ball_5_wining_stop_tips));
    }

    /**
     * 初始化赢了即停
     */
    private void initWiningStopAfter() {
        // The flag is shown only by swapping the check box background.
        if (!mWiningStopAfter) {
            mWiningStopCheckBox.setBackgroundResource(R.drawable.shape_5_ball_stake_bg);
        } else {
            mWiningStopCheckBox.setBackgroundResource(R.drawable.shape_5_ball_choice_bg);
        }
    }

    /**
     * 初始化输入框数值
     */
    private void init() {
        try {
            // Empty text counts as 1, values below 1 become 1 and values above the max become the
            // max; for example, typing 7, 0, 0 with a 500 draw limit gives 700, which is written
            // back as 500.
            String sDraw = mEditDraw.getText().toString();
            if (StringUtils.isEmpty(sDraw)) {
                mCurrentDraw = 1;
            } else {
                // The keypad caps each field at nine digits, so the text it produces fits an int.
                mCurrentDraw = Integer.parseInt(sDraw);
            }
            // Typing 0 first makes the text 0, which becomes 1 here, so a leading zero never stays
            // and the next digit is appended after that 1.
            if (mCurrentDraw < 1) {
                mCurrentDraw = 1;
            }
            if (mCurrentDraw > mMaxDraw) {//最大投注期数
                mCurrentDraw = mMaxDraw;
            }
            // The stop-after-win row is hidden at exactly one draw and shown for more.
            mLayoutDrawTips.setVisibility(mCurrentDraw > 1 ? View.VISIBLE : View.GONE);
            initWiningStopAfter();

            sDraw = mEditStake.getText().toString();
            if (StringUtils.isEmpty(sDraw)) {
                mCurrentStake = 1;
            } else {
                mCurrentStake = Integer.parseInt(sDraw);
            }
            if (mCurrentStake < 1) {
                mCurrentStake = 1;
            }
            if (mCurrentStake > mMaxStake) {//单期最大投注
                mCurrentStake = mMaxStake;
            }
            // Both fields are rewritten on every call, even the inactive one, and the cursor goes
            // to the end so each appended digit follows it.
            mEditDraw.setText(String.format("%s", mCurrentDraw));
            mEditDraw.setSelection(mEditDraw.getText().length());

            mEditStake.setText(String.format("%s", mCurrentStake));
            mEditStake.setSelection(mEditStake.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载自定义投注期数和投注注数
     */
    private void initOptionsView() {
        // Adds one equal-weight button per list entry, each 3dp from its left neighbour except the
        // first; an empty list leaves the row empty.
        for (int i = 0; i < mDrawOptionsList.size(); i++) {
            final int size = mDrawOptionsList.get(i);
            TextView view = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            if (i != 0) {
                params.leftMargin = AutoSizeUtils.dp2px(mContext, 3);
            }
            mLayoutDrawOptions.addView(view, params);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_5_ball_draw_options_bg));
            view.setText(String.format("%s %s", size, ResourceUtils.hcString(R.string.ball_5_draw_options)));
            // The chosen value goes through init, so an option above the current max is clamped:
            // an option of 10 with a max of 5 gives 5.
            view.setOnClickListener(v -> {
                mEditDraw.setText(String.format("%s", size));
                init();
            });
        }

        for (int i = 0; i < mStakeOptionsList.size(); i++) {
            final int size = mStakeOptionsList.get(i);
            TextView view = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            if (i != 0) {
                params.leftMargin = AutoSizeUtils.dp2px(mContext, 3);
            }
            mLayoutStakeOptions.addView(view, params);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setBackground(ResourceUtils.hcMipmap(R.mipmap.super_5_ball_draw_options_bg));
            // Multiples are labelled as the value followed by X.
            view.setText(String.format("%s X", size));
            view.setOnClickListener(v -> {
                mEditStake.setText(String.format("%s", size));
                init();
            });
        }
    }

    /**
     * Shared handler for the bound clickable views. Tapping the draw box or its title makes draws
     * active, and the stake box or its title does the same for stakes. The outer layout id is
     * bound but matches no case, so its taps do nothing.
     */
    @OnClick({R.id.dialog_5_ball_stake_layout, R.id.dialog_5_ball_stake_layout_draw, R.id.dialog_5_ball_stake_layout_stake, R.id.dialog_5_ball_stake__h_stake, R.id.dialog_5_ball_stake_layout_main, R.id.dialog_5_ball_stake_check, R.id.dialog_5_ball_stake_h_multi_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_5_ball_stake_layout_draw:
            case R.id.dialog_5_ball_stake_h_multi_draw:
                selectorEdit(true);
                break;
            case R.id.dialog_5_ball_stake__h_stake:
            case R.id.dialog_5_ball_stake_layout_stake:
                selectorEdit(false);
                break;
            // Confirm: init runs first so the callback gets clamped values even if a delete left
            // the field empty.
            case R.id.dialog_5_ball_stake_layout_main:
                init();
                onDismiss(mCurrentDraw, mCurrentStake, mWiningStopAfter);
                dismiss();
                break;
            // Toggling redraws the check box at once; the flag is reported only on confirm.
            case R.id.dialog_5_ball_stake_check:
                mWiningStopAfter = !mWiningStopAfter;
                initWiningStopAfter();
                break;
        }
    }

    /**
     * 选择投注期数还是投注注数
     *
     * @param draw 是否投注期数
     */
    private void selectorEdit(boolean draw) {
        // Besides colours and backgrounds, the visible options row is the only record of the
        // active field. The keypad tests mLayoutDrawOptions visibility to decide which field to
        // edit, so the two rows must always be set opposite to each other.
        if (draw) {
            mTvDrawTitle.setTextColor(Color.BLACK);
            mEditDraw.setTextColor(Color.BLACK);
            mTvDraw.setTextColor(Color.BLACK);

            mTvStakeTitle.setTextColor(Color.parseColor("#7691a3"));
            mEditStake.setTextColor(Color.parseColor("#7691a3"));
            mTvStake.setTextColor(Color.parseColor("#7691a3"));
            mLayoutDraw.setBackgroundResource(R.drawable.shape_5_ball_stake_bg_sel);
            mLayoutStake.setBackgroundResource(R.drawable.shape_5_ball_stake_bg);
            mLayoutDrawOptions.setVisibility(View.VISIBLE);
            mLayoutStakeOptions.setVisibility(View.GONE);

            // Only the active field stays focusable, so it alone holds focus and the cursor.
            mEditDraw.setFocusable(true);
            mEditDraw.setFocusableInTouchMode(true);
            mEditDraw.requestFocus();
            mEditDraw.findFocus();
            mEditStake.setFocusable(false);
        } else {
            mTvStakeTitle.setTextColor(Color.BLACK);
            mEditStake.setTextColor(Color.BLACK);
            mTvStake.setTextColor(Color.BLACK);

            mTvDrawTitle.setTextColor(Color.parseColor("#7691a3"));
            mEditDraw.setTextColor(Color.parseColor("#7691a3"));
            mTvDraw.setTextColor(Color.parseColor("#7691a3"));
            mLayoutStake.setBackgroundResource(R.drawable.shape_5_ball_stake_bg_sel);
            mLayoutDraw.setBackgroundResource(R.drawable.shape_5_ball_stake_bg);
            mLayoutDrawOptions.setVisibility(View.GONE);
            mLayoutStakeOptions.setVisibility(View.VISIBLE);

            mEditStake.setFocusable(true);
            mEditStake.setFocusableInTouchMode(true);
            mEditStake.requestFocus();
            mEditStake.findFocus();
            mEditDraw.setFocusable(false);
        }
        // Ends with init, so switching fields also normalizes what was typed; for example, an
        // empty draw field becomes 1.
        init();
    }

    /**
     * 加载数字键盘布局
     */
    private void initNumbersView() {
        // Builds four rows of three keys; padding is 3dp converted to pixels and spaces both rows
        // and keys.
        int padding = AutoSizeUtils.dp2px(mContext, 3);
        for (int i = 0; i < 4; i++) {
            LinearLayout layoutNumber = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutNumber.setPadding(0, padding, 0, padding);//每一行之间的间距
            mLayoutNumbers.addView(layoutNumber, params);
            for (int j = 0; j < 3; j++) {
                // Keys are numbered 1 to 12 row by row: i=3 with j=0 gives 10 (Done), j=1 gives 11
                // (the 0 key) and j=2 gives 12 (delete).
                final int num = i * 3 + j + 1;
                RelativeLayout layoutItem = new RelativeLayout(mContext);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        0, AutoSizeUtils.dp2px(mContext, 50), 1.0f);
                params1.setMargins(padding, 0, padding, 0);//设置按钮之间的间距
                layoutItem.setBackgroundResource(R.drawable.shape_choose_numbers_bg);//按钮的主体框

                layoutNumber.addView(layoutItem, params1);
                layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Done acts like the confirm layout: clamp, report, close.
                        if (num == 10) {
                            init();
                            onDismiss(mCurrentDraw, mCurrentStake, mWiningStopAfter);
                            dismiss();
                        } else if (num == 12) {//删除键
                            // Deletes the last character without running init, so the field may
                            // stay empty until the next key or confirm, where init treats it as 1.
                            // The tips row here follows the remaining value and shows only when it
                            // is more than one draw.
                            if (mLayoutDrawOptions.getVisibility() == View.VISIBLE) {
                                String str = String.format("%s", mEditDraw.getText());
                                if (!str.isEmpty()) {
                                    str = str.substring(0, str.length() - 1);
                                }
                                mEditDraw.setText(str);
                                mEditDraw.setSelection(str.length());
                                boolean b = !StringUtils.isEmpty(str) && Math.min(Long.parseLong(str), mMaxDraw) > 1;
                                mLayoutDrawTips.setVisibility(b ? View.VISIBLE : View.GONE);
                            } else {
                                String str = String.format("%s", mEditStake.getText());
                                if (!str.isEmpty()) {
                                    str = str.substring(0, str.length() - 1);
                                }
                                mEditStake.setText(str);
                                mEditStake.setSelection(str.length());
                            }
                        } else {//数字键 1-9，第 11 个键为 0
                            // Key 11 types the digit 0; keys 1 to 9 type their own number.
                            int numNow = num == 11 ? 0 : num;
                            if (mLayoutDrawOptions.getVisibility() == View.VISIBLE) {
                                String str = String.format("%s%s", mEditDraw.getText(), numNow);
                                // Appending stops once the text would reach ten characters, so it
                                // holds at most nine digits (at most 999,999,999), which fits the
                                // int that init parses.
                                if (str.length() < 10) {
                                    mEditDraw.setText(str);
                                    mEditDraw.setSelection(str.length());
                                }
                            } else {
                                String str = String.format("%s%s", mEditStake.getText(), numNow);
                                if (str.length() < 10) {
                                    mEditStake.setText(str);
                                    mEditStake.setSelection(str.length());
                                }
                            }
                            // init clamps after each digit; with a stake max of 100, typing 1, 0,
                            // 0 gives 100, and a further 0 makes 1000, which is written back as
                            // 100.
                            init();
                        }
                    }
                });

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);//键位内容居中
                // The delete key shows a 33 by 20 dp icon; the other keys show text.
                if (num == 12) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.super_5_ball_choose_stake_icon_delete));
                    params2.width = AutoSizeUtils.dp2px(mContext, 33);
                    params2.height = AutoSizeUtils.dp2px(mContext, 20);
                    layoutItem.addView(imageView, params2);
                } else {
                    // Digit keys use TextViewFont; the Done key replaces it with a plain TextView
                    // and a negative top margin.
                    TextView textNumber = new TextViewFont(mContext);
                    if (num == 10) {
                        textNumber = new TextView(mContext);
                        params1.topMargin = -padding;
                        textNumber.setText(ResourceUtils.hcString(R.string.done));
                    } else if (num == 11) {
                        textNumber.setText("0");
                    } else {
                        textNumber.setText(String.format("%s", num));
                    }
                    textNumber.setTypeface(Typeface.DEFAULT_BOLD);
                    textNumber.setTextColor(num == 10 ? Color.parseColor("#0194ff") : Color.BLACK);//文字颜色
                    // Size is set in pixels from a dp conversion: 18dp for Done and 24dp for
                    // digits.
                    textNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, num == 10 ? 18 : 24));//设置文字大小
                    layoutItem.addView(textNumber, params2);
                }
            }
        }
    }

    /**
     * Receives the clamped draw count, the multiple and the stop flag when the user confirms;
     * subclasses decide what to do with them.
     */
    public abstract void onDismiss(long draw, long stake, boolean flag);

    /**
     * The empty body means the back key does not close the dialog, so closing goes through Done or
     * the confirm layout.
     */
    @Override
    public void onBackPressed() {
    }
}
