/*
 * Converts Room's DatabaseBundle to and from JSON with Gson's streaming API. Member names go
 * through fieldWriter on output and fieldReader on input as integer codes. Nested values use
 * adapters for String, int and the list types captured by EntitiesTypeToken, SetupQueriesTypeToken
 * and ViewsTypeToken. Reading resolves these adapters from the constructor's Gson, and writing
 * passes that Gson to AdapterLookup.
 */
package o;

import androidx.room.migration.bundle.DatabaseBundle;
import androidx.room.migration.bundle.DatabaseViewBundle;
import androidx.room.migration.bundle.EntityBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class DatabaseBundleAdapter extends TypeAdapter implements BundleSerializer {
    private FieldReader fieldReader;
    private FieldWriter fieldWriter;
    private Gson gson;

    public DatabaseBundleAdapter(Gson gson, FieldReader fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * A null bundle becomes JSON null. Otherwise a single object is written, each member named by
     * a fieldWriter code and followed by its value from the matching adapter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        DatabaseBundle bundle = (DatabaseBundle) obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if ((Object) bundle != bundle.entities) {
            fieldWriter.writeField(jsonWriter, 38);
            EntitiesTypeToken entitiesToken = new EntitiesTypeToken();
            List<EntityBundle> entities = bundle.entities;
            AdapterLookup.forToken(gson, entitiesToken, entities).write(jsonWriter, entities);
        }
        if ((Object) bundle != bundle.identityHash) {
            fieldWriter.writeField(jsonWriter, 104);
            Class<String> stringClass = String.class;
            String identityHash = bundle.identityHash;
            AdapterLookup.forClass(gson, stringClass, identityHash).write(jsonWriter, identityHash);
        }
        if ((Object) bundle != bundle.setupQueries) {
            fieldWriter.writeField(jsonWriter, 99);
            SetupQueriesTypeToken setupQueriesToken = new SetupQueriesTypeToken();
            List<String> setupQueries = bundle.setupQueries;
            AdapterLookup.forToken(gson, setupQueriesToken, setupQueries).write(jsonWriter, setupQueries);
        }
        // version is written on every call, without the comparison that comes before the other
        // four members.
        fieldWriter.writeField(jsonWriter, 66);
        Class<Integer> intClass = int.class;
        Integer version = bundle.version;
        AdapterLookup.forClass(gson, intClass, version).write(jsonWriter, version);
        if ((Object) bundle != bundle.views) {
            fieldWriter.writeField(jsonWriter, 44);
            ViewsTypeToken viewsToken = new ViewsTypeToken();
            List<DatabaseViewBundle> views = bundle.views;
            AdapterLookup.forToken(gson, viewsToken, views).write(jsonWriter, views);
        }
        jsonWriter.endObject();
    }

    /**
     * A JSON null yields null. Otherwise reading fills a new DatabaseBundle, so members absent
     * from the JSON keep that object's defaults.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DatabaseBundle bundle = new DatabaseBundle();
        Gson gson = this.gson;
        FieldReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        // Member order in the JSON does not matter, because each member is dispatched by the code
        // readField returns. These codes differ from the ones write passes to writeField, so
        // changing a member's code on one side leaves the other side as it was.
        while (jsonReader.hasNext()) {
            int field = fieldReader.readField(jsonReader);
            // Because this is checked after readField, it tests the value that follows the member
            // name.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (field) {
                case 45:
                    if (hasValue) {
                        bundle.identityHash = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears the field; break then reaches the nextNull below, which
                    // consumes the null token.
                    bundle.identityHash = null;
                    break;
                case 96:
                    if (hasValue) {
                        bundle.entities = gson.getAdapter(new EntitiesTypeToken()).read(jsonReader);
                        continue;
                    }
                    bundle.entities = null;
                    break;
                case 110:
                    if (hasValue) {
                        bundle.setupQueries = gson.getAdapter(new SetupQueriesTypeToken()).read(jsonReader);
                        continue;
                    }
                    bundle.setupQueries = null;
                    break;
                // A null version leaves the int field unchanged, because an int cannot hold null,
                // but nextNull still consumes the token.
                case 146:
                    if (hasValue) {
                        bundle.version = gson.getAdapter(Integer.class).read(jsonReader).intValue();
                        continue;
                    }
                    break;
                case 156:
                    if (hasValue) {
                        bundle.views = gson.getAdapter(new ViewsTypeToken()).read(jsonReader);
                        continue;
                    }
                    bundle.views = null;
                    break;
                // Unknown members are skipped whole, nested content included, and the loop moves
                // on.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // a known field holding JSON null
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return bundle;
    }
}
