/*
 * Converts MelrivelMoreFavoriteItemInfo to and from a JSON object whose five keys are all
 * mandatory. fromJson walks the object once, stores each decoded value in a local nullable
 * variable, and builds the instance only after the object closes. An explicit null therefore fails
 * at once, while a missing key fails at the end. toJson writes the same five keys in a fixed
 * order. The String and Boolean adapters are fetched from Moshi at construction and used in both
 * directions.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for MelrivelMoreFavoriteItemInfo, where all five properties are required and
 * non-null.
 */
class MelrivelMoreFavoriteItemInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MelrivelMoreFavoriteItemInfo>() {
  /**
   * Key order here fixes the indices selectName returns, and the when branches in fromJson rely on
   * them; reordering one without the other mismatches fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageTypeId",
      "isStaged", "iconPath", "title", "inAppLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageTypeId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isStaged")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MelrivelMoreFavoriteItemInfo").append(')') }

  override fun fromJson(reader: JsonReader): MelrivelMoreFavoriteItemInfo {
    var messageTypeId: String? = null
    var isStaged: Boolean? = null
    var iconPath: String? = null
    var title: String? = null
    var inAppLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws unexpectedNull right away; if a key appears twice, the
        // later value overwrites the earlier.
        0 -> messageTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageTypeId", "messageTypeId", reader)
        1 -> isStaged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStaged", "isStaged", reader)
        2 -> iconPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPath", "iconPath", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        4 -> inAppLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inAppLink", "inAppLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its variable null, so the elvis throws missingProperty; for example,
    // an object lacking only title fails at the title argument.
    return MelrivelMoreFavoriteItemInfo(
        messageTypeId = messageTypeId ?: throw Util.missingProperty("messageTypeId", "messageTypeId", reader),
        isStaged = isStaged ?: throw Util.missingProperty("isStaged", "isStaged", reader),
        iconPath = iconPath ?: throw Util.missingProperty("iconPath", "iconPath", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        inAppLink = inAppLink ?: throw Util.missingProperty("inAppLink", "inAppLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelrivelMoreFavoriteItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageTypeId")
    stringAdapter.toJson(writer, value_.messageTypeId)
    writer.name("isStaged")
    booleanAdapter.toJson(writer, value_.isStaged)
    writer.name("iconPath")
    stringAdapter.toJson(writer, value_.iconPath)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("inAppLink")
    stringAdapter.toJson(writer, value_.inAppLink)
    writer.endObject()
  }
}
