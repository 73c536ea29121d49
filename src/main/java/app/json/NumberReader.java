/*
 * Contract for reading one number from a JSON stream.
 */
package app.json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader reader) throws IOException;
}
