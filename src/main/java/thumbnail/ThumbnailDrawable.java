package thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/** The camera's last shot, drawn to the thumbnail's bounds inside a white frame. */
public class ThumbnailDrawable extends BitmapDrawable {

    private final Paint frame = new Paint();

    public ThumbnailDrawable(Bitmap thumbnail) {
        super(null, thumbnail);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(4);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawRect(getBounds(), frame);
    }
}
