/*
 * Converts a QR scanner module bean to and from JSON with Gson, handling only its list of ignored
 * QR codes. Field names go through numeric ids: the injected writer resolves them on output and
 * the injected reader on input. The list itself is handled by Gson's adapter for its generic type.
 * When reading, unknown keys are skipped, so extra fields in the input are tolerated.
 */
package o;

import ch.melrivel.scheme.sdk.model.IgnoredQRCode;
import ch.melrivel.scheme.sdk.model.QrScannerModule;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class QrScannerModuleAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonFieldReader fieldIdReader;
    private JsonFieldWriter fieldNameWriter;

    public QrScannerModuleAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldIdReader = reader;
        this.fieldNameWriter = writer;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null bean is written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        QrScannerModule module = (QrScannerModule) value;
        Gson gson = this.gson;
        JsonFieldWriter writer = this.fieldNameWriter;
        out.beginObject();
        // Reference comparison of the bean with its own field; never equal for a non-null bean
        if ((Object) module != module.ignoredQRCodes) {
            // Output uses id 101 for this field while input matches id 70, so the writer and
            // reader use separate id tables.
            writer.writeFieldName(out, 101);
            List<IgnoredQRCode> ignoredQRCodes = module.ignoredQRCodes;
            // The list is written even when null, through the adapter looked up for the list type
            // token and value.
            TypeAdapterLookup.forType(gson, new IgnoredQRCodeListToken(), ignoredQRCodes).write(out, ignoredQRCodes);
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // A JSON null yields a null bean, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        QrScannerModule bean = new QrScannerModule();
        Gson gson = this.gson;
        JsonFieldReader reader = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            // Each key is mapped to an int id; only id 70 is kept.
            int fieldId = reader.readFieldId(in);
            // Peeking before dispatch lets an explicit null clear the field and then be consumed
            // with nextNull.
            boolean isNotNull = in.peek() != JsonToken.NULL;
            if (fieldId != 70) {
                // Skips the whole value of an unmatched key, nested content included.
                in.skipValue();
            } else if (isNotNull) {
                // The adapter is looked up on each occurrence; a repeated key overwrites the
                // earlier list.
                bean.ignoredQRCodes = (List) gson.getAdapter(new IgnoredQRCodeListToken()).read(in);
            } else {
                bean.ignoredQRCodes = null;
                in.nextNull();
            }
        }
        in.endObject();
        return bean;
    }
}
