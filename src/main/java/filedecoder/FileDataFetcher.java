/*
 * Holds a File as a ValueResource by passing it to the superclass.
 */
package filedecoder;

import app.resource.ValueResource;

import java.io.File;

public class FileDataFetcher extends ValueResource<File> {
    public FileDataFetcher(File model) {
        super(model);
    }
}
