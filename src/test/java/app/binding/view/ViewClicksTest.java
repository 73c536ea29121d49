/*
 * Checks with Robolectric that ViewClicks.clicks emits one value per click on a real Button. It
 * also checks that disposing the subscription detaches the listener, so later clicks reach
 * nothing.
 */
package app.binding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

/** The click streams that the screens' buttons feed their presenters with (e.g. "create free account"). */
@RunWith(RobolectricTestRunner.class)
public class ViewClicksTest {

	@Test
	public void clicksReachTheStreamUntilItIsDisposed() {
		Button button = new Button(RuntimeEnvironment.getApplication());
		TestObserver<Object> clicks = ViewClicks.clicks(button).test();

		button.performClick();
		button.performClick();
		clicks.assertValueCount(2);

		clicks.dispose();
		// Disposal must remove the listener from the button itself, not just stop delivering
		// values.
		assertFalse(button.hasOnClickListeners());
		button.performClick();
		assertEquals(2, clicks.valueCount());
	}
}
