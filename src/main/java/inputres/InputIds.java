package inputres;

import io.onetap.app.tax.R;

/**
 * The view ids in the input list's rows.
 */
public final class InputIds {

    public static final int icon = R.id.input_icon;
}
