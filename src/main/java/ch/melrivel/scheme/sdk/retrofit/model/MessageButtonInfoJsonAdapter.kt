/*
 * Reads and writes MessageButtonInfo as a JSON object with optional "text" and "link" string
 * fields. fromJson collects each known field along with a bitmask of which fields were seen. It
 * then builds the object through the plain constructor, or, when a field is missing, through the
 * Kotlin default-arguments constructor, which is found by reflection and cached. toJson writes
 * both names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageButtonInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageButtonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<MessageButtonInfo>? = null

  override fun fromJson(reader: JsonReader): MessageButtonInfo {
    var localText: String? = null
    var link: String? = null
    // The mask starts with all bits set, and each field read clears its bit, so a bit still set
    // means that parameter takes its default. A JSON null still counts as read, because the branch
    // clears the bit whatever value comes back.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          link = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both bits are cleared (-4), every field was present. If only "text" arrived, the mask is
    // -2: bit 1 stays set, so link falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MessageButtonInfo(
          text = localText,
          link = link
      )
    } else {
      val localConstructor: Constructor<MessageButtonInfo> = this.constructorRef ?:
          MessageButtonInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached after the first lookup, so reflection runs at most once per
          // adapter in the common case.
          this.constructorRef = it }
      return localConstructor.newInstance(
          localText,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MessageButtonInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  /**
   * The capacity of 39 matches the 21 + 17 + 1 characters appended.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MessageButtonInfo").append(')') }
}
