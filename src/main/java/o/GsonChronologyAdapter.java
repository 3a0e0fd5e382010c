/*
 * Gson type adapter for EthiopicChronology values: null is written as JSON null and JSON null
 * reads back as null. Other values hand the stream, the Gson instance and the name writer or
 * reader to the object's extraCallback methods.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.EthiopicChronology;

public final class GsonChronologyAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
    private JsonNameReader nameReader;
    private JsonNameWriter nameWriter;
    private Gson gson;
    
    public GsonChronologyAdapter(final Gson gson, final JsonNameReader nameReader, final JsonNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        }
        else {
            ((EthiopicChronology)o).extraCallback(this.gson, jsonWriter, this.nameWriter);
        }
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader is positioned past it for the caller.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A fresh instance is filled in place by extraCallback from the stream, then returned.
        final EthiopicChronology ethiopicChronology = new EthiopicChronology();
        ethiopicChronology.extraCallback(this.gson, jsonReader, this.nameReader);
        return ethiopicChronology;
    }
}
