/*
 * Plays a burst of falling ribbons. On first use, start builds 56 ImageViews, each at a random x
 * and each holding an AnimationSet that spins it around its vertical axis while moving it down by
 * the layout's height. start then runs every set and hides each view when its set ends. The views
 * and animations are built once and reused, so later start calls replay the same positions and
 * durations.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

import me.jessyan.autosize.utils.ScreenUtils;

public class RibbonLayout extends RelativeLayout {
    /**
     * Layout size from the last onMeasure; zero until the layout is measured.
     */
    private int mHeight, mWidth;

    public RibbonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RibbonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RibbonLayout(Context context) {
        super(context);
    }

    /**
     * Called only when the layout has no children, so the ribbons are added once.
     */
    private void init() {
        // Eight drawables repeated seven times, giving 56 ribbons.
        int[] ribbons = new int[]{R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,
                R.mipmap.ribbon_1, R.mipmap.ribbon_2, R.mipmap.ribbon_3, R.mipmap.ribbon_4, R.mipmap.ribbon_5,
                R.mipmap.ribbon_6, R.mipmap.ribbon_7, R.mipmap.ribbon_8,};
        for (int ribbon : ribbons) {
            // Falls back to the raw screen size (index 1 for height, index 0 for width) when start
            // runs before the first measure.
            if (mHeight <= 0)
                mHeight = ScreenUtils.getRawScreenSize(getContext())[1];
            if (mWidth <= 0)
                mWidth = ScreenUtils.getRawScreenSize(getContext())[0];
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(ResourceUtils.hcMipmap(ribbon));
            // The left margin is random in [20, mWidth + 20), so some ribbons start partly or
            // wholly past the right edge.
            layoutParams.setMargins((int) (Math.random() * mWidth) + 20, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            // Moves the view down by mHeight, which carries its top edge from the layout's top to
            // its bottom edge.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, mHeight);
            ThreeDRotateAnimation rotateAnimation = new ThreeDRotateAnimation();
            rotateAnimation.setRepeatCount(10);
            // true makes the child animations share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            // Each ribbon falls for a random 1500 to 3700 ms, which staggers when they arrive.
            animationSet.setDuration((long) (1500 + Math.random() * 2200));
            animationSet.addAnimation(rotateAnimation);
            animationSet.addAnimation(translateAnimation);
            // The set is kept in the tag so that start can find it for each child.
            imageView.setTag(animationSet);
            addView(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void start() {
        if (getChildCount() < 1) {
            init();
        }
        for (int i = 0; i < getChildCount(); i++) {
            final ImageView imageView = (ImageView) getChildAt(i);
            // Views hidden by an earlier run are shown again before the replay.
            imageView.setVisibility(VISIBLE);
            AnimationSet animationSet = (AnimationSet) imageView.getTag();
            if (animationSet != null)
                imageView.startAnimation(animationSet);
            if (animationSet != null) {
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the ribbon where it ended; the view stays attached for the next
                        // start.
                        imageView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * Turns a view a full circle around its vertical axis with a Camera, pivoting on the view's
     * center.
     */
    private class ThreeDRotateAnimation extends Animation {
        int centerX;
        int centerY;
        Camera camera = new Camera();

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The center comes from the animated view's own size and is used as the rotation pivot
            // below.
            centerX = width / 2;
            centerY = height / 2;
            setDuration(500);
            setInterpolator(new LinearInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            Matrix matrix = t.getMatrix();
            // save and restore keep each frame's rotation from adding onto the Camera's state.
            camera.save();
            // The angle grows linearly from 0 to 360 degrees over one cycle.
            camera.rotateY(360.0f * interpolatedTime);
            camera.getMatrix(matrix);
            // Moves the center to the origin before the camera transform and back afterwards, so
            // the view turns about its middle rather than its left edge.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
            camera.restore();
        }
    }
}
