/*
 * Reads and writes EmailInfo as a one-key JSON object and requires the value key to be present and
 * non-null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): EmailInfo? {
      reader.beginObject()
      var value: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Any other key is skipped together with its value.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // A key that is present but null fails here with an unexpected-null error, not
                  // as a missing property.
                  value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                      reader)
              }
          }
      }
      reader.endObject()
      return EmailInfo(
          value = value ?: throw Util.missingProperty("value__", "value", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: EmailInfo?) {
      // Callers that need to write JSON null must wrap the adapter with nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("value")
      valueAdapter.toJson(writer, value_.value)
      writer.endObject()
  }

  /**
   * The capacity of 31 matches the finished text: 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EmailInfo").append(')')
  }
}
