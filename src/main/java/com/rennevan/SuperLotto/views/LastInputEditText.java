/*
 * Keeps the text cursor of an EditText at the end of its text. Whenever the selection collapses to
 * a single caret, the caret is moved to the end. Range selections are left as they are.
 */
package com.rennevan.SuperLotto.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {

	public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LastInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LastInputEditText(Context context) {
		super(context);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// Only a caret, where start equals end, is moved. For example, tapping between the 1 and
		// the 2 of "123" puts the caret at 3, while dragging a range stays untouched.
		if(selStart == selEnd) {
			// With no text, the caret goes to position 0.
			if (getText() == null) {
				setSelection(0);
			} else {
				setSelection(getText().length());
			}
		}
	}
}
