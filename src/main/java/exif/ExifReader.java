package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads EXIF tags of a JPEG stream through androidx ExifInterface. The stream is read when the
 * reader is made; closing it stays with the caller.
 */
public class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    /** The tag's integer value, or defaultValue when the tag is missing or not a number. */
    public int readInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
