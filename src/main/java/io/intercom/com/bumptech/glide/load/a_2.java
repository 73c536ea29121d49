package io.intercom.com.bumptech.glide.load;

import io.intercom.com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import na.b_2;

public final class a_2 {

    /**
     * Asks each parser in turn for the orientation of the stream until one
     * returns a value other than -1.
     */
    public static int a(
            List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool)
            throws IOException {
        // A null stream gives -1, the same answer as when no parser recognises it.
        if (is == null) {
            return -1;
        }

        // Streams without mark support are wrapped so that every parser can start from the same
        // position.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Marks 5 * 1024 * 1024 = 5,242,880 bytes; a parser reading past that may make reset fail.
        is.mark(5 * 1024 * 1024);
        for (ImageHeaderParser parser : parsers) {
            try {
                int result = parser.getOrientation(is, byteArrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Reset runs even when a parser throws, so each parser, and the caller, sees the
                // stream from the mark.
                is.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is,
                                                final b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // The first parser giving a type other than UNKNOWN wins, so list order sets priority.
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
