/*
 * A WebView built on the application context instead of the given one, so the view holds no
 * reference to the caller's context, such as an activity.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NonLeakyWebView extends WebView {

  public NonLeakyWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NonLeakyWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context.getApplicationContext(), attrs, defStyle);
  }
}
