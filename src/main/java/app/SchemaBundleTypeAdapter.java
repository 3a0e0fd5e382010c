/*
 * Converts a Room SchemaBundle to and from a JSON object with Gson, covering its database bundle
 * and integer format version. Property names go through nameWriter and nameReader as integer ids,
 * with different numbers on the writing and reading sides. A null bundle is written as JSON null
 * and a JSON null reads back as null.
 */
package app;

import androidx.room.migration.bundle.DatabaseBundle;
import androidx.room.migration.bundle.SchemaBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SchemaBundleTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public SchemaBundleTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        SchemaBundle schemaBundle = (SchemaBundle) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object) schemaBundle != schemaBundle.database) {
            nameWriter.writeFieldName(jsonWriter, 15);
            TypeAdapter adapter = RuntimeTypeAdapters.forValue(gson, DatabaseBundle.class, schemaBundle.database);
            DatabaseBundle databaseBundle = schemaBundle.database;
            adapter.write(jsonWriter, databaseBundle);
        }
        // The format version is a primitive int, so it is written every time, boxed and passed to
        // an adapter chosen for the int type.
        nameWriter.writeFieldName(jsonWriter, 125);
        TypeAdapter adapter2 = RuntimeTypeAdapters.forValue(gson, Integer.TYPE, Integer.valueOf(schemaBundle.formatVersion));
        Integer valueOf = Integer.valueOf(schemaBundle.formatVersion);
        adapter2.write(jsonWriter, valueOf);
        jsonWriter.endObject();
    }

    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        SchemaBundle schemaBundle = new SchemaBundle();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = nameReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Id 106 is formatVersion and 171 is database; the values of all other ids are
            // skipped.
            if (fieldId != 106) {
                if (fieldId != 171) {
                    jsonReader.skipValue();
                    continue;
                } else if (hasValue) {
                    schemaBundle.database = (DatabaseBundle) gson.getAdapter(DatabaseBundle.class).read(jsonReader);
                    continue;
                } else {
                    schemaBundle.database = null;
                }
            } else if (hasValue) {
                // Reads through the boxed Integer adapter and unboxes into the int field.
                schemaBundle.formatVersion = ((Integer) gson.getAdapter(Integer.class).read(jsonReader)).intValue();
                continue;
            }
            // Consumes a JSON null; database has just been set to null, while a null format
            // version leaves formatVersion at the value the new bundle started with.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return schemaBundle;
    }
}
