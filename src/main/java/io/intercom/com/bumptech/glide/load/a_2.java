/*
 * Finds an image's orientation or type by offering the same input to a list of header parsers in
 * order and taking the first definite answer. The two stream methods wrap a stream that cannot
 * mark in a pooled buffering stream. They mark it once and reset it after every parser, so each
 * parser reads from the start. The ByteBuffer method passes the buffer to each parser in turn.
 * Null input, or no parser with an answer, yields -1 for orientation or UNKNOWN for type.
 */
package io.intercom.com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 {

    /**
     * Asks each parser in turn for the orientation of the stream until one
     * returns a value other than -1.
     */
    public static int a(
            List<com.bumptech.glide.load.ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Parsers read ahead, so the stream must support mark and reset; buffering with arrays
        // from the pool provides that.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The mark allows any one parser to read up to 5 * 1024 * 1024 = 5,242,880 bytes; reading
        // further may invalidate the mark, and then the reset below can fail.
        is.mark(5 * 1024 * 1024);
        for (com.bumptech.glide.load.ImageHeaderParser parser : parsers) {
            try {
                int result = parser.getOrientation(is, byteArrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Runs whether a parser returns, finds nothing or throws, so the next parser and
                // the caller both get the stream back at the marked start.
                is.reset();
            }
        }
        return -1;
    }

    public static com.bumptech.glide.load.ImageHeaderParser.ImageType b(List<com.bumptech.glide.load.ImageHeaderParser> parsers, InputStream is,
                                                final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024);
        for (com.bumptech.glide.load.ImageHeaderParser parser : parsers) {
            try {
                com.bumptech.glide.load.ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static com.bumptech.glide.load.ImageHeaderParser.ImageType c(List<com.bumptech.glide.load.ImageHeaderParser> parsers, ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }

        // The buffer's position is not restored between parsers here, unlike the reset after each
        // parser in the stream methods.
        for (com.bumptech.glide.load.ImageHeaderParser parser : parsers) {
            com.bumptech.glide.load.ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }
}
