/*
 * Converts Room's FtsOptionsBundle to and from JSON for Gson. Field names are passed as integer
 * ids, which FieldNameWriter turns into names when writing and FieldNameReader returns when
 * reading. write emits every field and delegates each value to an adapter found through
 * AdapterLookup. read walks the object's properties, switches on the id read and fills a new
 * bundle. The ids used for writing differ from those matched in reading, such as 9 versus 113 for
 * contentTable, so the two sets cannot be swapped.
 */
package o;

import androidx.room.migration.bundle.FtsOptionsBundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class FtsOptionsBundleTypeAdapter extends TypeAdapter<FtsOptionsBundle> implements OptimizedTypeAdapter {
    /**
     * Supplies the nested string and list adapters on both paths.
     */
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public FtsOptionsBundleTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, FtsOptionsBundle ftsOptionsBundle) throws IOException {
        // A null bundle becomes JSON null, not an empty object.
        if (ftsOptionsBundle == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        // A String field can never refer to the bundle itself, so this test holds and the name for
        // contentTable is written even when the value is null; the same applies to each field
        // below.
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.contentTable) {
            nameWriter.writeFieldName(jsonWriter, 9);
            AdapterLookup.forClass(gson, String.class, ftsOptionsBundle.contentTable).write(jsonWriter, ftsOptionsBundle.contentTable);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.languageIdColumnName) {
            nameWriter.writeFieldName(jsonWriter, 134);
            AdapterLookup.forClass(gson, String.class, ftsOptionsBundle.languageIdColumnName).write(jsonWriter, ftsOptionsBundle.languageIdColumnName);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.matchInfo) {
            nameWriter.writeFieldName(jsonWriter, 86);
            AdapterLookup.forClass(gson, String.class, ftsOptionsBundle.matchInfo).write(jsonWriter, ftsOptionsBundle.matchInfo);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.notIndexedColumns) {
            nameWriter.writeFieldName(jsonWriter, 161);
            // List-valued fields pass a dedicated type object in place of a class, unlike the
            // String fields.
            AdapterLookup.forType(gson, new NotIndexedColumnsType(), ftsOptionsBundle.notIndexedColumns).write(jsonWriter, ftsOptionsBundle.notIndexedColumns);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.preferredOrder) {
            nameWriter.writeFieldName(jsonWriter, 177);
            AdapterLookup.forClass(gson, String.class, ftsOptionsBundle.preferredOrder).write(jsonWriter, ftsOptionsBundle.preferredOrder);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.prefixSizes) {
            nameWriter.writeFieldName(jsonWriter, 153);
            AdapterLookup.forType(gson, new PrefixSizesType(), ftsOptionsBundle.prefixSizes).write(jsonWriter, ftsOptionsBundle.prefixSizes);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.tokenizer) {
            nameWriter.writeFieldName(jsonWriter, 81);
            AdapterLookup.forClass(gson, String.class, ftsOptionsBundle.tokenizer).write(jsonWriter, ftsOptionsBundle.tokenizer);
        }
        if ((Object) ftsOptionsBundle != ftsOptionsBundle.tokenizerArgs) {
            nameWriter.writeFieldName(jsonWriter, 146);
            AdapterLookup.forType(gson, new TokenizerArgsType(), ftsOptionsBundle.tokenizerArgs).write(jsonWriter, ftsOptionsBundle.tokenizerArgs);
        }
        jsonWriter.endObject();
    }

    @Override
    public final FtsOptionsBundle read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the reader is left positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Properties absent from the JSON keep whatever the no-argument constructor sets.
        FtsOptionsBundle ftsOptionsBundle = new FtsOptionsBundle();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Consumes the property name; names without a matching id fall to the default branch.
            int fieldId = nameReader.readFieldId(jsonReader);
            // Peeked before dispatch so each case can choose between storing null and reading a
            // value.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 32:
                    // A JSON null leaves the switch by break so the shared nextNull below consumes
                    // the token; the value path uses continue because the adapter has already
                    // consumed its value.
                    if (!hasValue) {
                        ftsOptionsBundle.notIndexedColumns = null;
                        break;
                    } else {
                        ftsOptionsBundle.notIndexedColumns = (List) gson.getAdapter(new NotIndexedColumnsType()).read(jsonReader);
                        continue;
                    }
                case 39:
                    if (!hasValue) {
                        ftsOptionsBundle.preferredOrder = null;
                        break;
                    } else {
                        ftsOptionsBundle.preferredOrder = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                case 112:
                    if (!hasValue) {
                        ftsOptionsBundle.prefixSizes = null;
                        break;
                    } else {
                        ftsOptionsBundle.prefixSizes = (List) gson.getAdapter(new PrefixSizesType()).read(jsonReader);
                        continue;
                    }
                case 113:
                    if (!hasValue) {
                        ftsOptionsBundle.contentTable = null;
                        break;
                    } else {
                        ftsOptionsBundle.contentTable = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                case 114:
                    if (!hasValue) {
                        ftsOptionsBundle.languageIdColumnName = null;
                        break;
                    } else {
                        ftsOptionsBundle.languageIdColumnName = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                case 123:
                    if (!hasValue) {
                        ftsOptionsBundle.tokenizer = null;
                        break;
                    } else {
                        ftsOptionsBundle.tokenizer = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                case 151:
                    if (!hasValue) {
                        ftsOptionsBundle.matchInfo = null;
                        break;
                    } else {
                        ftsOptionsBundle.matchInfo = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                case 169:
                    if (!hasValue) {
                        ftsOptionsBundle.tokenizerArgs = null;
                        break;
                    } else {
                        ftsOptionsBundle.tokenizerArgs = (List) gson.getAdapter(new TokenizerArgsType()).read(jsonReader);
                        continue;
                    }
                // Unknown properties are skipped whole, including nested objects and arrays, so
                // extra fields are ignored.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // Reached only from the null branches, each of which has left the null token unread.
            jsonReader.nextNull();
        }
        // Succeeds only because every property value was consumed inside the loop.
        jsonReader.endObject();
        return ftsOptionsBundle;
    }
}
