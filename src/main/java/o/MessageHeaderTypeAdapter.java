/*
 * Gson adapter that converts MessageHeader to and from JSON, handling only its notificationUuid
 * field. Field names go through JsonNameWriter and JsonNameReader as numeric ids rather than
 * strings, and UUID values are delegated to a UUID adapter.
 */
package o;

import ch.melrivel.scheme.sdk.model.MessageHeader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public final class MessageHeaderTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

   private Gson gson;
   private JsonNameReader idReader;
   private JsonNameWriter fieldWriter;

   public MessageHeaderTypeAdapter(final Gson gson, final JsonNameReader idReader, final JsonNameWriter fieldWriter) {
      super();
      this.gson = gson;
      this.idReader = idReader;
      this.fieldWriter = fieldWriter;
   }

   public final void write(final JsonWriter writer, final Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         MessageHeader header = (MessageHeader)value;
         Gson gson = this.gson;
         JsonNameWriter fieldWriter = this.fieldWriter;
         writer.beginObject();
         UUID notificationUuid;
         UUID adapterValue;
         // The header is compared with its own field, which is a different object for every
         // header, so the name and value are written even when the UUID is null.
         if ((Object)header != header.notificationUuid) {
            notificationUuid = header.notificationUuid;
            fieldWriter.writeName(writer, 119);
            Class uuidClass = UUID.class;
            adapterValue = notificationUuid;
            GsonAdapters.getAdapter(gson, uuidClass, adapterValue).write(writer, notificationUuid);
         }

         writer.endObject();
      }
   }

   public final Object read(final JsonReader reader) throws IOException {
      // A JSON null is consumed and yields a null header rather than an empty one.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         MessageHeader header = new MessageHeader();
         Gson gson = this.gson;
         JsonNameReader idReader = this.idReader;
         reader.beginObject();

         while(reader.hasNext()) {
            int nameId = idReader.readNameId(reader);
            boolean notNull = true;
            // Checked before dispatch so that a null value for the known field can be consumed
            // with nextNull.
            if (reader.peek() == JsonToken.NULL) {
               notNull = false;
            }

            // Names with any other id are skipped, null or not; an empty object leaves the field
            // as the new header's constructor set it.
            if (nameId != 130) {
               reader.skipValue();
            } else if (notNull) {
               header.notificationUuid = (UUID)gson.getAdapter(UUID.class).read(reader);
            } else {
               header.notificationUuid = null;
               reader.nextNull();
            }
         }

         reader.endObject();
         return header;
      }
   }
}
