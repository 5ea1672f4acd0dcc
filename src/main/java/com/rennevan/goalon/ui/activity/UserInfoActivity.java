/*
 * Shows the signed-in user's avatar, frame, id, name, coin and diamond balances, and a menu of
 * account entries whose clicks are routed through onViewClicked. onCreate binds the views and
 * fills them from the static UserInfoModel snapshot. It then hides rows according to
 * VersionCheckModel flags. After that, LiveEventBus observers registered in initData re-run
 * initUserInfo or updateFrame whenever other screens broadcast a change. The visibility of tvEmail
 * doubles as the "email already verified" flag that verifyEmail checks, so initUserInfo must run
 * before any call to verifyEmail.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.dialog.GuestStateDialog;
import com.rennevan.goalon.ui.dialog.InviteCodeDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.VerifyEmailDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

/**
 * 个人信息界面
 */
public class UserInfoActivity extends BaseActivity {

	@BindView(R.id.iv_avatar)
	ImageView         mIvAvatar;
	@BindView(R.id.iv_avatar_frame)
	ImageView         ivAvatarFrame;
	@BindView(R.id.user_info_tv_id)
	TextView          mTvId;
	@BindView(R.id.user_info_tv_name)
	TextView          mTvName;
	@BindView(R.id.user_info_level)
	TextView          mLevel;
	@BindView(R.id.user_info_progress_empiric)
	ProgressBar       mProgressEmpiric;
	@BindView(R.id.user_info_tv_empiric)
	TextView          mTvEmpiric;
	@BindView(R.id.user_info_tv_coin)
	TextView          mTvCoin;
	@BindView(R.id.user_info_tv_diamond)
	TextView          mTvDiamond;
	@BindView(R.id.user_info_layout_level)
	LinearLayout      userInfoLayoutLevel;
	@BindView(R.id.user_info_btn_store)
	TextView          userInfoBtnStore;
	@BindView(R.id.user_info_btn_exchange)
	TextView          userInfoBtnExchange;
	@BindView(R.id.user_info_layout_money)
	LinearLayout      userInfoLayoutMoney;
	@BindView(R.id.ll_invite_code)
	LinearLayout      llInviteCode;
	@BindView(R.id.user_info_layout_transactions)
	LinearLayout      userInfoLayoutTransactions;
	@BindView(R.id.user_info_layout_account)
	LinearLayout      userInfoLayoutAccount;
	@BindView(R.id.user_info_layout_verify_email)
	LinearLayout      userInfoLayoutVerifyEmail;
	@BindView(R.id.user_info_layout_exchange)
	LinearLayout      userInfoLayoutExchange;
	@BindView(R.id.ll_my_address)
	LinearLayout      llMyAddress;
	@BindView(R.id.user_info_btn_close)
	ImageView         userInfoBtnClose;
	@BindView(R.id.tv_email)
	TextView          tvEmail;
	@BindView(R.id.tv_invite_code)
	TextView          tvInviteCode;
	@BindView(R.id.tv_my_transactions)
	TextView          tvMyTransactions;
	@BindView(R.id.tv_account_history)
	TextView          tvAccountHistory;
	@BindView(R.id.btn_email)
	TextView          btnEmail;
	@BindView(R.id.tv_exchange)
	TextView          tvExchange;
	@BindView(R.id.tv_my_address)
	TextView          tvMyAddress;
	@BindView(R.id.tv_withdraw)
	TextView          tvWithdraw;
	@BindView(R.id.ll_withdraw)
	LinearLayout      llWithdraw;
	/**
	 * Kept only so the dismiss listener set in verifyEmail has an owner; a new dialog replaces it
	 * on every verification attempt.
	 */
	private VerifyEmailDialog mVerifyEmailDialog;
	private InviteCodeDialog mDialog;

	/**
	 * Created lazily on the first guest tap and reused afterwards, unlike the invite-code dialog,
	 * which is rebuilt on every tap.
	 */
	private GuestStateDialog mGuestStateDialog;
	@BindView(R.id.user_info_layout_diamond)
	LinearLayout mLayoutDiamond;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//沉浸式状态栏
		fullScreen(this, false);
		setContentView(R.layout.activity_user_info);
		// Must run before initUserInfo and every other view access, because until ButterKnife
		// assigns them, all @BindView fields are null.
		ButterKnife.bind(this);
		// Runs before the extra check below, because verifyEmail decides from tvEmail's
		// visibility, which only this call sets.
		initUserInfo();
		initData();
		// An int extra "str" equal to 9 makes the screen open straight into email verification; a
		// missing bundle or missing key reads as 0 and does nothing.
		Bundle data = ActivityJumpUtils.getData(getIntent());
		// 9: 打开时直接验证email
		if (data != null && data.getInt("str", 0) == 9) {
			verifyEmail();
		}

		// The withdraw row is hidden unconditionally, so its click case is reachable only if
		// something else makes the row visible.
		llWithdraw.setVisibility(View.GONE);
		// These hides come after initUserInfo, which leaves the invite row untouched in audit
		// mode. Later event-driven refreshes never make any of these rows visible again.
		if (VersionCheckModel.isAudit()) {
			//邀请码
			llInviteCode.setVisibility(View.GONE);
			//我的兑换
			userInfoLayoutExchange.setVisibility(View.GONE);
			//我的地址
			llMyAddress.setVisibility(View.GONE);
		}

		// Audit mode hides the exchange and address rows a second time here; the diamond balance
		// is hidden in audit mode and also when exchange is forbidden.
		if (VersionCheckModel.isAudit() || VersionCheckModel.isForbiddenExchange()) {
			//我的兑换
			userInfoLayoutExchange.setVisibility(View.GONE);
			//我的地址
			llMyAddress.setVisibility(View.GONE);
			//钻石
			mLayoutDiamond.setVisibility(View.GONE);
		}
		// Only sets localized labels; it touches no visibility, so its position after the hides
		// does not matter.
		initView();
	}

	/**
	 * Re-run by the coin and profile update events, so it must stay idempotent: it only overwrites
	 * view contents and shows, never hides, the email line.
	 */
	private void initUserInfo() {
		// With no cached user, the views keep their layout defaults; there is no placeholder text.
		if (UserInfoModel.getUserInfo() != null) {
			UserInfoModel.DataBean data = UserInfoModel.getUserInfo().getData();
			// An empty avatar URL falls back to the bundled default icon through the same Glide
			// options, so the size and shape match a remote avatar.
			if (StringUtils.isEmpty(data.getAvatar())) {
				Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal)).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
			} else {
				Glide.with(mContext).load(data.getAvatar()).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
			}
			// Formatting with "%s" turns the uid into text, so setText never receives it as a
			// resource id.
			mTvId.setText(String.format("%s", data.getUid()));
			mTvName.setText(data.getUsername());
			// Balances pass through doubleRemoveDecimal before display rather than through a plain
			// string conversion.
			mTvCoin.setText(StringUtils.doubleRemoveDecimal(data.getCoin()));
			mTvDiamond.setText(StringUtils.doubleRemoveDecimal(data.getDiamond()));
			// In audit mode the invite row is left alone here; onCreate hides it. Otherwise an
			// invitedStatus of 1 hides it and any other value shows it.
			if (!VersionCheckModel.isAudit()) {
				llInviteCode.setVisibility(data.getInvitedStatus() == 1 ? View.GONE : View.VISIBLE);
			}
			// Only status 1 reveals the verified address; the line is never hidden again here, so
			// a refresh cannot undo a verification shown earlier.
			if (UserInfoModel.getUserInfo().getData().getEmailVfStatus() == 1) {
				tvEmail.setVisibility(View.VISIBLE);
				tvEmail.setText(UserInfoModel.getUserInfo().getData().getEmail());
			}
		}
	}

	private void initView() {
		//国际化
		ResourceUtils.batchSetString(new TextView[]{userInfoBtnStore, userInfoBtnExchange, tvInviteCode, tvMyTransactions, tvAccountHistory, btnEmail, tvExchange, tvMyAddress, tvWithdraw},
				new int[]{R.string.user_info_more, R.string.user_info_more, R.string.user_info_invitation_code, R.string.user_info_my_transactions, R.string.user_info_account_history, R.string.user_info_verify_email, R.string.user_info_my_exchange, R.string.user_info_my_address, R.string.withdraw_mex});
	}

	/**
	 * Re-evaluates invite-row visibility on every return to the screen, so a code redeemed in a
	 * dialog or another screen takes effect. The null check on llInviteCode guards use after the
	 * views are unbound.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (llInviteCode != null && UserInfoModel.getUserInfo() != null) {
			if (!VersionCheckModel.isAudit()) {
				llInviteCode.setVisibility(UserInfoModel.getUserInfo().getData().getInvitedStatus() == 1 ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * Each observer is tied to this activity's lifecycle, so it is removed when the activity is
	 * destroyed. The string payloads are ignored; every handler re-reads shared state instead.
	 */
	private void initData() {
		updateFrame();
		// A coin update and a profile update both trigger a full initUserInfo, which also reloads
		// the avatar and name, not just the balances.
		LiveEventBus.get("UPDATE_MAIN_COINS_EVENT", String.class).observe(this, s -> initUserInfo());

		LiveEventBus.get("update_user_info_success_event", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				initUserInfo();
			}
		});
		LiveEventBus.get("update_frame_event", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				updateFrame();
			}
		});
		LiveEventBus.get("update_head_image_event", String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				// The new avatar URL comes from shared preferences under "AVATAR_URL", not from
				// the event. An empty value leaves the current image in place.
				final String imageUrl = BaseApplication.getSpUtil().getString("AVATAR_URL", "");
				if (!TextUtils.isEmpty(imageUrl)) {
					// Loads through setCircleImage rather than the getIconOptions path used in
					// initUserInfo; a later profile event will reload the avatar the other way.
					GlideUtil.setCircleImage(mContext, mIvAvatar, imageUrl);
				}
			}
		});
	}

	/**
	 * 更新用户头像框
	 */
	private void updateFrame() {
		// Called from initData before any user may be cached, so the early return leaves the frame
		// image as the layout set it.
		if (UserInfoModel.getUserInfo() == null) {
			return;
		}
		String avatarFrame = UserInfoModel.getUserInfo().getData().getAvatarFrame();
		// An empty frame URL falls back to the bundled default frame, so the frame view is always
		// filled once a user exists.
		if (TextUtils.isEmpty(avatarFrame)) {
			Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big)).apply(GlideUtil.getIconFrameOptions()).into(ivAvatarFrame);
		} else {
			Glide.with(mContext).load(avatarFrame).apply(GlideUtil.getIconFrameOptions()).into(ivAvatarFrame);
		}
	}

	/**
	 * Every id listed here must be matched by a click wiring in the view binding class; ids
	 * without a case below are ignored by the switch.
	 */
	@OnClick({R.id.user_info_layout_exchange, R.id.user_info_layout_account, R.id.iv_avatar_frame, R.id.user_info_btn_store, R.id.user_info_btn_exchange, R.id.ll_invite_code, R.id.user_info_layout_transactions, R.id.user_info_layout_verify_email, R.id.ll_my_address, R.id.ll_withdraw, R.id.user_info_btn_close})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_avatar_frame:
				//头像框
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_avatar");
				ActivityJumpUtils.jump(mContext, 30, null);
				// Only the frame entry closes this screen after navigating; every other entry
				// keeps it on the back stack.
				finish();
				break;
			case R.id.user_info_btn_store:
				//商城
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_store");
				ActivityJumpUtils.jump(mContext, 15, null);
				break;
			case R.id.user_info_btn_exchange://我兑换
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_exchange");
				ActivityJumpUtils.jump(mContext, 7, null);
				break;
			case R.id.ll_invite_code:
				//邀请码
				if (!BaseApplication.isLogin) {
					// Guests (isLogin false) get the guest prompt and return before the analytics
					// event, so no invite-code event is logged for them.
					if (mGuestStateDialog == null) {
						mGuestStateDialog = new GuestStateDialog(mContext);
					}
					mGuestStateDialog.dialogShow();
					return;
				}
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_invitation_code");
				// A fresh dialog replaces mDialog on each tap; any previous one is not dismissed
				// here.
				mDialog = new InviteCodeDialog(mContext);
				mDialog.show();
				break;
			case R.id.ll_my_address:
				//我的地址
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_my_address");
				Bundle bundle = new Bundle();
				// The target screen gets a "type" of 0 in its bundle; the other jumps pass no
				// extras.
				bundle.putInt("type", 0);
				ActivityJumpUtils.jump(mContext, 27, bundle);
				break;
			// Unlike most entries, withdraw and account history log no analytics event before
			// jumping.
			case R.id.ll_withdraw:
				//出币
				ActivityJumpUtils.jump(mContext, 43, null);

				break;
			case R.id.user_info_layout_transactions://我的交易
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_my_transactions");
				ActivityJumpUtils.jump(mContext, 11, null);
				break;
			case R.id.user_info_layout_account: //账户流水
				ActivityJumpUtils.jump(mContext, 36, null);
				break;
			case R.id.user_info_layout_verify_email: //验证email
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_verify_email");
				// Two separate analytics events are logged for the same tap, followed by the same
				// verification used by the launch extra.
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "email_check_user_info");
				verifyEmail();
				break;
			case R.id.user_info_layout_exchange://我的兑换
				AppsFlyerEventUtil.eventAppsFlyer(mContext, "user_info_my_exchange");
				ActivityJumpUtils.jump(mContext, 47, null);
				break;
			case R.id.user_info_btn_close: //关闭
				finish();
				break;
		}
	}

	/**
	 * Shared by the menu row and the launch extra. It relies on tvEmail being shown only after a
	 * status of 1, and shows a failure-style message instead of reopening the dialog.
	 */
	private void verifyEmail() {
		if (tvEmail.getVisibility() == View.VISIBLE) {
			MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.user_info_email_has_been_verified), "");
			return;
		}
		mVerifyEmailDialog = new VerifyEmailDialog(mContext);
		mVerifyEmailDialog.show();
		// After the dialog closes, the status is read again from UserInfoModel, which the dialog
		// is expected to have updated; if it is still not 1, nothing changes.
		mVerifyEmailDialog.setOnDismissListener(dialogInterface -> {
			if (UserInfoModel.getUserInfo() != null && UserInfoModel.getUserInfo().getData().getEmailVfStatus() == 1) {
				// The dismiss can arrive after unbind has cleared the views, so a null tvEmail is
				// skipped.
				if (tvEmail != null) {
					tvEmail.setVisibility(View.VISIBLE);
					tvEmail.setText(UserInfoModel.getUserInfo().getData().getEmail());
				}
			}
		});
	}


}
