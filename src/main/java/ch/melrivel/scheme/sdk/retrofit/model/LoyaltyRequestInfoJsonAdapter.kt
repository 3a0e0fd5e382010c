/*
 * Reads and writes LoyaltyRequestInfo as a JSON object with the keys passcode, programNumber,
 * validThru and status. fromJson matches each key by its index in options. It reads the three
 * strings through one shared string adapter and the status through the enum adapter, clearing one
 * bit of mask0 per key seen. If all four keys appeared, it calls the constructor directly.
 * Otherwise it calls the defaults constructor, passing the mask so absent properties get their
 * null defaults. toJson writes all four keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyRequestInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoyaltyRequestInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passcode", "programNumber",
      "validThru", "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "passcode")

  private val loyaltySubscriptionStatusInfoAdapter:
      JsonAdapter<LoyaltySubscriptionStatusInfo?> =
      moshi.adapter(LoyaltySubscriptionStatusInfo::class.java, emptySet(), "status")

  /**
   * Holds the defaults constructor after the first lookup; concurrent first calls may each look it
   * up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoyaltyRequestInfo>? = null

  override fun fromJson(reader: JsonReader): LoyaltyRequestInfo? {
    var passcode: String? = null
    var programNumber: String? = null
    var validThru: String? = null
    var status: LoyaltySubscriptionStatusInfo? = null
    // Bit i belongs to option index i. A key that appears twice keeps its last value, and unknown
    // keys are skipped without touching the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          passcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          programNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          validThru = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          status = loyaltySubscriptionStatusInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only all four bits cleared passes. JSON with just passcode and status gives 0xfffffff6, so
    // the reflective path runs with bits 1 and 2 set, leaving programNumber and validThru at null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoyaltyRequestInfo(
          passcode,
          programNumber,
          validThru,
          status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoyaltyRequestInfo> = this.constructorRef ?:
          LoyaltyRequestInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, LoyaltySubscriptionStatusInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          passcode,
          programNumber,
          validThru,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyRequestInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value_.passcode)
    writer.name("programNumber")
    stringAdapter.toJson(writer, value_.programNumber)
    writer.name("validThru")
    stringAdapter.toJson(writer, value_.validThru)
    writer.name("status")
    loyaltySubscriptionStatusInfoAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoyaltyRequestInfo").append(')') }
}
