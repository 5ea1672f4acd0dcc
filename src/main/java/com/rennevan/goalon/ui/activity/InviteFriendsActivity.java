/*
 * Runs the invite-friends screen, where a guest is sent to log in and a logged-in user sees and
 * shares their invite code. onCreate inflates the layout, binds views, fills the static labels
 * from string resources and starts an asynchronous fetch of tips that feeds two vertically
 * scrolling text views. onResume reads the login flag each time, picks the guest or member layout
 * and restarts scrolling, which onPause stops. Every click goes through viewClick, which logs an
 * AppsFlyer event and then finishes, jumps to another screen by numeric code, copies the code or
 * opens the share dialog.
 */
package com.rennevan.goalon.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.InviteTipsModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.InviteShareDialog;
import com.rennevan.goalon.ui.views.VerticalTextView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.iv_shop_btn_back)
    ImageView ivShopBtnBack;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_copy_code)
    ImageView ivCopyCode;
    @BindView(R.id.tv_my_invitation)
    TextView tvMyInvitation;
    @BindView(R.id.login_to_invite)
    TextView loginToInvite;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.iv_login_btn)
    TextView ivLoginBtn;
    @BindView(R.id.stv_withdrawal_tip)
    VerticalTextView stvWithdrawalTip;
    @BindView(R.id.stv_withdrawal_money)
    VerticalTextView stvWithdrawalMoney;
    @BindView(R.id.tv_guest_state)
    TextView tvGuestState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_invite_friends);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated; every bound field is null before this line.
        ButterKnife.bind(this);
        setInvitationStyle();
        // The request is asynchronous, so the two scrolling views stay unfilled until the callback
        // runs, which can be after onResume.
        getTips();
        // Shows the code as early as possible; onResume sets it again and also decides whether it
        // is visible at all.
        if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData() != null) {
            tvInvitationCode.setText(UserInfoModel.getUserInfo().getData().getMyInviteCode());
        }
        initView();
    }

    private void initView() {
        // The two arrays line up by position, each view id beside the string id meant for it (13
        // entries each), so an entry added to one needs its partner at the same index in the
        // other.
        int[] viewIds = {R.id.invite_tv_title,
                R.id.invite_tv_earn,
                R.id.invite_tv_money,
                R.id.invite_tv_tips,
                R.id.tv_guest_state,

                R.id.invite_friend_h_rules_title,
                R.id.invite_friend_h_rules_title1,
                R.id.invite_friend_h_rules_tips1,
                R.id.invite_friend_h_rules_title2,
                R.id.invite_friend_h_rules_tips2,
                R.id.invite_friend_h_rules_title3,
                R.id.invite_friend_h_rules_tips3,
                R.id.tv_rules
        };
        int[] stringIds = {R.string.invite_title,
                R.string.invite_earn,
                R.string.invite_money,
                R.string.invite_tips,
                R.string.guest_state,

                R.string.works,
                R.string.step1,
                R.string.step1_desc,
                R.string.step2,
                R.string.step2_desc,
                R.string.step3,
                R.string.step3_desc,
                R.string.rules,
        };

        ResourceUtils.batchSetString(this, viewIds, stringIds);
    }

    private void getTips() {
        // The failure and exception callbacks do nothing, so on any error both scrolling views
        // keep whatever they had and no message is shown.
        InviteTipsModel.tips(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                if (data != null) {
                    // The payload is cast to a list of DataBean; one pass over it fills both
                    // lists, so tipsList and moneyList have the same length and index i of each
                    // comes from the same entry.
                    List<InviteTipsModel.DataBean> dataBeanList = (List<InviteTipsModel.DataBean>) data.getData();
                    List<String> tipsList = new ArrayList<>();
                    List<String> moneyList = new ArrayList<>();
                    for (InviteTipsModel.DataBean dataBean : dataBeanList) {
                        tipsList.add(dataBean.getTip());
                        moneyList.add(dataBean.getMoney());
                    }

                    stvWithdrawalTip.setTextList(tipsList);
                    // Tips are drawn in color_7361ff and amounts in white; the other two arguments
                    // are the same for both views.
                    stvWithdrawalTip.setText(15, 0, mContext.getResources().getColor(R.color.color_7361ff));
                    // Both views get equal still and animation times, so their entries change in
                    // step and tip i stays beside amount i.
                    stvWithdrawalTip.setTextStillTime(3000);
                    stvWithdrawalTip.setAnimTime(500);

                    stvWithdrawalMoney.setTextList(moneyList);
                    stvWithdrawalMoney.setText(15, 0, mContext.getResources().getColor(R.color.White));
                    stvWithdrawalMoney.setTextStillTime(3000);
                    stvWithdrawalMoney.setAnimTime(500);
                    // Scrolling starts only after both text lists have been set.
                    stvWithdrawalTip.startAutoScroll();
                    stvWithdrawalMoney.startAutoScroll();
                }
            }

            @Override
            public void onGetDataFailure(String msg) {

            }

            @Override
            public void onHttpException(int errorCode, String errorContent) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scroll while the screen is not visible; onResume starts it again.
        stvWithdrawalTip.stopAutoScroll();
        stvWithdrawalMoney.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stvWithdrawalTip.startAutoScroll();
        stvWithdrawalMoney.startAutoScroll();
        // Re-checked on every resume, so coming back after logging in elsewhere switches the
        // layout without recreating the activity.
        if (BaseApplication.isLogin) {
            if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData() != null) {
                tvInvitationCode.setText(UserInfoModel.getUserInfo().getData().getMyInviteCode());
            }
            ivCopyCode.setVisibility(View.VISIBLE);
            tvInvitationCode.setVisibility(View.VISIBLE);
            // For a member the code and copy icon are shown, the button reads invite-now with its
            // own background, and the guest notice is hidden.
            ivLoginBtn.setBackground(ResourceUtils.hcDrawable(R.mipmap.invite_friend_btn_invite));
            ivLoginBtn.setText(ResourceUtils.hcString(R.string.invite_btn_now));
            tvGuestState.setVisibility(View.GONE);
        } else {
            // For a guest the code and copy icon are hidden and the same button becomes a login
            // button.
            ivCopyCode.setVisibility(View.GONE);
            tvInvitationCode.setVisibility(View.GONE);
            ivLoginBtn.setBackground(ResourceUtils.hcDrawable(R.mipmap.invite_friend_btn_login));
            ivLoginBtn.setText(ResourceUtils.hcString(R.string.invite_btn_login));
            tvGuestState.setVisibility(View.VISIBLE);
        }

    }

    /**
     * login_to_invite and iv_login_btn share one branch, so both act the same way, depending on
     * the login flag at the moment of the click.
     */
    @OnClick({R.id.iv_shop_btn_back, R.id.tv_rules, R.id.iv_copy_code, R.id.tv_my_invitation, R.id.login_to_invite, R.id.iv_login_btn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_btn_back:
                finish();
                break;
            case R.id.tv_rules:
                // Each branch logs its own AppsFlyer event name before acting.
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_rules");
                ActivityJumpUtils.jump(mContext, 38, null);
                break;
            case R.id.iv_copy_code:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_copy");
                copyCode();
                break;
            case R.id.tv_my_invitation:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_view_my_invitation");
                ActivityJumpUtils.jump(mContext, 26, null);
                break;
            case R.id.login_to_invite:
            case R.id.iv_login_btn:
                // A guest is sent to another screen; a member gets the share dialog with their
                // code.
                if (!BaseApplication.isLogin) {
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_login_to_invite");
                    ActivityJumpUtils.jump(mContext, 28, null);
                } else {
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "invite_invite_now");
                    // Stays empty when user info or its data is missing, and the dialog is still
                    // opened with that value.
                    String inviteCode = "";
                    if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData() != null) {

                        inviteCode = UserInfoModel.getUserInfo().getData().getMyInviteCode();
                    }
                    new InviteShareDialog(mContext, inviteCode).show();
                }
                break;
        }
    }

    private void copyCode() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The copied text is whatever tvInvitationCode shows, which is the value set in onCreate
        // or onResume, not a fresh read from UserInfoModel.
        ClipData mClipData = ClipData.newPlainText("code", tvInvitationCode.getText().toString());
        cmb.setPrimaryClip(mClipData);
        // The confirmation toast text comes from the invitation_code_copy resource.
        ToastUtil.showToastByIOS(mContext, getResources().getString(R.string.invitation_code_copy));
    }

    /**
     * set login click
     */
    ClickableSpan loginClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // Shows a short toast with a fixed literal text, not a resource string.
            Toast.makeText(getApplicationContext(), "未登录", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Built the same way as loginClick but shows a different toast text.
     */
    ClickableSpan invitationClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            Toast.makeText(getApplicationContext(), "邀请", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Wraps the current text of loginToInvite and passes three spans with index-aligned start and
     * end arrays, each span covering the whole text; for a text of 8 characters, the click span,
     * the #fff700 color and the underline all cover 0 to 8.
     */
    private void setLoginStyle() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(loginToInvite.getText().toString());
        int len = builder.toString().length();
        StringUtils stringUtils = new StringUtils();
        stringUtils.setStringStyle(loginToInvite, builder,
                new int[]{0, 0, 0},
                new int[]{len, len, len},
                new UpdateAppearance[]{loginClick, new ForegroundColorSpan(Color.parseColor("#fff700")),
                        new UnderlineSpan()},
                true);
    }

    /**
     * Sets both link texts from string resources, separately from the label table in initView, so
     * these two views get their text here.
     */
    private void setInvitationStyle() {
        StringUtils.setUnderline(tvMyInvitation, ResourceUtils.hcString(R.string.view_my_invitation));
        StringUtils.setUnderline(loginToInvite, ResourceUtils.hcString(R.string.login_to_invite));
    }

}
