/*
 * Plural ids: the text is picked by a count through getQuantityString, not fetched with getString.
 */
package camera;

import io.onetap.app.tax.R;

/**
 * The camera library's counted texts.
 */
public final class PluralStrings {

    public static final int defaultCountLabel = R.plurals.camera_default_count_label;
    public static final int remainingImages = R.plurals.camera_remaining_images;
}
