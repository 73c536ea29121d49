/*
 * Copies the app's generated drawable ids into constants with the names the camera classes use, so
 * they need not refer to R themselves. Each value is an integer id that is resolved through
 * Resources only when it is drawn. Because every constant reads an R field, renaming or removing a
 * drawable breaks the build here.
 */
package camera;

import io.onetap.app.tax.R;

/**
 * The camera library's pictures.
 */
public final class DrawableResources {

    /**
     * The capture button comes in a plain, a multi-shot and two colour variants.
     */
    public static final int captureButton = R.drawable.camera_capture_button;
    public static final int captureButtonBlue = R.drawable.camera_capture_button_blue;
    public static final int captureButtonMulti = R.drawable.camera_capture_button_multi;
    public static final int captureButtonTeal = R.drawable.camera_capture_button_teal;
    public static final int deleteButton = R.drawable.camera_delete_button;
    public static final int deleteIcon = R.drawable.camera_delete_icon;
    public static final int doneButton = R.drawable.camera_done_button;
    public static final int flashOff = R.drawable.camera_flash_off;
    public static final int flashOn = R.drawable.camera_flash_on;
    public static final int gallerySelection = R.drawable.camera_gallery_selection;
    public static final int modeListButton = R.drawable.camera_mode_list_button;
    /**
     * Single shot, multiple shot and two-side modes each have an accent, a primary and a secondary
     * drawable, named alike across the three modes.
     */
    public static final int multipleShotAccent = R.drawable.camera_multiple_shot_accent;
    public static final int multipleShotPrimary = R.drawable.camera_multiple_shot_primary;
    public static final int multipleShotSecondary = R.drawable.camera_multiple_shot_secondary;
    public static final int scanOverlayBackground = R.drawable.camera_scan_overlay_background;
    public static final int singleShotAccent = R.drawable.camera_single_shot_accent;
    public static final int singleShotPrimary = R.drawable.camera_single_shot_primary;
    public static final int singleShotSecondary = R.drawable.camera_single_shot_secondary;
    public static final int twoSideAccent = R.drawable.camera_two_side_accent;
    public static final int twoSidePrimary = R.drawable.camera_two_side_primary;
    public static final int twoSideSecondary = R.drawable.camera_two_side_secondary;
}
