/*
 * Converts MelrivelMoreFeaturedItemAllOfInfo to and from JSON where every key is optional.
 * fromJson records in a bit mask which keys appeared. It calls the normal constructor when all
 * three were present, and otherwise the Kotlin synthetic constructor, which fills in defaults for
 * the missing keys. That constructor is found by reflection and cached for later calls. toJson
 * writes the three properties in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for MelrivelMoreFeaturedItemAllOfInfo, whose properties all have defaults.
 */
class MelrivelMoreFeaturedItemAllOfInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MelrivelMoreFeaturedItemAllOfInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "labelBackgroundColor",
      "promotionalText")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<MelrivelMoreFeaturedItemAllOfInfo>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MelrivelMoreFeaturedItemAllOfInfo").append(')') }

  override fun fromJson(reader: JsonReader): MelrivelMoreFeaturedItemAllOfInfo {
    var label: String? = null
    var labelBackgroundColor: String? = null
    var promotionalText: String? = null
    // The mask starts with every bit set, and each key found clears its bit (label 1,
    // labelBackgroundColor 2, promotionalText 4), even when the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0x1).toInt()
        }
        1 -> {
          labelBackgroundColor = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0x2).toInt()
        }
        2 -> {
          promotionalText = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0x4).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared, which means all three keys appeared; with
    // only label present, the mask ends as 0xfffffffe and the reflective path runs.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are provided.
      return MelrivelMoreFeaturedItemAllOfInfo(
          label = label,
          labelBackgroundColor = labelBackgroundColor,
          promotionalText = promotionalText
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<MelrivelMoreFeaturedItemAllOfInfo> = this.constructorRef ?:
        MelrivelMoreFeaturedItemAllOfInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The synthetic constructor uses defaults for parameters whose mask bit is still set, so in
    // the label-only case the other two fields take their declared default.
    return localConstructor.newInstance(
        label,
        labelBackgroundColor,
        promotionalText,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelrivelMoreFeaturedItemAllOfInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("labelBackgroundColor")
    stringAdapter.toJson(writer, value_.labelBackgroundColor)
    writer.name("promotionalText")
    stringAdapter.toJson(writer, value_.promotionalText)
    writer.endObject()
  }
}
