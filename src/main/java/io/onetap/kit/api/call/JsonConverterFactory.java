/*
 * Retrofit converter factory that turns request values into UTF-8 bodies and reads response bodies
 * as JsonObject or JsonArray. Method annotations can name a key: RequestKey wraps the outgoing
 * value under that key, and ResponseKey unwraps the incoming data from that key. The value
 * "[unassigned]" means no key was set, and is treated the same as a missing annotation. Parse and
 * shape failures in responses are thrown as SERVER-type ApiErrors carrying the raw body. Since
 * ApiError is unchecked, these errors pass through convert even though it declares only
 * IOException.
 */
package io.onetap.kit.api.call;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.network.annotation.RequestKey;
import app.network.annotation.ResponseKey;

public final class JsonConverterFactory<T> extends Converter.Factory {

    /**
     * Uses the first RequestKey among the method annotations, or null; parameter annotations are
     * not consulted.
     */
    @Override
    public Converter<JsonObject, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        RequestKey requestKey = null;
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof RequestKey) {
                requestKey = (RequestKey) annotation;
                break;
            }
        }

        return new JsonRequestConverter<>(requestKey);
    }

    @Override
    public Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Uses the first ResponseKey among the method annotations, or null when there is none.
        ResponseKey key = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseKey) {
                key = (ResponseKey) annotation;
                break;
            }
        }

        // The declared response type has to be a plain Class for this cast; convert then accepts
        // only JsonObject and JsonArray.
        return new JsonResponseConverter<>(key, (Class<T>) type);
    }

    public static final class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

        public ResponseKey key;
        public Class<T> type;

        public JsonResponseConverter(ResponseKey key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            // The whole body is buffered into one string and the body is closed before parsing, so
            // the string is all the parsers see.
            String data = responseBody.source().readUtf8();
            responseBody.close();

            // Now handle whatever based on type
            if(this.type == JsonObject.class) {
                return (T) parseObject(data);
            } else if(this.type == JsonArray.class) {
                return (T) parseArray(data);
            } else {
                // Any other declared type fails here, after the body has been consumed.
                throw new IOException(String.format("%s is not a supported type by %s", type, JsonResponseConverter.class));
            }
        }

        /**
         * With no key, the data must be a top-level array; with a key, it must be an object whose
         * value under that key is read as an array.
         */
        public JsonArray parseArray(String data) {

            try {
                // "[unassigned]" marks a key that was not set on the annotation
                if(this.key == null || "[unassigned]".equals(this.key.content())) {
                    return new JsonArray(data);
                } else {
                    JsonObject raw = new JsonObject(data);
                    if(raw.has(key.content())) {
                        return raw.getJsonArray(key.content());
                    } else {
                        // A well-formed object that lacks the key is reported as a SERVER error,
                        // with the full data in both the message and the body.
                        ApiError error = new ApiError(String.format("Expecting json data with `key` %s but got %s", key.content(), data));
                        error.setBody(data);
                        error.setType(ApiError.Type.SERVER);
                        throw error;
                    }
                }
            } catch (JsonException e) {
                // Malformed JSON, or a value under the key that is not an array, ends up here.
                ApiError error = new ApiError(String.format("Failed to parse %s as JsonArray", data), e);
                error.setBody(data);
                error.setType(ApiError.Type.SERVER);
                throw error;
            } catch (ApiError e) {
                // Rethrown as is, so the missing-key error is not wrapped again by the catch-all
                // below.
                throw e;
            } catch (Throwable t) {
                // Anything else, such as a runtime error inside the JSON library, is also wrapped
                // as a SERVER error that carries the body.
                ApiError unforeseen = new ApiError(String.format("Unknown error handling %s:", data), t);
                unforeseen.setBody(data);
                unforeseen.setType(ApiError.Type.SERVER);
                throw unforeseen;
            }
        }

        /**
         * Same rules as parseArray, but the data is always parsed as an object first; with a key
         * such as "user", {"user":{...}} yields the inner object.
         */
        public JsonObject parseObject(String data) {

            try {
                JsonObject raw = new JsonObject(data);
                if(this.key == null || "[unassigned]".equals(this.key.content())) {
                    return raw;
                } else {
                    if(raw.has(key.content())) {
                        return raw.getJsonObject(key.content());
                    } else {
                        ApiError error = new ApiError(String.format("Expecting json data with `key` %s but got %s", key.content(), data));
                        error.setBody(data);
                        error.setType(ApiError.Type.SERVER);
                        throw error;
                    }
                }
            } catch (JsonException e) {
                ApiError error = new ApiError(String.format("Failed to parse %s as JsonObject", data), e);
                error.setBody(data);
                error.setType(ApiError.Type.SERVER);
                throw error;
            } catch (ApiError e) {
                throw e;
            } catch (Throwable t) {
                ApiError unforeseen = new ApiError(String.format("Unknown error handling %s:", data), t);
                unforeseen.setBody(data);
                unforeseen.setType(ApiError.Type.SERVER);
                throw unforeseen;
            }
        }
    }

    /**
     * Carries the method's RequestKey so that each value converted for that method is wrapped the
     * same way.
     */
    public static final class JsonRequestConverter<T> implements Converter<T, RequestBody> {

        public RequestKey key;

        public JsonRequestConverter(RequestKey key) {
            this.key = key;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            return new JsonRequestBody<>(this.key, value);
        }
    }

    /**
     * The bytes are computed once in the constructor, so contentLength and writeTo always agree
     * and the body can be written more than once.
     */
    public static final class JsonRequestBody<T> extends RequestBody {

        public RequestKey key;
        public T value;
        public byte[] bytes;

        public JsonRequestBody(RequestKey key, T value) throws IOException {

            this.key = key;
            this.value = value;

            if(key == null || key.content().equals("[unassigned]")) {
                // Pass as is value
                bytes = value.toString().getBytes("UTF-8");
            } else {
                JsonObject requestJson = new JsonObject();
                try {
                    // With key "user", the value is nested as {"user": value} and the wrapper is
                    // serialized.
                    requestJson.put(key.content(), value);
                    bytes = requestJson.toString().getBytes("UTF-8");
                } catch (JsonException je) {
                    // JSON errors from put surface to Retrofit as an IOException.
                    throw new IOException("Error preparing json request", je);
                }
            }

        }

        @Override
        public MediaType contentType() {
            // Wrapped bodies are always JSON; an unwrapped body is JSON only for JsonObject or
            // JsonArray values and plain text for everything else.
            if(key == null || key.content().equals("[unassigned]")) {
                if(value instanceof JsonObject || value instanceof JsonArray) {
                    return MediaType.parse("application/json");
                }
                return MediaType.parse("text/plain");
            }
            return MediaType.parse("application/json");
        }


        @Override
        public long contentLength() throws IOException {
            // This is the exact byte count of the pre-encoded body, not the character count.
            return bytes.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            sink.write(this.bytes);
        }
    }

    /**
     * Entry point for registering this converter factory with Retrofit.
     */
    public static Converter.Factory create() {
        return new JsonConverterFactory<>();
    }
}
