/*
 * A VideoView that reports the size its parent gives it instead of keeping the video's aspect
 * ratio, so the video fills the whole screen.
 */
package com.rennevan.goalon.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 用于全屏播放 视频
 */
public class FullScreenView extends VideoView {

    private int mVideoWidth;
    private int mVideoHeight;

    public FullScreenView(Context context) {
        super(context);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mVideoWidth and mVideoHeight are never set, so both stay 0. getDefaultSize returns the
        // spec size for EXACTLY and AT_MOST and 0 only when unspecified.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
