/*
 * Shows a confirmation dialog for redeeming one store item and sends the redeem request. The tag
 * picks the mode: on the exchange tab, the item's requireInfo value shows a PayPal account field
 * (1), a delivery address row (2) or neither (3), and the price is paid in coupons; in any other
 * mode the dialog previews the user's avatar inside the frame item and the price is paid in
 * diamonds. For physical goods the default address is fetched once and is then replaced by any
 * address posted on the change_address_event bus, which the dialog watches until it is dismissed.
 * Confirming checks the balance, validates the account or address, and posts one request at a
 * time, closing only on a code-200 reply.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.DefaultAddressModel;
import com.rennevan.goalon.model.ExchangeModel;
import com.rennevan.goalon.model.ExchangePropModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.ExchangePresenter;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the item being redeemed and the current address, shared between the address fetch, the bus
 * observer and the redeem request.
 */
public class ExchangeGoodsDialog extends BaseDialog {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name_and_phone)
    TextView tvNameAndPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_practical_goods)
    RelativeLayout rlPracticalGoods;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.et_paypal)
    EditText etPaypal;
    @BindView(R.id.rl_virtual_goods)
    RelativeLayout rlVirtualGoods;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.layout_avatar_frame)
    RelativeLayout layoutAvatarFrame;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivAvatarFrame;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * The default-address fetch and each bus event both write these fields, so whichever arrives
     * last is used.
     */
    private String mArea;
    private String mCity;
    private String mCountry;
    private String mName;
    private String mMobile;
    /**
     * Stays 0 until an address arrives; exchange() refuses physical goods while it is below 1.
     */
    private int mAddressId;
    private DefaultAddressModel.DataBean mDefaultAddressBean;
    private boolean mIsFirstConfirm = true;
    private SimpleDialog mDialog;
    private String mTips;
    private ExchangePresenter mPresenter;

    /**
     * Item being redeemed; its requireInfo picks the input shown, its fromItemNum is the price
     * checked against the balance, and its id is sent with the request.
     */
    private ExchangePropModel.DataBean mDataBean;

    /**
     * Only the exact value FRAGMENT_TAG_EXCHANGE selects exchange-tab mode; any other value, an
     * empty string included, selects avatar-frame mode.
     */
    private String mTag;

    public ExchangeGoodsDialog(@NonNull Context context, ExchangePropModel.DataBean dataBean, String tag) {
        super(context);
        mDataBean = dataBean;
        mTag = tag;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before bind, because bind looks up every annotated field in
        // it.
        setContentView(R.layout.activity_exchange_goods);
        ButterKnife.bind(this);
        // Read here, before any address can arrive, because setAddress appends this text and
        // measures its length.
        mModification = ResourceUtils.hcString(R.string.modification);
        mPresenter = new ExchangePresenter();


        GlideUtil.setImage(mContext, ivGoods, mDataBean.getItemPic());
        tvDesc.setText(mDataBean.getTitle());
        //存在兑换界面
        if (mTag.equals("FRAGMENT_TAG_EXCHANGE")) {
            //类型：1虚拟货币，2实物
            if (mDataBean.getRequireInfo() == 1) {//虚拟货币
                rlPracticalGoods.setVisibility(View.GONE);
                rlVirtualGoods.setVisibility(View.VISIBLE);
            } else if (mDataBean.getRequireInfo() == 2) {//实物
                rlPracticalGoods.setVisibility(View.VISIBLE);
                rlVirtualGoods.setVisibility(View.GONE);
                // Only physical goods fetch the address and subscribe to address changes.
                getDefaultAddress();
            } else if (mDataBean.getRequireInfo() == 3) {
                rlPracticalGoods.setVisibility(View.GONE);
                rlVirtualGoods.setVisibility(View.GONE);
            }
        } else {//个人中心头像框兑换弹框
            //产品（头像框）
            rlPracticalGoods.setVisibility(View.GONE);
            rlVirtualGoods.setVisibility(View.GONE);
            // Fills the item count from getItemNum into the localized title.
            tvDesc.setText(String.format(ResourceUtils.hcString(R.string.buy_avatar_frame_confirm_title), mDataBean.getItemNum()));
            ivGoods.setVisibility(View.GONE);
            layoutAvatarFrame.setVisibility(View.VISIBLE);

            String avatar = UserInfoModel.getUserInfo().getData().getAvatar();
            Glide.with(mContext).load(avatar).apply(GlideUtil.getIconOptions()).into(ivAvatar);
            Glide.with(mContext).load(mDataBean.getItemPic()).apply(GlideUtil.getIconFrameOptions()).into(ivAvatarFrame);
        }

        etPaypal.setHint(ResourceUtils.hcString(R.string.pay_pal_account));
        tvAddAddress.setText(ResourceUtils.hcString(R.string.please_add_an_address));

        //防止滑动时误触，导致跳转到添加地址页面
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int y = (int) event.getY();
                int x = (int) event.getX();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Kept in fields because the up event arrives in a separate call.
                        lastY = y;
                        lastX = x;
                        break;

                    case MotionEvent.ACTION_UP:
                        // A tap means moving less than 5 px on both axes between down and up. Down
                        // (100,200) and up (103,204) opens the page; up at (100,210) does not.
                        // Only physical goods (delivery row shown) need an address.
                        if (Math.abs(y - lastY) < 5 && Math.abs(x - lastX) < 5
                                && rlPracticalGoods.getVisibility() == View.VISIBLE) {
                            Bundle addBundle = new Bundle();
                            addBundle.putInt("type", 1);
                            ActivityJumpUtils.jump(mContext, 27, addBundle);
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }


    /**
     * Starts the default-address request and subscribes to address changes. A server failure
     * leaves the add-address prompt visible; a null model changes nothing.
     */
    private void getDefaultAddress() {
        mPresenter.getDefaultAddress(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int code, String mesg) {
                //没有请求到数据
                tvAddAddress.setVisibility(View.VISIBLE);
                tvNameAndPhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }

            @Override
            public void onGetDataFailure(String msg) {
                // Only toasts; the address views keep whatever state they already had.
                ToastUtil.showToastByIOS(mContext, msg);
            }

            @Override
            public void onGetDataSucceed(BaseModel model) {
                if (model != null) {
                    // The data is cast directly to the default-address type, with no check on its
                    // class.
                    mDefaultAddressBean = (DefaultAddressModel.DataBean) model.getData();

                    mArea = mDefaultAddressBean.getArea();
                    mCity = mDefaultAddressBean.getCity();
                    mCountry = mDefaultAddressBean.getCountry();
                    mName = mDefaultAddressBean.getName();
                    mMobile = mDefaultAddressBean.getMobile();
                    mAddressId = mDefaultAddressBean.getId();

                    showMsg();
                }
            }
        });


        // An address chosen elsewhere overwrites the default one and its id, so the next exchange
        // sends it.
        observer = new Observer<AddressListModel.DataBean>() {
            @Override
            public void onChanged(AddressListModel.DataBean data) {
                if (data != null) {
                    tvAddAddress.setVisibility(View.GONE);
                    tvNameAndPhone.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);

                    mArea = data.getArea();
                    mCity = data.getCity();
                    mCountry = data.getCountry();
                    mName = data.getName();
                    mMobile = data.getMobile();
                    mAddressId = data.getId();

                    showMsg();
                }
            }
        };
        // observeForever has no lifecycle owner, so the observer stays registered until dismiss
        // removes it.
        LiveEventBus.get("change_address_event", AddressListModel.DataBean.class).observeForever(observer);
    }

    private Observer<AddressListModel.DataBean> observer;

    @Override
    public void dismiss() {
        super.dismiss();
        // Ends the bus subscription so the closed dialog stops receiving address events.
        LiveEventBus.get("change_address_event", AddressListModel.DataBean.class).removeObserver(observer);
    }

    /**
     * Replaces the add-address prompt with the name/phone and address lines. Example: area A, city
     * B and country C give "A,B,C"; name N and mobile 123 give "N   123" (three spaces). A null
     * part prints as "null".
     */
    private void showMsg() {
        tvAddAddress.setVisibility(View.GONE);
        tvNameAndPhone.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.VISIBLE);

        String area = mArea + "," + mCity + "," + mCountry;

        setAddress(area);

        String nameAndPhone = mName + "   " + mMobile;
        tvNameAndPhone.setText(nameAndPhone);

    }

    /**
     * Localized suffix placed after the address; setAddress styles exactly these characters.
     */
    private String mModification;

    /**
     * Down position of the current ScrollView touch, compared on up to tell a tap from a drag.
     */
    private int lastX, lastY;
    /**
     * True while a redeem request is out; each callback of that request resets it.
     */
    private boolean mExchanging;

    /**
     * Close dismisses, which also unsubscribes. Confirm runs checkBalance before exchange. Tapping
     * the delivery row opens the address page with type 1, just as a tap on the ScrollView does.
     */
    @OnClick({R.id.iv_confirm,R.id.iv_close, R.id.rl_practical_goods})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://取消
                dismiss();
                break;
            case R.id.iv_confirm://兑换
                if (checkBalance()) {//余额充足
                    exchange();
                }
                break;
            case R.id.rl_practical_goods://实物
                Bundle addBundle = new Bundle();
                addBundle.putInt("type", 1);
                ActivityJumpUtils.jump(mContext, 27, addBundle);
                break;
        }

    }


    /**
     * 检查余额是否充足
     */
    private boolean checkBalance() {
        // Without cached user info the exchange is refused with no message.
        UserInfoModel infoModel = UserInfoModel.getUserInfo();
        if (infoModel == null) {
            return false;
        }
        //兑换界面
        if (mTag.equals("FRAGMENT_TAG_EXCHANGE")) {
            // The exchange tab pays in coupons. A price of 50 against 40 coupons shows the
            // shortage dialog; a price equal to the balance passes, since only a strictly larger
            // price fails.
            if (mDataBean.getFromItemNum() > infoModel.getData().getCoupon()) {
                mTips = ResourceUtils.hcString(R.string.ticket_is_not_enough);
                mDialog = new SimpleDialog(mContext, mTips, ResourceUtils.hcString(R.string.btn_get_ticket)) {
                    @Override
                    protected void onConfirm() {
                        ActivityJumpUtils.jump(mContext, 8, null);
                    }
                };
                mDialog.dialogShow();
                return false;
            }
        } else {
            //个人中心界面
            if (mDataBean.getFromItemNum() > infoModel.getData().getDiamond()) {
                mTips = ResourceUtils.hcString(R.string.diamond_is_not_enough);
                mDialog = new SimpleDialog(mContext, mTips, ResourceUtils.hcString(R.string.btn_get_diamond)) {
                    @Override
                    protected void onConfirm() {
                        ActivityJumpUtils.jump(mContext, 7, null);
                    }
                };
                mDialog.dialogShow();
                return false;
            }
        }

        return true;
    }

    /**
     * Sends the item id plus the field its requireInfo asks for: account for 1, addressId for 2,
     * neither for 3. A validation failure toasts and returns before mExchanging is set, so the
     * user can fix the input and retry.
     */
    private void exchange() {
        // A second tap while the request is out sends nothing.
        if (mExchanging) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        if (mDataBean.getRequireInfo() == 1) {//虚拟货币
            // Trimmed, so input made only of spaces counts as empty.
            String account = etPaypal.getText().toString().trim();
            if (StringUtils.isEmpty(account)) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.pay_pal_account));
                return;
            }
            params.put("account", account);
        } else if (mDataBean.getRequireInfo() == 2) {//实物
            if (mAddressId < 1) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.please_add_an_address));
                return;
            }
            params.put("addressId", mAddressId + "");
        }

        params.put("id", String.valueOf(mDataBean.getId()));

        // Set only after validation, so an early return never leaves the flag stuck on.
        mExchanging = true;
        mPresenter.exchange(params, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int code, String mesg) {
                mExchanging = false;
                ToastUtil.showToastByIOS(mContext, mesg);
            }

            @Override
            public void onGetDataFailure(String msg) {
                mExchanging = false;
                ToastUtil.showToastByIOS(mContext, msg);
            }

            @Override
            public void onGetDataSucceed(BaseModel model) {
                mExchanging = false;
                // A reply with any other code, or a null model, leaves the dialog open and shows
                // no message.
                if (model != null && model.getCode() == 200) {
                    ExchangeModel.DataBean bean = (ExchangeModel.DataBean) model.getData();
                    if (bean != null) {
                        // Refreshes the cached member info so that balances read later reflect
                        // what was spent.
                        MemberInfoBean.updateUserInfo(bean.getMemberInfo());

                        //tips
                        ToastUtil.showToastByIOS(mContext, bean.getTips());
                    }

                    //统计埋点
                    if(mTag.equals("FRAGMENT_TAG_EXCHANGE")) {
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "exchange_store_exchange_success");
                    } else {
                        AppsFlyerEventUtil.eventAppsFlyer(mContext, "coins_store_buy_success");
                    }

                    //关闭弹窗
                    dismiss();

                }
            }
        });
    }


    /**
     * Appends a space and mModification after the address and gives only that suffix a color and
     * an underline. Example: area "A,B,C" with suffix "Edit" builds "A,B,C Edit", 10 characters;
     * start = 10 - 4 = 6 and end = 10, which covers "Edit".
     */
    private void setAddress(String area) {
        StringBuilder detailAddress = new StringBuilder();
        //详细地址
        detailAddress.append(area);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(detailAddress);
        builder.append(" ").append(mModification);

        //创建color span对象
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2df8ff"));
        //创建UnderlineSpan对象
        UnderlineSpan underlineSpan = new UnderlineSpan();
        //设置color span的开始和结束位置
        int start_color0_1 = builder.toString().length() - mModification.length();
        int end_color0_1 = builder.toString().length();

        //设置spanBuilder属性
        StringUtils stringUtils = new StringUtils();

        // Every range is the suffix range, so each span covers the same characters.
        int[] starts = new int[]{start_color0_1, start_color0_1, start_color0_1};
        int[] ends = new int[]{end_color0_1, end_color0_1, end_color0_1};
        UpdateAppearance[] spans = new UpdateAppearance[]{colorSpan, underlineSpan};

        stringUtils.setStringStyle(tvAddress, builder, starts, ends, spans, false);
    }
}
