/*
 * Makes an image view square by measuring it with its width spec as the height spec too, then
 * clips everything it draws to a circle fitted to the size it ends up with.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The accountant's picture: as tall as it is wide, drawn inside a circle.
 */
public class SquareCircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public SquareCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the width spec passed twice, the height follows the width: an exact width of 120px
        // gives a 120 by 120 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // The circle is centred and takes half the smaller side as radius: 120 by 120 gives centre
        // (60, 60) and radius 60.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override protected void onDraw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip from reaching anything the canvas
        // draws after this view.
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
