/*
 * Lets the user pick a payment method for one recharge item and places the order. onCreate sets
 * the layout, binds the views and fills the list with a RechargeSwitchRvAdapter built from the
 * payment list and the item. onViewClicked reads the adapter's selected pay type and either opens
 * DepositActivity or calls RechargeGoModel.rechargeGo; on success it opens a WebViewActivity, or
 * dismisses the dialog and hands the result to the subclass's onRechargeGoSucce. The loading
 * overlay serves as a busy flag shared by onViewClicked, the HTTP callbacks and callback(String).
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.ui.activity.DepositActivity;
import com.rennevan.goalon.ui.activity.WebViewActivity;
import com.rennevan.goalon.ui.adapter.RechargeSwitchRvAdapter;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 充值选择对话框
 */
public abstract class RechargeSelDialog extends BaseDialog {

    @BindView(R.id.dialog_recharge_sel_h_title)
    TextView dialogRechargeSelHTitle;
    @BindView(R.id.dialog_recharge_sel_rv)
    RecyclerView mRv;
    @BindView(R.id.dialog_recharge_sel_btn)
    TextView dialogRechargeSelBtn;
    /**
     * 充值项目model
     */
    private final RechargeInfoModel.DataBean mRechargeItemModel;
    /**
     * 数据源
     */
    private final List<LoginModel.DataBean.PaymentListBean> mList;

    private RechargeSwitchRvAdapter adapter;
    @BindView(R.id.include_progress_loading)
    RelativeLayout mLayoutLoading;

    private RechargeGoModel mRechargeGoModel;

    public RechargeSelDialog(@NonNull Context context,
                             List<LoginModel.DataBean.PaymentListBean> list,
                             RechargeInfoModel.DataBean item) {
        super(context);
        mList = list;
        mRechargeItemModel = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks up every
        // annotated view and fails on any it cannot find. The RecyclerView needs its layout
        // manager before any items can show.
        setContentView(R.layout.dialog_switch_recharge);
        ButterKnife.bind(this);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RechargeSwitchRvAdapter(mContext, mList, mRechargeItemModel);
        mRv.setAdapter(adapter);
        initView();
    }

    private void initView() {
        // Fills the title and button texts from string resources, pairing the id at each index
        // with the string at the same index.
        ResourceUtils.batchSetString(this,
                new int[]{R.id.dialog_recharge_sel_h_title,
                        R.id.dialog_recharge_sel_btn},
                new int[]{R.string.recharge_sel_dialog_title,
                        R.string.recharge_sel_dialog_btn});
    }

    @OnClick({R.id.dialog_recharge_sel_btn, R.id.dialog_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_recharge_sel_btn:
                // A visible overlay means an order is in flight, so repeat taps are ignored until
                // a callback hides it again.
                if (mLayoutLoading.getVisibility() == View.VISIBLE) return;
                mLayoutLoading.setVisibility(View.VISIBLE);
                //选择的支付方式
                int payType = adapter.getSelectorData().getPayType();
                // The card (type 3) has its own form, which places the order itself.
                if (payType == 3) {
                    dismiss();
                    mContext.startActivity(new Intent(mContext, DepositActivity.class));
                    break;
                }
                // payType is captured by the callback, so the success branch sees the type that
                // was chosen at tap time.
                RechargeGoModel.rechargeGo(mRechargeItemModel.getId(), payType,mRechargeItemModel.getPromotionId(), new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int code, String message) {
                        // Both failure callbacks hide the overlay so the button works again, then
                        // show the server message.
                        mLayoutLoading.setVisibility(View.GONE);
                        ToastUtil.showToastByIOS(mContext, message);
                    }

                    @Override
                    public void onGetDataFailure(String message) {
                        mLayoutLoading.setVisibility(View.GONE);

                        ToastUtil.showToastByIOS(mContext, message);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        mRechargeGoModel = (RechargeGoModel) model;
                        // Types 5 and 9, or any response with a non-empty third-party pay URL,
                        // open the web page with the order data. In that case this dialog stays
                        // open with the overlay still shown. Every other type closes the dialog
                        // and passes the result to the subclass.
                        if (payType == 5 || payType == 9|| !StringUtils.isEmpty(mRechargeGoModel.getData().getThirdPayUrl())) {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra(WebViewActivity.ACTION_DATA_BEAN,
                                    (Serializable) mRechargeGoModel.getData());
                            mContext.startActivity(intent);

                        } else {
                            dismiss();//关闭本对话框
                            onRechargeGoSucce(mRechargeGoModel, payType);
                        }
                    }
                });
                break;
            case R.id.dialog_iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Null until the first successful order response.
     */
    public RechargeGoModel getRechargeGoModel(){
        return mRechargeGoModel;
    }

    /**
     * An empty order number hides the overlay so the user can try again, and any other value
     * closes the dialog. The null check covers a call made before the views are bound.
     */
    public void callback(String orderNo){
        if (StringUtils.isEmpty(orderNo)){
            if (mLayoutLoading!=null)
                mLayoutLoading.setVisibility(View.GONE);
        }else {
            dismiss();
        }
    }

    /**
     * 充值下单成功回调
     * @param payType
     */
    public abstract void onRechargeGoSucce(RechargeGoModel rechargeGoModel, int payType);

}
