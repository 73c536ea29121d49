package camera;

import io.onetap.app.tax.R;

/**
 * Despite the names, CameraActivity reads these as integers: galleryButtonId is the mode-switch
 * animation's duration and cameraButtonId the mode tabs' text size.
 */
public final class ButtonIds {

    public static final int cameraButtonId = R.integer.camera_mode_text_size;
    public static final int galleryButtonId = R.integer.camera_animation_duration;

}
