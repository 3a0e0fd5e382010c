/*
 * Callback that writes to a Gson JsonWriter given an int, and may throw IOException.
 */
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface JsonValueWriter {
    void write(JsonWriter jsonWriter, int i) throws IOException;
}
