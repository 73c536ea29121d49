package app.ui;

/**
 * The image-size limit of the categorization feature, read by BitmapDownscaler. The account
 * features hold no size limit, so there is none: 0 leaves images at full size.
 */
public final class CategorizationFeatureProxy {

    private CategorizationFeatureProxy() {
    }

    public static int getMaxDimension() {
        return 0;
    }
}
