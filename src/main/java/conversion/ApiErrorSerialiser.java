package conversion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import io.onetap.kit.api.call.ApiError;

/**
 * Turns an ApiError into the Java serialization bytes that tasks and upload statuses store;
 * ApiError.deserialize reads them back.
 */
public final class ApiErrorSerialiser {

    private ApiErrorSerialiser() {
    }

    /**
     * A null error, or one that cannot be written, gives null, so nothing is stored for it.
     */
    public static byte[] serialize(ApiError apiError) {
        if (apiError == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(apiError);
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }
}
