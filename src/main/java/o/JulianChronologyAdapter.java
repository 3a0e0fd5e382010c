/*
 * A Gson TypeAdapter that writes and reads JulianChronology values by handing the JSON stream to
 * methods on the chronology object itself, along with the Gson instance and the field writer or
 * reader given at construction. A null value is written as JSON null, and a JSON null read back
 * becomes null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.JulianChronology;

public final class JulianChronologyAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private FieldReader fieldReader;
    private FieldWriter fieldWriter;

    public JulianChronologyAdapter(Gson gson, FieldReader fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            JulianChronology chronology = (JulianChronology) value;
            chronology.extraCallbackWithResult(this.gson, jsonWriter, this.fieldWriter);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // skipValue consumes the null token so that the reader moves on to the next value.
            jsonReader.skipValue();
            return null;
        }
        // Reading always creates a fresh instance and lets it fill itself from the stream.
        JulianChronology julianChronology = new JulianChronology();
        julianChronology.onMessageChannelReady(this.gson, jsonReader, this.fieldReader);
        return julianChronology;
    }
}
