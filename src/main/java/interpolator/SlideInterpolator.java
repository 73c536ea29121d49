package interpolator;

import android.view.animation.Interpolator;

/**
 * Cubic ease-out: a view slides in fast and settles.
 */
public class SlideInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return 1 - (float) Math.pow(1 - t, 3);
    }
}
