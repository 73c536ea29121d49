/*
 * Drives the camera screen's two-side mode: each accepted shot is kept in the shared
 * CaptureSession.CapturedImages and shown as a thumbnail with a count out of sides. When the check
 * that hasCapacity also uses fails after a shot, onDone runs at once; otherwise capture stays
 * enabled for the next side. onDone hands a copy of the kept shots back, stitched into one image
 * when the policy asks and there are at least two, then finishes the activity. updatePreview
 * redraws the count and thumbnail, or the empty state when nothing is kept.
 */
package twoside;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import camera.ResultFile;
import capture.CaptureSession;
import reporting.ErrorReporter;

/**
 * The front and the back of one receipt: once the last side is taken (or on done) the sides go
 * back as CAMERA_2_SIDE, one image stitched from them top to bottom under ReturnPolicy.STITCHED,
 * else one file a side.
 */
public class TwoSideInteractor extends BaseInteractor {

    public final TwoSideCallbacks view;
    /**
     * The number of sides wanted, shown as the count's denominator.
     */
    public final int sides;
    public final float minFreeMb;
    public final ReturnPolicy returnPolicy;

    public TwoSideInteractor(TwoSideCallbacks view, int jpegQuality, int sides, int thumbnailSizeDp, float minFreeMb,
                             boolean showGuides, ReturnPolicy returnPolicy, boolean focusAids) {
        super(view.getContext(), jpegQuality, thumbnailSizeDp, focusAids);
        this.view = view;
        this.sides = sides;
        this.minFreeMb = minFreeMb;
        this.returnPolicy = returnPolicy;
        // A new list each time the mode starts, so the count begins at zero.
        CaptureSession.CapturedImages = new LimitedArrayList<>(sides);
        view.showTwoSideEmptyState();
    }

    @Override
    public void onImageCaptured(byte[] data, String longitude, String latitude) {
        h();
        try {
            // A refused shot leaves the screen as it was, though the finally block still runs.
            if (!i(view, minFreeMb, data)) return;
            view.showThumbnail(keep(longitude, latitude));
            view.showCountFraction(CaptureSession.CapturedImages.size(), sides);
            view.showDiscardOnly();
            view.onModeSwitchLocked();
            view.ensureCameraResumed();
            // Otherwise onDone runs inside this try, so its own h and r calls nest within this
            // method's.
            if (t()) view.enableCaptureAndDiscard();
            else onDone();
        } catch (Exception e) {
            ErrorReporter.report(e);
            view.onError(e);
        } finally {
            r();
        }
    }

    @Override
    public void onDone() {
        h();
        try {
            view.disableCaptureButtons();
            // A copy, so swapping in the stitched file leaves the shared list untouched.
            List<ResultFile> files = new ArrayList<>(CaptureSession.CapturedImages);
            // A single side is never stitched and goes back as it is.
            if (returnPolicy == ReturnPolicy.STITCHED && files.size() > 1) {
                view.showProgress();
                Bitmap stitched = stitch(files);
                // The stitched image takes its location from the first side.
                ResultFile file = j(d.j(b, stitched), stitched, files.get(0).getLongitude(), files.get(0).getLatitude());
                for (ResultFile side : files) l(side);
                files = Collections.singletonList(file);
                view.dismissProgressDialog();
            }
            view.onFilesSelected(files, ResultFileSource.CAMERA_2_SIDE);
            view.finishActivity();
        } catch (Exception e) {
            ErrorReporter.report(e);
            view.onError(e);
        } finally {
            r();
        }
    }

    /** The sides one under the other, on white where one is narrower. */
    public final Bitmap stitch(List<ResultFile> files) {
        List<Bitmap> pictures = new ArrayList<>();
        // Width is the widest side and height the sum, so sides of 1000x800 and 900x700 give
        // 1000x1500.
        int width = 0, height = 0;
        for (ResultFile file : files) {
            // An unreadable file makes decodeFile return null and getWidth throw, which onDone's
            // catch reports.
            Bitmap picture = BitmapFactory.decodeFile(file.getImagePath().getPath());
            pictures.add(picture);
            width = Math.max(width, picture.getWidth());
            height += picture.getHeight();
        }
        Bitmap stitched = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stitched);
        // White fills the strip to the right of any narrower side.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap picture : pictures) {
            canvas.drawBitmap(picture, 0, top, null);
            // Each side starts at x 0, where the one above it ended.
            top += picture.getHeight();
        }
        return stitched;
    }

    @Override
    public void onViewReady() {
        view.openPreview(n());
    }

    @Override
    public void updatePreview() {
        // With no shots the empty state replaces both the count and the thumbnail.
        if (CaptureSession.CapturedImages.isEmpty()) {
            view.showTwoSideEmptyState();
            return;
        }
        view.showCountFraction(CaptureSession.CapturedImages.size(), sides);
        view.showThumbnail(p(o().getImagePath().getPath()));
        view.enableCaptureAndDiscard();
    }

    @Override
    public boolean hasCapacity() {
        return t();
    }
}
