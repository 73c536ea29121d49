package com.norderen.android.rbcamera.camera;

/** What a captured image is of: an expense receipt or an income document. */
public enum ImageType {
    EXPENSE,
    INCOME
}
