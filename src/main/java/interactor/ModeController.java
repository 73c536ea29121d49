package interactor;

/**
 * The calls of the modes that keep several images: done (the screen's discard button), delete the
 * last image, and images deleted in the shot preview.
 */
public interface ModeController {

    void finishCapture();

    void deleteLastImage();

    void onImagesDeleted();
}
