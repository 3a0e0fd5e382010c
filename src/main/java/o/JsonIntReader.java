/*
 * Callback that reads one int from a Gson JsonReader and lets IOException propagate.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface JsonIntReader {
    int read(JsonReader jsonReader) throws IOException;
}
