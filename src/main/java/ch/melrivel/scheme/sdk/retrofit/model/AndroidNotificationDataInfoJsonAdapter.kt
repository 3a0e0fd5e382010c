/*
 * Converts AndroidNotificationDataInfo to and from a JSON object with the keys title, body,
 * schemeNotificationData and issuerNotificationData. While reading, each key is matched against a
 * prebuilt options table, and its value is passed to the per-type adapter obtained from Moshi at
 * construction. A bit mask records which keys appeared. If all four appeared, the ordinary
 * constructor is called; otherwise a defaults constructor, found by reflection, receives the mask
 * so that absent properties keep their declared defaults. Writing emits all four keys in a fixed
 * order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidNotificationDataInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AndroidNotificationDataInfo>() {
  /**
   * Order matters here: selectName returns the position of a key in this list, and that position
   * picks both the when branch and the mask bit that gets cleared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "body", "schemeNotificationData", "issuerNotificationData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val schemeAdapter: JsonAdapter<NotificationSchemeDataInfo> =
      moshi.adapter(NotificationSchemeDataInfo::class.java, emptySet(), "schemeNotificationData")

  private val issuerAdapter: JsonAdapter<NotificationIssuerDataInfo> =
      moshi.adapter(NotificationIssuerDataInfo::class.java, emptySet(), "issuerNotificationData")

  @Volatile
  private var constructorRef: Constructor<AndroidNotificationDataInfo>? = null

  override fun fromJson(reader: JsonReader): AndroidNotificationDataInfo {
    var title: String? = null
    var body: String? = null
    var schemeNotificationData: NotificationSchemeDataInfo? = null
    var issuerNotificationData: NotificationIssuerDataInfo? = null
    // Starts with every bit set; bit n is cleared when the nth key is read, so a bit still set
    // marks a property left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          schemeNotificationData = schemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          issuerNotificationData = issuerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects and arrays as well, so an unknown key is ignored
          // whatever shape its value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: reading only title and body gives
    // 0xfffffffc, which fails this test and takes the reflective path with the scheme and issuer
    // data defaulted.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AndroidNotificationDataInfo(
          title = title,
          body = body,
          schemeNotificationData = schemeNotificationData,
          issuerNotificationData = issuerNotificationData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AndroidNotificationDataInfo> = this.constructorRef ?:
          AndroidNotificationDataInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, NotificationSchemeDataInfo::class.java,
          NotificationIssuerDataInfo::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          title,
          body,
          schemeNotificationData,
          issuerNotificationData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AndroidNotificationDataInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("schemeNotificationData")
    schemeAdapter.toJson(writer, value_.schemeNotificationData)
    writer.name("issuerNotificationData")
    issuerAdapter.toJson(writer, value_.issuerNotificationData)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AndroidNotificationDataInfo").append(')')
        }
}
