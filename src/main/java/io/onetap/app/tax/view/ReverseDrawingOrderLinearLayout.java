/*
 * A LinearLayout that lays out its children in order but draws them in reverse, so earlier
 * children paint over later ones where they overlap.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReverseDrawingOrderLinearLayout extends LinearLayout {

  public ReverseDrawingOrderLinearLayout(Context context, AttributeSet attr) {
    super(context, attr);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // Without this flag, getChildDrawingOrder is never consulted.
    setChildrenDrawingOrderEnabled(true);
  }

  // Draws the last child first and the first child last.
  @Override public int getChildDrawingOrder(int childCount, int position) {
    // With 3 children, position 0 returns 2 and position 2 returns 0.
    return childCount - position - 1;
  }
}
