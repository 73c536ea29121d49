/*
 * Declares a transformation of a resource to a target size; it doubles as a cache Key.
 */
package app.cache.codec;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();

  Resource<T> transform(
          Context context, Resource<T> resource, int outWidth, int outHeight);
}
