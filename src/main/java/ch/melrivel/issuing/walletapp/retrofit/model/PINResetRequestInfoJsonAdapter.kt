/*
 * Converts PINResetRequestInfo to and from a JSON object. fromJson gathers each known field into a
 * nullable local while it scans the object. It then builds the data class and fails if a required
 * string is null or missing. toJson always writes all three fields in a fixed order. Value
 * encoding goes to the String and UUID adapters taken from the Moshi instance at construction.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class PINResetRequestInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PINResetRequestInfo>() {
  /**
   * The order of these names sets the selectName results: 0 is deviceId, 1 is devicePassword and 2
   * is deviceUuid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "devicePassword",
      "deviceUuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "deviceUuid")

  override fun fromJson(reader: JsonReader): PINResetRequestInfo {
    var deviceId: String? = null
    var devicePassword: String? = null
    var deviceUuid: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options returns -1 and falls to the else branch, which skips both the name
      // and its value, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> devicePassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "devicePassword", "devicePassword", reader)
        // Unlike the string fields, a null result is accepted here, so deviceUuid stays optional.
        2 -> deviceUuid = uuidAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here never appeared in the object, because an explicit
    // JSON null would already have thrown above.
    return PINResetRequestInfo(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        devicePassword = devicePassword ?: throw Util.missingProperty("devicePassword",
            "devicePassword", reader),
        deviceUuid = deviceUuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: PINResetRequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("devicePassword")
    stringAdapter.toJson(writer, value_.devicePassword)
    writer.name("deviceUuid")
    uuidAdapter.toJson(writer, value_.deviceUuid)
    writer.endObject()
  }

  /**
   * The capacity of 41 matches the output length: 21 characters for the prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PINResetRequestInfo").append(')') }
}
