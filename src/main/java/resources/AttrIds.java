package resources;

import io.onetap.app.tax.R;

/**
 * The attributes that app/theme and app/elevation read: AppCompat's theme, Material's theme overlay, and
 * Material's liftable and lifted states, which stand for the flat and raised elevation states.
 */
public final class AttrIds {

    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.materialThemeOverlay;
    public static final int stateFlat = R.attr.state_liftable;
    public static final int stateRaised = R.attr.state_lifted;
}
