package app.cache.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  /**
   * Used to turn option keys and other strings into bytes for digests.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  @Override
  boolean equals(Object obj);

  @Override
  int hashCode();

  /** Digest all relevant fields using the given MessageDigest. */
  void updateDiskCacheKey(MessageDigest messageDigest);
}
