/*
 * Converts PaymentWithUofConfirmationInfo to and from a JSON object with Moshi, passing each field
 * to a nested adapter fetched once at construction. Reading matches keys by index, skips unknown
 * keys, and records in a bitmask whether the Uof key appeared. That bitmask picks either the plain
 * constructor or Kotlin's default-argument constructor, which is looked up by reflection and
 * cached. Writing always emits both keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaymentWithUofConfirmationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentWithUofConfirmationInfo>() {
  /**
   * selectName returns the position in this list, and the when branches below rely on it: 0 is
   * paymentConfirmation and 1 is uofRegistrationRequest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentConfirmation",
      "uofRegistrationRequest")

  private val paymentConfirmationAdapter: JsonAdapter<PaymentConfirmationInfo> =
      moshi.adapter(PaymentConfirmationInfo::class.java, emptySet(), "paymentConfirmation")

  private val uofRegistrationRequestAdapter: JsonAdapter<UofRegistrationRequestInfo> =
      moshi.adapter(UofRegistrationRequestInfo::class.java, emptySet(), "uofRegistrationRequest")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PaymentWithUofConfirmationInfo").append(')') }

  @Volatile
  private var constructorRef: Constructor<PaymentWithUofConfirmationInfo>? = null

  override fun fromJson(reader: JsonReader): PaymentWithUofConfirmationInfo {
    var paymentConfirmation: PaymentConfirmationInfo? = null
    var uofRegistrationRequest: UofRegistrationRequestInfo? = null
    // With all bits set, every defaultable parameter takes its default; the only bit ever cleared
    // is bit 1, the Uof parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a missing key fails later through
        // missingProperty.
        0 -> paymentConfirmation = paymentConfirmationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentConfirmation", "paymentConfirmation", reader)
        1 -> {
          uofRegistrationRequest = uofRegistrationRequestAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was seen, mask0 is -1 and 0xfffffffd, which is -3, so the primary constructor
    // takes the value read, even when that value was JSON null.
    if (mask0 == (0xfffffffd).toInt()) {
       return PaymentWithUofConfirmationInfo(
            paymentConfirmation = paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation", "paymentConfirmation", reader),
            uofRegistrationRequest = uofRegistrationRequest
        )
    } else {
      // If the key was absent, the mask stays -1, so the default-argument constructor applies the
      // declared default; the trailing null fills the marker slot.
      val localConstructor = constructorRef ?:
          PaymentWithUofConfirmationInfo::class.java.getDeclaredConstructor(PaymentConfirmationInfo::class.java,
          UofRegistrationRequestInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation", "paymentConfirmation", reader),
          uofRegistrationRequest,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentWithUofConfirmationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentConfirmation")
    paymentConfirmationAdapter.toJson(writer, value_.paymentConfirmation)
    writer.name("uofRegistrationRequest")
    uofRegistrationRequestAdapter.toJson(writer, value_.uofRegistrationRequest)
    writer.endObject()
  }
}
