/*
 * Converts a Room DatabaseViewBundle to and from a JSON object with Gson, handling its createSql
 * and viewName fields. Property names are written through nameWriter and read through nameReader
 * as integer ids, and the two sides use different numbers for the same field, so each must stay
 * matched with its own helper. A null bundle is written as JSON null and a JSON null reads back as
 * null.
 */
package app;

import androidx.room.migration.bundle.DatabaseViewBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DatabaseViewBundleTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public DatabaseViewBundleTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        DatabaseViewBundle databaseViewBundle = (DatabaseViewBundle) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        // Each string is written through an adapter that RuntimeTypeAdapters picks from the
        // declared String type and the field's runtime value.
        if ((Object) databaseViewBundle != databaseViewBundle.createSql) {
            nameWriter.writeFieldName(jsonWriter, 2);
            TypeAdapter adapter = RuntimeTypeAdapters.forValue(gson, String.class, (Object) databaseViewBundle.createSql);
            String str = databaseViewBundle.createSql;
            adapter.write(jsonWriter, str);
        }
        if ((Object) databaseViewBundle != databaseViewBundle.viewName) {
            nameWriter.writeFieldName(jsonWriter, 170);
            TypeAdapter adapter2 = RuntimeTypeAdapters.forValue(gson, String.class, (Object) databaseViewBundle.viewName);
            String str2 = databaseViewBundle.viewName;
            adapter2.write(jsonWriter, str2);
        }
        jsonWriter.endObject();
    }

    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DatabaseViewBundle databaseViewBundle = new DatabaseViewBundle();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Maps the next property name to an id: 145 is createSql, 67 is viewName, and the
            // value of any other id is skipped, so unknown properties are ignored.
            int fieldId = nameReader.readFieldId(jsonReader);
            // Checked first because a JSON null must be consumed with nextNull instead of being
            // read by the String adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 67) {
                if (fieldId != 145) {
                    jsonReader.skipValue();
                    continue;
                } else if (hasValue) {
                    databaseViewBundle.createSql = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    databaseViewBundle.createSql = null;
                }
            } else if (hasValue) {
                databaseViewBundle.viewName = (String) gson.getAdapter(String.class).read(jsonReader);
                continue;
            } else {
                databaseViewBundle.viewName = null;
            }
            // Reached only for a known field holding JSON null, after that field has been set to
            // null; non-null reads continue past this step.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return databaseViewBundle;
    }
}
