/*
 * Shows an ad as a dialog: either an image loaded with Glide, or a looping video played from a
 * local cache file. A close icon is pinned to the top end corner of whichever media is shown. The
 * ad URL picks the branch: a URL ending in .mp4 takes the video path, and anything else takes the
 * image path. Tapping the backdrop or the close icon only dismisses the dialog. Tapping the image
 * or the video dismisses it and then hands the ad's click type and value to
 * ActivityJumpUtils.jumpOther.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.AdAlertViewModel;
import com.rennevan.goalon.banner.BannerUtils;
import com.rennevan.goalon.banner.FullScreenView;
import com.rennevan.goalon.utils.ActivityJumpUtils;

public class BannerDialog extends BaseDialog {
    private final Context mContext;
    private final AdAlertViewModel.DataBean mAlertModel;

    public BannerDialog(@NonNull Context context, AdAlertViewModel.DataBean alertModel) {
        super(context);
        this.mAlertModel = alertModel;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banner);

        ImageView imgView = (ImageView) this.findViewById(R.id.dialog_banner_pic);
        ImageView mImgClose = (ImageView) this.findViewById(R.id.dialog_banner_close);
        FullScreenView videoView = (FullScreenView) this.findViewById(R.id.dialog_banner_video);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgClose.getLayoutParams();
        // endsWith is case-sensitive and checks the very end of the string. So "a.mp4" plays as
        // video, while "a.MP4" or "a.mp4?x=1" is loaded as an image.
        if (mAlertModel.getAdUrl().endsWith(".mp4")) {
            imgView.setVisibility(View.GONE);
            // The remote URL is mapped to a local file path, and the playback below uses only that
            // local path, not the URL itself.
            String videoPath = BannerUtils.getBannerVideoUrl(mContext, mAlertModel.getAdUrl());
            if (BannerUtils.bannerVideoFileExists(videoPath)) {
                videoView.setVideoPath(videoPath);
                videoView.start();
                videoView.setZOrderOnTop(true);
                videoView.requestFocus();
                // Starting the player again in the prepared callback and turning on looping keeps
                // the video repeating once the player is ready.
                videoView.setOnPreparedListener(mp -> {
                    mp.start();
                    mp.setLooping(true);
                });
            } else {
                // Video not cached yet: close and download it for next time
                onDismiss();
                BannerUtils.saveBannerVideo(getContext(), mAlertModel.getAdUrl());
            }
            // Both branches anchor the close icon to the top end corner of the media view that
            // stays visible, so the icon follows whichever view is shown.
            layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.dialog_banner_video);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.dialog_banner_video);
            mImgClose.setLayoutParams(layoutParams);
        } else {
            Glide.with(mContext).load(mAlertModel.getAdUrl()).into(imgView);
            videoView.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.dialog_banner_pic);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.dialog_banner_pic);
            mImgClose.setLayoutParams(layoutParams);
        }

        // The outer layout acts as a backdrop, so a tap outside the media only closes the dialog
        // without navigating.
        findViewById(R.id.dialog_banner_layout).setOnClickListener(v -> {
            onDismiss();
        });

        mImgClose.setOnClickListener(v -> {
            onDismiss();
        });

        // The image and the video share the same action through jump().
        imgView.setOnClickListener(v -> {
            jump();
        });

        // The touch is consumed here and one click is performed on release, so the click listener
        // below runs once per tap.
        videoView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        });

        // This listener is reached through performClick in the touch listener above, because that
        // listener consumes every touch event.
        videoView.setOnClickListener(v -> {
            jump();
        });
    }

    /**
     * Dismisses before navigating, so the dialog is closed whatever the jump opens. The click type
     * and value are passed unchanged from the ad data.
     */
    private void jump() {
        onDismiss();
        ActivityJumpUtils.jumpOther(mContext, mAlertModel.getClickType(), mAlertModel.getClickValue());
    }

    private void onDismiss() {
        dismiss();
    }
}
