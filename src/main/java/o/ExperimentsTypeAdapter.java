/*
 * Gson adapter that writes and reads an ExperimentsModule as a JSON object whose only handled
 * property is the experiments list. Property names go through a FieldWriter on output and a
 * NameIndexer on input, which work with integer indexes instead of strings. The list itself is
 * handed to a Gson adapter for the experiment-list type, and other properties are skipped on
 * reading.
 */
package o;

import ch.melrivel.scheme.sdk.model.Experiment;
import ch.melrivel.scheme.sdk.model.ExperimentsModule;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ExperimentsTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private NameIndexer indexer;
    private FieldWriter fieldWriter;

    public ExperimentsTypeAdapter(Gson gson, NameIndexer indexer, FieldWriter fieldWriter) {
        this.gson = gson;
        this.indexer = indexer;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        // A null module is written as JSON null instead of an empty object.
        if (object == null) {
            out.nullValue();
        } else {
            ExperimentsModule experimentsModule = (ExperimentsModule) object;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            out.beginObject();
            // The index that the FieldWriter turns into the experiments property name.
            int i = 167;
            if (experimentsModule != experimentsModule.experiments) {
                fieldWriter.writeField(out, i);
                ExperimentListToken experimentListToken = new ExperimentListToken();
                List<Experiment> experiments = experimentsModule.experiments;
                TypeAdapter create = ListAdapters.create(gson, experimentListToken, experiments);
                create.write(out, experiments);
            }
            out.endObject();
            return;
        }
    }

    @Override
    public final Object read(JsonReader json) throws IOException {
        // A JSON null is consumed and gives null, not an empty module.
        if (json.peek() == JsonToken.NULL) {
            json.skipValue();
            return null;
        }
        ExperimentsModule experimentsModule = new ExperimentsModule();
        Gson gson = this.gson;
        NameIndexer nameIndexer = this.indexer;
        json.beginObject();
        while (true) {
            boolean hasNext = json.hasNext();
            if (hasNext) {
                // The indexer turns the next property name into an int; only 64 is handled, and
                // any other index has its value skipped.
                int readIndex = nameIndexer.readIndex(json);
                JsonToken peek = json.peek();
                JsonToken jsonToken = JsonToken.NULL;
                // 1 when the value is present, 0 when it is an explicit JSON null.
                int i2 = peek != jsonToken ? 1 : 0;
                if (readIndex == 64) {
                    if (i2 != 0) {
                        experimentsModule.experiments = (List) gson.getAdapter(new ExperimentListToken()).read(json);
                    } else {
                        // An explicit null clears the field, and nextNull must still consume the
                        // token so the reader moves on to the next property.
                        experimentsModule.experiments = null;
                        json.nextNull();
                    }
                } else {
                    json.skipValue();
                }
            } else {
                // Reached once properties run out; if experiments never appeared, the field stays
                // as the new module set it.
                json.endObject();
                return experimentsModule;
            }
        }
    }
}
