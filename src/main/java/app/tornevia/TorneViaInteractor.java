/*
 * Runs a multi-image capture screen. Each captured frame is checked and saved on a background
 * pool, and the CaptureView then shows the count, a thumbnail and updated controls. Images live in
 * the shared CaptureSession.CapturedImages list. The constructor creates that list and reset sets
 * it back to null, so the other methods rely on it existing in between. On done, one image is
 * delivered directly. Several images up to pageLimit are delivered as one result with a PDF mime
 * type, after which the session is reset.
 */
package app.tornevia;

import android.graphics.Bitmap;
import android.net.Uri;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import camera.ResultFile;
import capture.ModeController;
import reporting.ErrorReporter;
import capture.CaptureSession;
import app.util2.ThreadPools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TorneViaInteractor extends BaseInteractor implements ModeController {

    public CaptureView view;
    /**
     * Upper bound on held images. It sizes the shared list, limits hasCapacity and decides whether
     * done may produce the combined result.
     */
    public int pageLimit;
    public boolean multiPage;
    public float scale;

    public TorneViaInteractor(CaptureView view, int cameraMode, int pageLimit, int imagesPerPage, float scale, boolean multiPage, boolean showGrid) {
        super(view.getContext(), cameraMode, imagesPerPage, showGrid);
        this.view = view;
        this.pageLimit = pageLimit;
        this.multiPage = multiPage;
        this.scale = scale;
        f();
        // Replaces any list left by an earlier instance. The list stays null after reset until
        // another interactor is constructed.
        CaptureSession.CapturedImages = new LimitedArrayList<>(pageLimit);
        view.showEmptyState();
    }

    /**
     * Clears and drops the shared list, then finishes the view. savePdf calls it whether or not
     * delivery succeeded.
     */
    public final void reset() {
        f();
        CaptureSession.CapturedImages.clear();
        CaptureSession.CapturedImages = null;
        view.finish();
    }

    public final void refreshUi() {
        view.hideEmptyState();
        view.showDoneButton();
        view.showCount(CaptureSession.CapturedImages.size());
        view.showDeleteButton();
        view.updateControls();
    }

    /**
     * The returned ResultFile gets only the PDF mime type and the first image's thumbnail path.
     */
    public final ResultFile createPdf() throws SaveFileException, IOException {
        Uri [] paths = new Uri[CaptureSession.CapturedImages.size()];
        int i = 0;
        Uri thumbnailPath = null;
        // Iterates a snapshot, so the loop does not see changes made to the shared list while it
        // runs.
        ArrayList<ResultFile> arr = new ArrayList<ResultFile>(CaptureSession.CapturedImages);
        for(ResultFile val : arr) {
            // Keeps only the first thumbnail. With images A, B and C the result shows A's
            // thumbnail. With no images it stays null.
            if(thumbnailPath == null) {
                thumbnailPath = val.getThumbnailPath();
            }
            paths[i] = val.getImagePath();
            i++;
        }

        ResultFile resultFile = new ResultFile();
        resultFile.setMimeType("application/pdf");
        resultFile.setThumbnailPath(thumbnailPath);
        return resultFile;
    }

    /**
     * Called from the pool task in onImageCaptured. After the saved file goes to s, the controls
     * are refreshed and the thumbnail bitmap is shown as the preview.
     */
    public final void saveImage(byte[] data, final String sourcePath, final String sourceUri) throws IOException, SaveFileException {
        Bitmap bitmapThumb = d.d(data);
        Bitmap scaledBitmapThumb = d.j(b, bitmapThumb);

        final ResultFile savedFile = j(scaledBitmapThumb, null, sourcePath, sourceUri);
        s(savedFile);
        refreshUi();
        showPreview(scaledBitmapThumb);
    }

    /**
     * Errors from building or delivering the combined result are reported and shown. The finally
     * block resets in every case, so the list is emptied and the view finished even after a
     * failure.
     */
    public final void savePdf() {
        try {
            saveCombined();
        } catch (SaveFileException | IOException e) {
            ErrorReporter.report(e);
            showError(e);
        } finally {
            reset();
        }
    }

    /**
     * Delivers a snapshot tagged CAMERA_SINGLE and finishes the view. Unlike savePdf, it leaves
     * the shared list in place.
     */
    public final void saveSingle() {
        ArrayList<ResultFile> arr = new ArrayList<ResultFile>(CaptureSession.CapturedImages);
        view.deliverResults(arr, ResultFileSource.CAMERA_SINGLE);
        view.finish();
    }

    public final void saveCombined() throws SaveFileException, IOException {
        List<ResultFile> arr = new ArrayList<ResultFile>();
        arr.add(createPdf());
        view.deliverResults(arr, ResultFileSource.CAMERA_COMBINE);
    }

    /**
     * Hides the old thumbnail, shows the new one, then animates and reveals it, in that order.
     */
    public final void showPreview(Bitmap bitmap) {
        view.hideThumbnail();
        view.showThumbnail(bitmap);
        view.animateThumbnail();
        view.revealThumbnail();
    }

    @Override
    public void onViewReady() {
        h();
        List<String> thumbnails = n();
        if(thumbnails.size() != 0) {
            view.updateControls();
            view.showThumbnails(thumbnails);
        }
        r();
    }

    /**
     * Exactly one image gives a single result, and any other count up to pageLimit gives the
     * combined result. For example, with pageLimit 10, three images take savePdf and eleven show
     * an error.
     */
    @Override
    public void onDone() {
        if(CaptureSession.CapturedImages.size() == 1)
            saveSingle();
        else if (CaptureSession.CapturedImages.size() <= pageLimit)
            savePdf();
        else
            showError(new IllegalStateException("Done button shouldn't be visible now"));
    }

    /**
     * The synchronized lock covers only the submit call. The work itself runs later on the pool,
     * so the lock does not serialize processing of several captures.
     */
    @Override
    public synchronized void onImageCaptured(final byte[] data, final String sourcePath, final String sourceUri) {
        // Decodes and stores the captured image on the shared executor
        ThreadPools.cachedPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    h();
                    // Saves only when i accepts the frame and t reports room. When i accepts but t
                    // reports none, the limit message is shown instead. Any exception is reported
                    // and passed to the view, and r runs in every case.
                    if(i(view, scale, data)) {
                        boolean hasCapacity = t();
                        if (hasCapacity)
                            saveImage(data, sourcePath, sourceUri);
                        else
                            view.showLimitReached();
                    }
                } catch(Exception e) {
                    ErrorReporter.report(e);
                    view.onError(e);
                } finally {
                    r();
                }
            }
        });
    }

    @Override
    public void onDeleteLast() {
        // Throws when no images are held. Otherwise it removes the newest image, passes it to l,
        // and updatePreview then shows the new last image or the empty state.
        h();
        if(CaptureSession.CapturedImages == null || CaptureSession.CapturedImages.size() == 0)
            throw new IllegalStateException("Delete last image button should not be visible now.");

        view.updateControls();

        if(multiPage) {
            q();
        }
        // Removes the most recent capture. With three images, index 2 is removed and the count
        // drops to 2.
        l(CaptureSession.CapturedImages.remove(CaptureSession.CapturedImages.size() - 1));

        updatePreview();
        r();
    }

    /**
     * With images left, shows the count and a thumbnail produced by p from o's image path. With
     * none left, shows the empty state.
     */
    @Override
    public void updatePreview() {
        view.clearThumbnail();
        if(CaptureSession.CapturedImages.size() > 0) {
            view.showCount(CaptureSession.CapturedImages.size());
            view.showThumbnail(p(o().getImagePath().getPath()));
            view.revealThumbnail();
        } else {
            view.showEmptyState();
        }
    }

    public final void showError(Exception e) {
        view.onError(e);
    }

    /**
     * True while fewer than pageLimit images are held. With pageLimit 5 it turns false once the
     * fifth image is in the list.
     */
    @Override
    public boolean hasCapacity() {
        return CaptureSession.CapturedImages.size() < pageLimit;
    }
}
