/*
 * Tip dialog with an icon, a title, a message and one action button, configured through its
 * constructors and applied to the bound views in onCreate. Zero or empty values mean "keep the
 * layout default" or "hide". An empty title or message hides that view, an empty button label
 * falls back to the confirm string, and a colour or size of 0 leaves the layout's value. The
 * action button runs the optional listener and then dismisses; the close button only dismisses.
 * The static showGetCoinsDialog helpers build and show a preset failure dialog whose button jumps
 * with code 15.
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
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.StringUtils;

public class DialogWhiteTips extends BaseDialog {

    @BindView(R.id.dialog_tips_iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.dialog_tips_tv_title)
    TextView mTvTitle;
    @BindView(R.id.dialog_tips_tv_tips)
    TextView mTvTips;
    @BindView(R.id.dialog_tips_btn)
    TextView mBtn;
    private final int mIconId;
    private final String mTitle;
    private final String mTips;
    private final String mBtnStr;
    /**
     * Stays null unless setOnClickListener is called; in that case the action button only
     * dismisses the dialog.
     */
    private DialogWhiteTips.OnClickListener onClickListener;
    /**
     * These four fields keep Java's defaults (0 and false) when a shorter constructor is used, and
     * onCreate reads those defaults as "not set".
     */
    private int mTitleColor;
    private int mTipsColor;
    private int mTitleSize;
    private boolean mTitleBold;

    public DialogWhiteTips(@NonNull Context context, int iconId, String title, String tips, String btnStr) {
        super(context);
        mIconId = iconId;
        mTitle = title;
        mTips = tips;
        mBtnStr = btnStr;
    }

    /**
     * Each longer constructor delegates to the shorter one, then sets only its extra options.
     */
    public DialogWhiteTips(@NonNull Context context, int iconId, String title, String tips, String btnStr, int titleColor, int tipsColor) {
        this(context, iconId, title, tips, btnStr);
        mTitleColor = titleColor;
        mTipsColor = tipsColor;
    }

    public DialogWhiteTips(@NonNull Context context, int iconId, String title, String tips, String btnStr, int titleColor, int tipsColor, int mTitleSize, boolean mTitleBold) {
        this(context, iconId, title, tips, btnStr, titleColor, tipsColor);
        this.mTitleSize = mTitleSize;
        this.mTitleBold = mTitleBold;
    }

    /**
     * 获取金币时需要获取金币的弹窗显示
     */
    public static DialogWhiteTips showGetCoinsDialog(Context context, String resultFailedString) {
        // Any exception while building or showing the dialog is printed and turned into a null
        // return.
        try {
            // The failure text becomes the title and the message is empty, so onCreate hides the
            // message view.
            DialogWhiteTips tips = new DialogWhiteTips(context,
                    R.mipmap.img_pop_failed,
                    resultFailedString,
                    "",
                    ResourceUtils.hcString(R.string.btn_get_coins));
            // The button's listener runs before the dialog dismisses itself.
            tips.setOnClickListener(() -> {
                ActivityJumpUtils.jump(context, 15, null);
            });
            tips.show();
            return tips;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取金币时需要获取金币的弹窗显示
     */
    public static void showGetCoinsDialog(Context context, String resultFailedString, int source) {
        // Adds a dismiss listener that passes source to SaleTimeManager.trigger. A dismiss
        // listener fires on every dismissal, whether from the action button, the close button or
        // any other dismiss.
        try {
            DialogWhiteTips tips = showGetCoinsDialog(context, resultFailedString);
            tips.setOnDismissListener(dialog -> {
                SaleTimeManager.trigger(context, source);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_white_tips);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // content that was just set.
        ButterKnife.bind(this);

        // Only positive ids are applied; 0 keeps the icon set in the layout.
        if (mIconId > 0) {
            mIvIcon.setImageDrawable(ResourceUtils.hcMipmap(mIconId));
        }
        if (!StringUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (mTitleColor != 0) {
            mTvTitle.setTextColor(mTitleColor);
        }
        if (mTitleSize > 0) {
            // The one-argument setTextSize takes scaled pixels, so a value of 18 gives 18 sp.
            mTvTitle.setTextSize(mTitleSize);
        }
        if (mTitleBold) {
            // Fake bold draws a thicker stroke on the current typeface instead of switching to a
            // bold font.
            mTvTitle.getPaint().setFakeBoldText(true);
        }
        if (mTipsColor != 0) {
            mTvTips.setTextColor(mTipsColor);
        }

        if (!StringUtils.isEmpty(mTips)) {
            mTvTips.setText(mTips);
        } else {
            mTvTips.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mBtnStr)) {
            mBtn.setText(mBtnStr);
        } else {
            mBtn.setText(ResourceUtils.hcString(R.string.btn_confirm));
        }
    }

    @OnClick({R.id.dialog_tips_btn, R.id.dialog_tips_btn_close})
    public void onViewClicked(View view) {
        // Both buttons arrive here and are told apart by id. The action button calls the listener
        // first and then dismisses, so the listener runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.dialog_tips_btn_close:
                dismiss();
                break;
            case R.id.dialog_tips_btn:
                if (onClickListener != null) {
                    onClickListener.onClickBtn();
                }
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClickBtn();
    }

    public void setOnClickListener(DialogWhiteTips.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
