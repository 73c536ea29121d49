/*
 * Parses HTML into styled text. Devices on API 24 or later use the overload with legacy mode, and
 * older ones use the single-argument form, so both get the same legacy parsing.
 */
package app.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

	public static Spanned fromHtml(String html) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return fromHtmlApi24(html);
		}
		else {
			return fromHtmlLegacy(html);
		}
	}

	@TargetApi(Build.VERSION_CODES.N)
	public static Spanned fromHtmlApi24(String html) {
		return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
	}

	@SuppressWarnings("deprecated")
	@TargetApi(Build.VERSION_CODES.M)
	public static Spanned fromHtmlLegacy(String html) {
		return Html.fromHtml(html);
	}
}
