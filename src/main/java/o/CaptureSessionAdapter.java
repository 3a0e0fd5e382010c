/*
 * Gson TypeAdapter that converts CopticChronology values to and from JSON by handing the stream to
 * the object itself. Writing passes the Gson instance, the writer and the write context to
 * extraCallbackWithResult. Reading builds an empty CopticChronology and lets onNavigationEvent
 * fill it from the reader using the read context. JSON null maps to Java null in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.CopticChronology;

public final class CaptureSessionAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private JsonReadContext readContext;
    private JsonWriteContext writeContext;

    public CaptureSessionAdapter(Gson gson, JsonReadContext readContext, JsonWriteContext writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((CopticChronology) obj).extraCallbackWithResult(this.gson, jsonWriter, this.writeContext);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader is positioned past this value for
            // whatever follows.
            jsonReader.skipValue();
            return null;
        }
        CopticChronology copticChronology = new CopticChronology();
        copticChronology.onNavigationEvent(this.gson, jsonReader, this.readContext);
        return copticChronology;
    }
}
