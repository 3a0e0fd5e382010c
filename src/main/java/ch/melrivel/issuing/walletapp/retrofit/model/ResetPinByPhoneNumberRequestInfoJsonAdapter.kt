/*
 * Converts ResetPinByPhoneNumberRequestInfo to and from a JSON object holding one required
 * phoneNumber string. fromJson ignores unknown members and rejects both a JSON null and an absent
 * phoneNumber. toJson writes the single member and refuses a null value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResetPinByPhoneNumberRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResetPinByPhoneNumberRequestInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "phoneNumber")

  override fun fromJson(reader: JsonReader): ResetPinByPhoneNumberRequestInfo {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If phoneNumber appears twice, the later value replaces the earlier one, since each match
        // just reassigns the local.
        0 -> phoneNumber = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPinByPhoneNumberRequestInfo(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }

  /**
   * A null value is not written as JSON null; callers who need that must wrap the adapter with
   * nullSafe, as the exception message says.
   */
  override fun toJson(writer: JsonWriter, value: ResetPinByPhoneNumberRequestInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ResetPinByPhoneNumberRequestInfo").append(')') }
}
