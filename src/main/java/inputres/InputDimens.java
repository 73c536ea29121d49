package inputres;

import io.onetap.app.tax.R;

/**
 * The input list's dimensions.
 */
public final class InputDimens {

    public static final int firstItemSpacing = R.dimen.input_first_item_spacing;
}
