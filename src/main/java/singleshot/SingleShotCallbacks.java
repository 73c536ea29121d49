package singleshot;

import android.graphics.Bitmap;

import capture.CameraView;

/** The single-shot mode's calls on the camera screen. */
public interface SingleShotCallbacks extends CameraView {

    /** The screen after a shot (null before the first): its thumbnail, capture enabled again. */
    void showSingleShotResult(Bitmap thumbnail);

    void setThumbnailBitmap(Bitmap thumbnail);

    void showCount(int capturedCount);

    void openGallery();
}
