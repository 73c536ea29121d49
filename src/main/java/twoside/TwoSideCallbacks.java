package twoside;

import capture.CameraView;

/** The two-side mode's calls on the camera screen. */
public interface TwoSideCallbacks extends CameraView {

    void showTwoSideEmptyState();

    /** "1/2": sides taken of the sides wanted. */
    void showCountFraction(int capturedCount, int totalRequired);

    void showProgress();

    void dismissProgressDialog();
}
