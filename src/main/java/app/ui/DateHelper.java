/*
 * Date helpers: orders two dates by their millisecond time as -1, 0 or 1, and builds a
 * relative-time label.
 */
package app.ui;

import android.text.format.DateUtils;

import java.util.Date;

public final class DateHelper {

	public static int compareDates(Date date1, Date date2) {
		long dateTime1 = date1.getTime();
		long dateTime2 = date2.getTime();
		if (dateTime1 < dateTime2) {
			return -1;
		}
		else if (dateTime1 == dateTime2) {
			return 0;
		}
		else {
			return 1;
		}
	}

	public static CharSequence formatRelativeTime(String today, long dateMillis) {
		long now = System.currentTimeMillis();
		// Within one minute either side of now, the caller's today text is returned instead of a
		// relative span.
		if (Math.abs(now - dateMillis) < DateUtils.MINUTE_IN_MILLIS) {
			return today;
		}
		else {
			return DateUtils.getRelativeTimeSpanString(dateMillis);
		}
	}
}
