/*
 * Shows a result dialog with an optional icon, a headline, a tip line and one action button, for
 * bet success or failure and for running short of coins, diamonds or tickets. Static show helpers
 * build anonymous subclasses that fix the icon, texts and button label and define onClickBtn, the
 * action run after the button closes the dialog. Exceptions while building or showing are caught
 * and printed, so callers are not interrupted. In guide mode the close icon and the back key are
 * ignored, leaving the main button as the only way out, and a guide arrow and hint text are shown.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.manager.SaleTimeManager;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.StringUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class MatchBetResultDialog extends BaseDialog {
    @BindView(R.id.dialog_bet_result_iv_icon)
    ImageView dialogBetResultIvIcon;
    @BindView(R.id.dialog_bet_result_tv_result)
    TextView dialogBetResultTvResult;
    @BindView(R.id.dialog_bet_result_tv_tips)
    TextView dialogBetResultTvTips;
    @BindView(R.id.dialog_bet_result_btn)
    TextView dialogBetResultBtn;
    @BindView(R.id.guide_icon_arrow)
    ImageView guideIconArrow;
    @BindView(R.id.guide_text)
    TextView guideText;

    /**
     * These are resource ids for the icon and the button label; an icon id below 1 hides the icon.
     */
    private final int mIconId;
    private final int mBtnId;
    private final String mResultStr;
    private final String mTipsStr;
    /**
     * Set only by the six-argument constructor; the five-argument one leaves it false.
     */
    private boolean mGuide;

    public MatchBetResultDialog(@NonNull Context context, int iconId, String resultStr, String tipsStr, int btnId) {
        super(context);
        this.mIconId = iconId;
        this.mBtnId = btnId;
        this.mResultStr = resultStr;
        this.mTipsStr = tipsStr;
    }

    public MatchBetResultDialog(@NonNull Context context, int iconId, String resultStr, String tipsStr, int btnId, boolean guide) {
        super(context);
        this.mIconId = iconId;
        this.mBtnId = btnId;
        this.mResultStr = resultStr;
        this.mTipsStr = tipsStr;
        this.mGuide = guide;
    }

    /**
     * 弹出成功对话框
     *
     * @param context context
     * @param result  result
     * @param tips    tips
     */
    public static void showSuccess(Context context, String result, String tips) {
        try {
            new MatchBetResultDialog(context, R.mipmap.match_bet_result_icon_success, result, tips, R.string.btn_ok) {
                @Override
                public void onClickBtn() {
                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出失败对话框
     *
     * @param context context
     * @param result  result
     * @param tips    tips
     */
    public static void showFail(Context context, String result, String tips) {
        try {
            new MatchBetResultDialog(context, R.mipmap.match_bet_result_icon_failed, result, tips, R.string.btn_confirm) {
                @Override
                public void onClickBtn() {
                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出金币不足对话框
     *
     * @param context     context
     * @param triggerType triggerType
     */
    public static void showGetCoinsDialog(Context context, int triggerType) {
        showGetCoinsDialog(context, ResourceUtils.hcString(R.string.result_Insufficient_coins), triggerType);
    }

    /**
     * 弹出金币不足对话框
     *
     * @param context     context
     * @param resultStr   resultStr
     * @param triggerType triggerType
     */
    public static void showGetCoinsDialog(Context context, String resultStr, int triggerType) {
        // The dismiss listener runs however the dialog closes, so SaleTimeManager.trigger fires
        // after the close icon, the back key or the coins button.
        showGetCoinsDialogReturn(context, resultStr).setOnDismissListener(dialogInterface -> {
            SaleTimeManager.trigger(context, triggerType);
        });
    }

    private static MatchBetResultDialog showGetCoinsDialogReturn(Context context, String resultStr) {
        // Stays null, and null is returned, when construction or show throws.
        MatchBetResultDialog m = null;
        try {
            m = new MatchBetResultDialog(context, R.mipmap.match_bet_result_icon_failed, resultStr, "", R.string.btn_get_coins) {
                @Override
                public void onClickBtn() {
                    ActivityJumpUtils.jump(mContext, 15, null);
                }
            };
            m.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Builds the same dialog as showGetCoinsDialog but adds no dismiss listener, so no trigger
     * call follows.
     */
    public static void showGetCoinsDialogNoPromotion(Context context, String resultStr) {
        showGetCoinsDialogReturn(context, resultStr);
    }

    /**
     * 弹出钻石不足对话框
     *
     * @param context context
     */
    public static void showGetDianmondDialog(Context context) {
        try {
            // While VersionCheckModel.isAudit() is true the button reads as a plain confirm, and
            // clicking it only closes the dialog.
            int btnTxt = VersionCheckModel.isAudit() ? R.string.btn_confirm : R.string.btn_get_diamond;
            new MatchBetResultDialog(context, R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.diamond_is_not_enough), "", btnTxt) {
                @Override
                public void onClickBtn() {
                    if(!VersionCheckModel.isAudit())
                        ActivityJumpUtils.jump(mContext, 7, null);
                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出金券不足对话框
     *
     * @param context context
     */
    public static void showGetTicketDialog(Context context) {
        try {
            new MatchBetResultDialog(context, R.mipmap.match_bet_result_icon_failed, ResourceUtils.hcString(R.string.ticket_is_not_enough), "", R.string.btn_get_ticket) {
                @Override
                public void onClickBtn() {
                    ActivityJumpUtils.jump(mContext, 8, null);
                }
            }.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bet_result);
        ButterKnife.bind(this);
        // With no icon, the tip text gets 40dp of top padding and 20dp of bottom padding,
        // converted to pixels for the screen by dp2px.
        if (1 > mIconId) {
            dialogBetResultIvIcon.setVisibility(View.GONE);
            dialogBetResultTvTips.setPadding(0, AutoSizeUtils.dp2px(mContext, 40), 0, AutoSizeUtils.dp2px(mContext, 20));
        }
        dialogBetResultIvIcon.setImageDrawable(ResourceUtils.hcMipmap(mIconId));
        dialogBetResultBtn.setText(ResourceUtils.hcString(mBtnId));
        // An empty headline or tip hides its view instead of leaving a blank line.
        if (StringUtils.isEmpty(mResultStr))
            dialogBetResultTvResult.setVisibility(View.GONE);
        else
            dialogBetResultTvResult.setText(mResultStr);
        if (StringUtils.isEmpty(mTipsStr)) {
            dialogBetResultTvTips.setVisibility(View.GONE);
        } else {
            dialogBetResultTvTips.setText(mTipsStr);
        }
        if (mGuide) {
            guideIconArrow.setVisibility(View.VISIBLE);
            guideText.setVisibility(View.VISIBLE);
            StringUtils.setGuideTips(ResourceUtils.hcString(R.string.guide_click_processed), ResourceUtils.hcString(R.string.guide_click_continue), guideText);
        }
    }

    @OnClick({R.id.dialog_iv_close, R.id.dialog_bet_result_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_iv_close:
                // Guide mode blocks the close icon here, just as onBackPressed blocks the back
                // key.
                if (mGuide) {
                    return;
                }
                dismiss();
                if (null != onClickListener)
                    onClickListener.clickClose();
                break;
            case R.id.dialog_bet_result_btn:
                // Dismiss comes before onClickBtn, so any jump the subclass starts happens after
                // the dialog is gone; with showGetCoinsDialog the dismiss listener fires as well.
                dismiss();
                onClickBtn();
                break;
        }
    }

    public abstract void onClickBtn();

    /**
     * Optional; when it is null, a close tap only dismisses. The main button never calls it.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickClose();
    }

    @Override
    public void onBackPressed() {
        if (mGuide)
            return;
        super.onBackPressed();
    }
}
