package com.norderen.android.rbcamera.camera.modes.doubleside;

/**
 * What the camera hands back after a two-side or multi-image capture: the files one by one, or
 * one image stitched from them.
 */
public enum ReturnPolicy {
    LIST_OF_FILES,
    STITCHED
}
