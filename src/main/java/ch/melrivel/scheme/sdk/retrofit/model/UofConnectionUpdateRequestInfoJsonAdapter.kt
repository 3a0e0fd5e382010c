/*
 * Reads and writes the update request object whose only key is preferredFinancialAccountId,
 * handing the value to Moshi's String adapter. fromJson clears bit 0 of a mask when the key
 * appears. With the key present, the constructor is called directly. Without it, a
 * default-argument constructor is used instead; it is found by reflection once, cached in a
 * volatile field, and applies the declared default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UofConnectionUpdateRequestInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UofConnectionUpdateRequestInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preferredFinancialAccountId")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "preferredFinancialAccountId")

  @Volatile
  private var cachedConstructor: Constructor<UofConnectionUpdateRequestInfo>? = null

  override fun fromJson(reader: JsonReader): UofConnectionUpdateRequestInfo? {
    var preferredFinancialAccountId: String? = null
    // For example, a missing key keeps the mask at -1, so the synthetic constructor gets bit 0 set
    // and uses the default null. An explicit JSON null for the key gives -2 and the direct call
    // with null, so both inputs produce the same value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          preferredFinancialAccountId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return UofConnectionUpdateRequestInfo(
          preferredFinancialAccountId = preferredFinancialAccountId
      )
    } else {
      val localConstructor = cachedConstructor
      val constructor: Constructor<UofConnectionUpdateRequestInfo>
      if (localConstructor == null) {
        constructor = UofConnectionUpdateRequestInfo::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      return constructor.newInstance(
          preferredFinancialAccountId,
          mask0,
          null
      )
    }
  }

  /**
   * The key name is always written, so encoding a null value is left to stringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: UofConnectionUpdateRequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferredFinancialAccountId")
    stringAdapter.toJson(writer, value_.preferredFinancialAccountId)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the built string: 21 for the prefix, 30 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UofConnectionUpdateRequestInfo")
      .append(')')
    }
}
