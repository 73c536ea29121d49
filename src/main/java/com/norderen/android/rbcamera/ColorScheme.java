package com.norderen.android.rbcamera;

import camera.DrawableResources;

/**
 * The camera screens' colour themes: the library's own two and the app's two (blue and
 * teal). Each names the backgrounds of the camera's buttons, the gallery's selection
 * and the preview's delete icon.
 */
public enum ColorScheme {
    MODERN(DrawableResources.captureButton),
    RETRO(DrawableResources.captureButton),
    TAX_BLUE(DrawableResources.captureButtonBlue),
    TAX_TEAL(DrawableResources.captureButtonTeal);

    public final int captureButtonBackground;
    public final int multiShotCaptureButtonBackground = DrawableResources.captureButtonMulti;
    public final int discardButtonBackground = DrawableResources.doneButton;
    public final int deleteButtonBackground = DrawableResources.deleteButton;
    public final int modeListButtonBackground = DrawableResources.modeListButton;
    public final int selectionBackground = DrawableResources.gallerySelection;
    /** The preview's delete icon. */
    public final int resId = DrawableResources.deleteIcon;

    ColorScheme(int captureButtonBackground) {
        this.captureButtonBackground = captureButtonBackground;
    }
}
