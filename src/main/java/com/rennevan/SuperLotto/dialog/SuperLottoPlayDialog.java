/*
 * Lets the user set a stake multiplier for a set of lotto lines and submit the purchase. onCreate
 * binds the views and wires the stake field, keyboard detection and done key, which all feed into
 * initStake, the one place that clamps mCurrentStakes to 1..mMaxStakes and redraws the field and
 * the total. onViewClicked handles the plus, minus, close and play buttons. Play checks the cached
 * coin balance, shows the loading overlay and sends the order; on success the cached coins are
 * updated, refresh events are posted and the subclass's onBuySuccess runs. While the overlay is
 * visible, clicks and back are ignored, and guide mode replaces buying with a demonstration.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.model.LottoBuySucceedModel;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Subclasses supply onBuySuccess, which runs after a successful purchase once this dialog is
 * dismissed.
 */
public abstract class SuperLottoPlayDialog extends BaseDialog {
    @BindView(R.id.dialog_lotto_play_btn)
    TextView mBtnPlay;
    @BindView(R.id.dialog_lotto_play_tv_line)
    TextView mTvLine;
    @BindView(R.id.dialog_lotto_play_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.dialog_lotto_play_edt_stake)
    EditText mEdtStake;
    @BindView(R.id.dialog_lotto_play_tv_total_coins)
    TextView mTvTotalCoins;
    @BindView(R.id.dialog_lotto_play_h_stake)
    TextView mHStake;
    @BindView(R.id.include_progress_tv_loading)
    TextView includeProgressTvLoading;
    /**
     * While this overlay is visible a purchase request is pending, and clicks and back presses are
     * ignored.
     */
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.guide_layout_bg)
    RelativeLayout guideLayoutBg;
    @BindView(R.id.guide_text_stake)
    TextView guideTextStake;
    @BindView(R.id.dialog_lotto_play_guide_stake_layout)
    RelativeLayout dialogLottoPlayGuideStakeLayout;
    @BindView(R.id.guide_layout_play_btn)
    RelativeLayout guideLayoutPlayBtn;
    @BindView(R.id.guide_layout_stake)
    LinearLayout guideLayoutStake;
    @BindView(R.id.guide_text_play)
    TextView guideTextPlay;
    @BindView(R.id.guide_layout_play)
    LinearLayout guideLayoutPlay;
    /**
     * Root whose visible display frame is measured to detect the soft keyboard; guide mode also
     * gives it a dim background.
     */
    @BindView(R.id.dialog_lotto_play_layout_main)
    RelativeLayout dialogLottoPlayLayoutMain;
    /**
     * In guide mode its measured height is copied to the guide background.
     */
    @BindView(R.id.dialog_lotto_play_layout)
    RelativeLayout mLayout;
    /**
     * 投注单数
     */
    private int mCurrentStakes = 1;
    /**
     * 最大投注倍数
     */
    private int mMaxStakes = 100;
    /**
     * 彩票单注价格
     */
    private double mLinePrice = 200.0;
    /**
     * 订单号
     */
    private final String[] mOrderNumbers;
    /**
     * 玩法
     */
    private final int mChooceForm;
    /**
     * 奖期
     */
    private int mIssue;
    /**
     * 是否为引导过来的
     */
    private boolean mIsGuide;

    /**
     * Purchase constructor; mIsGuide stays false, so clicks lead to a real order.
     */
    public SuperLottoPlayDialog(@NonNull Context context, String[] orderNumber, int chooceForm, int maxStakes, double linePrice, int issue) {
        super(context);
        this.mOrderNumbers = orderNumber;
        this.mChooceForm = chooceForm;
        this.mMaxStakes = maxStakes;
        this.mLinePrice = linePrice;
        this.mIssue = issue;
    }

    /**
     * Guide constructor: max stakes, line price and issue keep their defaults of 100, 200.0 and 0,
     * and this mode never sends an order.
     */
    public SuperLottoPlayDialog(@NonNull Context context, String[] orderNumber, int chooceForm, boolean isGuide) {
        super(context);
        this.mOrderNumbers = orderNumber;
        this.mChooceForm = chooceForm;
        this.mIsGuide = isGuide;
    }

    /**
     * Marks the play button enabled or disabled through its background alpha. 255 enables it, and
     * 254 is the marker onViewClicked reads to refuse a purchase while the button looks almost the
     * same. mutate() keeps the alpha change on this button's drawable rather than on other users
     * of the same resource. The null check covers calls made before onCreate binds the views.
     */
    public void setBtnPlayAlpha(boolean isPlay) {
        if (mBtnPlay != null) {
            if (!isPlay) {
                mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_disabled_bg));
            } else {
                mBtnPlay.setBackground(ResourceUtils.hcMipmap(R.mipmap.btn_green_bg));
            }
            if (isPlay) mBtnPlay.getBackground().mutate().setAlpha(255);
            else mBtnPlay.getBackground().mutate().setAlpha(254);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_lotto_play);
        ButterKnife.bind(this);

        // In guide mode this highlights the stake and play areas before the texts are filled in.
        initGuide();
        // 单注价格
        mTvCoin.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_play_line_prize), StringUtils.formatDouble(mLinePrice)));

        includeProgressLoading.setBackgroundColor(Color.parseColor("#99000000"));
        includeProgressTvLoading.setText(ResourceUtils.hcString(R.string.request_process));

        guideTextStake.setText(ResourceUtils.hcString(R.string.lotto_guide_stakes));
        guideTextPlay.setText(ResourceUtils.hcString(R.string.lotto_guide_play));

        //初始化单注
        initStake();
        // 单数投注
        if (mOrderNumbers.length > 1) {
            // Two or more lines use the plural text, otherwise the singular one, and both are
            // formatted with the line count.
            mTvLine.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_lines), mOrderNumbers.length));
        } else {
            mTvLine.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_line), mOrderNumbers.length));
        }

        // 编辑下注
        mEdtStake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Text that is not a whole number, including an empty field, throws and is
                    // ignored, so the field can stay blank until the keyboard closes or done is
                    // pressed.
                    int inputStaks = Integer.parseInt(s.toString());
                    mCurrentStakes = inputStaks;
                    // initStake rewrites the text, which calls back here, and mLastStake ends that
                    // loop. Example with max 100: typing 150 clamps to 100 and writes "100". The
                    // callback parses 100, finds it differs from mLastStake, stores it and writes
                    // again. The next callback finds 100 equal to mLastStake and stops.
                    if (inputStaks < 1) {
                        mCurrentStakes = 1;
                        initStake();
                    } else if (inputStaks > mMaxStakes) {
                        mCurrentStakes = mMaxStakes;
                        initStake();
                    } else if (mLastStake != mCurrentStakes) {
                        mLastStake = mCurrentStakes;
                        initStake();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mHStake.setText(ResourceUtils.hcString(R.string.super_lotto_play_stake));
        mBtnPlay.setText(ResourceUtils.hcString(R.string.super_lotto_play_btn));

        // 判断是否显示键盘
        dialogLottoPlayLayoutMain.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The keyboard height is the screen height minus the bottom of the visible frame, and
            // any positive value counts as shown.
            Rect r = new Rect();
            dialogLottoPlayLayoutMain.getWindowVisibleDisplayFrame(r);
            int screenHeight = ScreenUtils.getScreenSize(mContext)[1];
            int keyHeight = screenHeight - r.bottom;
            if (keyHeight > 0) {
                mIsShowKeyBoy = true;
            } else if (mIsShowKeyBoy) {
                initStakeEmpty();
                mIsShowKeyBoy = false;
            }
        });
        // 输入框有软键盘回车键时
        mEdtStake.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStake.getWindowToken(), 0);

                // Same normalizing as when the keyboard closes.
                initStakeEmpty();
            }
            // Every editor action is consumed, not only done.
            return true;
        });
    }

    /**
     * 设置引导参数
     */
    private void initGuide() {
        // Guide mode outlines the stake and play areas and shows their hint layouts over a dimmed
        // root.
        if (mIsGuide) {
            dialogLottoPlayLayoutMain.setBackgroundColor(Color.parseColor("#80000000"));
            dialogLottoPlayGuideStakeLayout.setBackgroundResource(R.drawable.shape_guide_line);
            guideLayoutPlayBtn.setBackgroundResource(R.drawable.shape_guide_line);
            guideLayoutPlay.setVisibility(View.VISIBLE);
            guideLayoutStake.setVisibility(View.VISIBLE);

            guideLayoutBg.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, when mLayout has a measured height to copy to the
            // guide background.
            mLayout.post(() -> {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guideLayoutBg.getLayoutParams();
                lp.height = mLayout.getHeight();
                guideLayoutBg.requestLayout();
            });
        }
    }

    /**
     * True while the soft keyboard was last seen open; only the global layout listener sets it.
     */
    private boolean mIsShowKeyBoy;
    /**
     * Last stake the text watcher pushed through initStake. It starts at 0, so the first valid
     * entry always redraws.
     */
    private int mLastStake;

    /**
     * Reads the field into mCurrentStakes and treats an empty field as 1. A non-number keeps the
     * previous value, and initStake then clamps and redraws.
     */
    private void initStakeEmpty() {
        try {
            String et = mEdtStake.getText().toString();
            if (StringUtils.isEmpty(et)) et = "1";
            mCurrentStakes = Integer.parseInt(et);
        } catch (Exception e) {
        }
        initStake();
    }

    /**
     * Clamps mCurrentStakes to 1..mMaxStakes and writes it back with the cursor at the end. The
     * total is stakes times line price times line count: 3 stakes at 200.0 over 2 lines gives
     * 1200.
     */
    private void initStake() {
        // 购买次数限制
        if (mCurrentStakes < 1) mCurrentStakes = 1;
        else if (mCurrentStakes > mMaxStakes)
            mCurrentStakes = mMaxStakes;

        String s = String.format("%s", mCurrentStakes);
        mEdtStake.setText(s);
        mEdtStake.setSelection(s.length());
        mTvTotalCoins.setText(StringUtils.formatDouble(mCurrentStakes * mLinePrice * mOrderNumbers.length));
    }

    @OnClick({R.id.dialog_lotto_play_btn, R.id.dialog_lotto_play_btn_add_stake,
            R.id.dialog_lotto_play_btn_less_stake, R.id.iv_close})
    public void onViewClicked(View view) {
        // Guide mode never buys. Only the play button reacts, showing the success dialog with the
        // current issue's open time, or the current time if no index model is loaded (both in
        // seconds).
        if (mIsGuide) {
            if (view.getId() == R.id.dialog_lotto_play_btn) {
                long time = BaseApplication.getCurrentTimeSecond();
                if (SuperLottoIndexModel.getSuperLottoIndexModel() != null)
                    time = SuperLottoIndexModel.getSuperLottoIndexModel().getOpenTime();
                new SuperLottoPlaySuccessDialog(mContext, time, true, 1).show();
                dismiss();
            }
            return;
        }
        // A visible loading overlay means a request is pending, so further clicks are dropped.
        if (includeProgressLoading.getVisibility() == View.VISIBLE) return;
        switch (view.getId()) {
            case R.id.dialog_lotto_play_btn_less_stake:
                // Minus stops at 1 and plus stops at mMaxStakes, so initStake only redraws here.
                if (mCurrentStakes > 1) {
                    mCurrentStakes--;
                    initStake();
                }
                break;
            case R.id.dialog_lotto_play_btn_add_stake:
                if (mCurrentStakes < mMaxStakes) {
                    mCurrentStakes++;
                    initStake();
                }
                break;
            case R.id.dialog_lotto_play_btn:
                // Alpha below 255 is the disabled marker set by setBtnPlayAlpha.
                if (mBtnPlay.getBackground().mutate().getAlpha() < 255)
                    return;
                // Same figure as the shown total. The coin check is skipped when no user info is
                // cached.
                double totalPrice = mCurrentStakes * mLinePrice * mOrderNumbers.length;
                if (UserInfoModel.getUserInfo() != null &&
                        UserInfoModel.getUserInfo().getData().getCoin() < totalPrice) {
                    MatchBetResultDialog.showGetCoinsDialog(mContext, 6);
                    return;
                }
                // The overlay blocks clicks and back until one of the callbacks hides it.
                includeProgressLoading.setVisibility(View.VISIBLE);
                // The order sends the issue, the lines, the multiplier, the total, the line count
                // and the play form.
                LottoBuySucceedModel.buySuperLottoOrder(mIssue, mOrderNumbers, mCurrentStakes, totalPrice, mOrderNumbers.length, mChooceForm, new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        // An exception at any step is printed, and the later steps are skipped.
                        try {
                            LottoBuySucceedModel succModel = (LottoBuySucceedModel) model;
                            includeProgressLoading.setVisibility(View.GONE);
                            dismiss();
                            new SuperLottoPlaySuccessDialog(mContext, succModel.getData().getOpenTime(), 1).show();
                            // The cached coin balance is replaced with the one in the response,
                            // and two events tell other screens to refresh.
                            if (UserInfoModel.getUserInfo() != null)
                                UserInfoModel.getUserInfo().getData().setCoin(succModel.getData().getCoin());
                            LiveEventBus.get("update_user_info_success_event").post("");
                            LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
                            // Subclass hook, called last, after the dialog is dismissed.
                            onBuySuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpException(int httpCode, String msg) {
                        // Both failure paths hide the overlay and show the message in a failure
                        // dialog, and this dialog stays open for another try.
                        includeProgressLoading.setVisibility(View.GONE);
                        showResultDialog(R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.result_failed_title), msg, R.string.btn_confirm);
                    }

                    @Override
                    public void onGetDataFailure(String msg) {
                        includeProgressLoading.setVisibility(View.GONE);
                        showResultDialog(R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.result_failed_title), msg, R.string.btn_confirm);
                    }
                });
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Called after a successful purchase, once the dialog is gone and the cached coins are
     * updated.
     */
    public abstract void onBuySuccess();

    /**
     * Shows a one-button result dialog whose button does nothing extra; exceptions while showing
     * it are printed.
     */
    private void showResultDialog(int iconId, String title, String message, int btnText) {
        try {
            new MatchBetResultDialog(mContext, iconId, title, message, btnText) {
                @Override
                public void onClickBtn() {

                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is pending and always in guide mode, so a guide dialog
        // closes only through its play button.
        if (includeProgressLoading.getVisibility() == View.VISIBLE) return;
        if (mIsGuide) return;
        super.onBackPressed();
    }
}
