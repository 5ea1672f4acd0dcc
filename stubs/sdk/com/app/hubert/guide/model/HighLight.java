// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: just what this app
// calls.
package com.app.hubert.guide.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A view shown through the dimmed background, in a shape.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, ROUND_RECTANGLE
    }

    private final View mView;
    private final Shape mShape;
    private final int mRound;
    private final int mPadding;
    private final HighlightOptions mOptions;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        mView = view;
        mShape = shape;
        mRound = round;
        mPadding = padding;
        mOptions = options;
    }

    public View getView() {
        return mView;
    }

    public HighlightOptions getOptions() {
        return mOptions;
    }

    /** The view's area with its padding, in the coordinates of the given view. */
    public RectF getRectF(View in) {
        int[] target = new int[2];
        int[] origin = new int[2];
        mView.getLocationInWindow(target);
        in.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left - mPadding, top - mPadding,
                left + mView.getWidth() + mPadding, top + mView.getHeight() + mPadding);
    }

    /** Draws the shape over rect with paint. */
    public void drawShape(Canvas canvas, RectF rect, Paint paint) {
        if (mShape == Shape.CIRCLE) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, paint);
        } else if (mShape == Shape.ROUND_RECTANGLE) {
            canvas.drawRoundRect(rect, mRound, mRound, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }
}
