/*
 * Draws either a checkmark in the primary color or a cross in the accent color, chosen by the
 * successful flag, which starts true. Paint setup reads the colors and stroke width once at
 * construction. setSuccessful stores the flag and invalidates, so onDraw rebuilds the single
 * shared Path from the view's current size.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.onetap.app.tax.R;

public class CheckmarkView extends View {

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Path path = new Path();

    public int primaryColor;
    public int accentColor;

    public CheckmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupPaint();
    }

    public final void setupPaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.circleProgressThickness));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every point is inset by half the stroke width, so the stroke, which is centered on the
        // path, is not clipped at the view's edges.
        float strokeOffset = strokePaint.getStrokeWidth() / 2;

        // The Path object is reused across draws, so it must be cleared first or earlier lines
        // would pile up.
        path.reset();
        if (successful) {
            strokePaint.setColor(primaryColor);
            // The tick runs from the left edge at two thirds of the height down to a third of the
            // width at the bottom, then up to the top right corner.
            path.moveTo(strokeOffset, .666f * getHeight());
            path.lineTo(.333f * getWidth(), getHeight() - strokeOffset);
            path.lineTo(getWidth() - strokeOffset, strokeOffset);
        } else {
            strokePaint.setColor(accentColor);

            float pathLeft, pathTop, pathRight, pathBottom;

            boolean landscape = getHeight() < getWidth();

            // The cross is drawn inside a centered square: inset vertically in portrait,
            // horizontally in landscape.
            int bothAxisMax = landscape ? getWidth() : getHeight();
            int bothAxisMin = landscape ? getHeight() : getWidth();

            // Example: width 200, height 100 and stroke 10 give landscape and adjust 50, so the
            // cross spans (55, 5) to (145, 95). A square view gives adjust 0 and fills the whole
            // view.
            float adjust = (bothAxisMax - bothAxisMin) / 2f;

            pathLeft = strokeOffset;
            pathTop = adjust + strokeOffset;
            pathRight = getWidth() - strokeOffset;
            pathBottom = getHeight() - adjust - strokeOffset;

            // The portrait values set above are replaced here when the view is wider than it is
            // tall.
            if (landscape) {
                pathLeft = adjust + strokeOffset;
                pathTop = strokeOffset;
                pathRight = getWidth() - adjust - strokeOffset;
                pathBottom = getHeight() - strokeOffset;
            }

            // Begin drawing top left to bottom right:
            path.moveTo(pathLeft, pathTop);
            path.lineTo(pathRight, pathBottom);

            // Begin from bottom left to top right:
            path.moveTo(pathLeft, pathBottom);
            path.lineTo(pathRight, pathTop);
        }

        canvas.drawPath(path, strokePaint);
    }

    public boolean successful = true;

    public void setSuccessful(boolean successful) {
        this.successful = successful;
        invalidate();
    }
}
