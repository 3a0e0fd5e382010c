/*
 * Converts PaymentResponseInfo to and from JSON objects. fromJson matches each key to its position
 * in options and reads it with the delegate adapter for that type. It records which optional keys
 * appeared in a bit mask and skips unknown keys. If every optional key appeared, it calls the
 * primary constructor. Otherwise it passes the mask to a cached reflective constructor, so Kotlin
 * fills in the defaults for the absent keys. toJson always writes all eight names in a fixed
 * order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("ReplaceCallWithBinaryOperator", "UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class PaymentResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponseInfo>() {

  /**
   * Each name's position here is the index that selectName returns, so the case numbers in
   * fromJson must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "amount",
      "currency",
      "confirmationNeeded",
      "startingOrigin",
      "couponsToBeRedeemed",
      "couponsPossible",
      "orderType")

  private val statusAdapter: JsonAdapter<PaymentInformationResponseStateInfo> =
      moshi.adapter<PaymentInformationResponseStateInfo>(PaymentInformationResponseStateInfo::class.java,
      emptySet(), "status")

  private val amountAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java,
      emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "currency")

  /**
   * confirmationNeeded and couponsPossible share this adapter because both are nullable Boolean;
   * javaObjectType requests the boxed type so that null can be read.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "confirmationNeeded")

  private val startingOriginAdapter: JsonAdapter<StartingOriginInfo?> =
      moshi.adapter<StartingOriginInfo?>(StartingOriginInfo::class.java, emptySet(),
      "startingOrigin")

  private val couponsToBeRedeemedAdapter: JsonAdapter<List<CouponDataFromSASInfo>?> =
      moshi.adapter<List<CouponDataFromSASInfo>?>(Types.newParameterizedType(List::class.java,
      CouponDataFromSASInfo::class.java), emptySet(), "couponsToBeRedeemed")

  private val orderTypeAdapter: JsonAdapter<OrderTypeInfo?> =
      moshi.adapter<OrderTypeInfo?>(OrderTypeInfo::class.java, emptySet(), "orderType")

  @Volatile
  private var constructorRef: Constructor<PaymentResponseInfo>? = null

  /**
   * The capacity 41 is the exact length of the result: a 21-character prefix, the 19-character
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentResponseInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentResponseInfo {
    var status: PaymentInformationResponseStateInfo? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var confirmationNeeded: Boolean? = null
    var startingOrigin: StartingOriginInfo? = null
    var couponsToBeRedeemed: List<CouponDataFromSASInfo>? = null
    var couponsPossible: Boolean? = null
    var orderType: OrderTypeInfo? = null
    // All bits start set, which means every optional parameter takes its default. Reading key n
    // clears bit n, from bit 1 for amount to bit 7 for orderType; bit 0, for status, is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here with unexpectedNull, while a missing status
        // key fails later with missingProperty.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> {
          amount = amountAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed on
          // as read and is not replaced by a default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          currency = currencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          confirmationNeeded = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startingOrigin = startingOriginAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          couponsToBeRedeemed = couponsToBeRedeemedAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          couponsPossible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          orderType = orderTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means bits 1 to 7 were all cleared, so no default is needed. A body with only
    // status and amount leaves 0xfffffffd and takes the else branch.
    if (mask0 == 0xffffff01.toInt()) {
      return PaymentResponseInfo(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        amount = amount,
        currency = currency,
        confirmationNeeded = confirmationNeeded,
        startingOrigin = startingOrigin,
        couponsToBeRedeemed = couponsToBeRedeemed,
        couponsPossible = couponsPossible,
        orderType = orderType
      )
    } else {
      // Looks up the Kotlin default-arguments constructor; its extra int receives the mask, and
      // the marker type only tells it apart from the primary constructor.
      val localConstructor: Constructor<PaymentResponseInfo> = this.constructorRef ?:
          PaymentResponseInfo::class.java.getDeclaredConstructor(PaymentInformationResponseStateInfo::class.java,
          BigDecimal::class.java, String::class.java, Boolean::class.javaObjectType,
          StartingOriginInfo::class.java, List::class.java, Boolean::class.javaObjectType,
          OrderTypeInfo::class.java, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      // With mask0 = 0xfffffffd, bits 2 to 7 are set, so currency through orderType get their null
      // defaults while status and amount keep the values read; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        amount,
        currency,
        confirmationNeeded,
        startingOrigin,
        couponsToBeRedeemed,
        couponsPossible,
        orderType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Every name is written even when its value is null; whether a null value shows up in the
    // output depends on the writer's null setting.
    statusAdapter.toJson(writer, value_.status)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("confirmationNeeded")
    booleanAdapter.toJson(writer, value_.confirmationNeeded)
    writer.name("startingOrigin")
    startingOriginAdapter.toJson(writer, value_.startingOrigin)
    writer.name("couponsToBeRedeemed")
    couponsToBeRedeemedAdapter.toJson(writer, value_.couponsToBeRedeemed)
    writer.name("couponsPossible")
    booleanAdapter.toJson(writer, value_.couponsPossible)
    writer.name("orderType")
    orderTypeAdapter.toJson(writer, value_.orderType)
    writer.endObject()
  }
}
