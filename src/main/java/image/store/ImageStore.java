/*
 * Saves, scales, rotates and thumbnails bitmaps, writing JPEGs at one shared quality setting.
 * Bitmaps are written under timestamped names in the external cache directory, with an optional
 * copy in the public Pictures directory that is handed to MediaScanner for indexing. Gallery
 * thumbnails are fetched from MediaStore, turned upright from the EXIF orientation of the image's
 * file, and kept in a memory-bounded LRU cache keyed by image id. On best-effort paths, errors go
 * to ErrorReporter and the method returns a fallback such as the input bitmap, null or an empty
 * path instead of throwing.
 */
package image.store;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import camera.ResultFile;

import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import reporting.ErrorReporter;

public class ImageStore {
    private static final String IMAGE_PREFIX = "IMG";
    public Context context;
    /**
     * JPEG compression quality used by every write in this class; it stays 50 unless the
     * constructor gets a positive value.
     */
    public int quality = 50;
    public MediaScanner mediaScanner;

    /**
     * Both the capacity set in the constructor and sizeOf are in kilobytes, so the two units
     * match.
     */
    public androidx.collection.LruCache<String, Bitmap> memoryCache;

    public ImageStore(Context context) {
        this(context, 0);
    }

    public ImageStore(Context context, int jpegQuality) {
        this.context = context;
        // Zero or a negative value keeps the default of 50; the one-argument constructor passes 0.
        if (jpegQuality > 0) {
            quality = jpegQuality;
        }
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The cache gets a sixth of the VM heap limit in KB; for example, a 256 MB limit is 262144
        // KB, which gives a 43690 KB cache.
        int cacheSize = maxMemory / 6;
        memoryCache = new androidx.collection.LruCache<String, Bitmap>(cacheSize) {

            // Entry size in kilobytes
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };

        mediaScanner = new MediaScanner(context);
    }

    /**
     * Stores the bitmap only when the key is absent, and always returns the argument, not a bitmap
     * already cached under that key.
     */
    public Bitmap cacheBitmapIfAbsent(String key, Bitmap bitmap) {
        if (getCachedBitmap(key) == null) {
            memoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * Saves to the cache directory without a Pictures copy. Because saveBitmap returns the same
     * file twice, the image and thumbnail Uris point at one file. A null or empty mimeType falls
     * back to a lookup by file extension.
     */
    public ResultFile saveImageForUri(Bitmap bitmap, String mimeType) throws IOException, SaveFileException {
        androidx.core.util.Pair<File, File> filePair = saveBitmap(bitmap, false);

        ResultFile file = new ResultFile();
        file.setImagePath(Uri.fromFile(filePair.first));
        file.setMimeType(TextUtils.isEmpty(mimeType) ? getMimeType(filePair.first.getAbsolutePath()) : mimeType);
        file.setThumbnailPath(Uri.fromFile(filePair.second));
        return file;
    }

    /**
     * Returns the original file untouched when the image has fewer pixels than
     * desired_pixel_count. Otherwise it scales both sides by the square root of the area ratio, so
     * the area lands at or just under the target, and writes a new JPEG to the cache directory.
     * For example, 4000x3000 (12,000,000 px) with a target of 3,000,000 gives a ratio of sqrt(4) =
     * 2 and a 2000x1500 result.
     */
    public File scaleImageFile(String path, int desired_pixel_count) throws SaveFileException, IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The full bitmap is decoded, not only its bounds, because createScaledBitmap needs the
        // pixels; outWidth and outHeight are still filled in by the decode.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        Bitmap scaledBitmap;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int pixel_count = imageHeight * imageWidth;

        // An exact match also takes this branch with a ratio of 1, so the image is re-encoded at
        // the same size into a new file.
        if (pixel_count >= desired_pixel_count) {
            double ratiof = (double) imageWidth * imageHeight / (double) desired_pixel_count;
            double ratio = Math.sqrt(ratiof);
            int new_width = (int) Math.floor((double) imageWidth / ratio);
            int new_height = (int) Math.floor((double) imageHeight / ratio);
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, new_width, new_height, true);
        } else {
            return new File(path);
        }
        File file = createTimestampedFile(context.getExternalCacheDir(), IMAGE_PREFIX, "jpg");

        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);

        fileOutputStream.close();

        return file;
    }

    /**
     * Decodes the whole array as compressed image data; BitmapFactory returns null when the bytes
     * cannot be decoded.
     */
    public Bitmap decodeByteArray(byte[] yuv) throws IOException {
        return BitmapFactory.decodeByteArray(yuv, 0, yuv.length);
    }

    public Bitmap getCachedBitmap(String key) {
        return memoryCache.get(key);
    }

    /**
     * A read failure is reported and swallowed, and a missing tag also yields ORIENTATION_NORMAL,
     * so callers get an unrotated image instead of an exception.
     */
    public final int getExifOrientation(String path) throws IOException {
        int result = ExifInterface.ORIENTATION_NORMAL;
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
            result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return result;
    }

    public String getMimeType(String path) {
        // Spaces are stripped before the extension is taken; the result is null when the extension
        // has no registered MIME type.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path.replaceAll(" ", ""));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type;
    }

    public final int getDisplayRotation(Context c) throws IOException {
        int rotation = 0;

        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        // Maps the display rotation to that rotation plus 90 degrees, wrapping 270 to 0:
        // ROTATION_0 gives 90, ROTATION_90 gives 180, ROTATION_180 gives 270 and ROTATION_270
        // gives 0.
        if (display.getRotation() == Surface.ROTATION_0) {
            rotation = 90;
        } else if (display.getRotation() == Surface.ROTATION_90) {
            rotation = 180;
        } else if (display.getRotation() == Surface.ROTATION_180) {
            rotation = 270;
        } else if (display.getRotation() == Surface.ROTATION_270) {
            rotation = 0;
        }
        return rotation;
    }

    /**
     * Only builds the File path; nothing is created on disk. The name has millisecond resolution,
     * as in IMG_<yyyyMMdd_HHmmss_SSS>.jpg, so two calls with the same prefix in the same
     * millisecond yield the same name.
     */
    public File createTimestampedFile(File parentDir, String prefix, String extension) throws SaveFileException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        String imageFileName = String.format("%s_%s.%s", prefix, timestamp, extension);
        File mediaFile = new File(parentDir, imageFileName);
        return mediaFile;
    }

    public Bitmap rotateForDisplay(Context c, Bitmap bmp) throws IOException {
        int rotationInDegrees = getDisplayRotation(c);

        // A 90-degree turn happens only when getDisplayRotation gives 90 or 270 (display at
        // ROTATION_0 or ROTATION_180) and the bitmap is wider than it is tall; for example,
        // 1920x1080 becomes 1080x1920. In every other case the input itself is returned.
        if ((rotationInDegrees == 270 || rotationInDegrees == 90) && bmp.getWidth() > bmp.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        return bmp;
    }

    public Bitmap getThumbnail(int photoId) {

        // The cache key is the photo id as a string, the same key used when the rotated result is
        // stored below.
        Bitmap bmp = getCachedBitmap(String.valueOf(photoId));

        if (bmp == null) {
            try {
                // Any failure, including OutOfMemoryError, is reported and leaves bmp null, so the
                // method returns null and caches nothing.
                bmp = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), photoId, 12345L, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } catch (OutOfMemoryError e) {
                ErrorReporter.report(e);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            if (bmp == null) {
                return null;
            }
            // The rotated result is cached, so later calls skip both the MediaStore query and the
            // EXIF read.
            bmp = cacheBitmapIfAbsent(String.valueOf(photoId), rotateByExif(getImagePath(context, photoId), bmp, true));
        }
        return bmp;
    }

    /**
     * Reads the DATA column of the row with the given _ID. It returns an empty string when no row
     * matches or the query throws, and the finally block closes the cursor in every case.
     */
    public final String getImagePath(Context c, int imageId) {
        Cursor cursor = null;
        String path = "";
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            String where = MediaStore.Images.Media._ID + " =? ";
            String[] arg = {imageId + ""};
            cursor = c.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, arg, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return path;
    }

    public Bitmap rotateByExif(String path, Bitmap input, boolean ignoreLandscape) {
        try {
            int orientation = getExifOrientation(path);

            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return input;
            }

            Matrix matrix = new Matrix();

            // The flip cases combine a rotation with a horizontal mirror: FLIP_VERTICAL is 180
            // degrees then mirror, TRANSPOSE is 90 then mirror, and TRANSVERSE is -90 then mirror.
            // Unlisted values return the input unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    return input;
            }

            // On low memory, retry with smaller regions before giving up
            try {
                return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                ErrorReporter.report(e);
                try {
                    // The retries take the top-left region at half, then a quarter, of the width
                    // and height; this is a crop, not a scaled copy. For example, 4000x3000
                    // retries on 2000x1500 and then 1000x750, and if the last retry fails the
                    // unrotated input is returned.
                    return Bitmap.createBitmap(input, 0, 0, input.getWidth() / 2, input.getHeight() / 2, matrix, true);
                } catch (OutOfMemoryError e2) {
                    ErrorReporter.report(e);
                    try {
                        return Bitmap.createBitmap(input, 0, 0, input.getWidth() / 4, input.getHeight() / 4, matrix, true);
                    } catch (OutOfMemoryError e3) {
                        ErrorReporter.report(e);
                        return input;
                    }
                }
            }
        } catch (IOException e) {
            // This handler is needed because getExifOrientation declares IOException; it returns
            // the input unrotated.
            ErrorReporter.report(e);
            return input;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the external cache directory and returns that one file as
     * both elements of the pair. When notifyMediaStore is set, it first writes a second copy to
     * the public Pictures directory and asks MediaScanner to index it. Any failure there is
     * reported and skipped, so the cache copy is still written.
     */
    public androidx.core.util.Pair<File, File> saveBitmap(Bitmap bitmap, boolean notifyMediaStore) throws SaveFileException, IOException {
        File pictureFile, thumbnailFile;

        pictureFile = createTimestampedFile(context.getExternalCacheDir(), IMAGE_PREFIX, "jpg");

        // Creates the cache directory if it is absent; the result of mkdirs is not checked.
        if (pictureFile.getParentFile() != null && !pictureFile.getParentFile().exists()) {
            pictureFile.getParentFile().mkdirs();
        }

        if (notifyMediaStore) {
            try {
                File localPictureFile = createTimestampedFile(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        IMAGE_PREFIX, "jpg");

                if (localPictureFile.getParentFile() != null && !localPictureFile.getParentFile().exists()) {
                    localPictureFile.getParentFile().mkdirs();
                }

                writeBitmap(bitmap, localPictureFile);
                mediaScanner.scanFile(localPictureFile.toString());
            } catch (Exception e) {
                ErrorReporter.report(e, "Failed to save image to pictures directory.");
            }
        }

        thumbnailFile = pictureFile;

        pictureFile = writeBitmap(bitmap, pictureFile);

        return new androidx.core.util.Pair<File, File>(pictureFile, thumbnailFile);
    }

    /**
     * Throws SaveFileException for a null file and wraps FileNotFoundException in one. The finally
     * block closes the stream, and an IOException from close propagates to the caller. It returns
     * the same File it was given.
     */
    public final File writeBitmap(Bitmap bitmap, File pictureFile) throws SaveFileException, IOException {
        FileOutputStream fos = null;
        if (pictureFile == null) {
            SaveFileException saveFileException = new SaveFileException("Error creating media file, check storage permissions!");
            throw saveFileException;
        }

        try {
            fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
            throw new SaveFileException("File not found: ", e);
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        return pictureFile;
    }

    /**
     * Decodes the whole image, then center-crops and scales it to a thumbnailSize square and
     * writes it as a JPEG under a THUMB_IMG timestamped name in the cache directory. Write
     * failures are only reported, so the returned File may be missing or incomplete.
     */
    public File createThumbnailFile(String path, int thumbnailSize) throws SaveFileException {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bmp, thumbnailSize, thumbnailSize);

        File thumbnailFile = createTimestampedFile(context.getExternalCacheDir(), "THUMB_IMG", "jpg");

        FileOutputStream fos = null;
        try {
            if (thumbnailFile.getParentFile() != null && !thumbnailFile.getParentFile().exists()) {
                thumbnailFile.getParentFile().mkdirs();
            }

            fos = new FileOutputStream(thumbnailFile);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        return thumbnailFile;
    }
}
