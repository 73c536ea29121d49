/*
 * Wraps a byte array as a Glide resource that returns the array itself from get, reports its
 * length as the size and does nothing on recycle.
 */
package data.source;

import com.bumptech.glide.load.engine.Resource;
import binding.Checks;

public class ByteArrayData implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayData(byte[] bytes) {
        this.bytes = Checks.checkNotNull(bytes);
    }

    @Override
    public void recycle() {
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
