/*
 * Copies the camera library's layout ids into constants named as its classes refer to them, so
 * those classes inflate layouts without reading the app's R. Renaming or removing a layout breaks
 * the build here.
 */
package camera;

import io.onetap.app.tax.R;

/**
 * The camera library's layouts, by the names its classes use.
 */
public final class LayoutIds {

    public static final int activityImagePreview = R.layout.camera_activity_image_preview;
    public static final int cameraActivity = R.layout.camera_camera_activity;
    /**
     * Combine, multi-shot and two-side each have an explanation and a tip layout; single shot has
     * only a tip.
     */
    public static final int combineExplanation = R.layout.camera_combine_explanation;
    public static final int combineTip = R.layout.camera_combine_tip;
    public static final int galleryLayout = R.layout.camera_gallery_layout;
    public static final int itemGalleryHeader = R.layout.camera_item_gallery_header;
    public static final int itemGalleryImage = R.layout.camera_item_gallery_image;
    public static final int itemImagePreview = R.layout.camera_item_image_preview;
    public static final int modeListItem = R.layout.camera_mode_list_item;
    public static final int modeSelector = R.layout.camera_mode_selector;
    public static final int multiShotExplanation = R.layout.camera_multi_shot_explanation;
    public static final int multiShotTip = R.layout.camera_multi_shot_tip;
    public static final int singleShotTip = R.layout.camera_single_shot_tip;
    public static final int twoSideExplanation = R.layout.camera_two_side_explanation;
    public static final int twoSideTip = R.layout.camera_two_side_tip;
}
