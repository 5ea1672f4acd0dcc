/*
 * Shows the user's avatar with its current frame and lets them pick a new frame from
 * FramesFragment, which sits in fl_content. Screens communicate through LiveEventBus. This
 * activity listens for "buy_head_image_event" to show the buy dialog, "update_frame_event" to
 * redraw the frame and close, and "update_head_image_event" to reload the avatar. It posts
 * "set_frame_event" when confirm is pressed. The name, avatar and frame are first drawn from
 * UserInfoModel's cached user info, and are not drawn when that is null.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.FramesModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.BuyNowDialog;
import com.rennevan.goalon.ui.fragment.FramesFragment;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

public class AvatarSelectActivity extends BaseActivity {

    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_waring)
    TextView tvWaring;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_name)
    TextView tvName;

    private BuyNowDialog mBuyNowDialog;
    private FramesModel.DataBean mDataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_select);
        ButterKnife.bind(this);
        fullScreen(this, false);
        // Shows the buy-now text underlined.
        StringUtils.setUnderline(tvBuyNow, ResourceUtils.hcString(R.string.buy_head_image_buy_now_tips));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag check keeps a restored FramesFragment from being added twice after recreation.
        if (fragmentManager.findFragmentByTag("frames") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            showFragment(transaction, R.id.fl_content, FramesFragment.getInstance(), "frames");
            transaction.commit();
        }
        // ButterKnife.bind above must run before these two calls, because both use the bound
        // views.
        initData();
        initView();
    }

    private void initView() {
        // Each pair of arrays is matched by index: the first view id gets the first resource, and
        // so on. The two arrays must therefore keep the same length and order.
        ResourceUtils.batchSetBackground(this,
                new int[]{R.id.avatar_select_i_bg, R.id.tv_name, R.id.avatar_select_b_tips, R.id.avatar_select_b_center_bg},
                new int[]{R.mipmap.index_my_pop_head_image_bg, R.mipmap.user_info_name_bg, R.drawable.shape_edit_address_waring_bg, R.drawable.shape_head_image_select_bg});
        ResourceUtils.batchSetImage(this,
                new int[]{R.id.iv_close, R.id.avatar_select_i_tips_icon},
                new int[]{R.mipmap.dialog_verify_email_close, R.mipmap.my_exchange_middle_list_icon});
        ResourceUtils.batchSetString(this,
                new int[]{R.id.tv_waring, R.id.tv_buy_now, R.id.iv_confirm},
                new int[]{R.string.buy_head_image_tips, R.string.buy_head_image_buy_now_tips, R.string.btn_confirm});
    }


    private void initData() {

        // Each of the three observers is tied to this activity's lifecycle and stops with it. None
        // of them uses the event's string payload.
        LiveEventBus.get("buy_head_image_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                buyAvatar();
            }
        });
        LiveEventBus.get("update_frame_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The new frame is read from the cached user info, not from the event, so the
                // cache must be updated before the event is posted. The activity closes even when
                // the cache is null.
                if (UserInfoModel.getUserInfo() != null) {
                    updateFrame(UserInfoModel.getUserInfo().getData().getAvatarFrame());
                }
                finish();
            }
        });
        if (UserInfoModel.getUserInfo() != null) {
            tvName.setText(UserInfoModel.getUserInfo().getData().getUsername());
            String avatar = UserInfoModel.getUserInfo().getData().getAvatar();
            // When the avatar URL is empty, the bundled default icon is loaded instead. Both paths
            // use the same icon options.
            if (StringUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal))
                        .apply(GlideUtil.getIconOptions())
                        .into(ivHeadImage);
            } else {
                Glide.with(mContext).load(avatar)
                        .apply(GlideUtil.getIconOptions())
                        .into(ivHeadImage);
            }
        }

        LiveEventBus.get("update_head_image_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The new avatar comes from the AVATAR_URL entry of BaseApplication.getSpUtil().
                // An empty value leaves the current image in place.
                String avatarUrl = BaseApplication.getSpUtil().getString("AVATAR_URL", "");
                if (!TextUtils.isEmpty(avatarUrl)) {
                    GlideUtil.setCircleImage(mContext, ivHeadImage, avatarUrl);
                }
            }
        });

        if (UserInfoModel.getUserInfo() != null) {
            updateFrame(UserInfoModel.getUserInfo().getData().getAvatarFrame());
        }
    }

    /**
     * A null or empty frame URL shows the bundled default frame image. Otherwise the URL is
     * loaded, with the frame options in both cases.
     */
    public void updateFrame(String frame) {
        if (TextUtils.isEmpty(frame)) {
            Glide.with(mContext).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(ivFrame);
        } else {
            Glide.with(mContext).load(frame)
                    .apply(GlideUtil.getIconFrameOptions())
                    .into(ivFrame);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_buy_now, R.id.iv_confirm})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_buy_now:
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.iv_confirm:
                // Confirm only posts an event with an empty payload. The activity closes later,
                // when "update_frame_event" arrives.
                LiveEventBus.get("set_frame_event").post("");
                break;
        }
    }

    private void buyAvatar() {
        // The dialog is created once and reused on later buy events.
        if (mBuyNowDialog == null) {
            mBuyNowDialog = new BuyNowDialog(mContext);
        }
        mBuyNowDialog.dialogShow();
    }

}
