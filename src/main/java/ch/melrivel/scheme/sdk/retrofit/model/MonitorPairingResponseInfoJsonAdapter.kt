/*
 * Reads and writes MonitorPairingResponseInfo as a JSON object with the keys initiatePayment and
 * pollingInterval, passing each value to an adapter obtained from the given Moshi instance.
 * Reading records in a bit mask which keys appeared. It then builds the object through its normal
 * constructor, or, when a key was absent, through a defaults constructor found by reflection and
 * cached. Writing always emits both names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonitorPairingResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitorPairingResponseInfo>() {
  /**
   * The order of names sets the indices that selectName returns: 0 for initiatePayment and 1 for
   * pollingInterval.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initiatePayment",
      "pollingInterval")

  private val initiatePaymentAdapter: JsonAdapter<PaymentInformationResponseInfo> =
      moshi.adapter<PaymentInformationResponseInfo>(PaymentInformationResponseInfo::class.java,
      emptySet(), "initiatePayment")

  private val pollingIntervalAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pollingInterval")

  @Volatile
  private var constructorRef: Constructor<MonitorPairingResponseInfo>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MonitorPairingResponseInfo").append(')')
  }
  override fun fromJson(reader: JsonReader): MonitorPairingResponseInfo {
    var initiatePayment: PaymentInformationResponseInfo? = null
    var pollingInterval: Int? = null
    // Every bit starts set. Bit 0 is cleared once initiatePayment is read and bit 1 once
    // pollingInterval is read, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          initiatePayment = initiatePaymentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pollingInterval = pollingIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were present, so no parameter needs its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return MonitorPairingResponseInfo(
        initiatePayment = initiatePayment,
        pollingInterval = pollingInterval
      )
    }
    val localConstructor: Constructor<MonitorPairingResponseInfo> = this.constructorRef ?:
        MonitorPairingResponseInfo::class.java.getDeclaredConstructor(PaymentInformationResponseInfo::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Set bits tell the defaults constructor which parameters to default. With only
    // pollingInterval present, mask0 is 0xfffffffd, so initiatePayment takes its default.
    return localConstructor.newInstance(initiatePayment, pollingInterval, mask0, null)
  }

  override fun toJson(writer: JsonWriter, `value`: MonitorPairingResponseInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initiatePayment")
    initiatePaymentAdapter.toJson(writer, `value`.initiatePayment)
    writer.name("pollingInterval")
    pollingIntervalAdapter.toJson(writer, `value`.pollingInterval)
    writer.endObject()
  }
}
