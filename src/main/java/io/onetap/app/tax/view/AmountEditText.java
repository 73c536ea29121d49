/*
 * Material text field for amounts that overrides selection handling, so the user cannot place the
 * caret or select a range inside the text.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class AmountEditText extends TextInputEditText {

	public AmountEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Keeps the cursor right after the last digit of the amount.
	@Override
	public void onSelectionChanged(int selStart, int selEnd) {

		final CharSequence text = getText();

		if (text != null && text.length() > 0) {
			// Scans backwards from the end: for "12.50 kg" the last digit is at index 4, so the
			// caret goes to 5. With no digit at all, selStart keeps the requested position.
			for (int i = text.length() - 1; i >= 0; i--) {
				if (Character.isDigit(text.charAt(i))) {
					selStart = i + 1;
					break;
				}
			}
			// A single caret replaces any range, and selEnd is ignored. setSelection triggers this
			// method again, and the nested call computes the same index, so the caret settles.
			setSelection(selStart);
		} else {
			// Null or empty text keeps the default behaviour.
			super.onSelectionChanged(selStart, selEnd);
		}

	}

}
