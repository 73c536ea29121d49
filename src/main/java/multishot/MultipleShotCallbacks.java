package multishot;

import capture.CameraView;

/** The multi-shot mode's calls on the camera screen. */
public interface MultipleShotCallbacks extends CameraView {

    void showMultiShotEmptyState();

    void showCount(int capturedCount);
}
