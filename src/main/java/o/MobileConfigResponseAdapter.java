/*
 * Converts a MobileConfigResponse to and from JSON for Gson, handling its three module properties
 * by hand. Property names are not spelled out here: writing emits each name through
 * FieldNameWriter from a numeric id, and reading turns each incoming name into a numeric id
 * through FieldIdReader and dispatches on it. The nested module objects are written and read by
 * adapters obtained through Gson. A JSON null, for the whole object or for one module, reads back
 * as null.
 */
package o;

import ch.melrivel.scheme.sdk.model.ExperimentsModule;
import ch.melrivel.scheme.sdk.model.MobileConfigResponse;
import ch.melrivel.scheme.sdk.model.QrScannerModule;
import ch.melrivel.scheme.sdk.model.SmartBeaconModule;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MobileConfigResponseAdapter extends TypeAdapter implements JsonAdapterMarker {
  private Gson gson;

  private FieldIdReader fieldIdReader;

  private FieldNameWriter fieldNameWriter;

  /**
   * The three collaborators are kept for the adapter's lifetime; gson supplies the nested module
   * adapters in both directions.
   */
  public MobileConfigResponseAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
    this.gson = gson;
    this.fieldIdReader = fieldIdReader;
    this.fieldNameWriter = fieldNameWriter;
  }

  @Override
  public final void write(JsonWriter writer, Object object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return;
    }
    MobileConfigResponse value = (MobileConfigResponse) object;
    Gson gson = this.gson;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    writer.beginObject();
    if ((Object) value != value.experimentsModule) {
      fieldNameWriter.writeName(writer, 98);
      Class<ExperimentsModule> experimentsModuleClass = ExperimentsModule.class;
      ExperimentsModule experimentsModule = value.experimentsModule;
      GsonAdapters.adapterFor(gson, experimentsModuleClass, experimentsModule).write(writer, experimentsModule);
    } 
    if ((Object) value != value.qrScannerModule) {
      fieldNameWriter.writeName(writer, 132);
      Class<QrScannerModule> qrScannerModuleClass = QrScannerModule.class;
      QrScannerModule qrScannerModule = value.qrScannerModule;
      GsonAdapters.adapterFor(gson, qrScannerModuleClass, qrScannerModule).write(writer, qrScannerModule);
    } 
    if ((Object) value != value.smartBeaconModule) {
      fieldNameWriter.writeName(writer, 67);
      Class<SmartBeaconModule> smartBeaconModuleClass = SmartBeaconModule.class;
      SmartBeaconModule smartBeaconModule = value.smartBeaconModule;
      GsonAdapters.adapterFor(gson, smartBeaconModuleClass, smartBeaconModule).write(writer, smartBeaconModule);
    } 
    writer.endObject();
  }

  @Override
  public final Object read(JsonReader reader) throws IOException {
    // A top-level null is consumed so the reader moves past it, and the result is null rather than
    // an empty MobileConfigResponse.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } 
    // Fields start as the no-argument constructor sets them, so any module missing from the JSON
    // keeps that initial value.
    MobileConfigResponse mobileConfigResponse = new MobileConfigResponse();
    Gson gson = this.gson;
    FieldIdReader fieldIdReader = this.fieldIdReader;
    reader.beginObject();
    while (reader.hasNext()) {
      // numeric id of the next property name
      int i = fieldIdReader.nextFieldId(reader);
      // Peeked before the dispatch, while the reader sits on the property's value, so each known
      // property either delegates to its module adapter or consumes the null token with nextNull.
      boolean bool = (reader.peek() != JsonToken.NULL) ? true : false;
      // Ids 138 and 148 fill experimentsModule and qrScannerModule, and 83, handled after this
      // block, fills smartBeaconModule; for example, id 148 with value null sets qrScannerModule
      // to null.
      if (i != 83) {
        if (i == 138) {
          if (bool) {
            mobileConfigResponse.experimentsModule = (ExperimentsModule)gson.getAdapter(ExperimentsModule.class).read(reader);
            continue;
          } 
          mobileConfigResponse.experimentsModule = null;
          reader.nextNull();
          continue;
        } 
        if (i == 148) {
          if (bool) {
            mobileConfigResponse.qrScannerModule = (QrScannerModule)gson.getAdapter(QrScannerModule.class).read(reader);
            continue;
          } 
          mobileConfigResponse.qrScannerModule = null;
          reader.nextNull();
          continue;
        } 
        // Unknown id: skipValue drops the whole value, nested objects included, so the loop stays
        // aligned on the next property name.
        reader.skipValue();
        continue;
      } 
      if (bool) {
        mobileConfigResponse.smartBeaconModule = (SmartBeaconModule)gson.getAdapter(SmartBeaconModule.class).read(reader);
        continue;
      } 
      mobileConfigResponse.smartBeaconModule = null;
      reader.nextNull();
    } 
    reader.endObject();
    return mobileConfigResponse;
  }
}
