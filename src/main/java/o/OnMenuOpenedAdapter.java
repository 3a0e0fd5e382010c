/*
 * Converts MenuEntry objects to and from JSON with Gson. Property names are not literal strings.
 * On write, the FieldNameWriter emits a name for a numeric id; on read, the FieldNameReader turns
 * each name into a numeric id that selects the field. Each value goes through Gson's Integer or
 * String handling, so a null entry maps to JSON null and back.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OnMenuOpenedAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fieldNameReader;
    private FieldNameWriter fieldNameWriter;

    public OnMenuOpenedAdapter(Gson gson, FieldNameReader onJsonReader, FieldNameWriter onJsonWriter) {
        this.gson = gson;
        fieldNameReader = onJsonReader;
        fieldNameWriter = onJsonWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        MenuEntry entry = (MenuEntry) obj;
        // A null entry is written as JSON null rather than as an empty object.
        if (entry == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldNameWriter onJsonWriter = fieldNameWriter;
        // Fields are written in a fixed order (id, name, label, type, value), each under the name
        // the writer produces for its id.
        jsonWriter.beginObject();
        if (obj != entry.id) {
            onJsonWriter.writeFieldName(jsonWriter, 117);
            Adapters.forValue(gson, Integer.class, entry.id).write(jsonWriter, entry.id);
        }
        if (obj != entry.name) {
            onJsonWriter.writeFieldName(jsonWriter, 37);
            Adapters.forValue(gson, String.class, entry.name).write(jsonWriter, entry.name);
        }
        if (obj != entry.label) {
            onJsonWriter.writeFieldName(jsonWriter, 45);
            Adapters.forValue(gson, String.class, entry.label).write(jsonWriter, entry.label);
        }
        if (obj != entry.type) {
            onJsonWriter.writeFieldName(jsonWriter, 129);
            Adapters.forValue(gson, String.class, entry.type).write(jsonWriter, entry.type);
        }
        if (obj != entry.value) {
            onJsonWriter.writeFieldName(jsonWriter, 128);
            Adapters.forValue(gson, String.class, entry.value).write(jsonWriter, entry.value);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null gives a null entry. The token is consumed so the reader stays
        // positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MenuEntry entry = new MenuEntry();
        Gson gson = this.gson;
        FieldNameReader onJsonReader = fieldNameReader;
        jsonReader.beginObject();
        // Read ids map to fields as 13 to id, 53 to label, 58 to value, 87 to type and 149 to
        // name. Any other id has its value skipped, so unknown properties are ignored.
        while (jsonReader.hasNext()) {
            int fieldId = onJsonReader.readFieldId(jsonReader);
            // Whether the value is JSON null is decided before the field is chosen, so each branch
            // either reads a value or sets the field to null.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 13) {
                if (fieldId != 53) {
                    if (fieldId != 58) {
                        if (fieldId != 87) {
                            if (fieldId != 149) {
                                jsonReader.skipValue();
                                continue;
                            } else if (z) {
                                entry.name = (String) gson.getAdapter(String.class).read(jsonReader);
                                continue;
                            } else {
                                entry.name = null;
                            }
                        } else if (z) {
                            entry.type = (String) gson.getAdapter(String.class).read(jsonReader);
                            continue;
                        } else {
                            entry.type = null;
                        }
                    } else if (z) {
                        entry.value = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        entry.value = null;
                    }
                } else if (z) {
                    entry.label = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    entry.label = null;
                }
            } else if (z) {
                entry.id = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                continue;
            } else {
                entry.id = null;
            }
            // This is reached only from the null branches. The field was already set to null, and
            // the null token itself is consumed here so the next hasNext sees the following
            // property.
            jsonReader.nextNull();
        }
        // Properties absent from the JSON leave their field as MenuEntry's constructor set it.
        jsonReader.endObject();
        return entry;
    }
}
