package com.norderen.android.rbcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.util2.DensityUtils;
import app.util2.StorageUtils;
import camera.ResultFile;
import capture.CameraView;
import capture.CaptureSession;
import image.store.ImageStore;
import interactor.ModeInteractor;

/**
 * What the capture modes share: the session's images, taking a shot in (checked, turned upright,
 * saved as a JPEG with its thumbnail and the place it was taken) and the lock that keeps a shot's
 * saving apart from a delete or the done step. It answers the screen's calls with the mode's own
 * steps (capture.ModeController). The combine mode calls the shared parts by their short names.
 */
public abstract class BaseInteractor implements ModeInteractor, interactor.ModeController, capture.ModeController {

    /** A list that takes no more than its limit: add refuses the rest. */
    public static class LimitedArrayList<E> extends ArrayList<E> {
        public final int limit;

        public LimitedArrayList(int limit) {
            this.limit = limit;
        }

        @Override
        public boolean add(E element) {
            return size() < limit && super.add(element);
        }
    }

    /** Decodes and scales the shots; ImageStore writes them at the camera's JPEG quality. */
    public static class Shots extends ImageStore {

        public Shots(Context context, int jpegQuality) {
            super(context, jpegQuality);
        }

        /** The picture upright, or null when the data holds no image. */
        public Bitmap d(byte[] jpeg) throws IOException {
            Bitmap picture = decodeByteArray(jpeg);
            return picture == null ? null : rotateForDisplay(context, picture);
        }

        /** A square thumbnail of the given edge, cut from the middle of the picture. */
        public Bitmap j(int edge, Bitmap picture) {
            return ThumbnailUtils.extractThumbnail(picture, edge, edge);
        }
    }

    public final Context context;
    /** The thumbnails' edge in pixels. */
    public final int b;
    public final Shots d;
    /** The last shot that i() took in; j() saves it when given no other picture. */
    public Bitmap shot;
    /** The session's thumbnails by image path, so that the screen gets them without a decode. */
    public final Map<String, Bitmap> thumbnails = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    /** Focus aids are the preview's (tap to focus), not the interactor's. */
    public BaseInteractor(Context context, int jpegQuality, int thumbnailSizeDp, boolean focusAids) {
        this.context = context;
        b = DensityUtils.dpToPx(context.getResources().getDisplayMetrics().densityDpi, thumbnailSizeDp);
        d = new Shots(context, jpegQuality);
    }

    @Override
    public void processImage(byte[] data, String longitude, String latitude) {
        onImageCaptured(data, longitude, latitude);
    }

    @Override
    public boolean canCapture() {
        return hasCapacity();
    }

    @Override
    public void onThumbnailClicked() {
        onViewReady();
    }

    /** Leaving the camera without done drops the images kept. */
    @Override
    public void onBackPressed() {
        if (CaptureSession.CapturedImages == null) return;
        h();
        try {
            for (ResultFile file : CaptureSession.CapturedImages) l(file);
            CaptureSession.CapturedImages.clear();
        } finally {
            r();
        }
    }

    /** Removes the last image; the screen shows the one before it, or its empty state. */
    @Override
    public void onDeleteLast() {
        h();
        try {
            q();
            l(CaptureSession.CapturedImages.remove(CaptureSession.CapturedImages.size() - 1));
            updatePreview();
        } finally {
            r();
        }
    }

    @Override
    public void finishCapture() {
        onDone();
    }

    @Override
    public void deleteLastImage() {
        onDeleteLast();
    }

    @Override
    public void onImagesDeleted() {
        updatePreview();
    }

    /** Forgets the last session's shot and thumbnails. */
    public void f() {
        shot = null;
        thumbnails.clear();
    }

    /** Holds the session while a shot is saved, an image deleted or the images handed back. */
    public void h() {
        lock.lock();
    }

    public void r() {
        lock.unlock();
    }

    /**
     * Takes a picture in as the shot. Refused, with the reason shown and capture enabled again, when
     * less storage than minFreeMb is left or the data holds no image.
     */
    public boolean i(CameraView view, float minFreeMb, byte[] data) throws IOException {
        if (StorageUtils.isStorageLow(context, minFreeMb)) {
            view.onLowStorage();
        } else if (data != null && data.length > 0 && (shot = d.d(data)) != null) {
            return true;
        } else {
            view.showCameraInfoToast();
        }
        view.enableCaptureAndDiscard();
        return false;
    }

    /** Whether the session has room for another image. */
    public boolean t() {
        return CaptureSession.CapturedImages.size() < CaptureSession.CapturedImages.limit;
    }

    /** Saves a picture (the shot when null) and its thumbnail, with the place it was taken. */
    public ResultFile j(Bitmap thumbnail, Bitmap picture, String longitude, String latitude) throws IOException, SaveFileException {
        ResultFile file = d.saveImageForUri(picture != null ? picture : shot, "image/jpeg");
        File thumbnailFile = d.createTimestampedFile(context.getExternalCacheDir(), "THUMB_IMG", "jpg");
        file.setThumbnailPath(Uri.fromFile(d.writeBitmap(thumbnail, thumbnailFile)));
        file.setLongitude(longitude);
        file.setLatitude(latitude);
        thumbnails.put(file.getImagePath().getPath(), thumbnail);
        return file;
    }

    /** Adds a saved image to the session. */
    public void s(ResultFile file) {
        CaptureSession.CapturedImages.add(file);
    }

    /** Deletes an image's files. */
    public void l(ResultFile file) {
        new File(file.getImagePath().getPath()).delete();
        new File(file.getThumbnailPath().getPath()).delete();
    }

    /** The session's last image. */
    public ResultFile o() {
        return CaptureSession.CapturedImages.get(CaptureSession.CapturedImages.size() - 1);
    }

    /** Forgets the last image's thumbnail. */
    public void q() {
        thumbnails.remove(o().getImagePath().getPath());
    }

    /** The paths of the session's images, in the order taken, as the preview shows them. */
    public List<String> n() {
        List<String> paths = new ArrayList<>();
        for (ResultFile file : CaptureSession.CapturedImages) paths.add(file.getImagePath().getPath());
        return paths;
    }

    /** The thumbnail of a session image. */
    public Bitmap p(String imagePath) {
        Bitmap thumbnail = thumbnails.get(imagePath);
        return thumbnail != null ? thumbnail : d.j(b, BitmapFactory.decodeFile(imagePath));
    }

    /** Saves the shot taken in, with its thumbnail and place, into the session; answers the thumbnail. */
    public Bitmap keep(String longitude, String latitude) throws IOException, SaveFileException {
        Bitmap thumbnail = d.j(b, shot);
        s(j(thumbnail, null, longitude, latitude));
        return thumbnail;
    }
}
