/*
 * Shows a bottom dialog where the user picks a stake for one match selection, previews the
 * potential winnings and submits the bet. Stake limits and quick-add amounts are read in
 * initViews, and the last stake is restored from shared preferences in onCreate. Typed input is
 * corrected by initStake when the keyboard closes or Done is pressed. Every path that changes the
 * stake ends in initEdit, which rewrites the field and the winnings. Confirm sends the bet with a
 * BaseHttpCallBack whose success branch updates the stored coin balance and posts several events,
 * and dismiss saves the current stake for the next dialog. When a guide Controller is supplied,
 * the dialog only shows guide views and allows only Confirm.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.constants.FootballOption;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EventbusModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户投注弹出框
 */
public class MatchBetDialog extends BaseDialog {


    @BindView(R.id.dialog_match_bet_btn_stake_option_max)
    TextView dialogMatchBetBtnStakeOptionMax;
    @BindView(R.id.dialog_match_bet_edt_stake)
    EditText dialogMatchBetEdtStake;
    @BindView(R.id.dialog_bet_btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.dialog_match_bet_layout_main)
    RelativeLayout mLatyoutRoot;
    @BindView(R.id.guide_layout_bg)
    RelativeLayout mLayoutGuideBg;
    @BindView(R.id.include_progress_tv_loading)
    TextView includeProgressTvLoading;
    @BindView(R.id.dialog_bet_match_tv_winning)
    TextView dialogBetMatchTvWinning;
    @BindView(R.id.dialog_bet_layout_main)
    RelativeLayout mLayoutMain;
    @BindView(R.id.guide_text)
    TextView guideText;
    @BindView(R.id.guide_icon_arrow)
    ImageView guideIconArrow;
    @BindView(R.id.dialog_bet_play_name_layout)
    LinearLayout mLayoutPlayName;
    /**
     * Its visibility doubles as a busy flag: while it is visible, Confirm, close and outside taps
     * are ignored.
     */
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    /**
     * True once the global-layout check has seen the keyboard open; cleared when it closes, so
     * initStake runs once per close.
     */
    private boolean mIsShowKeyBoy;
    private MatchBetListener matchBetListener;
    /**
     * Play, selection and match models are used for the labels, the winnings and the bet request,
     * and can be swapped through updatePlayModel.
     */
    private MatchBetInfoModel.PlaysBean mPlayBean;
    private MatchBetInfoModel.PlaysBean.SelectionsBean mSelectionsBean;
    private MatchBetInfoModel mMatchModel;
    /**
     * Formatted stake from the last correction; initStake skips re-correcting when the text still
     * equals it.
     */
    private String mLastStake;

    private double mMinStake = 100;// 最小投注金额
    private double mCurrentStake;// 当前投注额度
    /**
     * Balance captured at construction; it stays 0 when no user info exists then.
     */
    private double mMaxStake;// 最大投注
    /**
     * A non-null controller puts the dialog in guide mode: quick-add, cancel, close and back do
     * nothing, and Confirm only dismisses.
     */
    private Controller mController;
    private boolean mHidePlayType;
    @BindView(R.id.dialog_match_bet_tv_play_option_name)
    TextView dialogMatchBetTvPlayOptionName;
    @BindView(R.id.dialog_match_bet_tv_play_odds)
    TextView dialogMatchBetTvPlayOdds;
    @BindView(R.id.dialog_match_bet_tv_play_name)
    TextView dialogMatchBetTvPlayName;
    @BindView(R.id.dialog_match_bet_layout)
    LinearLayout mLayoutShowMain;

    /**
     * Defaults that stand when neither bet levels nor the config resource supply a value.
     */
    private double mBetAmountSmall = 100; //投注金额 小
    private double mBetAmountMedium = 500;//投注金额 中
    private double mBetAmountBig = 1000;//投注金额 大

    /**
     * Optional levels: index 0 is the minimum stake, and indexes 1 to 3 are the small, medium and
     * big quick-add amounts.
     */
    private int[] mBetLevels;

    /**
     * Each overload stores the three models and reads the balance the same way; they differ only
     * in the one extra setting they keep.
     */
    public MatchBetDialog(Context context, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel matchModel) {
        super(context);
        mPlayBean = playBean;
        mSelectionsBean = selectionsBean;
        mMatchModel = matchModel;
        if (UserInfoModel.getUserInfo() != null)
            mMaxStake = UserInfoModel.getUserInfo().getData().getCoin();
    }

    public MatchBetDialog(Context context, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel matchModel, Controller controller) {
        super(context);
        mPlayBean = playBean;
        mSelectionsBean = selectionsBean;
        mMatchModel = matchModel;
        mController = controller;
        if (UserInfoModel.getUserInfo() != null)
            mMaxStake = UserInfoModel.getUserInfo().getData().getCoin();
    }

    public MatchBetDialog(Context context, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel matchModel, boolean hidePlayType) {
        super(context);
        mPlayBean = playBean;
        mSelectionsBean = selectionsBean;
        mMatchModel = matchModel;
        if (UserInfoModel.getUserInfo() != null)
            mMaxStake = UserInfoModel.getUserInfo().getData().getCoin();
        mHidePlayType = hidePlayType;
    }


    public MatchBetDialog(Context context, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel matchModel, int[] betLevels) {
        super(context);
        mPlayBean = playBean;
        mSelectionsBean = selectionsBean;
        mMatchModel = matchModel;
        if (UserInfoModel.getUserInfo() != null)
            mMaxStake = UserInfoModel.getUserInfo().getData().getCoin();

        mBetLevels = betLevels;
    }

    /**
     * 初始化相关控件
     */
    private void initViews() {
        try {
            // The minimum comes from the first bet level, or else from a string resource; a parse
            // failure leaves the default of 100.
            if (mBetLevels != null && mBetLevels.length > 0) {
                mMinStake = mBetLevels[0];
            } else {
                mMinStake = Double.parseDouble(ResourceUtils.hcString(R.string.match_bet_amount_min));//最小投注金额
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The config resource is split on "|" into up to three quick-add amounts. A bet level
            // at the same position wins over the config value. If one parse throws, the rest of
            // this block is skipped, so later amounts keep their defaults.
            String[] set = ResourceUtils.hcString(R.string.match_bet_amount_config).split("\\|");
            if (mBetLevels != null && mBetLevels.length > 1) mBetAmountSmall = mBetLevels[1];
            else if (set.length > 0) {
                mBetAmountSmall = Double.parseDouble(set[0]);
            }

            if (mBetLevels != null && mBetLevels.length > 2) mBetAmountMedium = mBetLevels[2];
            else if (set.length > 1) {
                mBetAmountMedium = Double.parseDouble(set[1]);
            }

            if (mBetLevels != null && mBetLevels.length > 3) mBetAmountBig = mBetLevels[3];
            else if (set.length > 2) {
                mBetAmountBig = Double.parseDouble(set[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three quick-add buttons show the configured amounts without decimals, even though
        // their view ids name fixed values.
        ResourceUtils.batchSetString(
                this,
                new int[]{
                        R.id.dialog_match_bet_res_stake,
                        R.id.dialog_match_bet_res_to_win,
                        R.id.dialog_bet_btn_confirm,

                        R.id.dialog_match_bet_btn_stake_option_100,
                        R.id.dialog_match_bet_btn_stake_option_500,
                        R.id.dialog_match_bet_btn_stake_option_1000,
                },
                new String[]{
                        ResourceUtils.hcString(R.string.match_bet_tv_stake),
                        ResourceUtils.hcString(R.string.match_bet_tv_winning),
                        ResourceUtils.hcString(R.string.btn_confirm),

                        StringUtils.doubleRemoveDecimal(mBetAmountSmall),
                        StringUtils.doubleRemoveDecimal(mBetAmountMedium),
                        StringUtils.doubleRemoveDecimal(mBetAmountBig),
                }
        );
        StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_match_bet_confirm_tips), ResourceUtils.hcString(R.string.guide_match_bet_confirm_click), guideText);

    }

    public MatchBetInfoModel.PlaysBean getPlayBean() {
        return mPlayBean;
    }

    public MatchBetInfoModel.PlaysBean.SelectionsBean getSelectionsBean() {
        return mSelectionsBean;
    }

    /**
     * Replaces the models in an open or not-yet-shown dialog; the stake is left as it is, and
     * initView recomputes only the labels and winnings.
     */
    public void updatePlayModel(MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, MatchBetInfoModel matchModel) {
        mPlayBean = playBean;
        mSelectionsBean = selectionsBean;
        mMatchModel = matchModel;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_match_bet);
        ButterKnife.bind(this);

        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_show");
        // initViews must run before the stake is restored, because initEdit clamps the stake to
        // mMinStake.
        initViews();
        includeProgressLoading.setBackgroundColor(Color.parseColor("#99000000"));
        includeProgressTvLoading.setText(ResourceUtils.hcString(R.string.request_process));
        mLayoutPlayName.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) (mLayoutMain.getLayoutParams())).height = AutoSizeUtils.dp2px(mContext, 230);
        initView();

        //最大金额，因为要变成最多两行的自适应字体，只能使用这样的方法
        Spannable spannable = new SpannableString(String.format("Max\n%s", StringUtils.doubleRemoveDecimal(mMaxStake)));
        // "Max\n" is 4 characters, so the span 0 to 4 covers the label at 12dp, and the amount
        // fills from 4 to the end.
        spannable.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(mContext, 12)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Style 0 is Typeface.NORMAL; on API 28 and up the label is plain and the amount bold.
            spannable.setSpan(new StyleSpan(0), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 4, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The amount shrinks to 15dp when the whole text exceeds 10 characters, for example
        // "Max\n1234567" (11 characters), and uses 20dp otherwise.
        spannable.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(mContext, (spannable.length() > 10 ? 15 : 20))), 4, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogMatchBetBtnStakeOptionMax.setText(spannable);

        // Reopens with the stake saved by the last dismiss, or with the minimum the first time.
        mCurrentStake = BaseApplication.getSpUtil().getDouble("MATCH_BET_LAST_STAKE", mMinStake);
        initEdit();

        if (mController != null) {
            initGuide();
        }
        //检测键盘
        mLatyoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as open when the visible frame ends above the screen bottom.
                // The first layout pass after it closes applies initStake to what was typed.
                Rect r = new Rect();
                mLatyoutRoot.getWindowVisibleDisplayFrame(r);
                if (ScreenUtils.getScreenSize(mContext)[1] > r.bottom) {//键盘打开了
                    mIsShowKeyBoy = true;
                } else if (mIsShowKeyBoy) {//刚才键盘还开着的，现在关闭了，说明输入结束了
                    initStake();
                    mIsShowKeyBoy = false;
                }
            }
        });

        dialogMatchBetEdtStake.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and corrects the entry right away. Every editor action
                // is consumed because true is returned for all ids.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(dialogMatchBetEdtStake.getWindowToken(), 0);
                    initStake();
                }
                return true;
            }
        });
    }

    private void initGuide() {
        guideText.setVisibility(View.VISIBLE);
        guideIconArrow.setVisibility(View.VISIBLE);
        mLayoutGuideBg.setVisibility(View.VISIBLE);
    }

    /**
     * Normalizes typed text into mCurrentStake and ends in initEdit. Empty text leaves the stake
     * as it was, and the field is rewritten with it.
     */
    private void initStake() {
        String stake = dialogMatchBetEdtStake.getText().toString();
        if (stake.length() > 0) {
            // Unparseable input such as "." counts as 0.
            try {
                mCurrentStake = Double.parseDouble(stake);
            } catch (NumberFormatException e) {
                mCurrentStake = 0;
            }
            // When the entry exceeds the balance and the balance reaches the minimum, the stake
            // drops to the balance. Otherwise the entry stays until initEdit raises it to the
            // minimum.
            if (mCurrentStake > mMaxStake) {//超过自己最大的余额了
                if (mMaxStake >= mMinStake) {
                    mCurrentStake = mMaxStake;
                }
            } else if (!stake.equals(mLastStake)) {//和上一次输入并且修改过
                if (mCurrentStake < mMinStake) {//低于 投注下线
                    mCurrentStake = mMinStake;
                } else {//校正用户输入的金额
                    // Entries above 100 round up to the next hundred. For example, 250 with a
                    // balance of 1000 gives 2.5, ceil 3, so the stake becomes 300. Entries of 100
                    // or less pass unchanged.
                    double result = mCurrentStake / 100;
                    if (result > 1) {
                        result = Math.ceil(result);
                        // The quotient is floored only when less than 100 of the balance remains
                        // above the entry. For example, 250 with a balance of 300 gives 2.5,
                        // floor 2, so the stake becomes 200.
                        if (mMaxStake - mCurrentStake < 100) {//最后一个余额 小于100,用户输入不是100 的整数 ，要向下补齐，
                            result = Math.floor(mCurrentStake / 100);
                        }
                        mCurrentStake = result * 100;
                    }
                }
                // Remembers the corrected value in the same text form that the next comparison
                // uses.
                mLastStake = StringUtils.initOdds(mCurrentStake);
            }
        }
        initEdit();
    }

    /**
     * 计算可赢金额
     */
    private void inivToWinning() {
        try {
            // Winnings are stake times back odds, with the odds first normalized through
            // StringUtils.initOdds. For example, stake 200 at odds 1.85 shows 370.
            float toWin = Float.parseFloat(StringUtils.initOdds(mSelectionsBean.getBackOdds()));
            dialogBetMatchTvWinning.setText(StringUtils.doubleRemoveDecimal(mCurrentStake * toWin));
        } catch (Exception e) {
            // If the normalized odds text does not parse, the raw odds are used instead.
            dialogBetMatchTvWinning.setText(StringUtils.doubleRemoveDecimal(mCurrentStake * mSelectionsBean.getBackOdds()));
        }
    }

    private void initView() {
        // Labels are refreshed once the views are bound (onCreate). A model update before then
        // only changes the fields.
        if (dialogMatchBetTvPlayOptionName != null) {
            // The option label is derived from the play type plus the selection id, and the play
            // name from the play type alone.
            dialogMatchBetTvPlayOptionName.setText(FootballOption.getOptionFullName(mPlayBean.getPlayType(), mSelectionsBean.getSelectionId()));
            dialogMatchBetTvPlayOdds.setText(String.format("%s", mSelectionsBean.getBackOdds()));
            dialogMatchBetTvPlayName.setText(FootballOption.getPlayTypeName(mPlayBean.getPlayType()));
            inivToWinning();
        }
    }

    /**
     * Applies the lower bound, shows the stake without decimals, refreshes the winnings and puts
     * the cursor at the end. Setting the text does not re-run initStake, which only fires on
     * keyboard close or Done.
     */
    private void initEdit() {
        if (mCurrentStake < mMinStake) mCurrentStake = mMinStake;
        dialogMatchBetEdtStake.setText(StringUtils.doubleRemoveDecimal(mCurrentStake));
        inivToWinning();
        dialogMatchBetEdtStake.setSelection(dialogMatchBetEdtStake.getText().length());
    }

    @OnClick({R.id.dialog_match_bet_btn_stake_option_100,
            R.id.dialog_match_bet_btn_stake_option_500,
            R.id.dialog_match_bet_btn_stake_option_1000,
            R.id.dialog_match_bet_btn_stake_option_max,
            R.id.dialog_match_bet_tv_stake_cancel,
            R.id.dialog_bet_btn_confirm,
            R.id.dialog_match_bet_layout_main,
            R.id.dialog_btn_close,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_match_bet_tv_stake_cancel:
                if (mController != null) return;
                // Cancel resets to the minimum rather than clearing the field.
                mCurrentStake = mMinStake; //投注下线
                initEdit();
                break;
            case R.id.dialog_match_bet_layout_main:
            case R.id.dialog_btn_close:
                // Closing is blocked while a request is in flight and in guide mode.
                if (includeProgressLoading.getVisibility() == View.VISIBLE || mController != null)//在进展过程中不允许 点击隐藏
                    return;
                dismiss();
                break;
            case R.id.dialog_bet_btn_confirm:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_confirm");
                if (mController != null) {
                    dismiss();
                    return;
                }
                // The loading view is shown before any check, so a second tap during the request
                // returns here.
                if (includeProgressLoading.getVisibility() == View.GONE) {
                    includeProgressLoading.setVisibility(View.VISIBLE);
                } else return;


                // With no user or a balance below the minimum, a get-coins dialog replaces the bet
                // and this dialog closes.
                if (UserInfoModel.getUserInfo() == null || UserInfoModel.getUserInfo().getData().getCoin() < mMinStake) {//用户金币不足最小投注额  弹出获取金币对话框
                    MatchBetResultDialog.showGetCoinsDialog(mContext, String.format(ResourceUtils.hcString(R.string.result_Insufficient_min_coins), StringUtils.doubleRemoveDecimal(mMinStake)), 1);
                    dismiss();
                    return;
                }
                String inputStr = dialogMatchBetEdtStake.getText().toString();
                // Empty input hides the loading view again and sends nothing.
                if (inputStr.length() < 1) {
                    includeProgressLoading.setVisibility(View.GONE);
                    return;
                }
                // The form is hidden for the rest of the request; every callback branch dismisses
                // the dialog.
                mLayoutShowMain.setVisibility(View.GONE);

                BaseHttpCallBack httpCallBack = new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int httpCode, String string) {
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_failure");
                        includeProgressLoading.setVisibility(View.GONE);
                        // Both failure branches report the same way: a failure event, a failed
                        // result dialog with the server or HTTP message, and dismissal.
                        showResultDialog(R.mipmap.match_bet_result_icon_failed,
                                ResourceUtils.hcString(R.string.result_failed_title),
                                string, R.string.btn_confirm);
                        dismiss();
                    }

                    @Override
                    public void onGetDataFailure(String errorMsg) {
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_failure");
                        includeProgressLoading.setVisibility(View.GONE);
                        showResultDialog(R.mipmap.match_bet_result_icon_failed,
                                ResourceUtils.hcString(R.string.result_failed_title),
                                errorMsg, R.string.btn_confirm);
                        dismiss();
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_success");
                        includeProgressLoading.setVisibility(View.GONE);
                        MatchBetModel matchBetModel = (MatchBetModel) model;
                        // The returned balance overwrites the cached user and is saved again.
                        // Listeners are then told to refresh the user info.
                        UserInfoModel.getUserInfo().getData().setCoin(matchBetModel.getData().getCoin());
                        UserInfoModel.setUserInfoBean(UserInfoModel.getUserInfo());
                        //更新用户金币
                        LiveEventBus.get("update_user_info_success_event")
                                .post("");
                        dismiss();
                        showResultDialog(R.mipmap.match_bet_result_icon_success,
                                ResourceUtils.hcString(R.string.result_success_title),
                                "",
                                R.string.btn_ok);
                        //投注成功的通知
                        EventBus.getDefault().post(new EventbusModel(2, 0));
                        if (matchBetListener != null)
                            matchBetListener.onMatchBetSuccess(mMatchModel, mPlayBean, mSelectionsBean, matchBetModel);

                        // The order record is filled locally first. When the response lists
                        // orders, the first one then supplies the id, fill price and amount.
                        MatchBetRecordModel.DataBean.OrdersBean ordersBean = new MatchBetRecordModel.DataBean.OrdersBean();
                        // Play type 360 uses a fixed resource name instead of the option name
                        // derived from the selection.
                        if (mPlayBean.getPlayType() == 360) {
                            ordersBean.setSelectionName(ResourceUtils.hcString(R.string.match_bet_play_5m_play_name));
                        } else {
                            ordersBean.setSelectionName(FootballOption.getOptionFullName(mPlayBean.getPlayType(), mSelectionsBean.getSelectionId()));
                        }
                        ordersBean.setPlayName(FootballOption.getPlayTypeName(mPlayBean.getPlayType()));
                        ordersBean.setFillPrice(mSelectionsBean.getBackOdds());
                        ordersBean.setMatchTime(mMatchModel.getMatchTime());
                        ordersBean.setSubmittedTime(matchBetModel.getData().getSubmittedTime());
                        ordersBean.setFillAmount(mCurrentStake);
                        ordersBean.setPlayType(mPlayBean.getPlayType());
                        ordersBean.setSelection(mSelectionsBean.getSelectionId());
                        ordersBean.setPlacedResult(mPlayBean.getVerifyResult());
                        if (matchBetModel.getData() != null && matchBetModel.getData().getOrders().size() > 0) {
                            ordersBean.setId(matchBetModel.getData().getOrders().get(0).getId());
                            ordersBean.setFillPrice(matchBetModel.getData().getOrders().get(0).getFillPrice());
                            ordersBean.setFillAmount(matchBetModel.getData().getOrders().get(0).getCoin());
                        }
                        EventBus.getDefault().post(new EventbusModel(3, ordersBean));
                        // A static flag on MainActivity records that a bet went through.
                        MainActivity.IS_MATCH_BET_SUCCESS = true;
                    }
                };
                try {
                    // The amount sent is parsed from the field text, not taken from mCurrentStake.
                    // If parsing or the call throws, an integer parse is tried once before the
                    // error is only printed.
                    MatchBetModel.matchBet(Double.parseDouble(inputStr), mMatchModel, mPlayBean, mSelectionsBean, httpCallBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        MatchBetModel.matchBet(Integer.parseInt(inputStr), mMatchModel, mPlayBean, mSelectionsBean, httpCallBack);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case R.id.dialog_match_bet_btn_stake_option_100:
                if (mController != null) return;
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_100");
                // Each quick-add adds its amount to the current stake and caps it at the balance.
                // For example, stake 900 plus 500 with a balance of 1200 gives 1200. initEdit then
                // raises a total below the minimum, so a balance under the minimum still yields
                // the minimum.
                mCurrentStake += mBetAmountSmall;
                if (mCurrentStake > mMaxStake) mCurrentStake = mMaxStake;
                initEdit();
                break;
            case R.id.dialog_match_bet_btn_stake_option_500:
                if (mController != null) return;
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_500");
                mCurrentStake += mBetAmountMedium;
                if (mCurrentStake > mMaxStake) mCurrentStake = mMaxStake;
                initEdit();
                break;
            case R.id.dialog_match_bet_btn_stake_option_1000:
                if (mController != null) return;
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_1000");
                mCurrentStake += mBetAmountBig;
                if (mCurrentStake > mMaxStake) mCurrentStake = mMaxStake;
                initEdit();
                break;
            case R.id.dialog_match_bet_btn_stake_option_max:
                if (mController != null) return;
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "match_bet_max");
                // Sets the stake to the whole balance, subject to the same minimum raise in
                // initEdit.
                mCurrentStake = mMaxStake;
                initEdit();
                break;
            default:
                break;
        }
    }

    public void setMatchBetListener(MatchBetListener matchBetListener) {
        this.matchBetListener = matchBetListener;
    }

    /**
     * 投注后 操作结果的弹出框
     */
    private void showResultDialog(int icon, String icoTitle, String desc, int confirmTextRes) {
        try {
            // The result dialog needs no action on its button, so its click hook is empty. Any
            // exception while showing it is printed and dropped.
            new MatchBetResultDialog(mContext, icon, icoTitle, desc, confirmTextRes) {
                @Override
                public void onClickBtn() {
                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比赛投注成功的回调
     */
    public interface MatchBetListener {
        /**
         * Called after a successful bet with the dialog's models and the server response, after
         * the result dialog is shown.
         */
        void onMatchBetSuccess(MatchBetInfoModel matchModel, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionBean, MatchBetModel matchBetModel);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed in guide mode so the guide cannot be skipped.
        if (mController == null)
            super.onBackPressed();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close path, including success, failure and guide mode, saves the current stake.
        // The next dialog then starts from this stake.
        BaseApplication.getSpUtil().putDouble("MATCH_BET_LAST_STAKE", mCurrentStake);
    }
}
