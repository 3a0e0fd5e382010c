/*
 * Converts a Joda DateTime to and from a JSON object for Gson. write emits JSON null for a null
 * value. Otherwise it writes an object whose field names come from FieldWriter by numeric id: the
 * chronology when written, and always the millisecond instant, each through the adapter Gson
 * supplies for its type. read maps each field name to an index with FieldIndexer and hands the
 * reader to the DateTime, which reads that field through onMessageChannelReady.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class DateTimeTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIndexer fieldIndexer;
    private FieldWriter fieldWriter;
    public DateTimeTypeAdapter(Gson gson, FieldIndexer fieldIndexer, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        value = (DateTime)value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        if (value != ((DateTime)value).iChronology) {
            fieldWriter.writeName(writer, 91);
            Class clazz = Chronology.class;
            Chronology chronology = ((BaseDateTime)value).iChronology;
            AdapterLookup.adapterFor(gson, clazz, chronology).write(writer, chronology);
        }
        fieldWriter.writeName(writer, 105);
        Class clazz = Long.TYPE;
        Long millis = Long.valueOf(((BaseDateTime)value).iMillis);
        // The millis are boxed to Long and written through Gson's adapter for the primitive long
        // type.
        AdapterLookup.adapterFor(gson, clazz, millis).write(writer, millis);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with skipValue so the reader is positioned past it before null
        // is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Reading starts from a new DateTime for the current instant, and each field that follows
        // is passed to it together with its index.
        DateTime dateTime = new DateTime();
        Gson gson = this.gson;
        FieldIndexer fieldIndexer = this.fieldIndexer;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = fieldIndexer.nextIndex(reader);
            reader.peek();
            JsonToken nullToken = JsonToken.NULL;
            dateTime.onMessageChannelReady(gson, reader, fieldIndex);
        }
        reader.endObject();
        return dateTime;
    }
}
