/*
 * Converts foreign-key bundles to and from JSON objects through Gson. Property names are handled
 * as integers: the writer emits a name for an index before each value, and the reader turns each
 * incoming name into an index that selects the field to fill. List fields go through type-token
 * adapters and string fields through String adapters, all taken from the shared Gson instance.
 */
package o;

import androidx.room.migration.bundle.ForeignKeyBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ForeignKeyBundleAdapter extends TypeAdapter<ForeignKeyBundle> implements getTextArray {
    private Gson gson;
    /**
     * Turns each incoming JSON property name into the integer that read switches on.
     */
    private FieldIndexReader fieldReader;
    /**
     * Writes the property name for a given integer index just before its value.
     */
    private FieldNameWriter fieldWriter;

    public ForeignKeyBundleAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, ForeignKeyBundle value) throws IOException {
        // A null bundle becomes a JSON null literal rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        ForeignKeyBundle foreignKeyBundle = (ForeignKeyBundle) value;
        Gson gson = this.gson;
        FieldNameWriter writer = this.fieldWriter;
        // Fields are written in a fixed order: columns, onDelete, onUpdate, referencedColumns,
        // table. Each name goes out right before its value so the writer stays in name-value
        // pairs.
        out.beginObject();
        if (foreignKeyBundle != foreignKeyBundle.columns) {
            writer.writeFieldName(out, 11);
            StringListTypeToken columnsType = new StringListTypeToken();
            Object columns = foreignKeyBundle.columns;
            // The list adapter is picked by RuntimeAdapters from the declared token and the actual
            // value, so Gson knows the element type.
            RuntimeAdapters.forToken(gson, columnsType, columns).write(out, columns);
        }
        if ((Object) foreignKeyBundle != foreignKeyBundle.onDelete) {
            writer.writeFieldName(out, 133);
            Class stringType = String.class;
            Object onDelete = foreignKeyBundle.onDelete;
            RuntimeAdapters.forClass(gson, stringType, onDelete).write(out, onDelete);
        }
        if ((Object) foreignKeyBundle != foreignKeyBundle.onUpdate) {
            writer.writeFieldName(out, 16);
            Class stringType = String.class;
            Object onUpdate = foreignKeyBundle.onUpdate;
            RuntimeAdapters.forClass(gson, stringType, onUpdate).write(out, onUpdate);
        }
        if (foreignKeyBundle != foreignKeyBundle.referencedColumns) {
            writer.writeFieldName(out, 113);
            ICustomTabsCallback$Stub referencedColumnsType = new ICustomTabsCallback$Stub();
            Object referencedColumns = foreignKeyBundle.referencedColumns;
            RuntimeAdapters.forToken(gson, referencedColumnsType, referencedColumns).write(out, referencedColumns);
        }
        if ((Object) foreignKeyBundle != foreignKeyBundle.table) {
            writer.writeFieldName(out, 162);
            Class stringType = String.class;
            Object table = foreignKeyBundle.table;
            RuntimeAdapters.forClass(gson, stringType, table).write(out, table);
        }
        // Must pair with beginObject above, or the writer is left inside an unfinished object.
        out.endObject();
    }

    @Override
    public final ForeignKeyBundle read(JsonReader in) throws IOException {
        // A JSON null gives a null bundle; the token is consumed so the reader can move on to the
        // next value.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Any property missing from the input keeps the value the new bundle starts with.
        ForeignKeyBundle foreignKeyBundle = new ForeignKeyBundle();
        Gson gson = this.gson;
        FieldIndexReader reader = this.fieldReader;
        in.beginObject();
        while (in.hasNext()) {
            byte hasValue;
            // The reader must be left at the property's value, because the next peek inspects that
            // value.
            int fieldIndex = reader.readFieldIndex(in);
            // Nullness is settled before the switch so each case either decodes a value or
            // consumes the null with nextNull. Without that consume the stream would fall out of
            // step.
            if (in.peek() != JsonToken.NULL) {
                hasValue = (byte) 1;
            } else {
                hasValue = (byte) 0;
            }
            switch (fieldIndex) {
                case 8:
                    if (hasValue != (byte) 0) {
                        // The type token gives Gson the element type, which the raw List field
                        // cannot supply.
                        foreignKeyBundle.columns = (List) gson.getAdapter(new StringListTypeToken()).read(in);
                        break;
                    }
                    foreignKeyBundle.columns = null;
                    in.nextNull();
                    break;
                case 17:
                    if (hasValue != (byte) 0) {
                        foreignKeyBundle.table = (String) gson.getAdapter(String.class).read(in);
                        break;
                    }
                    foreignKeyBundle.table = null;
                    in.nextNull();
                    break;
                case 21:
                    if (hasValue != (byte) 0) {
                        foreignKeyBundle.onDelete = (String) gson.getAdapter(String.class).read(in);
                        break;
                    }
                    foreignKeyBundle.onDelete = null;
                    in.nextNull();
                    break;
                case 47:
                    if (hasValue != (byte) 0) {
                        foreignKeyBundle.onUpdate = (String) gson.getAdapter(String.class).read(in);
                        break;
                    }
                    foreignKeyBundle.onUpdate = null;
                    in.nextNull();
                    break;
                case 115:
                    if (hasValue != (byte) 0) {
                        foreignKeyBundle.referencedColumns = (List) gson.getAdapter(new ICustomTabsCallback$Stub()).read(in);
                        break;
                    }
                    foreignKeyBundle.referencedColumns = null;
                    in.nextNull();
                    break;
                // Unknown properties are skipped, so extra keys in the JSON do not fail the read.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return foreignKeyBundle;
    }
}
