/*
 * Reads and writes ConfirmPaymentWithUofResponseInfo as a JSON object with Moshi, handing each of
 * its three properties to its own nested adapter. Reading matches keys against a fixed options
 * list, skips unknown keys, and uses a bitmask to record whether the optional uofConnectionDetails
 * key appeared. If the key appeared, the primary constructor is called directly. Otherwise a
 * cached Kotlin default-arguments constructor receives the mask, so that parameter takes its
 * declared default. Writing names all three keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmPaymentWithUofResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmPaymentWithUofResponseInfo>() {
  /**
   * Indices 0 to 2 follow this order and must match the branches in fromJson; reordering these
   * strings would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentConfirmation",
      "paymentDetails", "uofConnectionDetails")

  private val paymentConfirmationAdapter: JsonAdapter<ConfirmPaymentConfirmationResponseInfo> =
      moshi.adapter<ConfirmPaymentConfirmationResponseInfo>(ConfirmPaymentConfirmationResponseInfo::class.java,
      emptySet(), "paymentConfirmation")

  private val paymentDetailsAdapter: JsonAdapter<PaymentInformationResponseInfo> =
      moshi.adapter<PaymentInformationResponseInfo>(PaymentInformationResponseInfo::class.java,
      emptySet(), "paymentDetails")

  /**
   * fromJson stores whatever this returns, including null, with no unexpectedNull check, unlike
   * the two required fields.
   */
  private val uofConnectionDetailsAdapter: JsonAdapter<UofConnectionResponseInfo?> =
      moshi.adapter<UofConnectionResponseInfo?>(UofConnectionResponseInfo::class.java, emptySet(),
      "uofConnectionDetails")

  @Volatile
  private var constructorRef: Constructor<ConfirmPaymentWithUofResponseInfo>? = null

  override fun fromJson(reader: JsonReader): ConfirmPaymentWithUofResponseInfo? {
    var paymentConfirmation: ConfirmPaymentConfirmationResponseInfo? = null
    var paymentDetails: PaymentInformationResponseInfo? = null
    var uofConnectionDetails: UofConnectionResponseInfo? = null
    // All bits start set. Bit 2 (0x4) stands for uofConnectionDetails, and clearing it marks the
    // key as present, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentConfirmation =
            paymentConfirmationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentConfirmation",
            "paymentConfirmation", reader)
        1 -> paymentDetails = paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDetails",
            "paymentDetails", reader)
        2 -> {
          uofConnectionDetails = uofConnectionDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 2 cleared, which means every argument is known and no default is
    // needed. For example, input without uofConnectionDetails leaves mask0 at -1 and takes the
    // else branch.
    return if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ConfirmPaymentWithUofResponseInfo(
        paymentConfirmation = paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation",
            "paymentConfirmation", reader),
        paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails",
            "paymentDetails", reader),
        uofConnectionDetails = uofConnectionDetails
      )
    } else {
      // The synthetic constructor takes the three properties, then the mask of parameters to
      // default, then a marker that is passed as null.
      val localConstructor = this.constructorRef ?: ConfirmPaymentWithUofResponseInfo::class.java.getDeclaredConstructor(ConfirmPaymentConfirmationResponseInfo::class.java, PaymentInformationResponseInfo::class.java, UofConnectionResponseInfo::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation",
              "paymentConfirmation", reader),
          paymentDetails ?: throw Util.missingProperty("paymentDetails", "paymentDetails",
              reader),
          uofConnectionDetails,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of writing JSON null, and callers that need null must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConfirmPaymentWithUofResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentConfirmation")
    paymentConfirmationAdapter.toJson(writer, value_.paymentConfirmation)
    writer.name("paymentDetails")
    paymentDetailsAdapter.toJson(writer, value_.paymentDetails)
    writer.name("uofConnectionDetails")
    uofConnectionDetailsAdapter.toJson(writer, value_.uofConnectionDetails)
    writer.endObject()
  }

  /**
   * The capacity of 55 equals the result length: 21 for "GeneratedJsonAdapter(", plus 33 for the
   * class name, plus 1 for ")".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ConfirmPaymentWithUofResponseInfo").append(')') }
}
