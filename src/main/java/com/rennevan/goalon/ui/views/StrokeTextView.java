/*
 * Draws outlined text by stacking two text views. This view strokes the glyph outlines in the
 * border color, and an inner TextView paints the filled text on top. Text, size, layout params,
 * measure specs and layout bounds are copied onto the inner view so the two layers line up.
 */
package com.rennevan.goalon.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennevan.goalon.R;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    // Inner view that draws the filled text on top of this view's stroked outline
    private TextView contentText = null;

    private float borderWidth = 10.0f;
    private int borderColor = 0xFFFF0000;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contentText = new TextView(context, attrs, defStyle);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // index 1: border width, index 0: border color
        borderWidth = t.getDimension(1, 5.0f);
        // When the attribute is absent, the fallback has zero alpha, so the outline draws
        // invisibly.
        borderColor = t.getColor(0, 0x00FFFFFF);
        t.recycle();
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        contentText = new TextView(context, attrs);
    }

    public StrokeTextView(Context context) {
        this(context, null);
        contentText = new TextView(context);
    }

    /** Sets the text size in pixels on both the outline and the fill text. */
    public void setTextSize(int size) {
        // Both layers get the same pixel size so the fill stays aligned inside the stroke.
        float pixels = size;
        // unit 0 is TypedValue.COMPLEX_UNIT_PX
        setTextSize(0, pixels);
        contentText.setTextSize(0, pixels);
    }

    public void setBorderColor(int color, int textColor) {
        borderColor = color;
        // The fill color is set on this view first, so init can copy it to the inner view before
        // replacing it with the border color.
        setTextColor(textColor);
        init();
        invalidate();
    }

    public void init() {
        // This must run before the later setTextColor call, which makes getTextColors return the
        // border color instead of the fill color.
        contentText.setTextColor(getTextColors());
        TextPaint tp = getPaint();
        tp.setStrokeWidth(borderWidth);
        tp.setStyle(Paint.Style.STROKE);
        tp.setColor(borderColor);
        setTextColor(borderColor);
        setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        contentText.setLayoutParams(params);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        CharSequence content = contentText.getText();
        // The inner text is updated only when it differs, which avoids an extra redraw on every
        // measure pass.
        if (content == null || !content.equals(getText())) {
            contentText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        contentText.layout(left, top, right, bottom);
    }

    protected void onDraw(Canvas canvas) {
        // The stroked outline is drawn first, then the inner view's fill is drawn over it.
        super.onDraw(canvas);
        contentText.draw(canvas);
    }

}
