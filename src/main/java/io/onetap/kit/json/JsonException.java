package io.onetap.kit.json;

/**
 * Failure to read, write or convert JSON. Checked, as org.json's JSONException is on Android,
 * so the callers that catch it around get/parse calls keep compiling.
 */
public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
