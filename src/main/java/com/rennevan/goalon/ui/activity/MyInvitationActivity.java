/*
 * Shows the invitation wallet screen: the user's cash balance, invite earnings, coin and friend
 * counts, and a list of invite records held in a child fragment. The balance is kept in mMoney and
 * re-read from the cached UserInfoModel on create, on resume, on the user-info update event and
 * after the exchange or withdraw dialogs call back, so each button decision uses the latest cached
 * value. This screen sends no request for invite totals; it fills them only from the
 * invite_record_event bus message. Withdrawal is a chain of checks: a balance of at least 10, then
 * a server email check, then the first saved withdraw account, and each failed step opens a dialog
 * that ends the chain.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EmailCheckModel;
import com.rennevan.goalon.model.InviteFriendsRecordModel;
import com.rennevan.goalon.model.MoneyExchangeDiamondModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.WithdrawAccountModel;
import com.rennevan.goalon.ui.dialog.GuestStateDialog;
import com.rennevan.goalon.ui.dialog.InviteShareDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.MoneyExchangeDiamondDialog;
import com.rennevan.goalon.ui.dialog.NoMoneyTipsyDialog;
import com.rennevan.goalon.ui.dialog.VerifyEmailDialog;
import com.rennevan.goalon.ui.dialog.VerifyPayPalAccountDialog;
import com.rennevan.goalon.ui.dialog.WithdrawDialog;
import com.rennevan.goalon.ui.dialog.WithdrawNotEnoughDialog;
import com.rennevan.goalon.ui.fragment.InviteRecordListFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class MyInvitationActivity extends BaseActivity {


    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cash_wallet)
    TextView cashWallet;
    @BindView(R.id.tv_dollar)
    TextView tvDollar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.historical_earning)
    TextView historicalEarning;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_exchange_coins)
    TextView tvExchangeCoins;
    @BindView(R.id.iv_total_icons)
    ImageView ivTotalIcons;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.iv_friends)
    ImageView ivFriends;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_invite_now)
    RelativeLayout ivInviteNow;

    /**
     * Cached cash balance. The exchange button needs it above 0, withdraw needs at least 10, and
     * it is handed to the withdraw dialog.
     */
    private double mMoney;
    /**
     * Total invite earnings from the last invite_record_event; it stays -1 until the first event
     * arrives.
     */
    private double mTargetMoney = -1;
    /**
     * Created on first use and reused on later taps, so repeated clicks show the same instance;
     * mWithdrawNotEnoughDialog and mGuestStateDialog follow the same pattern.
     */
    private NoMoneyTipsyDialog mDialog;
    /**
     * Unlike the other dialogs, this one is replaced on each successful account lookup, because it
     * is built with the balance and account current at that moment.
     */
    private WithdrawDialog mWithdrawDialog;
    private WithdrawNotEnoughDialog mWithdrawNotEnoughDialog;
    private GuestStateDialog mGuestStateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        tvTitle.setText(ResourceUtils.hcString(R.string.my_invitation));

        FragmentManager fm = getSupportFragmentManager();
        // Adds the record fragment only when none tagged invite exists. After a configuration
        // change the restored fragment is reused, and adding again would stack a second list in
        // fl_content.
        if (fm.findFragmentByTag("invite") == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_content, InviteRecordListFragment.getInstance(), "invite");
            transaction.commit();
        }

        // Both calls need the views bound above. initData also registers the bus observers with
        // this activity as lifecycle owner.
        initData();
        initView();
    }

    private void initView() {
        // The two arrays are written in matching order: the first view id lines up with the first
        // string, the second with the second, and so on.
        ResourceUtils.batchSetString(this, new int[]{
                R.id.cash_wallet,
                R.id.invitation_h_bill,
                R.id.historical_earning,
                R.id.tv_withdraw,
                R.id.tv_exchange_coins,
                R.id.tv_total,
                R.id.tv_friends,
                R.id.invitation_h_date,
                R.id.invitation_h_name,
                R.id.iv_login_btn
        }, new int[]{
                R.string.cash_wallet,
                R.string.bill,
                R.string.historical_earning,
                R.string.withdraw,
                R.string.exchange_coins,
                R.string.total_coins,
                R.string.total_coins,
                R.string.date,
                R.string.name,
                R.string.invite_btn_now
        });

        ResourceUtils.batchSetImage(this, new int[]{
                R.id.iv_total_icons,
                R.id.iv_friends
        }, new int[]{
                R.mipmap.my_invitation_middle_icon_coins,
                R.mipmap.my_invitation_middle_icon_friends
        });
    }

    private void initData() {
        // 余额
        if (UserInfoModel.getUserInfo() != null) {
            mMoney = UserInfoModel.getUserInfo().getData().getMoney();
            tvMoney.setText(StringUtils.formatDouble(mMoney));
        }

        // Refreshes the balance whenever user info is reloaded elsewhere. The string payload is
        // ignored, and observing with this activity as owner ties the subscription to its
        // lifecycle.
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // 余额
                if (UserInfoModel.getUserInfo() != null) {
                    mMoney = UserInfoModel.getUserInfo().getData().getMoney();
                    tvMoney.setText(StringUtils.formatDouble(mMoney));
                }
            }
        });

        // Lets any sender of invite_friends_event start the same login check and share dialog as
        // the Invite Now button; the payload is ignored.
        LiveEventBus.get("invite_friends_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                inviteFriends();
            }
        });

        // Receives the invite summary from whoever loads the records. A null payload is skipped
        // and leaves the previous values on screen.
        LiveEventBus.get("invite_record_event", InviteFriendsRecordModel.DataBean.class).observe(this,
                new Observer<InviteFriendsRecordModel.DataBean>() {
            @Override
            public void onChanged(InviteFriendsRecordModel.DataBean result) {
                if (result != null) {
                    mTargetMoney = result.getMoney();
                    // Earnings are shown with a leading dollar sign in front of the formatted
                    // amount, while coins and the invite count are shown as plain numbers.
                    tvEarnings.setText(String.format("$%s", StringUtils.formatDouble(mTargetMoney)));
                    tvCoinNum.setText(String.valueOf(result.getCoin()));
                    tvInviteNum.setText(String.valueOf(result.getCount()));
                    List<InviteFriendsRecordModel.DataBean.ListBean> list = result.getList();
                    // The Invite Now button is hidden while the record list is null or empty and
                    // shown once it holds at least one record.
                    if (list == null || list.size() == 0) {
                        ivInviteNow.setVisibility(View.GONE);
                    } else {
                        ivInviteNow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.exchange_record_btn_back, R.id.rl_bill, R.id.tv_withdraw, R.id.tv_exchange_coins,
            R.id.iv_friends, R.id.iv_invite_now})
    public void viewClick(View view) {
        // One handler serves every bound click target and branches on the view id; the listener in
        // the binding class drops rapid repeat taps before they get here.
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
                finish();
                break;
            case R.id.iv_invite_now:// 点击【立即邀请】
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_my_invitation_invite_now");
                inviteFriends();
                break;
            case R.id.rl_bill:
                ActivityJumpUtils.jump(mContext, 39, null);
                break;
            case R.id.tv_exchange_coins:// 点击【钻石兑换】
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_my_invitation_exchange_diamonds");
                // A balance of 0 or less shows the no-money tip instead of requesting the ratio.
                // For example, mMoney 0.0 opens the tip and 0.01 goes on to exchangeDiamond.
                if (mMoney <= 0) {
                    if (mDialog == null) {
                        mDialog = new NoMoneyTipsyDialog(mContext);
                    }
                    mDialog.dialogShow();
                } else {
                    exchangeDiamond();
                }
                break;
            case R.id.tv_withdraw:// 点击【提现】
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_my_invitation_withdraw");
                withdraw();
                break;
        }
    }

    /**
     * 钻石兑换
     */
    private void exchangeDiamond() {
        // Fetches the money-to-diamond ratio first so the dialog can be built with it. Both
        // failure paths show the same failure dialog with the server message.
        MoneyExchangeDiamondModel.getExchangeRatio(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int httpCode, String failure) {
                MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.result_failed_title), failure);
            }

            @Override
            public void onGetDataFailure(String failure) {
                MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.result_failed_title), failure);
            }

            @Override
            public void onGetDataSucceed(BaseModel data) {
                MoneyExchangeDiamondModel model = (MoneyExchangeDiamondModel) data;
                MoneyExchangeDiamondDialog dialog = new MoneyExchangeDiamondDialog(mContext, model.getData().getRatio());
                dialog.show();
                // When the dialog calls back, the balance is re-read from cached user info and
                // shown again, so the wallet matches whatever the cache holds after the exchange.
                dialog.setListener(() -> {
                    // 余额
                    if (UserInfoModel.getUserInfo() != null) {
                        mMoney = UserInfoModel.getUserInfo().getData().getMoney();
                        tvMoney.setText(StringUtils.formatDouble(mMoney));
                    }
                });
            }
        });
    }

    /**
     * 提现
     */
    private void withdraw() {
        // 余额小于10，不能提现，弹出窗口
        if (mMoney < 10) {
            // For example, a balance of 9.99 lands here and shows the not-enough dialog, while
            // exactly 10 passes on to checkEmail.
            if (mWithdrawNotEnoughDialog == null) {
                mWithdrawNotEnoughDialog = new WithdrawNotEnoughDialog(mContext);
            }
            mWithdrawNotEnoughDialog.dialogShow();
        } else {
            // 验证邮箱
            checkEmail();
        }
    }

    /**
     * 检查邮箱
     */
    private void checkEmail() {
        // Asks the server whether the email is verified. Code 200 continues to the account check;
        // any other code opens the verify dialog and ends the flow. Transport and data failures
        // only show a toast.
        EmailCheckModel.emailCheck(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int httpCode, String failure) {
                ToastUtil.showToastByIOS(mContext, failure);
            }

            @Override
            public void onGetDataFailure(String failure) {
                ToastUtil.showToastByIOS(mContext, failure);
            }

            @Override
            public void onGetDataSucceed(BaseModel data) {
                if (data.getCode() == 200) {
                    // 检查PayPal账号（获取提现账号列表，只取第一条数据）
                    checkPayPalAccount();
                } else { // 邮箱地址未认证，先提示：
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "email_check_invite_friend");// 弹窗-邮箱认证

                    new VerifyEmailDialog(mContext).show();
                }
            }
        });
    }

    /**
     * 检查PayPal账号（获取提现账号列表，只取第一条数据）
     */
    private void checkPayPalAccount() {
        WithdrawAccountModel.getWithdrawAccount(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int httpCode, String failure) {
                ToastUtil.showToastByIOS(mContext, failure);
            }

            @Override
            public void onGetDataFailure(String failure) {
                ToastUtil.showToastByIOS(mContext, failure);
            }

            @Override
            public void onGetDataSucceed(BaseModel data) {
                // A null response does nothing, so the flow stops silently.
                if (data != null) {
                    // The payload is cast to a list of accounts; only the first entry's account
                    // and id reach the dialog, together with the current balance.
                    List<WithdrawAccountModel.DataBean> list = (List<WithdrawAccountModel.DataBean>) data.getData();
                    // An empty list means no withdraw account is saved, so the user is sent to set
                    // one up instead.
                    if (list.size() != 0) {
                        mWithdrawDialog = new WithdrawDialog(mContext, mMoney, list.get(0).getAccount(), list.get(0).getId());
                        mWithdrawDialog.dialogShow();
                        // Re-reads the balance when the withdraw dialog closes, whether or not a
                        // withdrawal was made.
                        mWithdrawDialog.setOnDismissListener(dialog -> {
                            // 余额
                            if (UserInfoModel.getUserInfo() != null) {
                                mMoney = UserInfoModel.getUserInfo().getData().getMoney();
                                tvMoney.setText(StringUtils.formatDouble(mMoney));
                            }
                        });
                    } else {
                        // 设置提现账号
                        setWithdrawAccount();
                    }
                }
            }
        });
    }

    /**
     * 设置提现账号
     */
    private void setWithdrawAccount() {
        new VerifyPayPalAccountDialog(mContext).dialogShow();
    }


    /**
     * 邀请好友
     */
    private void inviteFriends() {
        // Guests get the login prompt and never reach the share dialog.
        if (!BaseApplication.isLogin) {
            if (mGuestStateDialog == null) {
                mGuestStateDialog = new GuestStateDialog(mContext);
            }
            mGuestStateDialog.dialogShow();
            return;
        }

        // Falls back to an empty string when user info or its data is missing, so the share dialog
        // still opens.
        String mInviteUrl = "";
        if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData() != null) {
            mInviteUrl = UserInfoModel.getUserInfo().getData().getMyInviteCode();
        }
        new InviteShareDialog(mContext, mInviteUrl).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reading on each resume picks up balance changes made in other screens while this one
        // was in the background.
        if (UserInfoModel.getUserInfo() != null) {
            mMoney = UserInfoModel.getUserInfo().getData().getMoney();
            tvMoney.setText(StringUtils.formatDouble(mMoney));
        }
    }
}
