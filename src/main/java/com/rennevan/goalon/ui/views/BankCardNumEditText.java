/*
 * Reformats the text after every change. It strips spaces, puts one after every fourth character,
 * and writes the result back only when it differs. A flag stops that write-back from re-entering
 * the watcher. getTextWithoutSpace gives the number with the grouping spaces removed.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card number entry that shows the digits in groups of four: "6222 0212 3456".
 */
public class BankCardNumEditText extends AppCompatEditText {
    private boolean mFormatting;

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below fires afterTextChanged again; the flag makes that nested call
                // return at once.
                if (mFormatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                // A space goes before each character at index 4, 8, 12 and so on. "62220212345"
                // becomes "6222 0212 345", with no trailing space after a full group.
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Writing only a differing result ends the cycle once the text is already grouped.
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }

    public String getTextWithoutSpace() {
        // getText can return null, in which case "" is returned.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
