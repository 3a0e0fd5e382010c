/*
 * Reads and writes AndroidNotificationInfo as a JSON object with the keys to, notification and
 * data. Each value is delegated to an adapter that Moshi supplies, including the
 * AndroidNotificationDataInfo adapter for the nested data object. fromJson tracks which keys were
 * present in a bit mask. A full set calls the plain constructor; anything less goes through a
 * cached reflective constructor that fills in missing properties with their defaults. toJson
 * always writes the three keys in the same order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidNotificationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AndroidNotificationInfo>() {
  /**
   * The index in this list is the selectName result: 0 for to, 1 for notification and 2 for data,
   * matching mask bits 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("to", "notification", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "to")

  private val nullableMessageContentInfoAdapter: JsonAdapter<MessageContentInfo?> =
      moshi.adapter(MessageContentInfo::class.java, emptySet(), "notification")

  private val nullableAndroidNotificationDataInfoAdapter: JsonAdapter<AndroidNotificationDataInfo?>
      = moshi.adapter(AndroidNotificationDataInfo::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AndroidNotificationInfo>? = null

  override fun fromJson(reader: JsonReader): AndroidNotificationInfo {
    var to: String? = null
    var notification: MessageContentInfo? = null
    var `data`: AndroidNotificationDataInfo? = null
    // All bits are set at the start and reading a key clears its bit, so the set bits among the
    // low three tell the defaults constructor which properties to fill.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          to = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      1 -> {
          notification = nullableMessageContentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      2 -> {
          `data` = nullableAndroidNotificationDataInfoAdapter.fromJson(reader)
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
    // 0xfffffff8 has the low three bits cleared, meaning every key was read. Example: a body
    // containing only to gives 0xfffffffe, so notification and data are left to their defaults
    // through reflection.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AndroidNotificationInfo(
          to = to,
          notification = notification,
          data = `data`
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AndroidNotificationInfo> = this.constructorRef ?:
          AndroidNotificationInfo::class.java.getDeclaredConstructor(String::class.java,
          MessageContentInfo::class.java, AndroidNotificationDataInfo::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 carries the default flags, and the trailing null fills the marker parameter that
      // distinguishes the defaults constructor.
      return localConstructor.newInstance(
          to,
          notification,
          `data`,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AndroidNotificationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.name("notification")
    nullableMessageContentInfoAdapter.toJson(writer, value_.notification)
    writer.name("data")
    nullableAndroidNotificationDataInfoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AndroidNotificationInfo").append(')')
        }
}
