/*
 * Lets the user convert a cash amount into an amount scaled by mRatio, through four panes in one
 * layout: input, confirmation prompt, success and failure. initData shows the ratio and the
 * current balance and keeps a live preview of cash × mRatio. The exchange button checks a 0.1
 * minimum and moves to the prompt, whose confirm calls MoneyExchangeDiamondModel.exchangeDiamond,
 * using the loading overlay to mark a request in flight. The callbacks switch to the success or
 * failure pane; success also updates the stored member info and notifies the optional
 * ExchangeDiamondListener. The failure pane leads back to the input pane, where the typed text is
 * kept.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.MoneyExchangeDiamondModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.StringUtils;

public class MoneyExchangeDiamondDialog extends TransparentDialog {

    @BindView(R.id.layout_withdraw_input)
    LinearLayout layoutWithdrawInput;
    @BindView(R.id.layout_withdraw_prompt)
    LinearLayout layoutWithdrawPrompt;
    @BindView(R.id.layout_exchange_success)
    LinearLayout layoutExchangeSuccess;
    @BindView(R.id.layout_exchange_failed)
    LinearLayout layoutExchangeFailed;
    @BindView(R.id.dialog_money_ex_diamond_edt)
    EditText dialogMoneyExDiamondEdt;
    @BindView(R.id.dialog_money_ex_diamond_tv)
    TextView dialogMoneyExDiamondTv;
    @BindView(R.id.tv_exchange_ratio)
    TextView tvExchangeRatio;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_confirm_tips)
    TextView tvConfirmTips;
    @BindView(R.id.tv_exchange_success_coins)
    TextView tvExchangeSuccessCoins;
    @BindView(R.id.tv_exchange_failed_msg)
    TextView tvExchangeFailedMsg;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    /**
     * Multiplier from cash to the exchanged amount, fixed for the dialog's lifetime.
     */
    private final int mRatio;

    /**
     * Created on the first too-small input and reused for later ones.
     */
    private SimpleDialog mSimpleDialog;
    private ExchangeDiamondListener listener;

    public MoneyExchangeDiamondDialog(@NonNull Context context, int ratio) {
        super(context);
        mRatio = ratio;
    }

    @Override
    protected void initData() {
        tvExchangeRatio.setText(String.format(ResourceUtils.hcString(R.string.exchange_diamond_tips), StringUtils.doubleRemoveDecimal(mRatio * 1)));
        // The balance line is set only when user info is cached; otherwise it keeps the layout's
        // text.
        if (UserInfoModel.getUserInfo() != null) {
            tvMoney.setText(String.format("$%s", StringUtils.initOdds(UserInfoModel.getUserInfo().getData().getMoney())));
        }
        dialogMoneyExDiamondEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty or unparseable input previews "0". Otherwise the preview is cash × mRatio,
                // e.g. 2.5 at ratio 100 shows 250.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    dialogMoneyExDiamondTv.setText("0");
                } else {
                    try {
                        double cash = Double.parseDouble(charSequence.toString());
                        double goldCoin = cash * mRatio;
                        dialogMoneyExDiamondTv.setText(String.format("%s", StringUtils.doubleRemoveDecimal(goldCoin)));
                    } catch (NumberFormatException e) {
                        dialogMoneyExDiamondTv.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_money_exchange_diamond;
    }
    @OnClick({R.id.iv_close, R.id.btn_exchange_prompt_confirm, R.id.btn_exchange_success_confirm,
            R.id.btn_exchange_confirm, R.id.btn_exchange_failed_confirm})
    public void onViewClicked(View view) {
        // The field is read on every click, even close; empty or unparseable input counts as 0.
        String input = dialogMoneyExDiamondEdt.getText().toString();
        double parsed;
        try {
            parsed = StringUtils.isEmpty(input) ? 0 : Double.parseDouble(input);
        } catch (NumberFormatException e) {
            parsed = 0;
        }
        // A variable assigned once, so the anonymous callback below may capture it; parsed is
        // assigned in two places and could not be captured.
        double cash = parsed;

        switch (view.getId()) {
            // Close and success-confirm both just dismiss.
            case R.id.iv_close://关闭
            case R.id.btn_exchange_success_confirm:
                dismiss();
                break;
            case R.id.btn_exchange_confirm://兑换确定
                // The 0.0001 margin absorbs floating-point error at the 0.1 minimum: 0.1 gives
                // 0.1001 and passes, while 0.05 gives 0.0501 and shows the minimum-amount dialog.
                if (cash + 0.0001 >= 0.1) {
                    layoutWithdrawPrompt.setVisibility(View.VISIBLE);
                    layoutWithdrawInput.setVisibility(View.GONE);
                    // Fills the prompt with the cash amount and what it converts to, e.g. 2 at
                    // ratio 100 gives 2 and 200.
                    tvConfirmTips.setText(String.format(ResourceUtils.hcString(R.string.exchange_diamond_confirm_tips),
                            StringUtils.doubleRemoveDecimal(cash),
                            StringUtils.doubleRemoveDecimal(cash * mRatio)));
                } else {
                    if (mSimpleDialog == null) {
                        // The confirm hook is empty, so this dialog adds no action of its own.
                        mSimpleDialog = new SimpleDialog(mContext, ResourceUtils.hcString(R.string.exchange_diamond_tips_at_least)) {
                            @Override
                            protected void onConfirm() {

                            }
                        };
                    }
                    mSimpleDialog.dialogShow();
                }
                break;
            case R.id.btn_exchange_prompt_confirm://兑换确认
                // A visible overlay means a request is already running, so repeated taps send no
                // second request.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                includeProgressLoading.setVisibility(View.VISIBLE);
                // The amount sent is the edit text's value read when the prompt's confirm is
                // tapped.
                MoneyExchangeDiamondModel.exchangeDiamond(cash, mRatio, new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int errorCode, String errorMsg) {
                        layoutExchangeFailed.setVisibility(View.VISIBLE);
                        layoutWithdrawPrompt.setVisibility(View.GONE);
                        tvExchangeFailedMsg.setText(errorMsg);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataFailure(String errorMsg) {
                        layoutExchangeFailed.setVisibility(View.VISIBLE);
                        layoutWithdrawPrompt.setVisibility(View.GONE);
                        tvExchangeFailedMsg.setText(errorMsg);
                        includeProgressLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel data) {
                        includeProgressLoading.setVisibility(View.GONE);
                        layoutExchangeSuccess.setVisibility(View.VISIBLE);
                        layoutWithdrawPrompt.setVisibility(View.GONE);
                        // The amount shown is computed locally as cash × mRatio, not taken from
                        // the response.
                        tvExchangeSuccessCoins.setText(String.format("%s", StringUtils.doubleRemoveDecimal(cash * mRatio)));
                        MoneyExchangeDiamondModel dataModel = (MoneyExchangeDiamondModel) data;
                        // Member info is refreshed only when the response carries data.
                        if (dataModel.getData() != null) {
                            MemberInfoBean.updateUserInfo(dataModel.getData().getMemberInfo());
                        }
                        if(listener != null){
                            listener.onExchangeSuccess();
                        }
                    }
                });
                break;
            case R.id.btn_exchange_failed_confirm://兑换失败确认
                // Returns to the input pane; the previously typed amount stays in the field.
                layoutWithdrawInput.setVisibility(View.VISIBLE);
                layoutExchangeFailed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Holds a single listener and replaces any earlier one; null leaves a successful exchange
     * without a callback.
     */
    public void setListener(ExchangeDiamondListener listener) {
        this.listener = listener;
    }

    /**
     * Called only after a successful exchange response, once the success pane and member info are
     * updated.
     */
    public interface ExchangeDiamondListener{
        public void onExchangeSuccess();
    }

}
