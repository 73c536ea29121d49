package com.norderen.android.rbcamera.utilities.scanoverlay;

/**
 * Where the scan overlay is in its slide: the camera and the gallery start a slide only from a
 * resting state.
 */
public enum ScanAnimationState {
    HIDDEN,
    SLIDING_IN,
    VISIBLE,
    SLIDING_OUT
}
