/*
 * Reads and writes PhoneNumberInfo as a JSON object whose single string field sits under the key
 * "value", using one string adapter obtained from Moshi. Unknown keys are skipped while reading.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PhoneNumberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumberInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PhoneNumberInfo").append(')') }

  override fun fromJson(reader: JsonReader): PhoneNumberInfo {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for value fails at once; a missing key fails only after the object ends,
        // when the object is built.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneNumberInfo(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneNumberInfo?) {
    if (value_ == null) {
      // A null input is refused rather than written; callers that need null output wrap the
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
