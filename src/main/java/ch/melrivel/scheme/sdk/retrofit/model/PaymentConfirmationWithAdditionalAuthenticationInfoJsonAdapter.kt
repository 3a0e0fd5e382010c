/*
 * Converts the payment confirmation to and from a JSON object with Moshi, using one per-type
 * adapter obtained from the Moshi instance at construction. fromJson accepts names in any order
 * and matches each one to an index in the options list. It keeps each value in a nullable local,
 * then builds the object and fails if a required field was absent. toJson writes all seven names
 * in a fixed order, delegating each value to the matching adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.UUID

/**
 * JsonAdapter for [PaymentConfirmationWithAdditionalAuthenticationInfo].
 */
@Suppress("GeneratedCodeFormatting")
public class PaymentConfirmationWithAdditionalAuthenticationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentConfirmationWithAdditionalAuthenticationInfo>() {
  /**
   * The position of each name here is the index used by the branches in fromJson, so reordering
   * names without changing those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderUuid", "amount",
      "reservationDate", "signature", "certificateFingerprint", "financialAccountId",
      "additionalAuthentication")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "orderUuid")

  private val currencyAmountInfoAdapter: JsonAdapter<CurrencyAmountInfo> =
      moshi.adapter(CurrencyAmountInfo::class.java, emptySet(), "amount")

  /**
   * Shared by reservationDate, signature and certificateFingerprint despite the property name
   * given here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationDate")

  /**
   * Same String type, but typed nullable so a JSON null for financialAccountId is kept rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "financialAccountId")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "additionalAuthentication")

  /**
   * The capacity 73 equals the length of the built text: 21 characters of prefix, 51 of class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(
      73) {
        append("GeneratedJsonAdapter(").append("PaymentConfirmationWithAdditionalAuthenticationInfo").append(')')
      }

  public override fun fromJson(reader: JsonReader): PaymentConfirmationWithAdditionalAuthenticationInfo {
    // Every local starts as null so that, after the loop, a null still marks a required field that
    // never appeared.
    var orderUuid: UUID? = null
    var amount: CurrencyAmountInfo? = null
    var reservationDate: String? = null
    var signature: String? = null
    var certificateFingerprint: String? = null
    var financialAccountId: String? = null
    var additionalAuthentication: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, before the rest of the object
        // is read.
        0 -> orderUuid = uuidAdapter.fromJson(reader) ?: throw unexpectedNull("orderUuid",
            "orderUuid", reader)
        1 -> amount = currencyAmountInfoAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
            "amount", reader)
        2 -> reservationDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservationDate",
            "reservationDate", reader)
        3 -> signature = stringAdapter.fromJson(reader) ?: throw unexpectedNull("signature",
            "signature", reader)
        4 -> certificateFingerprint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("certificateFingerprint",
            "certificateFingerprint", reader)
        5 -> financialAccountId = nullableStringAdapter.fromJson(reader)
        6 -> additionalAuthentication = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read; for example, input
    // holding only orderUuid fails on amount.
    return PaymentConfirmationWithAdditionalAuthenticationInfo(
        orderUuid = orderUuid ?: throw missingProperty("orderUuid", "orderUuid", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        reservationDate = reservationDate ?: throw missingProperty("reservationDate",
            "reservationDate", reader),
        signature = signature ?: throw missingProperty("signature", "signature", reader),
        certificateFingerprint = certificateFingerprint ?: throw missingProperty("certificateFingerprint",
            "certificateFingerprint", reader),
        financialAccountId = financialAccountId,
        additionalAuthentication = additionalAuthentication
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentConfirmationWithAdditionalAuthenticationInfo?) {
    // A null confirmation is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderUuid")
    uuidAdapter.toJson(writer, value_.orderUuid)
    writer.name("amount")
    currencyAmountInfoAdapter.toJson(writer, value_.amount)
    writer.name("reservationDate")
    stringAdapter.toJson(writer, value_.reservationDate)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("certificateFingerprint")
    stringAdapter.toJson(writer, value_.certificateFingerprint)
    writer.name("financialAccountId")
    // Null optional values are passed on as well; whether the key is emitted with a null depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.financialAccountId)
    writer.name("additionalAuthentication")
    listOfStringAdapter.toJson(writer, value_.additionalAuthentication)
    writer.endObject()
  }
}
