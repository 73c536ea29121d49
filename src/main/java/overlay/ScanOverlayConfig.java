/*
 * Holds immutable settings for the overlay the camera library draws, built with a Builder and
 * carried across a Parcel field by field. A layout of 0, which is the Builder's default, turns the
 * overlay off. The Builder's setter names differ from the field names, so the field each setter
 * fills is noted at that setter.
 */
package overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

/**
 * The app's overlay over the camera and the gallery (the scans left and a button to get more), as
 * the camera library gets it inside its parcelled CameraParams. Without a layout the overlay is
 * off.
 */
public final class ScanOverlayConfig implements Parcelable {

    /**
     * 0 means no layout, which isEnabled reads as the overlay being off.
     */
    private final int layoutRes;
    private final int actionTextRes;
    private final int remainingPluralRes;
    private final ScanVisibility visibility;
    private final int slideInThreshold;
    private final boolean actionButtonVisible;
    private final boolean countEnabled;
    private final int disabledModeHintRes;
    private final int disabledModeActionRes;

    private ScanOverlayConfig(Builder builder) {
        layoutRes = builder.layoutRes;
        actionTextRes = builder.actionTextRes;
        remainingPluralRes = builder.remainingPluralRes;
        visibility = builder.visibility;
        slideInThreshold = builder.slideInThreshold;
        actionButtonVisible = builder.actionButtonVisible;
        countEnabled = builder.countEnabled;
        disabledModeHintRes = builder.disabledModeHintRes;
        disabledModeActionRes = builder.disabledModeActionRes;
    }

    /**
     * This is true whenever any nonzero layout id was set, whatever the other fields hold.
     */
    public boolean isEnabled() {
        return layoutRes != 0;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getActionTextRes() {
        return actionTextRes;
    }

    public int getRemainingPluralRes() {
        return remainingPluralRes;
    }

    public ScanVisibility getVisibility() {
        return visibility;
    }

    /** With SLIDE_IN the overlay shows once no more than this many scans are left. */
    public int getSlideInThreshold() {
        return slideInThreshold;
    }

    public boolean isActionButtonVisible() {
        return actionButtonVisible;
    }

    /** Whether the gallery counts the picked images down in the overlay. */
    public boolean isCountEnabled() {
        return countEnabled;
    }

    /** The hint shown while the current capture mode is closed to the user (a format of the mode's title). */
    public int getDisabledModeHintRes() {
        return disabledModeHintRes;
    }

    public int getDisabledModeActionRes() {
        return disabledModeActionRes;
    }

    public static final class Builder {
        private int layoutRes;
        private int actionTextRes;
        private int remainingPluralRes;
        /**
         * Fields that are never set keep these defaults: GONE here, 0 for the resource ids and the
         * threshold, and false for the flags.
         */
        private ScanVisibility visibility = ScanVisibility.GONE;
        private int slideInThreshold;
        private boolean actionButtonVisible;
        private boolean countEnabled;
        private int disabledModeHintRes;
        private int disabledModeActionRes;

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Fills actionTextRes.
         */
        public Builder setButtonText(int textRes) {
            this.actionTextRes = textRes;
            return this;
        }

        /**
         * Fills remainingPluralRes.
         */
        public Builder setPluralText(int pluralRes) {
            this.remainingPluralRes = pluralRes;
            return this;
        }

        public Builder setVisibility(ScanVisibility visibility) {
            this.visibility = visibility;
            return this;
        }

        /**
         * Fills slideInThreshold, which getSlideInThreshold returns.
         */
        public Builder setScansLeft(int threshold) {
            this.slideInThreshold = threshold;
            return this;
        }

        /**
         * Fills actionButtonVisible.
         */
        public Builder setShowBadge(boolean show) {
            this.actionButtonVisible = show;
            return this;
        }

        /**
         * Fills countEnabled, which isCountEnabled returns.
         */
        public Builder setShowFooter(boolean show) {
            this.countEnabled = show;
            return this;
        }

        /**
         * Fills disabledModeHintRes.
         */
        public Builder setDisabledText(int textRes) {
            this.disabledModeHintRes = textRes;
            return this;
        }

        /**
         * Fills disabledModeActionRes.
         */
        public Builder setUpgradeText(int textRes) {
            this.disabledModeActionRes = textRes;
            return this;
        }

        public ScanOverlayConfig build() {
            return new ScanOverlayConfig(this);
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back by position, so a new
     * field must be added at the same place in both.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(layoutRes);
        dest.writeInt(actionTextRes);
        dest.writeInt(remainingPluralRes);
        // The enum is written by its name, so valueOf on the reading side throws
        // IllegalArgumentException for a name the enum lacks; visibility must not be null here.
        dest.writeString(visibility.name());
        dest.writeInt(slideInThreshold);
        // Booleans travel as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(actionButtonVisible ? 1 : 0);
        dest.writeInt(countEnabled ? 1 : 0);
        dest.writeInt(disabledModeHintRes);
        dest.writeInt(disabledModeActionRes);
    }

    /**
     * The config is rebuilt through the Builder, so a parcelled config goes through the same
     * constructor as one built in code.
     */
    public static final Creator<ScanOverlayConfig> CREATOR = new Creator<ScanOverlayConfig>() {
        @Override public ScanOverlayConfig createFromParcel(Parcel in) {
            // The same order as writeToParcel.
            return new Builder()
                    .setLayout(in.readInt())
                    .setButtonText(in.readInt())
                    .setPluralText(in.readInt())
                    .setVisibility(ScanVisibility.valueOf(in.readString()))
                    .setScansLeft(in.readInt())
                    .setShowBadge(in.readInt() == 1)
                    .setShowFooter(in.readInt() == 1)
                    .setDisabledText(in.readInt())
                    .setUpgradeText(in.readInt())
                    .build();
        }

        // Parcelable.Creator requires this for typed arrays; every slot starts as null.
        @Override public ScanOverlayConfig[] newArray(int size) {
            return new ScanOverlayConfig[size];
        }
    };
}
