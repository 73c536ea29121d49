/*
 * Declares a decoder: handles tells whether a source can be read, and decode turns it into a sized
 * resource.
 */
package app.cache.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

  boolean handles(T source, Options options) throws IOException;

  Resource<Z> decode(
      T source, int width, int height, Options options)
      throws IOException;
}
