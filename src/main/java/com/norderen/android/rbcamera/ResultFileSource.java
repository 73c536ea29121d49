package com.norderen.android.rbcamera;

/** Where the images of a capture came from: the camera in one of its modes, or the gallery. */
public enum ResultFileSource {
    CAMERA,
    CAMERA_SINGLE,
    CAMERA_MULTI,
    CAMERA_2_SIDE,
    CAMERA_COMBINE,
    GALLERY
}
