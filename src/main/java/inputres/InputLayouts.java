package inputres;

import io.onetap.app.tax.R;

/**
 * The input list's row layouts.
 */
public final class InputLayouts {

    public static final int inputItem = R.layout.input_item;
    public static final int placeholderItem = R.layout.input_placeholder_item;
}
