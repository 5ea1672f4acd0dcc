/*
 * Collects a bank name, card number and holder name, checks them, and saves them as a new
 * withdrawal account. A single click handler checks the form and, if a request is not already
 * running, sends it through SetWithdrawModel. On success it posts a DataBean filled from the
 * entered values on "ADD_WITHDRAW_NEW_CARD", which WithDrawActivity listens for to reload its
 * list, and then closes. Either failure callback hides the loading overlay and shows the server
 * message so the user can retry.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.SetWithdrawModel;
import com.rennevan.goalon.model.WithdrawAccountModel;
import com.rennevan.goalon.ui.views.BankCardNumEditText;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

public class WithdrawAddNewCardActivity extends BaseActivity {

    @BindView(R.id.add_card_bank_name)
    EditText mBankNameEdt;

    @BindView(R.id.add_card_card_num)
    BankCardNumEditText addCardCardNum;

    @BindView(R.id.add_card_name)
    EditText addCardName;

    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;

    /**
     * These hold the values read at submit time; the success callback reads them again to fill the
     * event payload.
     */
    private String mCardNumber;
    private String mCardName;
    private String mCardBankName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_add_new_card);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ResourceUtils.batchSetString(this, new int[]{R.id.deposit_h_title, R.id.add_card_h_tips},
                new int[]{R.string.withdraw_mex_add_new, R.string.add_new_card_tips});
    }

    @OnClick({R.id.transaction_btn_back, R.id.iv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.iv_save_address:
                // Spaces inserted by the card-number field are stripped, so the length check below
                // counts only the typed characters.
                mCardNumber = addCardCardNum.getTextWithoutSpace();
                mCardName = addCardName.getText().toString();
                mCardBankName = mBankNameEdt.getText().toString();

                // Fields are checked in order: bank name, card number, holder name. Only the first
                // problem is reported, e.g. an empty bank name with a 9-character card number
                // shows only the bank name prompt. A card number under 10 characters counts as not
                // entered.
                String errTip = "";
                if (StringUtils.isEmpty(mCardBankName)) {
                    errTip = String.format(ResourceUtils.hcString(R.string.please_enter),
                            ResourceUtils.hcString(R.string.add_new_card_bank_name));
                } else if (StringUtils.isEmpty(mCardNumber) || mCardNumber.length() < 10) {
                    errTip = String.format(ResourceUtils.hcString(R.string.please_enter),
                            ResourceUtils.hcString(R.string.deposit_card_num));
                } else if (StringUtils.isEmpty(mCardName)) {
                    errTip = String.format(ResourceUtils.hcString(R.string.please_enter),
                            ResourceUtils.hcString(R.string.deposit_card_name));
                }

                if (!StringUtils.isEmpty(errTip)) {
                    ToastUtil.showToastByIOS(mContext, errTip);
                    return;
                }

                // Checked after validation, so a bad form still shows its message while a save is
                // running.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                includeProgressLoading.setVisibility(View.VISIBLE);
                SetWithdrawModel.setWithdrawAccount(mCardNumber, mCardName, mCardBankName, 2, new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        includeProgressLoading.setVisibility(View.GONE);
                        // The payload is built from the local values, not from the server
                        // response; it carries no id.
                        WithdrawAccountModel.DataBean dataBean = new WithdrawAccountModel.DataBean();
                        dataBean.setAccount(mCardNumber);
                        dataBean.setRealName(mCardName);
                        dataBean.setBankName(mCardBankName);

                        LiveEventBus.get("ADD_WITHDRAW_NEW_CARD").post(dataBean);
                        WithdrawAddNewCardActivity.this.finish();
                    }

                    @Override
                    public void onHttpException(int status, String message) {
                        includeProgressLoading.setVisibility(View.GONE);
                        ToastUtil.showToastByIOS(mContext, message);
                    }

                    @Override
                    public void onGetDataFailure(String message) {
                        includeProgressLoading.setVisibility(View.GONE);
                        ToastUtil.showToastByIOS(mContext, message);
                    }
                });
                break;
            default:
                break;
        }
    }
}
