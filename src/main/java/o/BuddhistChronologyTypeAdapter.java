/*
 * Gson type adapter that hands both directions of conversion to the BuddhistChronology instance
 * itself, passing along the shared Gson and the matching reader or writer helper; JSON null maps
 * to Java null in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.BuddhistChronology;

public final class BuddhistChronologyTypeAdapter extends TypeAdapter<BuddhistChronology> implements ModelTypeAdapter {
    private Gson gson;
    private JsonReaderHelper readerHelper;
    private JsonWriterHelper writerHelper;

    public BuddhistChronologyTypeAdapter(Gson gson, JsonReaderHelper jsonReaderHelper, JsonWriterHelper jsonWriterHelper) {
        this.gson = gson;
        this.readerHelper = jsonReaderHelper;
        this.writerHelper = jsonWriterHelper;
    }

    @Override
    public final void write(JsonWriter jsonWriter, BuddhistChronology buddhistChronology) throws IOException {
        // A null value is written as JSON null, so the instance method is never called on null.
        if (buddhistChronology == null) {
            jsonWriter.nullValue();
        } else {
            buddhistChronology.ICustomTabsCallback(this.gson, jsonWriter, this.writerHelper);
        }
    }

    @Override
    public final BuddhistChronology read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it before null is returned.
            jsonReader.skipValue();
            return null;
        }
        // A fresh instance is created and then filled in place from the reader.
        BuddhistChronology buddhistChronology = new BuddhistChronology();
        buddhistChronology.ICustomTabsCallback(this.gson, jsonReader, this.readerHelper);
        return buddhistChronology;
    }
}
