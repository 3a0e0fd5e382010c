/*
 * Serializes FindMessageContentsViaCmsRequestInfo with Moshi through a List<String> adapter built
 * once from the Moshi instance. fromJson accepts only an object, skips every key other than "ids"
 * together with its value, and fails on a missing or null list. toJson writes the list under the
 * same key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FindMessageContentsViaCmsRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindMessageContentsViaCmsRequestInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val idsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ids")

  /**
   * The capacity of 58 matches the exact length of the produced string.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("FindMessageContentsViaCmsRequestInfo")
      append(')') }

  override fun fromJson(reader: JsonReader): FindMessageContentsViaCmsRequestInfo {
    var ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null list read here throws at once, before the missing-key check runs.
          ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue must both run so the reader moves past the whole unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With "ids" absent, items stays null and Util.missingProperty is thrown.
    return FindMessageContentsViaCmsRequestInfo(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FindMessageContentsViaCmsRequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    idsAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
