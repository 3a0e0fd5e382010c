/*
 * Converts MelrivelMoreListItemInfo to and from a JSON object with six keys, all of them required
 * and none nullable. fromJson matches each key through the options table and stores the decoded
 * value in a local. It builds the instance only after the object closes, so a missing key surfaces
 * as a missing-property error, while an explicit null fails at once. toJson writes the same six
 * keys in a fixed order using the two delegate adapters obtained from Moshi at construction.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for Moshi marshalling/unmarshalling.
 */
class MelrivelMoreListItemInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<MelrivelMoreListItemInfo>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "messageTypeId",
    "isStaged",
    "iconPath",
    "title",
    "inAppLink",
    "description"
  )

  /**
   * One adapter instance decodes and encodes all five String properties.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "messageTypeId")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isStaged")

  override fun fromJson(reader: JsonReader): MelrivelMoreListItemInfo {
    var messageTypeId: String? = null
    var isStaged: Boolean? = null
    var iconPath: String? = null
    var title: String? = null
    var inAppLink: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key appearing twice simply overwrites the earlier value, and each decoded null is
      // rejected right here via unexpectedNull.
      when (reader.selectName(options)) {
        0 -> messageTypeId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageTypeId", "messageTypeId", reader)
        1 -> isStaged = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isStaged", "isStaged", reader)
        2 -> iconPath = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("iconPath", "iconPath", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        4 -> inAppLink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inAppLink", "inAppLink", reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so for {"title":"A"} the error names
    // messageTypeId, the first absent key.
    return MelrivelMoreListItemInfo(
        messageTypeId = messageTypeId ?: throw Util.missingProperty("messageTypeId", "messageTypeId", reader),
        isStaged = isStaged ?: throw Util.missingProperty("isStaged", "isStaged", reader),
        iconPath = iconPath ?: throw Util.missingProperty("iconPath", "iconPath", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        inAppLink = inAppLink ?: throw Util.missingProperty("inAppLink", "inAppLink", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelrivelMoreListItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written on every call, in the same order as the options table.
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
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"MelrivelMoreListItemInfo"})"
}
