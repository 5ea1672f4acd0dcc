/*
 * Shows the sign-in reward popup. For each gift in the given list, initData builds a vertical
 * column holding a title tag, a 64dp icon loaded with Glide and a bold reward text, then appends
 * the column to mRewardLayout. Gifts with a non-empty title get a tag background and yellow reward
 * text; the others stay plain white. Tapping iv_confirm dismisses the dialog.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MissionSignModel;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

//签到
public class SignDialog extends TransparentDialog {
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.sign_reward_layout)
    LinearLayout mRewardLayout;
    private List<MissionSignModel.DataBean.GiftsBean> mBean;

    public SignDialog(@NonNull Context context, List<MissionSignModel.DataBean.GiftsBean> bean) {
        super(context);
        mBean = bean;
    }

    @Override
    protected void initData() {
        // A null or empty list leaves the reward row as the layout defines it.
        if (mBean == null || mBean.isEmpty()) return;
        for (MissionSignModel.DataBean.GiftsBean giftsBean : mBean) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            //标签
            TextView tvFlag = new TextView(mContext);
            tvFlag.setText(giftsBean.getGiftTitle());
            tvFlag.setTextColor(Color.WHITE);
            // Text sizes are passed in pixels from dp2px, so they follow screen density but not
            // the user's font scale; at a density of 2, a value of 10 gives 20px.
            tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    AutoSizeUtils.dp2px(mContext, 10));
            tvFlag.setGravity(Gravity.CENTER_HORIZONTAL);
            tvFlag.setPadding(
                    AutoSizeUtils.dp2px(mContext, 5),
                    AutoSizeUtils.dp2px(mContext, 2),
                    AutoSizeUtils.dp2px(mContext, 5),
                    0);
            // The tag is added even when its title is empty and keeps a fixed 22dp height, so the
            // icon in every column starts at the same vertical offset.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    AutoSizeUtils.dp2px(mContext, 22));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            if (!StringUtils.isEmpty(giftsBean.getGiftTitle())) {
                // Only titled gifts get the bubble background; an untitled tag has no background.
                tvFlag.setBackground(ResourceUtils.hcMipmap(R.mipmap.pop_msg_bg));
            }
            layout.addView(tvFlag, params);
            //礼物图标
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    AutoSizeUtils.dp2px(mContext, 64),
                    AutoSizeUtils.dp2px(mContext, 64));
            iconParams.topMargin = AutoSizeUtils.dp2px(mContext, 4);
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            Glide.with(mContext).load(giftsBean.getGiftItemPic()).into(imageView);
            layout.addView(imageView, iconParams);
            //礼物信息
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 15));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity=Gravity.CENTER_HORIZONTAL;
            textViewParams.topMargin = AutoSizeUtils.dp2px(mContext, 2);
            layout.addView(textView, textViewParams);
            textView.setText(giftsBean.getGiftStr());
            if (!StringUtils.isEmpty(giftsBean.getGiftTitle())) {
                // The same title check as the tag sets the colour, so a gift's tag bubble and
                // yellow text always appear together.
                textView.setTextColor(Color.parseColor("#fff700"));
            }

            LinearLayout.LayoutParams finalParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //间距
            finalParams.leftMargin = AutoSizeUtils.dp2px(mContext, 10);
            // Columns are appended after whatever mRewardLayout already holds; nothing is removed
            // first.
            mRewardLayout.addView(layout, finalParams);

        }
    }

    @OnClick(R.id.iv_confirm)
    public void close() {
        dialogDismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }
}
