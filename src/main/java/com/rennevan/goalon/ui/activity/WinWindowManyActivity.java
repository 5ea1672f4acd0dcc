/*
 * Shows a win window covering several awards at once. onCreate reads the award count and bonus
 * from the launching Intent and writes them into the visible texts and into a separate share
 * panel. It then loads the current user's name, avatar and avatar frame into that panel. viewClick
 * handles three buttons: close finishes the activity, the view button opens another screen through
 * ActivityJumpUtils and finishes, and share shows the panel, waits one UI pass, then hands it to
 * ScreenShotShareActivity before finishing.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

public class WinWindowManyActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_win_tips)
    TextView tvWinTips;
    @BindView(R.id.tv_coin_win)
    TextView tvCoinWin;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_win_view)
    RelativeLayout rlWinView;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivHeaderFrame;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_msg)
    TextView tvShareMsg;
    @BindView(R.id.tv_share_tips)
    TextView tvShareTips;
    @BindView(R.id.win_window_layout_share)
    RelativeLayout winWindowLayoutShare;
    @BindView(R.id.win_window_share_tv_share_app_tips)
    TextView tvShareAppTips;
    @BindView(R.id.win_window_share_tv_share_app_msg)
    TextView tvShareAppMsg;
    @BindView(R.id.tv_coin_win_share)
    TextView tvCoinShare;
    @BindView(R.id.iv_coin_share)
    ImageView ivCoinShare;

    /**
     * Intent extra keys; a caller that omits them gets 0 for both count and bonus, and those zeros
     * are displayed as they are.
     */
    public final static String ACTION_AWARD_NUM = "ACTION_AWARD_NUM";
    public final static String ACTION_AWARD_BONUS = "ACTION_AWARD_BONUS";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_window_many);

        // Must follow setContentView, because binding searches the layout just set; any bound
        // field read before this line is null.
        ButterKnife.bind(this);



        int awardNum = getIntent().getIntExtra(ACTION_AWARD_NUM, 0);
        double awardBonus = getIntent().getDoubleExtra(ACTION_AWARD_BONUS, 0);

        // awardNum goes into String.format as an int, so the format string must use an integer
        // conversion, or String.format throws; with awardNum 3, the number 3 replaces that
        // specifier.
        tvWinTips.setText(String.format(ResourceUtils.hcString(R.string.match_win_dialog_many_tips), awardNum));
        tvShareMsg.setText(String.format(ResourceUtils.hcString(R.string.match_win_dialog_many_share_tips), awardNum));
        tvShareTips.setText(ResourceUtils.hcString(R.string.match_win_dialog_many_share_tips_2));

        // The same formatted bonus goes to the visible coin text and to the share panel, so the
        // shared image matches the window.
        tvCoinWin.setText(StringUtils.doubleRemoveDecimal(awardBonus));
        tvCoinShare.setText(StringUtils.doubleRemoveDecimal(awardBonus));

        // Any exception while reading user info or starting image loads is caught and printed, so
        // the window still opens and initView still runs, possibly with the name or images unset.
        try {
            UserInfoModel.DataBean userBean = UserInfoModel.getUserInfo().getData();
            tvShareName.setText(userBean.getUsername());
            // An empty avatar falls back to a bundled default icon; both branches load with the
            // same icon options.
            if (StringUtils.isEmpty(userBean.getAvatar())) {
                Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal)).apply(GlideUtil.getIconOptions()).into(ivHeader);
            } else {
                Glide.with(mContext).load(userBean.getAvatar()).apply(GlideUtil.getIconOptions()).into(ivHeader);
            }
            // Reads the user info again here instead of reusing userBean; an empty frame sets a
            // bundled drawable directly, without going through Glide.
            if (StringUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatarFrame())) {
                ivHeaderFrame.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big));
            } else {
                Glide.with(mContext).load(UserInfoModel.getUserInfo().getData().getAvatarFrame()).apply(GlideUtil.getIconFrameOptions()).into(ivHeaderFrame);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    private void initView() {
        tvShareAppTips.setText(ResourceUtils.hcString(R.string.match_win_share_app_tips));
        tvShareAppMsg.setText(ResourceUtils.hcString(R.string.match_win_share_app_msg));
    }

    @OnClick({R.id.iv_close, R.id.iv_view, R.id.iv_share})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_view:
                // Passes 11 and no extra data to ActivityJumpUtils, then closes this window.
                ActivityJumpUtils.jump(mContext, 11, null);
                finish();
                break;
            case R.id.iv_share:
                // The panel must be visible before capture; post defers the share until after the
                // pending layout pass, so the panel has been measured when shareView receives it.
                winWindowLayoutShare.setVisibility(View.VISIBLE);
                winWindowLayoutShare.post(() -> {
                    ScreenShotShareActivity.shareView(WinWindowManyActivity.this,winWindowLayoutShare,true);
                    // finish runs inside the posted block, after shareView, so the activity is
                    // still alive while the panel is handed over.
                    finish();
                });
                break;
            default:
                break;
        }
    }

}
