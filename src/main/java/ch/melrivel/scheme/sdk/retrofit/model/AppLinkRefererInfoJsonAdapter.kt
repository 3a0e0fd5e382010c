/*
 * Converts AppLinkRefererInfo to and from JSON keyed app_name, target_url and url. While reading,
 * a null app_name fails at once, and an absent one fails after the object ends, since that
 * property has no default. The two optional URLs clear mask bits when present, and the mask
 * decides between the direct constructor and a cached reflective defaults constructor. Writing
 * emits all three keys in order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppLinkRefererInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppLinkRefererInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_name", "target_url", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appName")

  /**
   * This adapter is typed as nullable and is used for targetUrl and url, whose null values are
   * kept as they are; appName instead goes through stringAdapter with an explicit null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetUrl")

  @Volatile
  private var constructorRef: Constructor<AppLinkRefererInfo>? = null

  override fun fromJson(reader: JsonReader): AppLinkRefererInfo {
    var appName: String? = null
    var targetUrl: String? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appName = stringAdapter.fromJson(reader)
          // A JSON null for app_name throws here, and the error names both the property and the
          // JSON key.
          if (appName == null) {
            throw Util.unexpectedNull("appName", "app_name", reader)
          }
        }
       1 -> {
          targetUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is never cleared because appName has no default, so 0xfffffff9 means both optional
    // keys were read. Example: if only app_name is present, mask0 stays at -1 and the reflective
    // constructor defaults targetUrl and url.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppLinkRefererInfo(
          appName = appName ?: throw Util.missingProperty("appName", "app_name", reader),
          targetUrl = targetUrl,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AppLinkRefererInfo> = this.constructorRef ?:
          AppLinkRefererInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // As in the direct branch, a missing app_name throws before the constructor runs, which
      // happens only after the whole object has been consumed; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          appName ?: throw Util.missingProperty("appName", "app_name", reader),
          targetUrl,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppLinkRefererInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_name")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("target_url")
    nullableStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppLinkRefererInfo").append(')')
        }
}
