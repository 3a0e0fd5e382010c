/*
 * Converts PaymentWithUofConfirmationAndAdditionalAuthenticationInfo to and from JSON. Keys are
 * matched by index, unknown keys are skipped, and a mask tracks whether the single optional key
 * appeared. If it did, the primary constructor builds the value. If not, a cached
 * default-arguments constructor sets uofRegistrationRequest to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ReplaceCallWithBinaryOperator", "UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class
    PaymentWithUofConfirmationAndAdditionalAuthenticationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentWithUofConfirmationAndAdditionalAuthenticationInfo>()
    {
  // Order matters: positions 0 and 1 here are the case labels in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("paymentConfirmation",
      "uofRegistrationRequest")

  private val paymentConfirmationAdapter:
      JsonAdapter<PaymentConfirmationWithAdditionalAuthenticationInfo> =
      moshi.adapter<PaymentConfirmationWithAdditionalAuthenticationInfo>(PaymentConfirmationWithAdditionalAuthenticationInfo::class.java,
      emptySet(), "paymentConfirmation")

  private val uofRegistrationRequestAdapter: JsonAdapter<UofRegistrationRequestInfo?> =
      moshi.adapter<UofRegistrationRequestInfo?>(UofRegistrationRequestInfo::class.java,
      emptySet(), "uofRegistrationRequest")

  @Volatile
  private var constructorRef:
      Constructor<PaymentWithUofConfirmationAndAdditionalAuthenticationInfo>? = null

  // 79 is the length of the result: 21 for the prefix, 57 for the class name and 1 for the closing
  // parenthesis.
  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("PaymentWithUofConfirmationAndAdditionalAuthenticationInfo").append(')')
  }

  override
      fun fromJson(reader: JsonReader): PaymentWithUofConfirmationAndAdditionalAuthenticationInfo
      {
    var paymentConfirmation: PaymentConfirmationWithAdditionalAuthenticationInfo? = null
    var uofRegistrationRequest: UofRegistrationRequestInfo? = null
    // Only bit 1, for uofRegistrationRequest, is ever cleared; bit 0 belongs to
    // paymentConfirmation, which has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull; an absent key fails below with
        // missingProperty.
        0 -> paymentConfirmation = paymentConfirmationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentConfirmation", "paymentConfirmation", reader)
        1 -> {
          uofRegistrationRequest = uofRegistrationRequestAdapter.fromJson(reader)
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
    // 0xfffffffd means the uofRegistrationRequest key appeared, even with a null value. Otherwise
    // mask0 is still -1, and the set bit 1 tells the reflective constructor to use the default.
    if (mask0 == 0xfffffffd.toInt()) {
      return PaymentWithUofConfirmationAndAdditionalAuthenticationInfo(
        paymentConfirmation = paymentConfirmation ?: throw
            Util.missingProperty("paymentConfirmation", "paymentConfirmation", reader),
        uofRegistrationRequest = uofRegistrationRequest
      )
    } else {
      // In the usual case the lookup runs once per adapter and constructorRef is reused
      // afterwards; the Int parameter takes mask0, and the marker type only distinguishes this
      // constructor.
      val localConstructor: Constructor<PaymentWithUofConfirmationAndAdditionalAuthenticationInfo> =
          this.constructorRef ?:
          PaymentWithUofConfirmationAndAdditionalAuthenticationInfo::class.java.getDeclaredConstructor(PaymentConfirmationWithAdditionalAuthenticationInfo::class.java,
          UofRegistrationRequestInfo::class.java, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
        paymentConfirmation ?: throw Util.missingProperty("paymentConfirmation", "paymentConfirmation",
            reader),
        uofRegistrationRequest,
        mask0,
        null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: PaymentWithUofConfirmationAndAdditionalAuthenticationInfo?)
      {
    // Null input is refused here; callers that need null support wrap this adapter with
    // nullSafe().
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
