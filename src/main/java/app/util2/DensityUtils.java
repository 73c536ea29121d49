package app.util2;

import android.util.DisplayMetrics;

/**
 * Helper methods connected with density units
 */
public final class DensityUtils {

    public static int dpToPx(int densityDpi, float dp) {
        // Scales from the 160 dpi baseline and truncates: 240 dpi and 1.5 dp give 2 px.
        return (int)(dp * ((float)densityDpi/DisplayMetrics.DENSITY_DEFAULT));
    }
}
