/*
 * Converts ContentReferenceInfo to and from a two-key JSON object with Moshi, using a String
 * adapter for reference and the enum's adapter for source. Reading accepts both keys in any order
 * and skips unknown keys. Both values are required before the object is built. Writing always
 * emits reference first, then source.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentReferenceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentReferenceInfo>() {
  /**
   * Index 0 is reference and index 1 is source, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reference")

  private val contentReferenceSourceTypeInfoAdapter:
      JsonAdapter<ContentReferenceSourceTypeInfo> =
      moshi.adapter<ContentReferenceSourceTypeInfo>(ContentReferenceSourceTypeInfo::class.java,
      emptySet(), "source")

  override fun fromJson(reader: JsonReader): ContentReferenceInfo? {
    var reference: String? = null
    var source: ContentReferenceSourceTypeInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull. An absent key fails only after
        // endObject, with missingProperty.
        0 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        1 -> source = contentReferenceSourceTypeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // There are no optional properties, so no default mask is needed and the constructor is called
    // directly.
    reader.endObject()
    return ContentReferenceInfo(
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  /**
   * Null input throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ContentReferenceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    stringAdapter.toJson(writer, value_.reference)
    writer.name("source")
    contentReferenceSourceTypeInfoAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact result length: 21 for "GeneratedJsonAdapter(", plus 20 for
   * "ContentReferenceInfo", plus 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentReferenceInfo").append(')') }
}
