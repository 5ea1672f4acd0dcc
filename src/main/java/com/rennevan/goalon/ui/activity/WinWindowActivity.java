/*
 * Shows a match-win popup from a MatchAwardsBean passed under ACTION_DATA, filling two parallel
 * sets of views with the same bonus, teams, scores and time: the visible card and a share card.
 * The cached user info supplies the avatar, frame and name, and the two scores decide which side
 * is highlighted. The share button reveals the share card and, once it has laid out, hands it to
 * ScreenShotShareActivity.shareView before closing. The view button opens the match's bet record
 * screen and closes the popup.
 */
package com.rennevan.goalon.ui.activity;

import android.graphics.Color;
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
import com.rennevan.goalon.model.NoticeAwardModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

public class WinWindowActivity extends BaseActivity {

    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_coin_win)
    TextView tvCoinWin;
    @BindView(R.id.tv_term_left)
    TextView tvTermLeft;
    @BindView(R.id.tv_score_left)
    TextView tvScoreLeft;
    @BindView(R.id.tv_score_right)
    TextView tvScoreRight;
    @BindView(R.id.tv_term_right)
    TextView tvTermRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Intent extra key for the serialized award bean.
     */
    public static final String ACTION_DATA = "ACTION_DATA";

    @BindView(R.id.ll_football_term)
    LinearLayout llFootballTerm;
    @BindView(R.id.ll_match_score)
    RelativeLayout llMatchScore;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.win_window_tv_time)
    TextView winWindowTvTime;
    /**
     * Container for the share card; it becomes visible only when sharing, and its views mirror the
     * main card.
     */
    @BindView(R.id.win_window_layout_share)
    RelativeLayout winWindowLayoutShare;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_coin_share)
    ImageView ivCoinShare;
    @BindView(R.id.tv_coin_win_share)
    TextView tvCoinShare;
    @BindView(R.id.tv_share_term_left)
    TextView tvShareTermLeft;
    @BindView(R.id.tv_share_score_left)
    TextView tvShareScoreLeft;
    @BindView(R.id.tv_share_score_right)
    TextView tvShareScoreRight;
    @BindView(R.id.tv_share_term_right)
    TextView tvShareTermRight;
    @BindView(R.id.win_window_iv_live)
    ImageView winWindowIvLive;
    @BindView(R.id.win_window_iv_ball)
    ImageView ivBall;

    @BindView(R.id.win_window_share_iv_ball)
    ImageView ivShareBall;
    @BindView(R.id.win_window_share_tv_time)
    TextView tvShareTime;
    @BindView(R.id.win_window_share_iv_live)
    ImageView ivShareLive;
    @BindView(R.id.win_window_share_tv_share_app_msg)
    TextView tvShareAppMsg;
    @BindView(R.id.win_window_share_tv_share_app_tips)
    TextView tvShareAppTips;

    @BindView(R.id.iv_avatar_frame)
    ImageView ivHeaderFrame;

    /**
     * The award being shown; set once in onCreate and read again by the view button.
     */
    private NoticeAwardModel.DataBean.MatchAwardsBean awardModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_window);
        ButterKnife.bind(this);

        awardModel = (NoticeAwardModel.DataBean.MatchAwardsBean) getIntent().getSerializableExtra(ACTION_DATA);
        // Without an award there is nothing to show, so the popup closes at once, and the return
        // keeps the bindings below from running.
        if(awardModel == null) {
            finish();
            return;
        }

        // Each value is written to both the card and its share copy; the bonus text comes from
        // StringUtils.doubleRemoveDecimal.
        tvCoinWin.setText(StringUtils.doubleRemoveDecimal(awardModel.getBonus()));
        tvCoinShare.setText(StringUtils.doubleRemoveDecimal(awardModel.getBonus()));
        tvShareTermLeft.setText(awardModel.getHomeTeamName());
        tvTermLeft.setText(awardModel.getHomeTeamName());
        tvShareTermRight.setText(awardModel.getGuestTeamName());
        tvTermRight.setText(awardModel.getGuestTeamName());
        tvShareScoreLeft.setText(awardModel.getHomeTeamScore());
        tvScoreLeft.setText(awardModel.getHomeTeamScore());
        tvShareScoreRight.setText(awardModel.getGuestTeamScore());
        tvScoreRight.setText(awardModel.getGuestTeamScore());

        winWindowTvTime.setText(DateUtil.getTimeStatusText(awardModel.getMatchStartTime(), awardModel.getMatchTime(), awardModel.getMatchStage()));

        // Match state 3 shows the live icon and the elapsed-time text on both cards; every other
        // state hides the time and shows the ball icon instead. The main live icon is only made
        // INVISIBLE, which keeps its space in the layout, while the share copies use GONE.
        if(awardModel.getMatchState() == 3) {
            winWindowIvLive.setVisibility(View.VISIBLE);
            tvShareTime.setVisibility(View.VISIBLE);
            ivShareLive.setVisibility(View.VISIBLE);
            ivShareBall.setVisibility(View.GONE);
            ivBall.setVisibility(View.GONE);
            winWindowTvTime.setVisibility(View.VISIBLE);
            tvShareTime.setText(DateUtil.getTimeStatusText(awardModel.getMatchStartTime(), awardModel.getMatchTime(), awardModel.getMatchStage()));
        } else {
            winWindowIvLive.setVisibility(View.INVISIBLE);
            winWindowTvTime.setVisibility(View.GONE);
            tvShareTime.setVisibility(View.GONE);
            ivShareLive.setVisibility(View.GONE);
            ivShareBall.setVisibility(View.VISIBLE);
            ivBall.setVisibility(View.VISIBLE);
        }

        // Everything that depends on the cached user info or on parsing the scores sits in one
        // try. Any exception, such as missing user data or a score that is not an integer, is
        // logged and skips only the steps after it, while views already set keep their values.
        try {
            UserInfoModel.DataBean dataBean = UserInfoModel.getUserInfo().getData();
            // With no avatar URL, the bundled default icon is loaded through Glide with the same
            // icon options, so both cases share one styling.
            if (StringUtils.isEmpty(dataBean.getAvatar())) {
                Glide.with(mContext)
                        .load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal))
                        .apply(GlideUtil.getIconOptions()).into(ivHeader);

            } else {
                Glide.with(mContext)
                        .load(dataBean.getAvatar())
                        .apply(GlideUtil.getIconOptions()).into(ivHeader);
            }

            tvName.setText(dataBean.getUsername());

            // An empty avatar frame falls back to a bundled frame image set directly, without
            // Glide.
            if(StringUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatarFrame())) {
                ivHeaderFrame.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big));
            } else {
                Glide.with(mContext)
                        .load(UserInfoModel.getUserInfo().getData().getAvatarFrame())
                        .apply(GlideUtil.getIconFrameOptions()).into(ivHeaderFrame);
            }

            // Scores are compared as integers. When the guest score is higher, the home-side
            // scores turn #bc2116 and the guest scores and name white; otherwise, ties included,
            // the guest-side scores turn #bc2116 and the home scores and name white. Example: home
            // 1, guest 2 colors the left scores. Views not set here keep their layout colors.
            if(Integer.parseInt(awardModel.getGuestTeamScore()) > Integer.parseInt(awardModel.getHomeTeamScore())) {
                tvScoreLeft.setTextColor(Color.parseColor("#bc2116"));
                tvShareScoreLeft.setTextColor(Color.parseColor("#bc2116"));
                tvScoreRight.setTextColor(Color.WHITE);
                tvShareScoreRight.setTextColor(Color.WHITE);
                tvTermRight.setTextColor(Color.WHITE);
                tvShareTermRight.setTextColor(Color.WHITE);
            } else {
                tvScoreRight.setTextColor(Color.parseColor("#bc2116"));
                tvShareScoreRight.setTextColor(Color.parseColor("#bc2116"));
                tvScoreLeft.setTextColor(Color.WHITE);
                tvShareScoreLeft.setTextColor(Color.WHITE);
                tvTermLeft.setTextColor(Color.WHITE);
                tvShareTermLeft.setTextColor(Color.WHITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView runs after the try, so the share texts are set even when the user info step
        // failed.
        initView();

    }

    private void initView() {
        tvMsg.setText(ResourceUtils.hcString(R.string.match_win_share_msg));
        tvShareAppTips.setText(ResourceUtils.hcString(R.string.match_win_share_app_tips));
        tvShareAppMsg.setText(ResourceUtils.hcString(R.string.match_win_share_app_msg));
    }


    /**
     * Handles the close, share and view taps.
     */
    @OnClick({R.id.iv_close, R.id.iv_share, R.id.iv_view})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                // The share card is made visible first and the capture is posted, so it runs after
                // the view has been laid out and has a size to capture; the popup then closes in
                // the same runnable.
                winWindowLayoutShare.setVisibility(View.VISIBLE);
                winWindowLayoutShare.post(() -> {
                    ScreenShotShareActivity.shareView(mContext, winWindowLayoutShare, true);
                    finish();
                });

                break;
            case R.id.iv_view:
                // The bundle passes the match id and state and selects the bet record fragment for
                // jump target 5; the popup closes whether or not the jump ran.
                if(awardModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION_MATCH_ID", awardModel.getMatchId());
                    bundle.putInt("ACTION_MATCH_STATUS", awardModel.getMatchState());
                    bundle.putString("ACTION_MATCH_SELECT_TAG", "FRAGMENT_TAG_BET_RECORD");
                    ActivityJumpUtils.jump(mContext, 5, bundle);
                }

                finish();
                break;
        }
    }

}
