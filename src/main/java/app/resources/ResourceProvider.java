package app.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's resources, assets and cache folder as the use cases and state reducers read them, so
 * that those classes need no Context.
 */
public interface ResourceProvider {

    String getString(int resId);

    /** The string with its format arguments filled in. */
    String getFormattedString(int resId, Object... args);

    String[] getStringArray(int resId);

    /** The plural form for quantity, with the format arguments filled in. */
    String getQuantityString(int resId, int quantity, Object... args);

    int getColor(int resId);

    /** A dimension in whole pixels. */
    int getDimension(int resId);

    InputStream openAsset(String name) throws IOException;

    File getCacheDir();

    /**
     * Scales the image at the content: or file: URI down so that its longer side is at most
     * maxSide pixels, writes it as a JPEG to target and returns target's file: URI.
     */
    String compressImage(String uri, File target, int maxSide) throws IOException;
}
