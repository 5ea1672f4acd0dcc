/*
 * Runs the exchange store screen. It shows the user's coupon count from UserInfoModel, places a
 * DiamondStoreListFragment in the content frame, and handles the back, history and get-ticket
 * buttons. The count is re-read from the shared cached user info on resume and whenever
 * update_user_info_success_event fires. getUserInfo fetches fresh info, stores it as the shared
 * user info, and then redraws the count. initView applies backgrounds, images and texts from
 * resources after binding.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.fragment.DiamondStoreListFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.ToastUtil;

/**
 * 兑换商城
 */
public class ExchangeStoreActivity extends BaseActivity {
    @BindView(R.id.iv_shop_btn_back)
    ImageView ivShopBtnBack;
    @BindView(R.id.iv_exchange_record_list)
    ImageView ivExchangeRecordList;
    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_exchange_store);
        ButterKnife.bind(this);

        // This first value comes from the cached user info and can be stale until onResume or the
        // bus event refreshes it.
        tvTicketNum.setText(UserInfoModel.getCouponStr());

        FragmentManager mFManager = getSupportFragmentManager();
        // The same tag string is used for the lookup, the fragment's getInstance argument and the
        // add call. Changing only one of them would let a recreated activity add a duplicate
        // fragment.
        if (mFManager.findFragmentByTag("FRAGMENT_TAG_EXCHANGE") == null) {
            FragmentTransaction fragmentTransaction = mFManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_content, DiamondStoreListFragment.getInstance("FRAGMENT_TAG_EXCHANGE"), "FRAGMENT_TAG_EXCHANGE");
            fragmentTransaction.commit();
        }
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is active.
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateTicketNum();
            }
        });
        initView();
    }

    /**
     * Each pair of id and resource arrays is written in matching order. For example, iv_ticket is
     * listed with the big ticket icon and iv_shop_btn_back with the back icon. Adding an id
     * without its resource at the same position would pair the wrong items.
     */
    private void initView() {
        int[] viewContentID = new int[]{
                R.id.fl_content
        };
        int[] drawables = new int[]{
                R.drawable.shop_exchange_bg_center_img
        };
        ResourceUtils.batchSetBackground(this, viewContentID, drawables);
        ResourceUtils.batchSetString(this, new int[]{R.id.exchange_tv_title, R.id.iv_get_ticket},
                new int[]{R.string.exchange_store_title, R.string.btn_get_ticket});
        ResourceUtils.batchSetImage(this, new int[]{R.id.iv_ticket, R.id.iv_shop_btn_back, R.id.iv_exchange_record_list},
                new int[]{R.mipmap.shop_exchange_middle_icon_ticket_big, R.mipmap.store_back_icon, R.mipmap.shop_top_nav_right_icon});
    }

    public void updateTicketNum() {
        // The null check skips the update if the binding has already cleared the field.
        if (tvTicketNum != null)
            tvTicketNum.setText(UserInfoModel.getCouponStr());
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_shop_btn_back, R.id.iv_exchange_record_list, R.id.iv_get_ticket})
    public void viewClick(View view) {
        // Each navigation case logs an AppsFlyer event name before calling ActivityJumpUtils.jump,
        // which receives the literal codes 37 and 8 with no extra data.
        switch (view.getId()) {
            case R.id.iv_shop_btn_back://返回
                finish();
                break;
            case R.id.iv_exchange_record_list://兑换历史
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "exchange_store_record");
                ActivityJumpUtils.jump(mContext, 37, null);
                break;
            case R.id.iv_get_ticket://获取卡券兑换券
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "exchange_store_get_ticket");
                ActivityJumpUtils.jump(mContext, 8, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached count every time the screen returns to the foreground, so changes
        // made on other screens appear here.
        tvTicketNum.setText(UserInfoModel.getCouponStr());
    }

    protected void getUserInfo() {
        // Both failure callbacks show the message as a toast and leave the displayed count
        // unchanged.
        UserInfoModel.requestUserInfo(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int code, String msg) {
                ToastUtil.showToastByIOS(mContext, msg);
            }

            @Override
            public void onGetDataFailure(String msg) {
                ToastUtil.showToastByIOS(mContext, msg);
            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                // A null model is ignored. Otherwise the model is cast to UserInfoModel and saved
                // as the shared user info before the count is redrawn from it.
                if (baseModel != null) {
                    UserInfoModel userInfoModel = (UserInfoModel) baseModel;
                    UserInfoModel.setUserInfoBean(userInfoModel);
                    tvTicketNum.setText(UserInfoModel.getCouponStr());
                }
            }
        });
    }
}
