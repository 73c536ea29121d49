package resources;

import io.onetap.app.tax.R;

/**
 * The integers that app/elevation reads: Material's duration of an elevation change.
 */
public final class IntegerIds {

    public static final int elevationAnimDuration = R.integer.app_bar_elevation_anim_duration;
}
