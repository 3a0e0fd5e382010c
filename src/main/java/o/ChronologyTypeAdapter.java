/*
 * Converts LimitChronology values to and from JSON for Gson. The chronology does the field-level
 * work itself: on read it fills itself from the reader with the stored Gson and reader factory,
 * and on write it writes itself with the writer factory. A JSON null becomes a Java null in both
 * directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.LimitChronology;

public final class ChronologyTypeAdapter extends TypeAdapter implements GeneratedAdapter {
   private Gson gson;
   private JsonFieldReader readerFactory;
   private JsonFieldWriter writerFactory;

   public ChronologyTypeAdapter(Gson gson, JsonFieldReader readerFactory, JsonFieldWriter writerFactory) {
      this.gson = gson;
      this.readerFactory = readerFactory;
      this.writerFactory = writerFactory;
   }

   public final Object read(JsonReader reader) throws IOException {
      Object result;
      if (reader.peek() == JsonToken.NULL) {
         // The null token must still be consumed, so that the reader is positioned past it for
         // whatever is read next.
         reader.skipValue();
         result = null;
      } else {
         // A fresh chronology is built for every non-null value, so no instance is shared between
         // reads.
         LimitChronology chronology = new LimitChronology();
         chronology.ICustomTabsCallback(this.gson, reader, this.readerFactory);
         result = chronology;
      }

      return result;
   }

   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         ((LimitChronology)value).extraCallbackWithResult(this.gson, writer, this.writerFactory);
      }

   }
}
