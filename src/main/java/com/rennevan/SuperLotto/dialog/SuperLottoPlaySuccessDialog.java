/*
 * Shows the confirmation dialog after a lottery play, picking one of two layouts by play type and
 * filling it with localized text, a draw-time or issue-range line, an optional ad banner and, in
 * guide mode, a guide overlay. A constructor records the type, open time or issue range and guide
 * flag; onCreate then inflates and binds the layout, starts an asynchronous ad lookup whose
 * callback runs initAd, and ends with initGuide, which for 5-ball overwrites the time line set
 * just before. In guide mode back presses are ignored and a single control claims a reward before
 * dismissing. Otherwise clicks dismiss and may navigate.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.AdAlertViewModel;
import com.rennevan.goalon.banner.BannerUtils;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.GuideRewardModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperLottoPlaySuccessDialog extends BaseDialog {

    /**
     * Play types given to the constructors; TYPE_5BALL selects the 5-ball layout and issue-range
     * text, while the other two share the draw-time layout.
     */
    public static final int TYPE_LOTTO = 1;
    public static final int TYPE_PICK = 2;
    public static final int TYPE_5BALL = 3;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.dialog_layout_main)
    RelativeLayout dialogLayoutMain;
    @BindView(R.id.dialog_lotto_play_success_i_icon)
    ImageView mIIcon;
    @BindView(R.id.dialog_lotto_play_success_tv_tips)
    TextView mTvTips;
    @BindView(R.id.dialog_lotto_play_success_tv_time)
    TextView mTvTime;
    @BindView(R.id.dialog_lotto_play_success_btn_home)
    TextView mBtnHome;
    @BindView(R.id.dialog_lotto_play_success_btn_view_detail)
    TextView mBtnViewDetail;
    @BindView(R.id.dialog_lotto_play_success_layout_banner)
    LinearLayout mLayoutBanner;

    @BindView(R.id.guide_tv_title)
    TextView guideTvTitle;
    @BindView(R.id.guide_btn)
    TextView guideBtn;
    @BindView(R.id.guide_tv_win)
    TextView guideTvWin;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;

    @BindView(R.id.guide_layout_bg)
    RelativeLayout guideLayoutBg;

    @BindView(R.id.dialog_play_success_layout_tip)
    LinearLayout guidePlaySuccsesTip;

    @BindView(R.id.guide_ll_tip)
    LinearLayout guideLlTip;

    /**
     * The default is TYPE_LOTTO, but every constructor overwrites it.
     */
    private int mType = TYPE_LOTTO;

    /**
     * Set only in onCreate when the type is TYPE_5BALL; it picks the icon and label branch below.
     */
    private boolean isWhiteDialog = false;

    private boolean isFirst;
    /**
     * Open time that onCreate multiplies by 1000 before formatting; read only outside the 5-ball
     * branch.
     */
    private long mOpenTime;
    /**
     * With the default of 1 the issue text shows one number; larger counts show a range.
     */
    private int mIssueCount = 1;
    /**
     * First issue of the range; it stays 0 when an open-time constructor is used.
     */
    private int mIssue;

    /**
     * Null until the checkAd callback fills it, which is why initAd tests it first.
     */
    private AdAlertViewModel mAdAlertViewModel;

    /**
     * Guide mode shows the overlay, blocks back and limits clicks to the guide confirm action.
     */
    private boolean mIsGuide;

    @BindView(R.id.dialog_layout)
    RelativeLayout mLayout;

    public SuperLottoPlaySuccessDialog(@NonNull Context context, long mOpenTime,boolean isGuide,int type) {
        super(context);
        this.mOpenTime = mOpenTime;
        this.mIsGuide = isGuide;
        this.mType = type;
    }

    /**
     * Leaves mIsGuide false, so the dialog behaves normally and the issue fields keep their
     * defaults.
     */
    public SuperLottoPlaySuccessDialog(@NonNull Context context, long openTime,int type) {
        super(context);
        this.mOpenTime = openTime;
        this.mType = type;
    }

    /**
     * The issue fields are read only by the TYPE_5BALL text; issueCount is narrowed to int, so a
     * value outside int range wraps.
     */
    public SuperLottoPlaySuccessDialog(@NonNull Context context, int issue,long issueCount,boolean isGuide,int type) {
        super(context);
        this.mIssue = issue;
        this.mIssueCount = (int) issueCount;
        this.mIsGuide = isGuide;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every id bound below, because binding throws on any missing
        // required view.
        if (mType == TYPE_5BALL) {
            setContentView(R.layout.dialog_super_5_ball_play_success);
            isWhiteDialog = true;
        } else {
            setContentView(R.layout.dialog_super_lotto_play_success);
        }
        ButterKnife.bind(this);

        if (isWhiteDialog) {
            mIIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_pop_success));
            mTvTips.setText(ResourceUtils.hcString(R.string.succeed));
            mBtnHome.setText(ResourceUtils.hcString(R.string.ball_5_continue));
            mBtnViewDetail.setText(ResourceUtils.hcString(R.string.super_lotto_play_success_btn_view));
            // The view-detail label is also underlined in the white style.
            StringUtils.setUnderline(mBtnViewDetail,ResourceUtils.hcString(R.string.super_lotto_play_success_btn_view));
        } else {
            mIIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_bet_result_icon_success));
            mTvTips.setText(ResourceUtils.hcString(R.string.succeed));
            mBtnHome.setText(ResourceUtils.hcString(R.string.super_lotto_play_success_btn_home));
            mBtnViewDetail.setText(ResourceUtils.hcString(R.string.super_lotto_play_success_btn_view));
        }


        // The lookup is asynchronous and initAd runs from its callback, possibly after onCreate
        // returns, so banner visibility is decided there.
        AdAlertViewModel.checkAd(6,m -> {
            mAdAlertViewModel = (AdAlertViewModel) m;
            initAd();
        });


        // Guide texts are set whatever mIsGuide is; initGuide only makes the overlay visible.
        if (mType == TYPE_LOTTO) {
            guideBtn.setText(ResourceUtils.hcString(R.string.lotto_guide_play_now));
            guideTvTitle.setText(ResourceUtils.hcString(R.string.lotto_guide_success));
            guideTvWin.setText(ResourceUtils.hcString(R.string.lotto_guide_win));
        } else if (mType == TYPE_PICK) {
            guideBtn.setText(ResourceUtils.hcString(R.string.lotto_guide_play_now));
            guideTvTitle.setText(ResourceUtils.hcString(R.string.pick_guide_play_success));
            guideTvWin.setText(ResourceUtils.hcString(R.string.pick_guide_play_now));
        } else if (mType == TYPE_5BALL) {
            guideBtn.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_success_tip));
            guideTvTitle.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_success_title));
            guideTvWin.setText(ResourceUtils.hcString(R.string.ball_5_guide_play_success_tip2));
        }

        if (mType == TYPE_5BALL){
            String start = ResourceUtils.hcString(R.string.ball_5_draw_h_draw);
            // Example: mIssue 120 and mIssueCount 3 give "120 - 122"; a count of 1 gives "120".
            String end = mIssueCount == 1 ? String.valueOf(mIssue) : mIssue + " - " + (mIssue + mIssueCount -1);
            SpannableString builder = new SpannableString(String.format("%s %s",start,end));
            // The spans start at start.length() + 1, skipping the single space the format adds, so
            // only the issue part is coloured and bolded.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0194ff")), start.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTime.setText(builder);
        }else{
            String tips = ResourceUtils.hcString(R.string.super_lotto_play_success_open_time);
            String time = DateUtil.getSuperLottoOpenTime(mContext, mOpenTime * 1000);
            SpannableString builder = new SpannableString(String.format("%s %s", tips, time));
            // The second span starts at tips.length(), so it also covers the separating space.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4828b1")), 0, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), tips.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTime.setText(builder);
        }

        // Called last so the guide branch can replace the time text, banner size and button label
        // set above.
        initGuide();
    }


    /**
     * Does nothing outside guide mode; the overlay is shown for every type, but only TYPE_5BALL
     * gets the dimming, resized banner and relabelled button.
     */
    private void initGuide() {
        if (mIsGuide) {
            dialogLayoutMain.setBackground(null);
            guideLayout.setVisibility(View.VISIBLE);
            if (mType == TYPE_5BALL) {
                // Colours with a leading 80 or 60 alpha byte are partly transparent and dim what
                // lies beneath.
                dialogLayoutMain.setBackgroundColor(Color.parseColor("#80000000"));
                guideLayoutBg.setBackgroundColor(Color.parseColor("#80000000"));
                mBtnViewDetail.setTextColor(Color.parseColor("#600194ff"));

                // Rebuilds the issue line in dimmed colours, replacing the onCreate text; here the
                // label and the space get their own span too.
                String start = ResourceUtils.hcString(R.string.ball_5_draw_h_draw);
                String end = mIssueCount == 1 ? String.valueOf(mIssue) : mIssue + " - " + (mIssue + mIssueCount - 1);
                SpannableString builder = new SpannableString(String.format("%s %s", start, end));
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#600194ff")), start.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#602c2c2e")), 0, start.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTime.setText(builder);

                guideLayoutBg.setVisibility(View.VISIBLE);
                guideLlTip.setVisibility(View.VISIBLE);

                // Sets the banner to 90dp but keeps it INVISIBLE, so it takes up space without
                // showing; initAd keeps it invisible in guide mode.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutBanner.getLayoutParams();
                layoutParams.height = AutoSizeUtils.dp2px(mContext, 90);
                mLayoutBanner.requestLayout();
                mLayoutBanner.setVisibility(View.INVISIBLE);

                // Size the guide overlay to the dialog once it has been laid out
                mLayoutBanner.post(() -> {
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) guideLayoutBg.getLayoutParams();
                    // The height is read inside the posted task, after layout, so it holds a
                    // measured value.
                    layoutParams1.height = mLayout.getHeight();
                    guideLayoutBg.requestLayout();
                });
                guidePlaySuccsesTip.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_guide_white_line));
                guidePlaySuccsesTip.setPadding(AutoSizeUtils.dp2px(mContext, 25), AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 25), AutoSizeUtils.dp2px(mContext, 10));

                // For 5-ball the home button is the guide confirm control in onViewClicked, so it
                // takes the play-now label.
                mBtnHome.setText(ResourceUtils.hcString(R.string.lotto_guide_play_now));
            }
        }
    }

    /**
     * Builds a banner from the first ad entry only; a null model, null data or empty data leaves
     * the banner as it is.
     */
    private void initAd() {
        if (mAdAlertViewModel != null){
            if (mAdAlertViewModel.getData() != null && !mAdAlertViewModel.getData().isEmpty()) {
                if (mIsGuide) {
                    mLayoutBanner.setVisibility(View.INVISIBLE);
                } else {
                    mLayoutBanner.setVisibility(View.VISIBLE);
                }
                // The 90dp height matches the space initGuide reserves for 5-ball.
                BannerUtils.initBannerView(mContext, mAdAlertViewModel.getData().get(0), mLayoutBanner, AutoSizeUtils.dp2px(mContext, 90));
            }
        }
    }


    // Back is blocked while the guide is shown
    @Override
    public void onBackPressed() {
        if (!mIsGuide) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.dialog_lotto_play_success_btn_home, R.id.dialog_lotto_play_success_btn_view_detail, R.id.guide_btn,R.id.dialog_layout_main})
    public void onViewClicked(View view) {
        if (mIsGuide) {
            // && binds tighter than ||: guide_btn counts for lotto and pick, and the home button
            // for 5-ball; all other clicks are ignored in guide mode.
            if (view.getId() == R.id.guide_btn  && mType != TYPE_5BALL || view.getId() == R.id.dialog_lotto_play_success_btn_home  && mType == TYPE_5BALL) {
                // The visible loading view doubles as a re-entry guard, so a second tap during the
                // request returns here.
                if (includeProgressLoading.getVisibility() == View.VISIBLE) return;
                includeProgressLoading.setVisibility(View.VISIBLE);
                if (mType == TYPE_LOTTO) {
                    // The stored guide flag is cleared before the request, so it stays cleared
                    // even if the reward call never succeeds.
                    BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_LOTTO", false);
                } else if (mType == TYPE_PICK) {
                    BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_PICK", false);
                } else if (mType == TYPE_5BALL) {
                    BaseApplication.getSpUtil().putBoolean("GUIDE_SUPER_5BALL", false);
                }
                // Only onGetDataSucceed is overridden, so the event, the dismissal and hiding the
                // loading view happen only on success.
                GuideRewardModel.receiveGuideReward(mContext, includeProgressLoading, new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel baseModel) {
                        LiveEventBus.get("GUIDE_LOTTO_SUCCESS_EVENT").post("");
                        dismiss();
                        includeProgressLoading.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Without the guide, a tap on the main layout dismisses just like the buttons.
            switch (view.getId()) {
                case R.id.dialog_layout_main:
                    dismiss();
                    break;
                case R.id.dialog_lotto_play_success_btn_home:
                    dismiss();
                    // For 5-ball, home only dismisses; other types also close every activity
                    // except MainActivity.
                    if (mType != TYPE_5BALL) {
                        BaseActivity.closeAllActivitiesExcept(MainActivity.class);
                    }
                    break;
                case R.id.dialog_lotto_play_success_btn_view_detail:

                    // Dismisses before jumping; the route code depends on the play type.
                    dismiss();
                    if (mType == TYPE_LOTTO) {
                        ActivityJumpUtils.jump(mContext, 51, null);
                    } else if (mType == TYPE_PICK){
                        ActivityJumpUtils.jump(mContext, 57, null);
                    } else if (mType == TYPE_5BALL){
                        ActivityJumpUtils.jump(mContext, 63, null);
                    }
                    break;
            }
        }
    }



}
