/*
 * Builds a loading indicator in code from three mipmap images: a background, a shadow and a ball
 * that slides down and back up endlessly. initView creates and places the children and starts the
 * ball animator. onAttachedToWindow starts it again if it is not running, and onDetachedFromWindow
 * cancels it when the view leaves its window.
 */
package com.rennevan.SuperLotto.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OpenCodeLoadingView extends RelativeLayout {

	/**
	 * Kept so the attach and detach callbacks can restart and cancel the same animator that
	 * initView created.
	 */
	private ObjectAnimator mAnimation;

	public OpenCodeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public OpenCodeLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public OpenCodeLoadingView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		ImageView ivBg = new ImageView(getContext());
		// Sizes are given in dp and converted to pixels by AutoSizeUtils. The 58x35 dp background
		// has no vertical rule, so it sits centred at the top.
		LayoutParams bgLp = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 58), AutoSizeUtils.dp2px(getContext(), 35));
		bgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ivBg.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_pop_starts_bg));
		addView(ivBg, bgLp);

		ImageView ivShadow = new ImageView(getContext());
		// The 45x18 dp shadow is centred and pinned to the bottom edge of the layout.
		LayoutParams shadowLp = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 45), AutoSizeUtils.dp2px(getContext(), 18));
		shadowLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		shadowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ivShadow.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_pop_starts_shadow));
		addView(ivShadow, shadowLp);

		ImageView ivBall = new ImageView(getContext());
		// Like the background, the 40x40 dp ball has no vertical rule, so its resting place is the
		// top centre.
		LayoutParams ballLp = new RelativeLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 40), AutoSizeUtils.dp2px(getContext(), 40));
		ballLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		ivBall.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.img_pop_starts_ball));
		// Moves the ball from 0 to 50 dp down in 500 ms. With REVERSE mode and INFINITE repeats it
		// then rises back, so each down-and-up bounce takes 1000 ms, eased at both ends by the
		// interpolator.
		ObjectAnimator animation = ObjectAnimator.ofFloat(ivBall, "translationY", 0, AutoSizeUtils.dp2px(getContext(), 50)).setDuration(500);
		animation.setRepeatMode(ValueAnimator.REVERSE);
		animation.setRepeatCount(ValueAnimator.INFINITE);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.start();
		mAnimation = animation;
		// Added last, so the ball is drawn over the background and the shadow.
		addView(ivBall, ballLp);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The isStarted check avoids restarting the animator that initView already started. After
		// a detach has cancelled it, it is no longer started, so reattaching starts the bounce
		// again.
		if (mAnimation != null && !mAnimation.isStarted()) {
			mAnimation.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mAnimation != null) {
			// An INFINITE animator never ends by itself, so it is cancelled here when the view
			// leaves its window.
			mAnimation.cancel();
		}
		super.onDetachedFromWindow();
	}
}
