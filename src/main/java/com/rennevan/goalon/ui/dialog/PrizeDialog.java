/*
 * Shows a reward popup in the dialog_sign layout. The constructor stores an image URL and a text;
 * initData makes the reward icon and text visible, loads the URL into the icon through GlideUtil,
 * and sets the text. Tapping iv_confirm dismisses the dialog.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.GlideUtil;

//签到奖励
public class PrizeDialog extends TransparentDialog {
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.iv_reward)
    ImageView ivReward;

    private String mUrl;
    private String mRewardText;

    public PrizeDialog(@NonNull Context context, String url, String rewardText) {
        super(context);
        mUrl = url;
        mRewardText = rewardText;
    }

    @Override
    protected void initData() {
        // Both views are made visible explicitly, whatever their initial state in the shared
        // layout.
        ivReward.setVisibility(View.VISIBLE);
        tvReward.setVisibility(View.VISIBLE);
        GlideUtil.setImage(mContext, ivReward, mUrl);
        tvReward.setText(mRewardText);
    }

    @OnClick(R.id.iv_confirm)
    public void close(){
        dialogDismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }
}
