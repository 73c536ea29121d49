package com.norderen.android.rbcamera;

/**
 * The sample receipts the gallery can put before the device's images when it is opened to try
 * the app out: their drawables and the JSON asset describing them. This app ships no samples, so
 * DEFAULT has none and the gallery falls back to an empty description.
 */
public enum SampleImages {
    DEFAULT("gallery/samples.json", new int[0]);

    private final String assetPath;
    private final int[] resourceIds;

    SampleImages(String assetPath, int[] resourceIds) {
        this.assetPath = assetPath;
        this.resourceIds = resourceIds;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public int[] getResourceIds() {
        return resourceIds.clone();
    }
}
