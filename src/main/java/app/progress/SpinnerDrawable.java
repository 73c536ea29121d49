/*
 * Draws a spinning ring whose sweep gradient fades from transparent to the tint color, with text
 * at its center. setBounds recomputes the center and radii and rebuilds the gradient, and setTint
 * rebuilds the gradient for a new color. start records the start time and schedules run. run
 * invalidates and reschedules itself every 16 ms, and draw rotates the canvas by the elapsed time,
 * until stop unschedules it.
 */
package app.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.content.res.Resources;

public class SpinnerDrawable extends Drawable implements Runnable, Animatable{

	public boolean running = false;

	public long startTime;
	/**
	 * Milliseconds per full turn: draw divides elapsed time by it, so 250 ms elapsed gives 0.25
	 * and a 90 degree rotation.
	 */
	public int duration = 1000;

	public float radius;
	/**
	 * Set to 0.8 of radius. A disc this size is clipped out, so only an outer ring 0.2 radius wide
	 * is painted; bounds 24 wide give radius 12, a 9.6 hole and a 2.4 px ring.
	 */
	public float clipRadius;
	public float centerX,centerY;

	public LinearInterpolator interpolator = new LinearInterpolator();

	public Paint p;

	public int width, height;
	public String text = "";
	public int color = Color.BLACK;
	private int alpha = 255;
	public SweepGradient gradient;
	public Path path;

	public SpinnerDrawable(Resources r){
		p = new Paint();
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL);
		p.setTextAlign(Paint.Align.CENTER);
		p.setColor(color);
		path = new Path();

		float fontsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, r.getDisplayMetrics());
		p.setTextSize(fontsize);
		// The intrinsic size is a 24sp square holding 12sp text.
		width = height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, r.getDisplayMetrics());
	}

	public final void updateBounds(){
		Rect bounds = new Rect();
		bounds.set(getBounds());

		// Taken from the bounds size alone, with the center at half the width and height in the
		// bounds' own coordinates; the integer division rounds odd sizes down.
		radius = Math.max(bounds.height(),bounds.width()) / 2;
		clipRadius = radius * 0.8f;
		centerX = bounds.width()/2;
		centerY = bounds.height()/2;
		updateGradient();
	}

	public void setText(String text){
		this.text = text;
		invalidateSelf();
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight(){
		return height;
	}

	@Override
	public void draw(Canvas canvas) {
		p.setColor(color);
		// Multiplies the color's own alpha by the drawable alpha, so 255 and 128 give 128.
		p.setAlpha(Color.alpha(color) * alpha / 255);
		p.setShader(gradient);
		canvas.save();
		path.reset();
		path.addCircle(centerX,centerY,clipRadius, Path.Direction.CW);

		// elapsed/duration keeps growing past 1, but the linear interpolator passes it through
		// unchanged, and a rotation by whole multiples of 360 looks the same.
		if(isRunning()){
			long time = SystemClock.uptimeMillis();
			long elapsed = time - startTime;

			float animatedValue = interpolator.getInterpolation((float)elapsed / duration);
			canvas.rotate(animatedValue * 360f, centerX,centerY);
		}

		// Both branches remove the inner circle from the clip; clipPath with DIFFERENCE is the
		// form used below API 26.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			canvas.clipOutPath(path);
		} else {
			canvas.clipPath(path, Region.Op.DIFFERENCE);
		}
		canvas.drawCircle(centerX,centerY,radius,p);
		// Restoring before the text leaves the text unrotated and unclipped, and clearing the
		// shader draws it in the solid color.
		canvas.restore();
		p.setShader(null);
		// ascent is negative, so the baseline sits a third of its size below the center, which
		// roughly centers the glyphs vertically.
		canvas.drawText(text,0,text.length(),centerX, centerY - p.ascent()/3,p);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		p.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		p.setColorFilter(colorFilter);
	}

	@Override
	public void run() {
		invalidateSelf();
		// Rescheduling itself gives about 60 frames per second while running.
		scheduleSelf(this, SystemClock.uptimeMillis() + 16);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		updateBounds();
	}

	@Override
	public void setTint(int tintColor) {
		color = tintColor;
		updateGradient();
	}

	@Override
	public void start() {
		running = true;
		// startTime must be set before the first frame, because draw measures the rotation from
		// it.
		startTime = SystemClock.uptimeMillis();
		invalidateSelf();
		scheduleSelf(this,startTime + 16);
	}

	@Override
	public void stop() {
		unscheduleSelf(this);
		running = false;
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	public final void updateGradient(){
		// Sweeps around the center from fully transparent 0 to color, so it must be rebuilt
		// whenever the center or the color changes.
		gradient = new SweepGradient(centerX,centerY,0,color);
	}
}
