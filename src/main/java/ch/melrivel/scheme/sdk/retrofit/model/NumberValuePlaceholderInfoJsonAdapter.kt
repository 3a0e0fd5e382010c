/*
 * Reads and writes NumberValuePlaceholderInfo as a JSON object with six optional keys. fromJson
 * stores each value in a local and clears one bit of mask0 per key seen. It then calls the primary
 * constructor when all six keys were present, or else the Kotlin synthetic defaults constructor
 * with the mask, so unseen properties take their declared defaults. That constructor is looked up
 * once and cached in constructorRef. toJson writes all six keys in declaration order through the
 * same adapters, one String adapter and one Int adapter each serving two properties.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class NumberValuePlaceholderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NumberValuePlaceholderInfo>() {
  /**
   * selectName returns a key's index in this list, which is also the bit cleared in mask0: name is
   * 0 and minimumFractionDigits is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "style",
      "currencyCode", "maximumFractionDigits", "minimumFractionDigits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  private val styleAdapter: JsonAdapter<NumberValuePlaceholderStyleInfo> =
      moshi.adapter(NumberValuePlaceholderStyleInfo::class.java, emptySet(), "style")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maximumFractionDigits")

  @Volatile
  private var constructorRef: Constructor<NumberValuePlaceholderInfo>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NumberValuePlaceholderInfo").append(')') }

  override fun fromJson(reader: JsonReader): NumberValuePlaceholderInfo {
    var name: String? = null
    var value_: BigDecimal? = null
    var style: NumberValuePlaceholderStyleInfo? = null
    var currencyCode: String? = null
    var maximumFractionDigits: Int? = null
    var minimumFractionDigits: Int? = null
    // -1 has all 32 bits set, so every parameter starts out unread; a key clears its bit whatever
    // value it carries, null included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = bigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          style = styleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currencyCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maximumFractionDigits = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          minimumFractionDigits = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared. For example, reading only name and value
    // leaves mask0 at 0xfffffffc, so bits 2 to 5 stay set and the defaults constructor supplies
    // style, currencyCode and both digit counts.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters were read, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return NumberValuePlaceholderInfo(
          name = name,
          value = value_,
          style = style,
          currencyCode = currencyCode,
          maximumFractionDigits = maximumFractionDigits,
          minimumFractionDigits = minimumFractionDigits
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      val localConstructor: Constructor<NumberValuePlaceholderInfo> =
          this.constructorRef ?: NumberValuePlaceholderInfo::class.java.getDeclaredConstructor(
          String::class.java, BigDecimal::class.java, NumberValuePlaceholderStyleInfo::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(name, value_, style, currencyCode, maximumFractionDigits,
          minimumFractionDigits, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NumberValuePlaceholderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("maximumFractionDigits")
    intAdapter.toJson(writer, value_.maximumFractionDigits)
    writer.name("minimumFractionDigits")
    intAdapter.toJson(writer, value_.minimumFractionDigits)
    writer.endObject()
  }
}
