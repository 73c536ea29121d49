/*
 * Decoder whose input and output are both File. It ignores width, height and options, wraps the
 * given file unchanged in a FileDataFetcher, and reports that it handles every file.
 */
package filedecoder;

import app.cache.codec.Options;
import app.cache.codec.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File model, Options options) {
        return true;
    }
}
