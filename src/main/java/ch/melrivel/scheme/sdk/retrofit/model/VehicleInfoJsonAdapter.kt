/*
 * Reads and writes VehicleInfo JSON with Moshi, delegating the plate to a String adapter and the
 * type to the enum adapter. Because both properties are non-null and have no defaults, fromJson
 * constructs the object directly and fails on any missing or null field.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleInfo>() {
  /**
   * Positions 0 and 1 here are the branch numbers checked in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("licensePlateNumber", "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "licensePlateNumber")
  private val vehicleTypeInfoAdapter: JsonAdapter<VehicleTypeInfo> =
      moshi.adapter(VehicleTypeInfo::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): VehicleInfo {
    var licensePlateNumber: String? = null
    var type: VehicleTypeInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails immediately as an unexpected null, naming the field and
          // the reader path.
          licensePlateNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("licensePlateNumber", "licensePlateNumber", reader)
        }
        1 -> {
          // If the type string matches no enum constant, the error comes from the enum adapter.
          type = vehicleTypeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and raises a missing-property error instead. So
    // {"type":"CAR"} fails on licensePlateNumber, while duplicate keys keep the last value.
    return VehicleInfo(
        licensePlateNumber = licensePlateNumber ?: throw Util.missingProperty("licensePlateNumber",
            "licensePlateNumber", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VehicleInfo?) {
    if (value == null) {
      // Writing a null VehicleInfo throws, unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("licensePlateNumber")
    stringAdapter.toJson(writer, value.licensePlateNumber)
    writer.name("type")
    vehicleTypeInfoAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The capacity 33 equals 21 prefix characters plus 11 for the class name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VehicleInfo").append(')') 
  }
}
