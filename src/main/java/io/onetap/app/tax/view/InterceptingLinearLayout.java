/*
 * LinearLayout that can be told to take all touch events away from its children. While
 * intercepting is true, onInterceptTouchEvent returns true so touches go to this layout; otherwise
 * the normal LinearLayout logic decides.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptingLinearLayout extends LinearLayout {

  public boolean intercepting = false;

  public InterceptingLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    return intercepting || super.onInterceptTouchEvent(ev);
  }

  public void setInterceptingTouchEvents(boolean intercept) {
    intercepting = intercept;
  }

  public boolean isIntercepting() {
    return intercepting;
  }
}
