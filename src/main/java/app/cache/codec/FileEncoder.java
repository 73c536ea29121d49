package app.cache.codec;

import java.io.File;

/**
 * A simple interface for {@link File} encodings.
 *
 */
public interface FileEncoder<T> {
  /**
   * Writes the given data to the given file and returns
   * true if the write completed successfully.
   * @param data The data to write.
   * @param file The file to write the data model to.
   * @param options A set of options to apply to the encoder.
   */
  boolean encode(T data, File file, Options options);
}
