/*
 * Color resource ids used as camera defaults: primary maps to the app's accent color, and accent
 * maps to primary dark.
 */
package camera;

import io.onetap.app.tax.R;

public final class CameraResourceIds {
    public static final int primaryColorRes = R.color.colorAccent;
    public static final int accentColorRes = R.color.colorPrimaryDark;
    public static final int textStyleRes = R.color.colorWhite;
}
