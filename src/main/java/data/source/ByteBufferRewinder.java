/*
 * Lets Glide read a ByteBuffer more than once. The nested factory builds one rewinder per buffer,
 * and each rewind hands back that same buffer with its read position moved to zero.
 */
package data.source;

import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        // Only the position is reset and the limit is kept, so the bytes up to the old limit can
        // be read again.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // nothing
    }
}
