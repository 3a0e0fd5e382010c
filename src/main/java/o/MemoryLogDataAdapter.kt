/*
 * Converts MemoryLogData to and from JSON with Gson. Writing puts each of the seven fields under a
 * numeric id from the field id writer and hands its value to an adapter from GsonAdapterProvider.
 * Reading maps each JSON name to an index through the field index reader and asks Gson directly
 * for a DateTime, String or log message list adapter. Fields may arrive in any order: unknown
 * indices are skipped, and an explicit null clears that property.
 */
package o

import ch.melrivel.walletapp.lib.commons.util.helper.MemoryLogData

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.joda.time.DateTime

public class MemoryLogDataAdapter(
  private var gson: Gson,
  private var fieldIndexReader: FieldIndexReader,
  private var fieldIdWriter: FieldIdWriter
) : TypeAdapter<MemoryLogData>(), TypeAdapterSupport {
  /**
   * A null value is written as JSON null rather than an empty object, which is the case read
   * handles at its start.
   */
  public override fun write(writer: JsonWriter, value: MemoryLogData?) {
    if(value == null) {
      writer.nullValue()
      return
    }

    val local = gson
    val env = fieldIdWriter
    writer.beginObject()
    // The object is never identical to one of its fields, so every field is written, null ones too
    if(value as Any !== value.appVersion) {
      env.writeFieldId(writer, 42)
      val c = String::class.java
      val x = value.appVersion
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    if(value as Any !== value.logMessages) {
      env.writeFieldId(writer, 174)
      // A type token instance, unlike a class literal, keeps the list's element type, which
      // erasure would otherwise lose.
      val filter = LogMessageListTypeToken()
      val x = value.logMessages
      GsonAdapterProvider.adapterForType(local, filter, x).write(writer, x)
    }
    if(value as Any !== value.model) {
      env.writeFieldId(writer, 41)
      val c = String::class.java
      val x = value.model
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    if(value as Any !== value.oem) {
      env.writeFieldId(writer, 79)
      val c = String::class.java
      val x = value.oem
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    if(value as Any !== value.osVersion) {
      env.writeFieldId(writer, 138)
      val c = String::class.java
      val x = value.osVersion
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    if(value as Any !== value.packageName) {
      env.writeFieldId(writer, 21)
      val c = String::class.java
      val x = value.packageName
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    if(value as Any !== value.timeCreated) {
      env.writeFieldId(writer, 23)
      val c = DateTime::class.java
      val x = value.timeCreated
      GsonAdapterProvider.adapterFor(local, c, x).write(writer, x)
    }
    writer.endObject()
  }

  public override fun read(reader: JsonReader): MemoryLogData? {
    // Consumes the null token so the reader moves past it before null is returned.
    if(reader.peek() == JsonToken.NULL) {
      reader.skipValue()
      return null
    }
    
    // Starts from a default-constructed object, so any field missing from the JSON keeps whatever
    // default MemoryLogData gives it.
    val obj = MemoryLogData()
    val local = gson
    val sessions = fieldIndexReader
    reader.beginObject()
    while(reader.hasNext()) {
      // Field names are mapped to numeric indices by the field index reader
      val i = sessions.readFieldIndex(reader)
      // Peeked before dispatch so that each branch knows whether to consume an explicit null with
      // nextNull or decode a value.
      val local1 = reader.peek() != JsonToken.NULL 
      when(i) {
        4 -> {
          if(local1) {
            obj.timeCreated = local.getAdapter(DateTime::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.timeCreated = null
          }
        }
        10 -> {
          if(local1) {
            obj.packageName = local.getAdapter(String::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.packageName = null
          }
        }
        22 -> {
          if(local1) {
            obj.osVersion = local.getAdapter(String::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.osVersion = null
          }
        }
        35 -> {
          if(local1) {
            obj.appVersion = local.getAdapter(String::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.appVersion = null
          }
        }
        80 -> {
          if(local1) {
            obj.oem = local.getAdapter(String::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.oem = null
          }
        }
        142 -> {
          if(local1) {
            obj.logMessages = local.getAdapter(LogMessageListTypeToken()).read(reader)
          } else {
            reader.nextNull()
            obj.logMessages = null
          }
        }
        174 -> {
          if(local1) {
            obj.model = local.getAdapter(String::class.java).read(reader)
          } else {
            reader.nextNull()
            obj.model = null
          }
        }
        else -> reader.skipValue()
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any enclosing
    // parse.
    reader.endObject()
    return obj
  }
}
