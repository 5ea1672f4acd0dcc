/*
 * Builds the settings screen: it inflates the layout, binds its views through ButterKnife, fills
 * localized labels, and sends every bound click to one switch in viewClick. The music and sound
 * toggles are mirrored in two boolean fields and saved under the "MUSIC" and "SOUND" preference
 * keys. onResume reads those keys back, so the switch images match the stored state each time the
 * screen returns. Two LiveEventBus channels keep the view current: a language switch reruns
 * initView, and a feedback-history-read event clears the badge on the contact label. Logout clears
 * local login state, moves to the login screen, then notifies the server through LogoutPresenter.
 */
package com.rennevan.goalon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.presenter.LogoutPresenter;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.activity.LoginActivity;
import com.rennevan.goalon.ui.dialog.SwitchLanguageDialog;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.BadgeView;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.SoundUtils;
import com.rennevan.goalon.utils.ToastUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SettingsFragment extends BaseFragment {
    /**
     * Returns a new instance on every call, with no arguments bundle set.
     */
    public static Fragment getInstance() {
        return new SettingsFragment();
    }
    /**
     * Created in onCreateView, so the logout branch of viewClick depends on the view having been
     * created first.
     */
    private LogoutPresenter mPresenter;

    @BindView(R.id.iv_music_btn)
    ImageView ivMusicBtn;
    @BindView(R.id.iv_sound_btn)
    ImageView ivSoundBtn;
    @BindView(R.id.rl_language)
    RelativeLayout rlLanguage;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.rl_terms_of_use)
    RelativeLayout rlTermsOfUse;
    @BindView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.rl_app_version)
    RelativeLayout rlAppVersion;
    @BindView(R.id.iv_logout)
    TextView ivLogout;
    @BindView(R.id.setting_tv_volume)
    TextView settingTvVolume;
    @BindView(R.id.setting_tv_music)
    TextView settingTvMusic;
    @BindView(R.id.setting_tv_sound)
    TextView settingTvSound;
    @BindView(R.id.setting_tv_info)
    TextView settingTvInfo;
    @BindView(R.id.setting_tv_recommend)
    TextView settingTvRecommend;
    @BindView(R.id.setting_tv_language)
    TextView settingTvLanguage;
    @BindView(R.id.setting_tv_privacy_policy)
    TextView settingTvPrivacyPolicy;
    @BindView(R.id.setting_tv_term_use)
    TextView settingTvTermUse;
    @BindView(R.id.setting_tv_contact)
    TextView settingTvContact;
    @BindView(R.id.setting_tv_version)
    TextView settingTvVersion;
    @BindView(R.id.recommended)
    RelativeLayout mLayoutAppRecommended;

    /**
     * Badge attached to the contact label; it shows the unread feedback count, or nothing when set
     * to 0.
     */
    private BadgeView mBvHistory;

    /**
     * Both flags start as on, which matches the default true used when the stored preferences are
     * read; onResume overwrites them from storage.
     */
    private boolean isMusicOn = true;
    private boolean isSoundOn = true;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release the view
     * references.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before any field access below, because the annotated view fields stay
        // null until it runs.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new LogoutPresenter();
        tvAppVersion.setText(BaseApplication.getVersion());
        initView();

        // The observer is tied to this fragment's lifecycle. The event payload is ignored, and the
        // labels and the recommended row are simply rebuilt in the current language.
        LiveEventBus.get("SWITCH_LANGUAGE_EVENT", String.class).observe(this, s -> initView());
        mBvHistory = new BadgeView(mContext)
                .setBadgeType(0)
                .setBadgeOverlap(false)
                .setBadgeMargins(AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 15), 0);

        mBvHistory.bindToTargetView(settingTvContact);
        // The count is shown only when the cached badge model and its data exist and the feedback
        // number is positive. For example, a count of 3 shows 3, while a missing model or a count
        // of 0 both set the badge to 0.
        if (BadgeModel.getBadgeModel() != null && BadgeModel.getBadgeModel().getData() != null && BadgeModel.getBadgeModel().getData().getFeedBackNum() > 0) {
            mBvHistory.setBadgeNumber(BadgeModel.getBadgeModel().getData().getFeedBackNum());
        } else {
            mBvHistory.setBadgeNumber(0);
        }
        // Clears the badge when the history is read elsewhere, without fetching the count again.
        LiveEventBus.get("FEEDBACK_HISTORY_READ_EVENT", String.class).observe(this, s -> mBvHistory.setBadgeNumber(0));
        return rootView;
    }

    private void initView() {
        // The two arrays are paired by index, so the eleventh view (the logout text) gets the
        // eleventh string id. Adding a label means adding its string id at the same position.
        ResourceUtils.batchSetString(new TextView[]{settingTvVolume, settingTvMusic, settingTvSound, settingTvInfo, settingTvRecommend, settingTvLanguage, settingTvPrivacyPolicy, settingTvTermUse, settingTvContact, settingTvVersion, ivLogout}, new int[]{R.string.volume, R.string.music, R.string.sound, R.string.info, R.string.recommend, R.string.language, R.string.privacy_policy, R.string.terms_of_use, R.string.pop_title_feedback_top, R.string.app_version, R.string.btn_log_out});
        // In audit mode the recommended row is hidden. Because initView reruns on each language
        // switch, this check is repeated then too.
        if (VersionCheckModel.isAudit()) {
            mLayoutAppRecommended.setVisibility(View.GONE);
        } else {
            mLayoutAppRecommended.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored state on every resume so changes saved elsewhere appear here; a
        // missing key counts as on.
        isMusicOn = BaseApplication.getSpUtil().getBoolean("MUSIC", true);
        if (isMusicOn) {
            ivMusicBtn.setImageResource(R.mipmap.index_pop_settings_btn_on_bg);
        } else {
            ivMusicBtn.setImageResource(R.mipmap.index_pop_settings_btn_off_bg);
        }
        isSoundOn = BaseApplication.getSpUtil().getBoolean("SOUND", true);
        if (isSoundOn) {
            ivSoundBtn.setImageResource(R.mipmap.index_pop_settings_btn_on_bg);
        } else {
            ivSoundBtn.setImageResource(R.mipmap.index_pop_settings_btn_off_bg);
        }
    }

    @OnClick({R.id.iv_music_btn, R.id.iv_sound_btn, R.id.rate_us, R.id.recommended, R.id.rl_language, R.id.rl_privacy_policy, R.id.rl_terms_of_use, R.id.rl_contact_us, R.id.rl_app_version, R.id.iv_logout})
    public void viewClick(View v) {
        // mBundle stays null in every branch except rate_us, which is the only one that adds an
        // extra.
        Bundle mBundle = null;        switch (v.getId()) {
            case R.id.iv_logout:
                // Local login state is cleared and the activity stack is reduced to the login
                // screen before the server call, so the user does not wait on the network. Server
                // errors are only shown as toasts.
                UserInfoModel.setUserInfoBean(null);
                BaseApplication.isLogin = false;
                startActivity(new Intent(mContext, LoginActivity.class));
                // Closes every open activity except LoginActivity, so back navigation cannot
                // return to signed-in screens.
                BaseActivity.closeAllActivitiesExcept(LoginActivity.class);
                // The token is read from the cached LoginModel. The success callback is empty
                // because the screen has already switched to login.
                mPresenter.logout("2", LoginModel.getLoginModel().getData().getToken().getTokenValue(), new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int errCode, String errInfo) {
                        ToastUtil.showToastByIOS(mContext, errInfo);
                    }

                    @Override
                    public void onGetDataFailure(String msg) {
                        ToastUtil.showToastByIOS(mContext, msg);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel baseModel) {

                    }
                });
                break;
            case R.id.iv_music_btn:
                // Each toggle flips the image, the flag and the background loop together, and the
                // new value is then saved so onResume agrees with it next time.
                if (isMusicOn) {
                    ivMusicBtn.setImageResource(R.mipmap.index_pop_settings_btn_off_bg);
                    isMusicOn = false;
                    SoundUtils.stop();
                } else {
                    ivMusicBtn.setImageResource(R.mipmap.index_pop_settings_btn_on_bg);
                    isMusicOn = true;
                    SoundUtils.playSoundLoop(mContext, R.raw.global_bgm);
                }
                BaseApplication.getSpUtil().putBoolean("MUSIC", isMusicOn);
                break;
            case R.id.iv_sound_btn:
                // Only the image, the flag and the stored "SOUND" key change here; nothing is
                // played or stopped.
                if (isSoundOn) {
                    ivSoundBtn.setImageResource(R.mipmap.index_pop_settings_btn_off_bg);
                    isSoundOn = false;
                } else {
                    ivSoundBtn.setImageResource(R.mipmap.index_pop_settings_btn_on_bg);
                    isSoundOn = true;
                }
                BaseApplication.getSpUtil().putBoolean("SOUND", isSoundOn);
                break;
            case R.id.rl_contact_us:
                // Each destination is chosen by the integer code passed to ActivityJumpUtils.jump.
                // These calls pass the still-null bundle because they carry no extras.
                ActivityJumpUtils.jump(mContext, 22, mBundle);
                break;
            case R.id.rl_language:
                new SwitchLanguageDialog(mContext).show();
                break;
            case R.id.recommended:
                ActivityJumpUtils.jump(mContext, 31, mBundle);
                break;
            case R.id.rate_us:
                // The rate-us target gets the app_url string resource under the key "url".
                mBundle = new Bundle();
                mBundle.putString("url", ResourceUtils.hcString(R.string.app_url));
                ActivityJumpUtils.jump(mContext, 10, mBundle);
                break;
            case R.id.rl_terms_of_use:
                ActivityJumpUtils.jump(mContext, 34, mBundle);
                break;
            case R.id.rl_privacy_policy:
                ActivityJumpUtils.jump(mContext, 33, mBundle);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view goes away, since the fragment instance
        // can outlive its view.
        unbinder.unbind();
    }
}
