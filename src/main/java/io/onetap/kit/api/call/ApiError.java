/*
 * Unchecked error type that carries the category, HTTP status, raw body, server key and JSON
 * metadata of a failed API call. fromResponse builds one from an error Response by parsing its
 * JSON body, and deserialize rebuilds one from Java-serialized bytes. Fields start with
 * internal-failure defaults, and the setters overwrite them as more is learned. Callers read the
 * category with getType and the key with getKey, and parseMetadata turns the metadata string into
 * a JsonObject on demand.
 */
package io.onetap.kit.api.call;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiError extends RuntimeException {

    /**
     * Error category paired with a numeric code; INTERNAL has code 0 and is the default category
     * for every new ApiError.
     */
    public enum Type {
        UNAUTHENTICATED(1),
        CLIENT(2),
        SERVER(3),
        NETWORK(4),
        INTERNAL(0);

        public int code;

        Type(int code) {this.code = code;}
    }

    /**
     * These defaults describe a kit-side failure, and statusCode stays 0 unless setStatusCode is
     * called, which fromResponse does only when the body has a recognised shape.
     */
    public Type type = Type.INTERNAL;
    public int statusCode;
    public String body;
    public String key = "_INTERNAL_KIT_ERROR";
    public String metadata = "{}";

    public ApiError(String message) {
        super(message);
    }

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Reads one Java-serialized object and casts it to ApiError; any failure, including a bad
     * cast, returns a new ApiError that wraps the cause.
     */
    public static ApiError deserialize(byte[] errorBytes) {
        ObjectInput in = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(errorBytes);
        try {
            in = new ObjectInputStream(bis);
            return (ApiError) in.readObject();
        } catch (Exception e) {
            return new ApiError("Failed to Create error from Bytes", e);
        } finally {
            // Both streams are closed here whatever the outcome, and close failures are ignored so
            // they cannot replace the returned value.
            try {
                bis.close();
            } catch (IOException ex) {
                // ignore close exception
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }

    }

    public Type getType() {
        return type;
    }

    /**
     * @return the key the server mapped this {@link ApiError} to,
     * or a default kit key when none was reported
     */
    public String getKey() {
        return key;
    }

    /**
     * Parses the metadata string on each call; invalid JSON prints the stack trace and returns
     * null, so callers must handle null.
     */
    public JsonObject parseMetadata() {

        try {
            return new JsonObject(this.metadata);
        } catch (JsonException jsonException) {
            jsonException.printStackTrace();
        }

        return null;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }


    public void setType(Type type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Reads the whole error body as UTF-8, parses it as JSON, and picks the message and key from
     * one of two shapes; the given type and the response code are set only when a shape matches.
     */
    public static ApiError fromResponse(Response<?> errorResponse, Type type) {
        ResponseBody errorBody = errorResponse.errorBody();
        String body = "";
        try {
            // Get Message from body.
            body = errorBody.source().readUtf8();
            JsonObject errorJson = new JsonObject(body);
            ApiError e = null;

            // Nested shape, e.g. {"error":{"message":"Bad input","key":"X"}} gives message "Bad
            // input" and key "X", with metadata read through optString.
            if (errorJson.optJsonObject("error") != null) {
                JsonObject err = errorJson.getJsonObject("error");
                e = new ApiError(err.getString("message"));
                e.setMetadata(err.optString("metadata"));
                e.setKey(err.getString("key"));
            } else if (errorJson.optString("error") != null) {
                e = new ApiError(errorJson.getString("error"));
                e.setKey("INTERNAL_SERVER_ERROR"); // default if cannot be determined
            }

            if (e != null) {
                e.setType(type);
                e.setStatusCode(errorResponse.code());
            } else {
                // Neither shape matched, so the type stays INTERNAL and the status stays 0.
                e = new ApiError("Unknown error");
            }
            return e;
        } catch (IOException io) {
            // A read failure keeps the INTERNAL type and the default key.
            return new ApiError("Failed to read body to UTF8 string", io);
        } catch (JsonException je) {
            // A body that is not JSON keeps the caller's type, is embedded in the message, and
            // gets its own key.
            ApiError symptom = new ApiError(String.format("Failed to convert response %s to JsonObject", body), je);
            symptom.setType(type);
            symptom.setKey("_MALFORMED_SERVER_RESPONSE");
            return symptom;
        }
    }
}
