/*
 * Gson type adapter for LenientChronology that handles JSON null itself and hands all other
 * reading and writing to the chronology object. Writing passes the Gson instance, the stream and
 * the field-name writer to onNavigationEvent. Reading creates an empty LenientChronology and lets
 * extraCallbackWithResult fill it from the stream using the field-id reader.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.LenientChronology;

/**
 * Adapter for Chronology.
 */
public final class ChronologyAdapter extends TypeAdapter implements GeneratedAdapter {

    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldWriter;

    public ChronologyAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object src) throws IOException {
        // Null is written as a JSON null, so the delegate never receives a null object.
        if (src == null) {
            out.nullValue();
            return;
        }
        LenientChronology peristable = (LenientChronology) src;
        Gson gson = this.gson;
        FieldNameWriter fieldWriter = this.fieldWriter;
        peristable.onNavigationEvent(gson, out, fieldWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and mapped back to a null result.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        LenientChronology dst = new LenientChronology();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        dst.extraCallbackWithResult(gson, in, fieldIdReader);
        return dst;
    }
}
