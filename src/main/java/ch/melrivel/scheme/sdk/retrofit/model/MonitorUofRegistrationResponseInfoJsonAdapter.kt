/*
 * Converts MonitorUofRegistrationResponseInfo to and from a JSON object keyed
 * uofConnectionRegistrationState and pollingInterval, with each value handled by a nested adapter
 * taken from the given Moshi instance. fromJson tracks in mask0 which of the two keys were read.
 * It uses the plain constructor only when both keys were read. Otherwise it calls a reflective
 * defaults constructor that is looked up once and kept in constructorRef. toJson writes the two
 * names in the same order every time.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonitorUofRegistrationResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorUofRegistrationResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uofConnectionRegistrationState",
      "pollingInterval")

  private val uofConnectionRegistrationStateAdapter:
      JsonAdapter<UofConnectionRegistrationStateResponseInfo?> =
      moshi.adapter<UofConnectionRegistrationStateResponseInfo?>(UofConnectionRegistrationStateResponseInfo::class.java,
      emptySet(), "uofConnectionRegistrationState")

  private val pollingIntervalAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pollingInterval")

  @Volatile
  private var constructorRef: Constructor<MonitorUofRegistrationResponseInfo>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MonitorUofRegistrationResponseInfo").append(')')
  }
  override fun fromJson(reader: JsonReader): MonitorUofRegistrationResponseInfo {
    var uofConnectionRegistrationState: UofConnectionRegistrationStateResponseInfo? = null
    var pollingInterval: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uofConnectionRegistrationState =
              uofConnectionRegistrationStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pollingInterval = pollingIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is dropped together with its whole value, so extra fields in the
          // input do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return MonitorUofRegistrationResponseInfo(
        uofConnectionRegistrationState = uofConnectionRegistrationState,
        pollingInterval = pollingInterval
      )
    }
    val localConstructor: Constructor<MonitorUofRegistrationResponseInfo> =
        this.constructorRef ?:
        MonitorUofRegistrationResponseInfo::class.java.getDeclaredConstructor(UofConnectionRegistrationStateResponseInfo::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // For an empty object mask0 stays -1, so both parameters take their defaults, which the data
    // class declares as null.
    return localConstructor.newInstance(uofConnectionRegistrationState, pollingInterval,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, `value`: MonitorUofRegistrationResponseInfo?) {
    // Only a non-null value is handled here; a null value must go through a nullSafe wrapper.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uofConnectionRegistrationState")
    uofConnectionRegistrationStateAdapter.toJson(writer, `value`.uofConnectionRegistrationState)
    writer.name("pollingInterval")
    pollingIntervalAdapter.toJson(writer, `value`.pollingInterval)
    writer.endObject()
  }
}
