/*
 * Adapts one value type to and from JSON for Gson, with a JSON null on either side mapped to a
 * Java null. Writing hands the value, the Gson instance and the writer to the value's own
 * extraCallbackWithResult together with the layout adapter. Reading creates an empty
 * IslamicChronology and lets its extraCallback fill it from the reader using the fraction adapter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.chrono.IslamicChronology;

public final class ConfigTypeAdapter extends TypeAdapter implements TypeAdapterMarker {

  private Gson gson;
  /**
   * Passed only to the read path, while layoutAdapter is passed only to the write path.
   */
  private FractionAdapter fractionAdapter;
  private LayoutAdapter layoutAdapter;

  public ConfigTypeAdapter(Gson gson, FractionAdapter fractionAdapter, LayoutAdapter layoutAdapter) {
    this.gson = gson;
    this.fractionAdapter = fractionAdapter;
    this.layoutAdapter = layoutAdapter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }

    ((IslamicChronology) object).extraCallbackWithResult(gson, jsonWriter, layoutAdapter);
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // The null token is consumed so the reader moves past it before null is returned.
      jsonReader.skipValue();
      return null;
    }

    IslamicChronology o = new IslamicChronology();
    o.extraCallback(gson, jsonReader, fractionAdapter);
    return o;
  }
}
