/*
 * Builds intents that open the camera library's CameraActivity or GalleryActivity for a result,
 * carrying a CameraParams object under the extra "onetap_camera_params". CameraBuilder makes an
 * OneTapCamera from an Activity and a params object. The static launchCamera and launchGallery
 * hand off to the instance start methods, which build the intent against the stored activity and
 * call startActivityForResult, so the result arrives in that activity's onActivityResult with the
 * same request code. CameraParams holds every setting and starts from the values in
 * CameraDefaults. It crosses process boundaries as a Parcelable, and writeToParcel and the Parcel
 * constructor share one field order.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.SampleImages;
import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.gallery.GalleryActivity;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import app.util2.CameraConfig;
import overlay.ScanOverlayConfig;

public final class OneTapCamera {

    /**
     * Values copied into each new CameraParams by its no-argument constructor; the two color
     * fields hold color resource ids from CameraResourceIds, not packed color values.
     */
    public static final class CameraDefaults {

        public static final SampleImages defaultSampleImages = SampleImages.DEFAULT;
        public static final int defaultPrimaryColor = CameraResourceIds.primaryColorRes;
        public static final int defaultAccentColor = CameraResourceIds.accentColorRes;
        public static final ImageType defaultImageType = ImageType.EXPENSE;
        public static final ColorScheme defaultColorScheme = ColorScheme.MODERN;
        public static final ReturnPolicy defaultReturnPolicy = ReturnPolicy.LIST_OF_FILES;
        public static final CameraMode defaultCameraMode = CameraMode.SINGLE_SHOT;

        public static final class ScanDefaults {

            public static final int defaultScanDelay = ScanResourceIds.scanDelay;
            public static final ScanVisibility defaultScanVisibility = ScanVisibility.SLIDE_IN;

        }

    }

    /**
     * Used both as the Context for the intents and as the caller of startActivityForResult, so it
     * is the activity that receives the result.
     */
    public Activity activity;
    /**
     * The same object is attached to both the camera and the gallery intent.
     */
    public CameraParams params;

    // Constructor
    public OneTapCamera(Activity activity, CameraParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Proxy method to start camera activity.
     *
     * @param requestCode request code.
     */
    public static void launchCamera(OneTapCamera oneTapCamera, int requestCode) {
        // Delegates to the instance method; the request code is passed unchanged to
        // startActivityForResult.
        oneTapCamera.startCamera(requestCode);
    }

    /**
     * Proxy method to start gallery activity.
     *
     * @param requestCode request code.
     */
    public static void launchGallery(OneTapCamera oneTapCamera, int requestCode) {
        oneTapCamera.startGallery(requestCode);
    }

    /**
     * Constructs intent for activity that is starting CameraActivity and attaches
     * incoming parameters to the intent.
     *
     * @param context context could be activity, service or broadcastReceiver.
     * @return instance of configured intent.
     */
    public final Intent createCameraIntent(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        // The extra key is the contract with the receiving activity, and both intents use it, so
        // the reader must use this exact string; params goes in as a Parcelable and is flattened
        // by writeToParcel.
        intent.putExtra("onetap_camera_params", params);
        return intent;
    }

    /**
     * Constructs intent for activity that is starting GalleryActivity and attaches
     * incoming parameters to the intent.
     *
     * @param context context could be activity, service or broadcastReceiver.
     * @return instance of configured intent.
     */
    public final Intent createGalleryIntent(Context context) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("onetap_camera_params", params);
        return intent;
    }

    /**
     * Starts camera activity for result.
     *
     * @param requestCode request code.
     */
    public final void startCamera(int requestCode) {
        // The stored activity serves as both the Context of the intent and the caller, so the
        // camera result comes back to it.
        activity.startActivityForResult(createCameraIntent(activity), requestCode);
    }

    /**
     * Starts gallery activity for result.
     *
     * @param requestCode request code.
     */
    public final void startGallery(int requestCode) {
        Intent intent = createGalleryIntent(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Mutable settings bag. Some fields have chaining setters and the rest are public fields set
     * directly. It implements Parcelable so it can travel as an intent extra.
     */
    public static class CameraParams implements Parcelable {

        public boolean autoCapture;
        public SampleImages sampleImages;
        public float scanSensitivity;
        public boolean showGuide;
        public ScanOverlayConfig cropSettings;
        /**
         * The no-argument constructor does not set these toggles, or showOverlay, keepScreenOn and
         * playSound, so they start false, Java's default for boolean fields.
         */
        public boolean allowFlash, enableGps, enableZoom, enableTorch, enableFocus;
        public boolean keepScreenOn, playSound;
        public float scanDistance;
        public int previewWidth, previewHeight, jpegQuality, pageCount, thumbnailSize,
                primaryColor, accentColor, maxImageWidth, overlayOpacity;
        public CameraMode cameraMode;
        public boolean showOverlay;
        public ReturnPolicy returnPolicy;
        public ImageType imageType;

        public CameraConfig headerText;
        public CameraConfig footerText;

        // Default params and constructor.
        public CameraParams() {
            // Sets every non-boolean field explicitly; primaryColor and accentColor get resource
            // ids, and cropSettings, headerText and footerText come from empty builders, so they
            // carry those builders' own defaults.
            autoCapture = false;
            scanSensitivity = 4;
            sampleImages = CameraDefaults.defaultSampleImages;
            showGuide = false;
            cropSettings = new ScanOverlayConfig.Builder().build();
            scanDistance = 150;
            previewWidth = 50;
            previewHeight = 50;
            jpegQuality = 50;
            pageCount = 2;
            thumbnailSize = 50;
            primaryColor = CameraDefaults.defaultPrimaryColor;
            accentColor = CameraDefaults.defaultAccentColor;
            maxImageWidth = 100;
            overlayOpacity = 50;
            cameraMode = CameraDefaults.defaultCameraMode;
            returnPolicy = CameraDefaults.defaultReturnPolicy;
            imageType = CameraDefaults.defaultImageType;
            headerText = new CameraConfig.Builder().build();
            footerText = new CameraConfig.Builder().build();
        }

        // Special constructor for Parcel interface implementation.
        public CameraParams(Parcel in) {
            // Reads must follow writeToParcel's order exactly: two flags as bytes, where any
            // non-zero byte is true, then nine ints, two floats, eight more flags and the nested
            // objects. Adding a field to only one of the two methods shifts every later read.
            autoCapture = in.readByte() != 0;
            showGuide = in.readByte() != 0;
            jpegQuality = in.readInt();
            previewWidth = in.readInt();
            previewHeight = in.readInt();
            pageCount = in.readInt();
            thumbnailSize = in.readInt();
            primaryColor = in.readInt();
            accentColor = in.readInt();
            maxImageWidth = in.readInt();
            overlayOpacity = in.readInt();
            scanSensitivity = in.readFloat();
            scanDistance = in.readFloat();
            allowFlash = in.readByte() != 0;
            enableGps = in.readByte() != 0;
            enableZoom = in.readByte() != 0;
            enableTorch = in.readByte() != 0;
            enableFocus = in.readByte() != 0;
            showOverlay = in.readByte() != 0;
            keepScreenOn = in.readByte() != 0;
            playSound = in.readByte() != 0;
            // Each nested Parcelable is read with its own type's class loader so that its CREATOR
            // can be found.
            cropSettings = in.readParcelable(ScanOverlayConfig.class.getClassLoader());
            // Each serialized value is cast back to its declared type, so these four reads must
            // stay in the order they are written.
            cameraMode = (CameraMode) in.readSerializable();
            returnPolicy = (ReturnPolicy) in.readSerializable();
            sampleImages = (SampleImages) in.readSerializable();
            imageType = (ImageType) in.readSerializable();
            headerText = in.readParcelable(CameraConfig.class.getClassLoader());
            footerText = in.readParcelable(CameraConfig.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean takes one byte, 1 for true and 0 for false, which the != 0 test in the
            // Parcel constructor turns back into a boolean.
            dest.writeByte((byte) (autoCapture ? 1 : 0));
            dest.writeByte((byte) (showGuide ? 1 : 0));
            dest.writeInt(jpegQuality);
            dest.writeInt(previewWidth);
            dest.writeInt(previewHeight);
            dest.writeInt(pageCount);
            dest.writeInt(thumbnailSize);
            dest.writeInt(primaryColor);
            dest.writeInt(accentColor);
            dest.writeInt(maxImageWidth);
            dest.writeInt(overlayOpacity);
            dest.writeFloat(scanSensitivity);
            dest.writeFloat(scanDistance);
            dest.writeByte((byte) (allowFlash ? 1 : 0));
            dest.writeByte((byte) (enableGps ? 1 : 0));
            dest.writeByte((byte) (enableZoom ? 1 : 0));
            dest.writeByte((byte) (enableTorch ? 1 : 0));
            dest.writeByte((byte) (enableFocus ? 1 : 0));
            dest.writeByte((byte) (showOverlay ? 1 : 0));
            dest.writeByte((byte) (keepScreenOn ? 1 : 0));
            dest.writeByte((byte) (playSound ? 1 : 0));
            // Flag 0 passes no write flags on to the nested objects.
            dest.writeParcelable(cropSettings, 0);
            dest.writeSerializable(cameraMode);
            dest.writeSerializable(returnPolicy);
            dest.writeSerializable(sampleImages);
            dest.writeSerializable(imageType);
            dest.writeParcelable(headerText, 0);
            dest.writeParcelable(footerText, 0);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * The framework looks up this static field by name to rebuild CameraParams from a parcel;
         * newArray supplies typed arrays.
         */
        public static final Creator<CameraParams> CREATOR = new Creator<CameraParams>() {
            @Override
            public CameraParams createFromParcel(Parcel in) {
                return new CameraParams(in);
            }

            @Override
            public CameraParams[] newArray(int size) {
                return new CameraParams[size];
            }
        };

        /**
         * Each setter returns the same instance so that calls chain, for example new
         * CameraParams().setAllowFlash(true).setJpegQuality(80).
         */
        public CameraParams setAllowFlash(boolean allowFlash) {
            this.allowFlash = allowFlash;
            return this;
        }

        public CameraParams setJpegQuality(int jpegQuality) {
            this.jpegQuality = jpegQuality;
            return this;
        }

        public CameraParams setCameraMode(CameraMode cameraMode) {
            this.cameraMode = cameraMode;
            return this;
        }

        public CameraParams setHeaderText(CameraConfig headerText) {
            this.headerText = headerText;
            return this;
        }

        public CameraParams setFooterText(CameraConfig footerText) {
            this.footerText = footerText;
            return this;
        }

        public CameraParams setImageType(ImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        public CameraParams setOverlayOpacity(int opacity) {
            this.overlayOpacity = opacity;
            return this;
        }

        public CameraParams setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public CameraParams setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public CameraParams setShowOverlay(boolean showOverlay) {
            this.showOverlay = showOverlay;
            return this;
        }

        public CameraParams setCropSettings(ScanOverlayConfig cropSettings) {
            this.cropSettings = cropSettings;
            return this;
        }

        public CameraParams setReturnPolicy(ReturnPolicy returnPolicy) {
            this.returnPolicy = returnPolicy;
            return this;
        }

        public CameraParams setKeepScreenOn(boolean keepScreenOn) {
            this.keepScreenOn = keepScreenOn;
            return this;
        }

        public CameraParams setScanSensitivity(float scanSensitivity) {
            this.scanSensitivity = scanSensitivity;
            return this;
        }

        public CameraParams setPreviewWidth(int previewWidth) {
            this.previewWidth = previewWidth;
            return this;
        }

    }

    /**
     * Holds an activity and a params object; the constructor starts from default CameraParams.
     */
    public static class CameraBuilder {

        public Activity activity;
        public CameraParams params;

        public CameraBuilder(Activity activity) {
            this.activity = activity;
            params = new CameraParams();
        }

        /**
         * Launch camera activity for photo capture.
         *
         * @param requestCode request code.
         */
        public void startCamera(int requestCode, CameraParams params) {
            // The given params replace the builder's own, so the defaults made in the constructor
            // are dropped, and later build() calls also use these params.
            this.params = params;
            launchCamera(build(), requestCode);
        }

        /**
         * Launch gallery activity for photo selection.
         *
         * @param requestCode request code.
         */
        public void startGallery(int requestCode, CameraParams params) {
            // Same replacement of params as startCamera, but it opens the gallery.
            this.params = params;
            launchGallery(build(), requestCode);
        }

        /**
         * @return instance of {@link OneTapCamera} with set parameters or default one.
         */
        public final OneTapCamera build() {
            // Each call makes a new OneTapCamera that shares this builder's activity and params
            // references rather than copies of them.
            return new OneTapCamera(this.activity, this.params);
        }

    }

}
