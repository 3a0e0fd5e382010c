/*
 * Gson type adapter that writes and reads Room's PrimaryKeyBundle as a JSON object holding the
 * column name list and the auto-generate flag. Field names never appear as string literals. The
 * FieldNameWriter writes a name for a numeric id, and the FieldIdReader turns each incoming name
 * into a numeric id. The ids used here must therefore match the names those two helpers map them
 * to.
 */
package o;

import androidx.room.migration.bundle.PrimaryKeyBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adapter for PrimaryKeyBundle.
 */
public final class PrimaryKeyBundleAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldWriter;

    public PrimaryKeyBundleAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        PrimaryKeyBundle src = (PrimaryKeyBundle) value;
        Gson gson = this.gson;
        FieldNameWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        if (src != src.columnNames) {
            fieldWriter.writeFieldName(out, 63);
            StringListTypeToken typeToken = new StringListTypeToken();
            List<String> columnNames = src.columnNames;
            AdapterLookup.forType(gson, typeToken, columnNames)
                .write(out, columnNames);
        }
        // The flag is always written, boxed, through the adapter that Gson finds for boolean.
        fieldWriter.writeFieldName(out, 29);
        Class<Boolean> type = boolean.class;
        Boolean isAutoGenerate = src.isAutoGenerate;
        AdapterLookup.forClass(gson, type, isAutoGenerate)
                .write(out, isAutoGenerate);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        PrimaryKeyBundle dst = new PrimaryKeyBundle();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        in.beginObject();
        // Fields may come in any order, and any id not matched below is skipped, so unknown fields
        // are ignored.
        while (in.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(in);
            // Checked before branching, so an explicit JSON null is consumed with nextNull instead
            // of being passed to an adapter.
            boolean hasNext = in.peek() != JsonToken.NULL;
            if (fieldId == 55) {
                if (hasNext) {
                    TypeAdapter<Boolean> typeAdapter = gson.getAdapter(Boolean.class);
                    dst.isAutoGenerate = typeAdapter
                            .read(in);
                } else {
                    // A null flag leaves isAutoGenerate at the value the new bundle was
                    // constructed with.
                    in.nextNull();
                }
            } else if (fieldId != 104) {
                in.skipValue();
            } else if (hasNext) {
                dst.columnNames = (List) gson
                        .getAdapter(new StringListTypeToken())
                        .read(in);
            } else {
                // A null column list is stored as null explicitly before the token is consumed.
                dst.columnNames = null;
                in.nextNull();
            }
        }
        // Called after the loop, once every field has been consumed, to close the object.
        in.endObject();
        return dst;
    }
}
