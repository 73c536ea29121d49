/*
 * Draws a solid bar from the left edge whose width is a percentage of the view's measured width,
 * in the accent colour unless setPaintColor changes it.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.onetap.app.tax.R;

public class HorizontalProgressView extends View {

  public Paint paint;
  /**
   * Held in pixels, not percent, so onDraw can use it directly as the bar's right edge.
   */
  public float progress;

  public HorizontalProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    paint = new Paint();
    paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawRect(0f, 0f, progress, getMeasuredHeight(), paint);
  }

  public void setProgress(float percentage) {
    // Converted to pixels at call time: 40 on a view 500 px wide gives 200 px. Before the view is
    // measured its width is 0, so the bar stays empty until the next call.
    progress = (percentage / 100) * getMeasuredWidth();

    invalidate();
  }

  /**
   * Takes a colour resource id, not a colour value. No redraw is requested, so the change shows at
   * the next invalidate.
   */
  public void setPaintColor(int color) {
    paint.setColor(ContextCompat.getColor(getContext(), color));
  }
}
