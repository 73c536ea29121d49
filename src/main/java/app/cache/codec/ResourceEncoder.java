/*
 * Adds a per-options choice of encode strategy to writing resources to files.
 */
package app.cache.codec;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  EncodeStrategy getEncodeStrategy(Options options);
}
