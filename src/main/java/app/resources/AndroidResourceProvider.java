/*
 * Answers string, plural, color, dimension, asset and cache-directory lookups from one stored
 * Context, and shrinks a picked or photographed image into a JPEG file. compressImage reads the
 * image twice through decode. The first pass reads only its bounds, to choose a power-of-two
 * sample size. The second reads the pixels at that size. It then scales any remaining excess down
 * until the longer side equals maxSide, writes the result as a JPEG at quality 85 into target, and
 * returns target's file: URI.
 */
package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ResourceProvider over the application context; it holds no activity, so the presenters that
 * outlive a screen may keep it.
 */
public class AndroidResourceProvider implements ResourceProvider {
    private final Context context;

    public AndroidResourceProvider(Context context) {
        // Keeps the given context only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    @Override
    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

    @Override
    public String getQuantityString(int resId, int quantity, Object... args) {
        // quantity only chooses the plural form and args fill the placeholders, so a string that
        // shows the count needs it in args as well.
        return context.getResources().getQuantityString(resId, quantity, args);
    }

    @Override
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    @Override
    public int getDimension(int resId) {
        // Rounded to whole pixels; a non-zero size gives at least 1.
        return context.getResources().getDimensionPixelSize(resId);
    }

    @Override
    public InputStream openAsset(String name) throws IOException {
        return context.getAssets().open(name);
    }

    @Override
    public File getCacheDir() {
        return context.getCacheDir();
    }

    @Override
    public String compressImage(String uri, File target, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(uri, bounds);
        // A bounds-only decode returns no bitmap. A stream that is not an image leaves the sizes
        // at -1, which this check catches.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        // Decode at the largest power-of-two reduction that keeps the longer side >= maxSide,
        // then scale the rest of the way.
        int sample = 1;
        // E.g. 4000x3000 with maxSide 1024: 4000/2 = 2000 >= 1024 gives sample 2; 4000/4 = 1000 <
        // 1024 stops the loop, so the decode is 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(uri, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            // In the example, 1024/2000 = 0.512 gives 1024x768. An image whose longer side is
            // already at or below maxSide is written unscaled and never enlarged.
            float scale = maxSide / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // Overwrites target; the stream is closed even if compressing throws.
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return Uri.fromFile(target).toString();
    }

    /** Reads the image behind a content: or file: URI, as a picker or the camera gives it. */
    private Bitmap decode(String uri, BitmapFactory.Options options) throws IOException {
        // Opened anew for each pass, since the bounds pass consumes the stream. A missing URI
        // throws FileNotFoundException, which is an IOException.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
