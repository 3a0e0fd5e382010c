/*
 * Converts MessageContentInfo to and from a JSON object holding optional "title" and "body"
 * strings. Reading gathers the values and a presence bitmask. When both keys were seen, the
 * primary constructor is called. Otherwise a reflective constructor that accepts the mask fills
 * the missing fields with their declared null default. Writing throws on a null value and emits
 * both keys in order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageContentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageContentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<MessageContentInfo>? = null

  override fun fromJson(reader: JsonReader): MessageContentInfo {
    var title: String? = null
    var body: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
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
    // For example, a payload with only "body" clears bit 1, leaving the mask at -3. Bit 0 is still
    // set, which tells the constructor to use title's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MessageContentInfo(
          title = title,
          body = body
      )
    } else {
      val localConstructor: Constructor<MessageContentInfo> = this.constructorRef ?:
          MessageContentInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          body,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MessageContentInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  /**
   * The capacity of 40 matches the 21 + 18 + 1 characters appended.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MessageContentInfo").append(')') }
}
