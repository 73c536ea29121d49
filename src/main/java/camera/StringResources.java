/*
 * Maps each text of the camera screens to a string resource id in the app's generated R class, so
 * camera code can refer to its texts through these fields. The values are resource ids, not the
 * texts themselves; code resolves them against a Context, for example with getString, where the
 * text is shown. The class holds only static final fields, so nothing in it changes at run time.
 */
package camera;

import io.onetap.app.tax.R;

/**
 * The camera library's texts.
 */
public final class StringResources {

    /**
     * Fields are in alphabetical order by name. Each one points at the resource named after it in
     * snake case with a camera_ prefix, for example alertMessage at camera_alert_message. A new
     * text should follow the same pattern.
     */
    public static final int alertMessage = R.string.camera_alert_message;
    public static final int alertTitle = R.string.camera_alert_title;
    public static final int autofocusWarning = R.string.camera_autofocus_warning;
    public static final int cameraFailure = R.string.camera_camera_failure;
    public static final int cameraInfo = R.string.camera_camera_info;
    public static final int cameraMessage = R.string.camera_camera_message;
    public static final int cameraTitle = R.string.camera_camera_title;
    public static final int combineDescription = R.string.camera_combine_description;
    public static final int combineTitle = R.string.camera_combine_title;
    public static final int defaultToolbarTitle = R.string.camera_default_toolbar_title;
    public static final int doneLabel = R.string.camera_done_label;
    public static final int galleryMessage = R.string.camera_gallery_message;
    public static final int galleryTitle = R.string.camera_gallery_title;
    public static final int limitMessage = R.string.camera_limit_message;
    public static final int lowStorageWarning = R.string.camera_low_storage_warning;
    public static final int menuDone = R.string.camera_menu_done;
    /**
     * The capture modes each have a title and a description. The two-side and multiple-shot modes
     * also have a label, while the single-shot and combine modes have none.
     */
    public static final int multipleShotDescription = R.string.camera_multiple_shot_description;
    public static final int multipleShotLabel = R.string.camera_multiple_shot_label;
    public static final int multipleShotTitle = R.string.camera_multiple_shot_title;
    public static final int permissionAction = R.string.camera_permission_action;
    public static final int permissionMessage = R.string.camera_permission_message;
    public static final int permissionTitle = R.string.camera_permission_title;
    public static final int progressTitle = R.string.camera_progress_title;
    public static final int rationaleButton = R.string.camera_rationale_button;
    public static final int selectedCount = R.string.camera_selected_count;
    public static final int settingsMessage = R.string.camera_settings_message;
    public static final int settingsTitle = R.string.camera_settings_title;
    public static final int sheetAction = R.string.camera_sheet_action;
    public static final int sheetMessage = R.string.camera_sheet_message;
    public static final int sheetTitle = R.string.camera_sheet_title;
    public static final int singleShotDescription = R.string.camera_single_shot_description;
    public static final int singleShotTitle = R.string.camera_single_shot_title;
    public static final int tapToFocus = R.string.camera_tap_to_focus;
    public static final int twoSideDescription = R.string.camera_two_side_description;
    public static final int twoSideLabel = R.string.camera_two_side_label;
    public static final int twoSideTitle = R.string.camera_two_side_title;
}
