/*
 * Immutable camera settings built through a nested builder. Setters fill the builder, and build
 * passes it to the private constructor, which copies all seven values through the builder's static
 * getters. toBuilder goes the other way, so an existing instance can be copied and changed, and
 * defaults gives a preset starting point. Equality and hashing cover all seven fields, so two
 * instances built from the same values are equal.
 */
package app.camera.options;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import java.util.Objects;

public class CameraOptions {
    /**
     * Only mode, autoCapture and the preview size have getters; colorScheme, label and retryCount
     * are read back only through equals, hashCode and toBuilder.
     */
    private final CameraMode mode;
    private final ColorScheme colorScheme;
    private final String label;
    private final boolean autoCapture;
    private final int retryCount;
    private final int previewWidth;
    private final int previewHeight;

    /**
     * Private, so instances come only from build. Fields the builder never set arrive as null,
     * false or 0.
     */
    private CameraOptions(CameraOptionsBuilder builder) {
        this.mode = CameraOptionsBuilder.getMode(builder);
        this.colorScheme = CameraOptionsBuilder.getColorScheme(builder);
        this.label = CameraOptionsBuilder.getLabel(builder);
        this.autoCapture = CameraOptionsBuilder.isAutoCapture(builder);
        this.retryCount = CameraOptionsBuilder.getRetryCount(builder);
        this.previewWidth = CameraOptionsBuilder.getPreviewWidth(builder);
        this.previewHeight = CameraOptionsBuilder.getPreviewHeight(builder);
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public CameraMode getMode() {
        return mode;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public boolean isAutoCapture() {
        return autoCapture;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, colorScheme, label, autoCapture, retryCount, previewWidth, previewHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain CameraOptions, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CameraOptions that = (CameraOptions) o;
        // mode and colorScheme compare by reference, so they must be the same object. label uses
        // Objects.equals, so two null labels count as equal.
        return autoCapture == that.autoCapture &&
                retryCount == that.retryCount &&
                previewWidth == that.previewWidth &&
                previewHeight == that.previewHeight &&
                mode == that.mode &&
                colorScheme == that.colorScheme &&
                Objects.equals(label, that.label);
    }

    /**
     * Copies every field, so toBuilder(o).build().equals(o) holds. Calling a setter on the
     * returned builder leaves o unchanged, since o's fields are final.
     */
    public static CameraOptionsBuilder toBuilder(CameraOptions cameraOptions) {
        return new CameraOptionsBuilder()
                .setPreviewHeight(cameraOptions.previewHeight)
                .setPreviewWidth(cameraOptions.previewWidth)
                .setMode(cameraOptions.mode)
                .setColorScheme(cameraOptions.colorScheme)
                .setLabel(cameraOptions.label)
                .setAutoCapture(cameraOptions.autoCapture)
                .setRetryCount(cameraOptions.retryCount);
    }

    /**
     * Mutable and reusable: build may be called more than once, and each call snapshots the
     * current values into a new CameraOptions.
     */
    public final static class CameraOptionsBuilder {
        private CameraMode mode;
        private ColorScheme colorScheme;
        private String label;
        private boolean autoCapture;
        private int retryCount;
        private int previewWidth;
        private int previewHeight;

        public CameraOptionsBuilder setPreviewHeight(int previewHeight) {
            this.previewHeight = previewHeight;
            return this;
        }

        public CameraOptionsBuilder setPreviewWidth(int previewWidth) {
            this.previewWidth = previewWidth;
            return this;
        }

        public CameraOptionsBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public CameraOptionsBuilder setAutoCapture(boolean autoCapture) {
            this.autoCapture = autoCapture;
            return this;
        }

        public CameraOptionsBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public CameraOptionsBuilder setColorScheme(ColorScheme colorScheme) {
            this.colorScheme = colorScheme;
            return this;
        }

        public CameraOptionsBuilder setMode(CameraMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The outer constructor reads the builder through these static getters, one per field.
         */
        public static CameraMode getMode(CameraOptionsBuilder builder) {
            return builder.mode;
        }

        public static ColorScheme getColorScheme(CameraOptionsBuilder builder) {
            return builder.colorScheme;
        }

        public static String getLabel(CameraOptionsBuilder builder) {
            return builder.label;
        }

        public static boolean isAutoCapture(CameraOptionsBuilder builder) {
            return builder.autoCapture;
        }

        public static int getRetryCount(CameraOptionsBuilder builder) {
            return builder.retryCount;
        }

        public static int getPreviewWidth(CameraOptionsBuilder builder) {
            return builder.previewWidth;
        }

        public static int getPreviewHeight(CameraOptionsBuilder builder) {
            return builder.previewHeight;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }

    /**
     * A preset of single-shot mode, the TAX_BLUE scheme, an empty label, no auto-capture, 3
     * retries and a 0 by 0 preview size. Pass the result to toBuilder to change only some of
     * these.
     */
    public static CameraOptions defaults() {
        return new CameraOptionsBuilder()
                .setPreviewWidth(0)
                .setPreviewHeight(0)
                .setMode(CameraMode.SINGLE_SHOT)
                .setColorScheme(ColorScheme.TAX_BLUE)
                .setLabel("")
                .setAutoCapture(false)
                .setRetryCount(3)
                .build();
    }
}
