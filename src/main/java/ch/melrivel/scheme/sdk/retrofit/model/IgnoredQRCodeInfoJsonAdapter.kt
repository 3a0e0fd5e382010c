/*
 * Converts IgnoredQRCodeInfo to and from a JSON object with the keys iOSRegEx, androidRegEx and
 * reference, all read and written through one nullable String adapter taken from the Moshi
 * instance. Reading matches each key against a prebuilt options table, skips unknown keys and
 * records in a bit mask which fields appeared. When all three appeared, the plain constructor is
 * called. Otherwise a default-arguments constructor, found by reflection and cached in a volatile
 * field, receives the mask so that absent fields take their declared defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IgnoredQRCodeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IgnoredQRCodeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iOSRegEx", "androidRegEx",
      "reference")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iOSRegEx")

  @Volatile
  private var constructorRef: Constructor<IgnoredQRCodeInfo>? = null

  override fun fromJson(reader: JsonReader): IgnoredQRCodeInfo {
    var iOSRegEx: String? = null
    var androidRegEx: String? = null
    var reference: String? = null
    // Each set bit marks a parameter that is still absent: bit 0 is iOSRegEx, bit 1 androidRegEx
    // and bit 2 reference.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          iOSRegEx = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          androidRegEx = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          reference = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear. Example: if only reference is present, mask0 is
    // 0xfffffffb, so the reflective path runs with bits 0 and 1 set.
    return if (mask0 == 0xfffffff8.toInt()) {
      IgnoredQRCodeInfo(
          iOSRegEx = iOSRegEx,
          androidRegEx = androidRegEx,
          reference = reference
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructorRef = constructorRef ?: IgnoredQRCodeInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructorRef.newInstance(iOSRegEx, androidRegEx, reference, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: IgnoredQRCodeInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iOSRegEx")
    stringAdapter.toJson(writer, value.iOSRegEx)
    writer.name("androidRegEx")
    stringAdapter.toJson(writer, value.androidRegEx)
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.endObject()
  }

  /**
   * The initial capacity of 39 is exactly the length of the text built: 21 characters for the
   * prefix, 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("IgnoredQRCodeInfo").append(')')
  }
}
