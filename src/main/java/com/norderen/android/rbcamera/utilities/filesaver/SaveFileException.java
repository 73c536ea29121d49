package com.norderen.android.rbcamera.utilities.filesaver;

import java.io.FileNotFoundException;

/**
 * A captured or picked image could not be written to storage. Checked, and apart from IOException,
 * so that callers name it next to IOException in one catch.
 */
public class SaveFileException extends Exception {

    public SaveFileException(String message) {
        super(message);
    }

    public SaveFileException(String message, FileNotFoundException cause) {
        super(message, cause);
    }
}
