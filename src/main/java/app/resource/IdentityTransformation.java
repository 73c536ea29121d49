package app.resource;

import android.content.Context;

import app.cache.codec.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A simple transformation that does nothing to the resource.
 *
 * @param <T> The type of the resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every T, because it never reads or changes the resource.
   */
  public static final Transformation<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  public static <T> IdentityTransformation<T> getInstance() {
    return (IdentityTransformation<T>) INSTANCE;
  }

  /**
   * Adds no bytes to the digest.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource,
                                     int outWidth, int outHeight) {
    // Returns the same handle unchanged, whatever the requested size.
    return resource;
  }
}
