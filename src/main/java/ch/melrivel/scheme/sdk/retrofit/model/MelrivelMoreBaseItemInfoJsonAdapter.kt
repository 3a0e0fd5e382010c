/*
 * Converts between a JSON object and MelrivelMoreBaseItemInfo with Moshi's streaming reader and
 * writer. fromJson stores each known key in a nullable local, skips unknown keys, and builds the
 * object only after the closing brace, throwing if any field was null or absent. toJson writes the
 * five fields back in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes MelrivelMoreBaseItemInfo by hand, using the JSON names declared on the data class.
 */
internal class MelrivelMoreBaseItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MelrivelMoreBaseItemInfo>() {
  /**
   * The indexes 0 to 4 that selectName returns follow this order, so the when branches in fromJson
   * must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageTypeId",  "isStaged",
      "iconPath",  "title",  "inAppLink")
  /**
   * One string adapter is obtained once and reused for all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageTypeId")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isStaged")
  override fun fromJson(reader: JsonReader): MelrivelMoreBaseItemInfo {
    // Locals start null so that, after the loop, null means the key never appeared; a key repeated
    // in the input simply overwrites the earlier value.
    var messageTypeId: String? = null
    var isStaged: Boolean? = null
    var iconPath: String? = null
    var title: String? = null
    var inAppLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the key in options, or -1 when the key is not one of the
      // five names.
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a key that is present throws here instead of being treated as
        // missing.
        0 -> messageTypeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageTypeId",
            "messageTypeId", reader)
        1 -> isStaged = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStaged",
            "isStaged", reader)
        2 -> iconPath = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPath",
            "iconPath", reader)
        3 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> inAppLink = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inAppLink",
            "inAppLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MelrivelMoreBaseItemInfo(
        messageTypeId = messageTypeId ?: throw Util.missingProperty("messageTypeId", "messageTypeId",
            reader),
        isStaged = isStaged ?: throw Util.missingProperty("isStaged", "isStaged", reader),
        iconPath = iconPath ?: throw Util.missingProperty("iconPath", "iconPath", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        inAppLink = inAppLink ?: throw Util.missingProperty("inAppLink", "inAppLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MelrivelMoreBaseItemInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageTypeId")
    this.stringAdapter.toJson(writer, value.messageTypeId)
    writer.name("isStaged")
    this.booleanAdapter.toJson(writer, value.isStaged)
    writer.name("iconPath")
    this.stringAdapter.toJson(writer, value.iconPath)
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("inAppLink")
    this.stringAdapter.toJson(writer, value.inAppLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MelrivelMoreBaseItemInfo").append(')')
    }
}
