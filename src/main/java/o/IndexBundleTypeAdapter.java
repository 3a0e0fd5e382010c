/*
 * Gson adapter that writes Room IndexBundle objects as JSON objects whose keys come from numeric
 * ids via a JsonFieldIdWriter, and reads them back by mapping each key to an id through a
 * JsonFieldIndexer. Values are delegated to adapters from the shared Gson instance, and TypeToken
 * subclasses carry the list element types. A null bundle is written and read as a JSON null, and
 * keys with no matching id are skipped on read.
 */
package o;

import androidx.room.migration.bundle.IndexBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class IndexBundleTypeAdapter extends TypeAdapter<Object> implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonFieldIndexer fieldIndexer;
    private JsonFieldIdWriter fieldIdWriter;

    /**
     * The constructor stores all three collaborators as given. write uses the gson and the id
     * writer, and read uses the gson and the indexer.
     */
    public IndexBundleTypeAdapter(Gson gson, JsonFieldIndexer fieldIndexer, JsonFieldIdWriter fieldIdWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldIdWriter = fieldIdWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Any argument that is not an IndexBundle fails here with ClassCastException.
        IndexBundle indexBundle = (IndexBundle) obj;
        Gson gson = this.gson;
        JsonFieldIdWriter idWriter = this.fieldIdWriter;
        jsonWriter.beginObject();
        if (indexBundle != indexBundle.columnNames) {
            // Each value is preceded by a key that the id writer produces from the numeric id
            // passed to it.
            idWriter.writeFieldId(jsonWriter, 63);
            TypeAdapterResolver.forToken(gson, new ColumnNamesTypeToken(), indexBundle.columnNames)
                    .write(jsonWriter, indexBundle.columnNames);
        }
        if (obj != indexBundle.createSql) {
            idWriter.writeFieldId(jsonWriter, 2);
            TypeAdapterResolver.forClass(gson, String.class, indexBundle.createSql)
                    .write(jsonWriter, indexBundle.createSql);
        }
        // isUnique has no guard, so it appears in every non-null object written.
        idWriter.writeFieldId(jsonWriter, 17);
        TypeAdapterResolver.forClass(gson, boolean.class, indexBundle.isUnique).write(jsonWriter,
                indexBundle.isUnique);
        if (obj != indexBundle.name) {
            idWriter.writeFieldId(jsonWriter, 165);
            TypeAdapterResolver.forClass(gson, String.class, indexBundle.name)
                    .write(jsonWriter, indexBundle.name);
        }
        if (indexBundle != indexBundle.orders) {
            idWriter.writeFieldId(jsonWriter, 120);
            TypeAdapterResolver.forToken(gson, new OrdersTypeToken(), indexBundle.orders)
                    .write(jsonWriter, indexBundle.orders);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Starts from a default-constructed bundle, so keys absent from the JSON keep whatever
        // IndexBundle's constructor sets.
        IndexBundle indexBundle = new IndexBundle();
        Gson gson = this.gson;
        JsonFieldIndexer indexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The indexer consumes the key and maps it to an id. Ids with no case fall to default,
            // which skips the value so the reader stays on the next key.
            int fieldId = indexer.nextFieldId(jsonReader);
            // peek only inspects the next token, so a NULL here is still unconsumed when the
            // switch runs.
            boolean hasValue = jsonReader
                    .peek() != JsonToken.NULL;
            // Null values are consumed after the switch.
            switch (fieldId) {
                case 31:
                    if (hasValue) {
                        indexBundle.orders = (List) gson.getAdapter(new OrdersTypeToken()).read(jsonReader);
                        // continue bypasses the nextNull below because the adapter has already
                        // consumed the value.
                        continue;
                    }
                    indexBundle.orders = null;
                    break;
                case 69:
                    if (hasValue) {
                        indexBundle.isUnique = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                        continue;
                    }
                    // A JSON null for isUnique leaves the current value unchanged instead of
                    // clearing it.
                    break;
                case 104:
                    if (hasValue) {
                        indexBundle.columnNames = (List) gson.getAdapter(new ColumnNamesTypeToken())
                                .read(jsonReader);
                        continue;
                    }
                    indexBundle.columnNames = null;
                    break;
                case 145:
                    if (hasValue) {
                        indexBundle.createSql = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                    indexBundle.createSql = null;
                    break;
                case 176:
                    if (hasValue) {
                        indexBundle.name = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                    indexBundle.name = null;
                    break;
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // Reached only after a case saw a null value. It consumes that null token so the next
            // hasNext looks at the following key.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return indexBundle;
    }
}
