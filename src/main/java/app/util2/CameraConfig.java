/*
 * Bundles camera settings, a color scheme, two sets of camera modes and a label, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the four values in the same order, because a parcel is read back strictly in sequence. The
 * Builder fills one CameraConfig in place, and build returns that same instance.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

import camera.OneTapCamera;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import java.util.EnumSet;

/**
 * Configuration object for the camera.
 */

public class CameraConfig implements Parcelable {
    /**
     * Starts with the camera library's default scheme; both mode sets start empty and label starts
     * null.
     */
    public ColorScheme colorScheme = OneTapCamera.CameraDefaults.defaultColorScheme;
    public EnumSet<CameraMode> modes = EnumSet.noneOf(CameraMode.class);
    public EnumSet<CameraMode> alternateModes = EnumSet.noneOf(CameraMode.class);
    public String label;

    public CameraConfig() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes colorScheme, modes, alternateModes and then label; the Parcel constructor reads
        // them in exactly this order, so adding or moving a value means changing both places.
        parcel.writeSerializable(colorScheme);
        parcel.writeSerializable(modes);
        parcel.writeSerializable(alternateModes);
        parcel.writeString(label);
    }

    /**
     * Restores the four values in write order; a label written as null is read back as null.
     */
    public CameraConfig(Parcel in) {
        colorScheme = (ColorScheme) in.readSerializable();
        modes = (EnumSet<CameraMode>) in.readSerializable();
        alternateModes = (EnumSet<CameraMode>) in.readSerializable();
        label = in.readString();
    }

    public static final Creator<CameraConfig> CREATOR = new Creator<CameraConfig>() {
        @Override
        public CameraConfig createFromParcel(Parcel parcel) {
            return new CameraConfig(parcel);
        }

        @Override
        public CameraConfig[] newArray(int i) {
            return new CameraConfig[i];
        }
    };

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public EnumSet<CameraMode> getModes() {
        return modes;
    }

    public EnumSet<CameraMode> getAlternateModes() {
        return alternateModes;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }


    public static class Builder {

        /**
         * One instance is shared by every setter and returned by build, so calling build twice
         * yields the same object and later setter calls change it.
         */
        public CameraConfig config = new CameraConfig();

        /**
         * Color scheme to use.
         */
        public Builder setColorScheme(ColorScheme colorScheme) {
            config.colorScheme = colorScheme;
            return this;
        }

        public Builder setModes(EnumSet<CameraMode> modes) {
            // Throws IllegalStateException when the set's size equals the number of CameraMode
            // constants, that is, when it holds every mode; a null set throws NullPointerException
            // at size().
            if(modes.size() == CameraMode.values().length){
                throw new IllegalStateException("There should be at least 1 CameraMode enabled");
            }
            config.modes = modes;
            return this;
        }

        public Builder setAlternateModes(EnumSet<CameraMode> modes) {
            // Applies the same size check as setModes to the alternate set.
            if(modes.size() == CameraMode.values().length){
                throw new IllegalStateException("There should be at least 1 CameraMode enabled");
            }
            config.alternateModes = modes;
            return this;
        }

        public Builder setLabel(String initialModeLabel){
            config.label = initialModeLabel;
            return this;
        }

        public CameraConfig build() {
            return config;
        }
    }
}
