package com.norderen.android.rbcamera.utilities.scanoverlay;

/**
 * Whether the app's scan overlay is shown over the camera and the gallery: not at all, or sliding
 * in once the scans left drop to the overlay's threshold.
 */
public enum ScanVisibility {
    GONE,
    SLIDE_IN
}
