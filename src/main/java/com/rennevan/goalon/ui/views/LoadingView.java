/*
 * Shows a loading animation of a ball image bouncing above a shadow image, both centred
 * horizontally in this RelativeLayout. The ball's vertical translation runs from 0 to 50 dp and
 * back forever. The animation starts at construction, is restarted on attach if not running, and
 * is cancelled on detach.
 */
package com.rennevan.goalon.ui.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoadingView extends RelativeLayout {
    private int mOrientation = 4;
    private int mWidth,mHeight;
    private Paint paint;
    private Bitmap ballBitmap;
    private Bitmap shadowBitmap;
    private int mCurrentIndex;
    private long mStopTime;
    private ObjectAnimator mAnimator;

    public LoadingView(Context context) {
        super(context);
        initView();

    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void  initView(){
        ImageView imageView = new ImageView(getContext());
        // The 50×10 dp shadow is pinned to the bottom edge, while the 37 dp ball starts at the
        // top, so the 50 dp drop moves it toward the shadow.
        LayoutParams shadowParams = new LayoutParams(AutoSizeUtils.dp2px(getContext(),50),AutoSizeUtils.dp2px(getContext(),10));
        shadowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shadowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.loading_img_bg));
        addView(imageView,shadowParams);
        ImageView ballImageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(AutoSizeUtils.dp2px(getContext(),37),AutoSizeUtils.dp2px(getContext(),37));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ballImageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.loading_img_ball));
        //动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(ballImageView,"translationY"
                ,0, AutoSizeUtils.dp2px(getContext(), 50)).setDuration(500);
        // REVERSE with an INFINITE repeat makes each 500 ms pass alternate down and up, and the
        // accelerate-decelerate interpolator slows the ball at both ends.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        mAnimator = animator;
        addView(ballImageView,params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted keeps the animator from being started twice when the view is attached right
        // after construction.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the endless animator while the view is off screen;
        // onAttachedToWindow starts it again.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
