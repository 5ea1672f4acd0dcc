/*
 * A CheckBox whose instances inflated from XML default to the theme's radio button style instead
 * of the checkbox style; the other constructors keep their usual defaults.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.rennevan.goalon.R;

public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        super(context);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        // Layout inflation uses this constructor, so it is the one that changes the default
        // styling.
        super(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
