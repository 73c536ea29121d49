package io.onetap.app.tax.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The edit screen's amount field keeps the cursor right after the amount's last digit. */
@RunWith(RobolectricTestRunner.class)
public class AmountEditTextTest {

	private AmountEditText newField() {
		return new AmountEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
				com.google.android.material.R.style.Theme_MaterialComponents_Light), null);
	}

	@Test
	public void cursorMovesBehindTheLastDigit() {
		AmountEditText amount = newField();
		amount.setText("£12.50 GBP");
		amount.setSelection(0);
		assertEquals(6, amount.getSelectionStart());
		amount.setSelection(10);
		assertEquals(6, amount.getSelectionStart());
	}

	@Test
	public void textWithoutDigitsKeepsTheCursorWhereItIs() {
		AmountEditText amount = newField();
		amount.setText("£ GBP");
		amount.setSelection(2);
		assertEquals(2, amount.getSelectionStart());
	}
}
