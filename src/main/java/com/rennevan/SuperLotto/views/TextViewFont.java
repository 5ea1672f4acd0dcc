package com.rennevan.SuperLotto.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for numbers, in a monospaced face so that digits line up. The style (bold) is kept.
 */
public class TextViewFont extends AppCompatTextView {

    public TextViewFont(Context context) {
        this(context, null);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
