/*
 * Shows an exchange record through a detail fragment and produces a shareable image of the prize.
 * When a record arrives on the invite_friends_event bus, the activity fills a hidden share card
 * with the prize name and picture, captures the card for sharing, and hides it again. The share
 * steps run in a fixed order: set the text, load the image asynchronously, show the card, capture
 * it after layout, then hide it. The back button simply finishes the activity.
 */
package com.rennevan.goalon.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.ExchangeRecordModel;
import com.rennevan.goalon.ui.fragment.ExchangeRecordDetailFragment;
import com.rennevan.goalon.utils.GlideUtil;

public class ExchangeRecordDetailActivity extends BaseActivity {
    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_exchange_share)
    RelativeLayout rlExchangeShare;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        fullScreen(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record_detail);
        ButterKnife.bind(this);
        tvTitle.setText(ResourceUtils.hcString(R.string.user_info_my_exchange));
        FragmentManager fm = getSupportFragmentManager();
        // The tag check stops a recreated activity from adding a second fragment, because the
        // fragment manager restores the first one under the same tag.
        if (fm.findFragmentByTag("record_detail") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_content,ExchangeRecordDetailFragment.getInstance(), "record_detail");
            ft.commit();
        }

        // The logo on the share card comes from the launcher icon, with 24 passed to GlideUtil as
        // the corner value.
        GlideUtil.setImageWithCorners(mContext, ivLogo, R.mipmap.ic_launcher, 24);

        // Render the exchanged prize into the share card, screenshot it for sharing, then hide the card again
        LiveEventBus.get("invite_friends_event", ExchangeRecordModel.DataBean.class).observe(this, new Observer<ExchangeRecordModel.DataBean>() {
            @Override
            public void onChanged(ExchangeRecordModel.DataBean bean) {
                // The prize line is the item name, a space, and a localised suffix. For example,
                // an item named "Gift Card" becomes "Gift Card " followed by that string.
                tvPrize.setText(bean.getToItemName() + " " + ResourceUtils.hcString(R.string.my_exchange_share_tips_3));
                Glide.with(mContext)
                        .load(bean.getToItemPic())
                        .into(new SimpleTarget<Drawable>() {
                                  @Override
                                  public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                      ivGoods.setImageDrawable(resource);
                                      rlExchangeShare.setVisibility(View.VISIBLE);
                                      // Posting to llSharePic delays the capture until after the
                                      // card, just made visible, has been laid out. The card is
                                      // hidden again right after shareView returns.
                                      llSharePic.post(()->{
                                          ScreenShotShareActivity.shareView(ExchangeRecordDetailActivity.this, llSharePic, false);
                                          rlExchangeShare.setVisibility(View.GONE);
                                      });
                                  }
                              }
                        );
            }
        });
    }

    @OnClick(R.id.exchange_record_btn_back)
    public void goBack(){
        finish();
    }
}
