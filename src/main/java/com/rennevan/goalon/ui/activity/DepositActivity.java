/*
 * Shows the user's coin balance and a two-column grid of recharge options, collects card details
 * and runs a two-step deposit through RechargePresenter. onCreate requests the options, and
 * updateData installs the adapter that holds the chosen option. A deposit click validates the five
 * card fields, snapshots them, and asks the presenter to start a recharge for the chosen option.
 * onRechargeGoSuccess then sends the snapshot and amount to rechargeCallback, and
 * onRechargeCallbackSuccess refreshes the balance, shows a success dialog and posts a coin-update
 * event. Either failure hides the loading state and toasts the server message.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.RechargeView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.RechargeCallbackModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.RechargePresenter;
import com.rennevan.goalon.ui.adapter.DepositRvAdapter;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.views.BankCardNumEditText;
import com.rennevan.goalon.ui.views.StrokeTextView;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.deposit_tv_balance)
    TextView mTvBalance;
    @BindView(R.id.deposit_rv)
    RecyclerView mRv;
    @BindView(R.id.deposit_edt_card_num)
    BankCardNumEditText mEdtCardNum;
    @BindView(R.id.deposit_edt_card_name)
    EditText mEdtCardName;
    @BindView(R.id.deposit_edt_card_mon)
    EditText mEdtCardMon;
    @BindView(R.id.deposit_edt_card_year)
    EditText mEdtCardYear;
    @BindView(R.id.deposit_edt_card_cvc)
    EditText mEdtCardCvc;
    @BindView(R.id.deposit_btn_deposit)
    StrokeTextView mBtnDeposit;
    @BindView(R.id.deposit_layout_success)
    ScrollView mLayoutSuccess;

    /**
     * Created in onCreate with the request-state and success layouts; its loading flag blocks
     * repeated deposit clicks.
     */
    private RechargePresenter mPresenter;
    @BindView(R.id.include_state_layout)
    RelativeLayout mLayoutRequestState;

    /**
     * Null until updateData runs, so a deposit click before the options load does nothing.
     */
    private DepositRvAdapter mAdapter;

    /**
     * Card inputs are captured on each deposit click and read later in onRechargeGoSuccess, so
     * edits made while the first request runs are not sent.
     */
    private String mCardNumber;
    private String mCardName;
    private String mCardMon;
    private String mCardYear;
    private String mCardCVC;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);

        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);

        initView();

        // Built after ButterKnife.bind because it takes the bound layouts, which are null before
        // binding.
        mPresenter = new RechargePresenter(this, mLayoutRequestState, mLayoutSuccess);
        mPresenter.getRechargeInfo(false);
        // Two columns per row for the option grid; the adapter itself arrives later through
        // updateData.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initView() {
        // rIds and stringIds line up entry by entry, so both must keep the same length and order;
        // for example, entry 0 puts R.string.deposit on the title and entry 7 puts it on the
        // deposit button.
        int[] rIds = new int[]{
                R.id.deposit_h_title,
                R.id.deposit_h_your_balance,
                R.id.deposit_h_choose_amount,
                R.id.deposit_h_card_num,
                R.id.deposit_h_card_name,
                R.id.deposit_h_card_date,
                R.id.deposit_h_card_cvc,
                R.id.deposit_btn_deposit
        };

        int[] stringIds = new int[]{
                R.string.deposit,
                R.string.your_balance,
                R.string.deposit_choose_amount,
                R.string.deposit_card_num,
                R.string.deposit_card_name,
                R.string.deposit_card_date,
                R.string.deposit_card_cvc,
                R.string.deposit
        };

        ResourceUtils.batchSetString(this, rIds, stringIds);

        // The dollar sign is prepended to the coin string, so "12.50" shows as "$12.50".
        mTvBalance.setText(String.format("$%s", UserInfoModel.getCoinStrPoint()));
    }

    @OnClick({R.id.transaction_btn_back, R.id.deposit_btn_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.deposit_btn_deposit:

                //  check
                mCardNumber = mEdtCardNum.getTextWithoutSpace();
                mCardName = mEdtCardName.getText().toString();
                mCardMon = mEdtCardMon.getText().toString();
                mCardYear = mEdtCardYear.getText().toString();
                mCardCVC = mEdtCardCvc.getText().toString();

                String r;
                // Checks run in field order and only the first empty field is reported: with the
                // name and CVC both empty, the toast asks only for the card name. Month and year
                // share one date message.
                if (StringUtils.isEmpty(mCardNumber)) {
                    r = String.format(ResourceUtils.hcString(R.string.please_enter), ResourceUtils.hcString(R.string.deposit_card_num));
                } else if (StringUtils.isEmpty(mCardName)) {
                    r = String.format(ResourceUtils.hcString(R.string.please_enter), ResourceUtils.hcString(R.string.deposit_card_name));
                } else if (StringUtils.isEmpty(mCardMon) || StringUtils.isEmpty(mCardYear)) {
                    r = String.format(ResourceUtils.hcString(R.string.please_enter), ResourceUtils.hcString(R.string.deposit_card_date));
                } else if (StringUtils.isEmpty(mCardCVC)) {
                    r = String.format(ResourceUtils.hcString(R.string.please_enter), ResourceUtils.hcString(R.string.deposit_card_cvc));
                } else {
                    r = "";
                }

                // An empty message means every field passed.
                if (!StringUtils.isEmpty(r)) {
                    ToastUtil.showToastByIOS(mContext, r);
                    return;
                }

                // Ignores the click while a presenter request is in progress, so one tap cannot
                // start a second recharge.
                if(mPresenter.isLoading()) {
                    return;
                }
                // Without loaded options or a chosen option, the click ends silently with no
                // toast.
                if (mAdapter != null) {
                    RechargeInfoModel.DataBean selectorModel = mAdapter.getSelectorModel();
                    if (selectorModel != null) {
                        mPresenter.rechargeGo(selectorModel.getId(), 3, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void updateData(BaseModel baseModel) {
        // The response data is cast unchecked to a list of DataBean; each call builds a new
        // adapter, so any earlier selection is lost.
        mAdapter = new DepositRvAdapter(mContext, (List<RechargeInfoModel.DataBean>) baseModel.getData());
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onRechargeGoFailure(int code, String msg) {
        // Loading is hidden before the toast so the form is usable again.
        mPresenter.hideLoading();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRechargeGoSuccess(RechargeGoModel recharge) {
        // Loading is shown again because the second request starts at once; it stays up until
        // either callback result hides it.
        mPresenter.showLoading();
        JSONObject bodyParams = new JSONObject();
        try {
            // The amount comes from the adapter's current selection when this response arrives,
            // while the card fields come from the click-time snapshot.
            bodyParams.put("amount", mAdapter.getSelectorModel().getMoneyPay());
            // Spaces are stripped here as well, so the number is sent without spaces even if the
            // snapshot kept some.
            bodyParams.put("number", mCardNumber.replaceAll(" ", ""));
            bodyParams.put("cardholder", mCardName);
            bodyParams.put("expMonth", mCardMon);
            bodyParams.put("expYear", mCardYear);
            bodyParams.put("cvv", mCardCVC);
            bodyParams.put("lat", "19");
            bodyParams.put("lng", "99");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payment and recharge number returned by the first step identify the recharge in this
        // second step.
        mPresenter.rechargeCallback(recharge.getData().getPayment(), recharge.getData().getRechargeNo(), 1, 3, bodyParams.toString());
    }

    @Override
    public void onRechargeCallbackFailure(int code, String msg) {
        mPresenter.hideLoading();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRechargeCallbackSuccess(RechargeCallbackModel recharge) {
        //  刷新余额
        MemberInfoBean.updateUserInfo(recharge.getData().getMemberInfo());
        // The balance is redrawn from UserInfoModel after updateUserInfo, so the header reflects
        // the new member info.
        mTvBalance.setText(String.format("$%s", UserInfoModel.getCoinStrPoint()));
        //  提示
        mPresenter.hideLoading();

        MatchBetResultDialog.showSuccess(mContext, ResourceUtils.hcString(R.string.result_success_title), "");
        // Observers of the UPDATE_MAIN_COINS_EVENT key are told that the balance changed.
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
    }
}
