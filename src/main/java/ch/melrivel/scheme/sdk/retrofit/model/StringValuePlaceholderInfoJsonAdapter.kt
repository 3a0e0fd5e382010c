/*
 * Reads and writes StringValuePlaceholderInfo as a JSON object with the keys name and value.
 * fromJson records in a bit mask which keys it saw. If both were present it calls the plain
 * constructor; otherwise it uses the synthetic defaults constructor, which it looks up by
 * reflection and caches in constructorRef. toJson always writes both keys, including nulls.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StringValuePlaceholderInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<StringValuePlaceholderInfo>() {
  /**
   * The order here fixes the selectName results: 0 means name and 1 means value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<StringValuePlaceholderInfo>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StringValuePlaceholderInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): StringValuePlaceholderInfo {
    var name: String? = null
    var value: String? = null
    // Bit 0 stands for name and bit 1 for value; a bit that stays set marks an absent key whose
    // constructor default applies.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys read clears bits 0 and 1 of -1, giving 0xfffffffc, so no defaults are needed.
    if (mask1 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StringValuePlaceholderInfo(
        name = name,
        value = value
      )
    }
    // For example, with only name read the mask is 0xfffffffd, and the synthetic constructor uses
    // it to default value; the volatile field shares the looked-up constructor across threads.
    val localConstructor: Constructor<StringValuePlaceholderInfo> =
        this.constructorRef ?:
        StringValuePlaceholderInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        name,
        value,
        mask1,
        null
    )
  }

  /**
   * Null input throws, so writing a JSON null needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StringValuePlaceholderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
