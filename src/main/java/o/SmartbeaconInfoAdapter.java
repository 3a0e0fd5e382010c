/*
 * Converts a smartbeacon info bean to and from JSON with Gson, covering its RSSI threshold, beacon
 * UUID and supported payment method. Field names go through numeric ids: the injected writer
 * resolves them on output and the injected reader on input. Each value is handled by Gson's
 * adapter for its class. Reading fills a new bean, so absent fields keep the bean's defaults, and
 * unknown keys are skipped.
 */
package o;

import ch.melrivel.scheme.sdk.model.PaymentMethod;
import ch.melrivel.scheme.sdk.model.SmartbeaconInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public final class SmartbeaconInfoAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonFieldReader fieldIdReader;
    private JsonFieldWriter fieldNameWriter;

    public SmartbeaconInfoAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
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
        SmartbeaconInfo info = (SmartbeaconInfo) value;
        Gson gson = this.gson;
        JsonFieldWriter writer = this.fieldNameWriter;
        out.beginObject();
        // Reference comparison of the bean with its own field; never equal for a non-null bean
        if ((Object) info != info.rssiThreshold) {
            // Output ids are 124, 131 and 71 for threshold, UUID and payment method, while input
            // matches 91, 103 and 66 in the switch below.
            writer.writeFieldName(out, 124);
            Float rssiThreshold = info.rssiThreshold;
            // Each value is written even when null, through the adapter looked up for its class
            // and value.
            TypeAdapterLookup.forClass(gson, Float.class, rssiThreshold).write(out, rssiThreshold);
        }
        if ((Object) info != info.smartbeaconUuid) {
            writer.writeFieldName(out, 131);
            UUID smartbeaconUuid = info.smartbeaconUuid;
            TypeAdapterLookup.forClass(gson, UUID.class, smartbeaconUuid).write(out, smartbeaconUuid);
        }
        if ((Object) info != info.supportedPaymentMethod) {
            writer.writeFieldName(out, 71);
            PaymentMethod supportedPaymentMethod = info.supportedPaymentMethod;
            TypeAdapterLookup.forClass(gson, PaymentMethod.class, supportedPaymentMethod).write(out, supportedPaymentMethod);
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
        SmartbeaconInfo bean = new SmartbeaconInfo();
        Gson gson = this.gson;
        JsonFieldReader reader = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = reader.readFieldId(in);
            // Peeking before dispatch lets an explicit null clear a field without asking an
            // adapter to read it.
            boolean isNotNull = in.peek() != JsonToken.NULL;
            // A case that reads a value continues the loop; a case that meets an explicit null
            // breaks to nextNull below, which consumes the null token.
            switch (fieldId) {
                case 66:
                    if (isNotNull) {
                        // A repeated key overwrites the earlier value, since each occurrence
                        // assigns the field again.
                        bean.supportedPaymentMethod = (PaymentMethod) gson.getAdapter(PaymentMethod.class).read(in);
                        continue;
                    } else {
                        bean.supportedPaymentMethod = null;
                        break;
                    }
                case 91:
                    if (isNotNull) {
                        bean.rssiThreshold = (Float) gson.getAdapter(Float.class).read(in);
                        continue;
                    } else {
                        bean.rssiThreshold = null;
                        break;
                    }
                case 103:
                    if (isNotNull) {
                        bean.smartbeaconUuid = (UUID) gson.getAdapter(UUID.class).read(in);
                        continue;
                    } else {
                        bean.smartbeaconUuid = null;
                        break;
                    }
                default:
                    // Unknown ids skip the whole value, nested content included, and go on to the
                    // next key.
                    in.skipValue();
                    continue;
            }
            in.nextNull();
        }
        // Every value in the object has been consumed by now, which endObject requires.
        in.endObject();
        return bean;
    }
}
