/*
 * Copies view ids from the camera layouts and the app's scan overlay into constants named as the
 * camera classes expect, so those classes reach views without the app's R. Each value is only an
 * id: findViewById returns null when the layout being searched does not contain that id, so a
 * constant works only with a layout that declares it. Removing an id from every layout breaks the
 * build here.
 */
package camera;

import io.onetap.app.tax.R;

/**
 * The view ids in the camera library's layouts and in the app's scan overlay.
 */
public final class IdResources {

    public static final int backButton = R.id.back_button;
    public static final int captureButton = R.id.capture_button;
    public static final int checkmark = R.id.checkmark;
    public static final int closeButton = R.id.close_button;
    public static final int countLabel = R.id.count_label;
    public static final int countText = R.id.count_text;
    public static final int deleteButton = R.id.delete_button;
    public static final int discardButton = R.id.discard_button;
    /**
     * The expense and income tabs sit inside modeTabs.
     */
    public static final int expenseTab = R.id.expense_tab;
    public static final int flashToggle = R.id.flash_toggle;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int galleryImage = R.id.gallery_image;
    public static final int imagePreview = R.id.image_preview;
    public static final int imageTypeContainer = R.id.image_type_container;
    public static final int incomeTab = R.id.income_tab;
    /**
     * Ids used by the mode selector: its list, its rows (icon, title, subtitle) and the button and
     * close control that open and shut it.
     */
    public static final int modeItemIcon = R.id.mode_item_icon;
    public static final int modeItemSubtitle = R.id.mode_item_subtitle;
    public static final int modeItemTitle = R.id.mode_item_title;
    public static final int modeLayout = R.id.mode_layout;
    public static final int modeList = R.id.mode_list;
    public static final int modeListButton = R.id.mode_list_button;
    public static final int modeListView = R.id.mode_list_view;
    public static final int modeScroller = R.id.mode_scroller;
    public static final int modeSelectorClose = R.id.mode_selector_close;
    public static final int modeTabs = R.id.mode_tabs;
    public static final int overlayContainer = R.id.overlay_container;
    public static final int previewContainer = R.id.preview_container;
    public static final int previewDelete = R.id.preview_delete;
    public static final int previewImage = R.id.preview_image;
    public static final int recyclerView = R.id.recycler_view;
    public static final int rootLayout = R.id.root_layout;
    /**
     * Ids used by the scan overlay: its buttons, count and hint.
     */
    public static final int scanActionButton = R.id.scan_action_button;
    public static final int scanButton = R.id.scan_button;
    public static final int scanCount = R.id.scan_count;
    public static final int scanHint = R.id.scan_hint;
    public static final int selectionOverlay = R.id.selection_overlay;
    public static final int shotCount = R.id.shot_count;
    public static final int thumbnail = R.id.thumbnail;
    public static final int toolbar = R.id.toolbar;
}
