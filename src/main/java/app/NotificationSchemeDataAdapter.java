/*
 * Reads and writes NotificationSchemeData by hand as a Gson TypeAdapter, setting and reading its
 * six fields directly. Property names are not literal strings: on write, FieldNameWriter emits the
 * name for a numeric id, and on read, FieldNameReader turns each incoming name into an id that a
 * switch matches. Nested values go through Gson adapters, chosen by AdapterResolver when writing
 * and by gson.getAdapter when reading. A JSON null in place of the object maps to a null result
 * and back. Properties whose id has no case are skipped, so extra input properties do not fail
 * parsing.
 */
package app;

import ch.melrivel.scheme.sdk.model.MessageHeader;
import ch.melrivel.scheme.sdk.model.NotificationSchemeData;
import ch.melrivel.scheme.sdk.model.NotificationType;
import ch.melrivel.scheme.sdk.model.PaymentResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public final class NotificationSchemeDataAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    /**
     * Supplies the adapters for the nested types on both paths.
     */
    private Gson gson;
    /**
     * Maps each incoming property name to the id that read() switches on.
     */
    private FieldNameReader fieldNameReader;
    /**
     * Writes the property name for a given id.
     */
    private FieldNameWriter fieldNameWriter;

    public NotificationSchemeDataAdapter(Gson gson, FieldNameReader reader, FieldNameWriter writer) {
        this.gson = gson;
        this.fieldNameReader = reader;
        this.fieldNameWriter = writer;
    }

    /**
     * Writes the six fields in a fixed order: errorKey, messageHeader, notificationType,
     * orderUuid, pairingUuid, paymentResponse. Null field values are not skipped here; they are
     * handed to their adapter like any other value.
     */
    @Override
    public final void write(JsonWriter jsonwriter, Object value) throws IOException {
        if(value == null) {
            jsonwriter.nullValue();
            return;
        }
        NotificationSchemeData notificationschemedata = (NotificationSchemeData) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;

        jsonwriter.beginObject();
        // Identity checks against the instance itself, so every field is written
        if((Object) notificationschemedata != notificationschemedata.errorKey) {
            fieldNameWriter.writeFieldName(jsonwriter, 122);
            // AdapterResolver receives the declared type together with the current field value.
            TypeAdapter mErrorKey = AdapterResolver.resolve(gson, String.class, notificationschemedata.errorKey);
            mErrorKey.write(jsonwriter, notificationschemedata.errorKey);
        }
        if((Object) notificationschemedata != notificationschemedata.messageHeader) {
            fieldNameWriter.writeFieldName(jsonwriter, 151);
            TypeAdapter mMessageHeaderAdapter = AdapterResolver.resolve(gson, MessageHeader.class, notificationschemedata.messageHeader);
            mMessageHeaderAdapter.write(jsonwriter, notificationschemedata.messageHeader);
        }
        if((Object) notificationschemedata != notificationschemedata.notificationType) {
            fieldNameWriter.writeFieldName(jsonwriter, 59);
            TypeAdapter mNotificationTypeAdapter = AdapterResolver.resolve(gson, NotificationType.class, notificationschemedata.notificationType);
            mNotificationTypeAdapter.write(jsonwriter, notificationschemedata.notificationType);
        }
        if((Object) notificationschemedata != notificationschemedata.orderUuid) {
            fieldNameWriter.writeFieldName(jsonwriter, 72);
            TypeAdapter mOrderUuidAdapter = AdapterResolver.resolve(gson, UUID.class, notificationschemedata.orderUuid);
            mOrderUuidAdapter.write(jsonwriter, notificationschemedata.orderUuid);
        }
        if((Object) notificationschemedata != notificationschemedata.pairingUuid) {
            fieldNameWriter.writeFieldName(jsonwriter, 20);
            TypeAdapter mPairingUuidAdapter = AdapterResolver.resolve(gson, UUID.class, notificationschemedata.pairingUuid);
            mPairingUuidAdapter.write(jsonwriter, notificationschemedata.pairingUuid);
        }
        if((Object) notificationschemedata != notificationschemedata.paymentResponse) {
            fieldNameWriter.writeFieldName(jsonwriter, 169);
            TypeAdapter mPaymentResponseAdapter = AdapterResolver.resolve(gson, PaymentResponse.class, notificationschemedata.paymentResponse);
            mPaymentResponseAdapter.write(jsonwriter, notificationschemedata.paymentResponse);
        }

        jsonwriter.endObject();
    }

    /**
     * Fills a fresh NotificationSchemeData, so properties absent from the input keep whatever the
     * no-argument constructor set, and a property that appears twice keeps its last value.
     */
    @Override
    public final Object read(JsonReader jsonreader) throws IOException {
        if (jsonreader.peek() == JsonToken.NULL) {
            jsonreader.skipValue();
            return null;
        }

        NotificationSchemeData notificationschemedata = new NotificationSchemeData();
        Gson gson = this.gson;
        FieldNameReader fieldNameReader = this.fieldNameReader;

        jsonreader.beginObject();
        while (jsonreader.hasNext()) {
            // The id from FieldNameReader selects the field; each case sets exactly one field, and
            // ids without a case fall to default.
            int i = fieldNameReader.readFieldId(jsonreader);
            // Checked before dispatch so that an explicit JSON null clears the field and consumes
            // the token with nextNull instead of calling an adapter.
            boolean flag = jsonreader.peek() != JsonToken.NULL;
            switch(i) {
                case 25: // '\031'
                    if (flag) {
                        TypeAdapter<UUID> mOrderUuidAdapter = gson.getAdapter(UUID.class);
                        notificationschemedata.orderUuid = mOrderUuidAdapter.read(jsonreader);
                    } else {
                        notificationschemedata.orderUuid = null;
                        jsonreader.nextNull();
                    }
                    break;

                case 49: // '1'
                    if (flag) {
                        TypeAdapter<PaymentResponse> mPaymentResponseAdapter = gson.getAdapter(PaymentResponse.class);
                        notificationschemedata.paymentResponse = mPaymentResponseAdapter.read(jsonreader);
                    } else {
                        notificationschemedata.paymentResponse = null;
                        jsonreader.nextNull();
                    }
                    break;

                case 72: // 'H'
                    if (flag) {
                        TypeAdapter<String> mErrorKey = gson.getAdapter(String.class);
                        notificationschemedata.errorKey = mErrorKey.read(jsonreader);
                    } else {
                        notificationschemedata.errorKey = null;
                        jsonreader.nextNull();
                    }
                    break;

                case 98: // 'b'
                    if (flag) {
                        TypeAdapter<MessageHeader> mMessageHeaderAdapter = gson.getAdapter(MessageHeader.class);
                        notificationschemedata.messageHeader = mMessageHeaderAdapter.read(jsonreader);
                    } else {
                        notificationschemedata.messageHeader = null;
                        jsonreader.nextNull();
                    }
                    break;

                case 107: // 'k'
                    if (flag) {
                        TypeAdapter<UUID> mPairingUuidAdapter = gson.getAdapter(UUID.class);
                        notificationschemedata.pairingUuid = mPairingUuidAdapter.read(jsonreader);
                    } else {
                        notificationschemedata.pairingUuid = null;
                        jsonreader.nextNull();
                    }
                    break;

                case 126: // '~'
                    if (flag) {
                        TypeAdapter<NotificationType> mNotificationTypeAdapter = gson.getAdapter(NotificationType.class);
                        notificationschemedata.notificationType = mNotificationTypeAdapter.read(jsonreader);
                    } else {
                        notificationschemedata.notificationType = null;
                        jsonreader.nextNull();
                    }
                    break;

                // skipValue consumes the whole value, nested objects and arrays included, so the
                // loop lands on the next property name.
                default:
                    jsonreader.skipValue();
                    break;
            }
        }

        // endObject succeeds because the hasNext loop has consumed every property by this point.
        jsonreader.endObject();
        return notificationschemedata;
    }
}
