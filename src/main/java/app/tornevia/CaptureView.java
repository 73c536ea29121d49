/*
 * Camera view contract that adds showing an empty state and an image count.
 */
package app.tornevia;

import capture.CameraView;

public interface CaptureView extends CameraView {
    void showEmptyState();

    void showCount(int imagesCount);
}
