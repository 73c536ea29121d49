package capture;

import android.content.Context;
import android.graphics.Bitmap;

import com.norderen.android.rbcamera.ResultFileSource;

import java.util.List;

import camera.ResultFile;

/**
 * The camera screen as its mode interactors see it (CameraActivity). Calls that change views are
 * posted to the UI thread by the screen, so they may come from the thread saving a shot. The
 * combine mode (app.tornevia) names some of them otherwise; its names lead to the screen's calls
 * below.
 */
public interface CameraView {

    Context getContext();

    void onError(Exception e);

    void onLowStorage();

    /** Tells the user to line the receipt up: the picture held no image. */
    void showCameraInfoToast();

    void showThumbnail(Bitmap thumbnail);

    void disableThumbnail();

    void enableSecondaryButtons();

    void disableSecondaryButtons();

    void enableCapture();

    void enableCaptureAndDiscard();

    void disableCaptureButtons();

    void dimCaptureButton();

    /** Shows the done (discard) button in place of the back and mode list buttons. */
    void showDiscardOnly();

    void onModeSwitchLocked();

    void ensureCameraResumed();

    void openPreview(List<String> imagePaths);

    /** Sets the screen's result; the screen is closed apart. */
    void onFilesSelected(List<ResultFile> files, ResultFileSource source);

    void finishActivity();

    void finish();

    /** The permission sheet's settings action. */
    void onOpenSettingsConfirmed();

    default void deliverResults(List<ResultFile> files, ResultFileSource source) {
        onFilesSelected(files, source);
    }

    default void hideEmptyState() {
        onModeSwitchLocked();
    }

    default void showDoneButton() {
        showDiscardOnly();
    }

    default void showDeleteButton() {
        enableSecondaryButtons();
    }

    default void updateControls() {
        enableCaptureAndDiscard();
    }

    default void hideThumbnail() {
        disableThumbnail();
    }

    default void clearThumbnail() {
        disableThumbnail();
    }

    default void revealThumbnail() {
        enableSecondaryButtons();
    }

    /** The screen shows a new thumbnail as it is, without an animation. */
    default void animateThumbnail() {
    }

    default void showThumbnails(List<String> imagePaths) {
        openPreview(imagePaths);
    }

    default void showLimitReached() {
        dimCaptureButton();
    }
}
