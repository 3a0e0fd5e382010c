/*
 * Converts ConfirmPaymentResponseInfo to and from JSON by delegating each of its two properties to
 * the adapter Moshi supplies for that property's type. Because both properties are required and
 * non-null, fromJson throws instead of building a partial object, and no defaults constructor or
 * mask is involved.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfirmPaymentResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmPaymentResponseInfo>() {
  /**
   * Index 0 is paymentConfirmation and 1 is paymentDetails, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentConfirmation",
      "paymentDetails")

  private val confirmPaymentConfirmationResponseInfoAdapter: JsonAdapter<ConfirmPaymentConfirmationResponseInfo>
      = moshi.adapter<ConfirmPaymentConfirmationResponseInfo>(ConfirmPaymentConfirmationResponseInfo::class.java,
      emptySet(), "paymentConfirmation")

  private val paymentInformationResponseInfoAdapter: JsonAdapter<PaymentInformationResponseInfo> =
      moshi.adapter<PaymentInformationResponseInfo>(PaymentInformationResponseInfo::class.java,
      emptySet(), "paymentDetails")

  override fun toString(): String = buildString(
          48) {
      append("GeneratedJsonAdapter(").append("ConfirmPaymentResponseInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfirmPaymentResponseInfo {
    var paymentConfirmation: ConfirmPaymentConfirmationResponseInfo? = null
    var paymentDetails: PaymentInformationResponseInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null here fails at once through unexpectedNull, before the missing-key
        // check is reached.
        0 -> paymentConfirmation =
            this.confirmPaymentConfirmationResponseInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentConfirmation",
            "paymentConfirmation", reader)
        1 -> paymentDetails =
            this.paymentInformationResponseInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDetails",
            "paymentDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises missingProperty; a repeated
    // key keeps the last value read.
    return ConfirmPaymentResponseInfo(
        paymentConfirmation = paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation",
            "paymentConfirmation", reader),
        paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails",
            "paymentDetails", reader)
    )
  }

  /**
   * Writes both keys in fixed order, and the nested adapters write the full objects.
   */
  override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("paymentConfirmation")
    this.confirmPaymentConfirmationResponseInfoAdapter.toJson(writer, value_.paymentConfirmation)
    writer.name("paymentDetails")
    this.paymentInformationResponseInfoAdapter.toJson(writer, value_.paymentDetails)
    writer.endObject()
  }
}
