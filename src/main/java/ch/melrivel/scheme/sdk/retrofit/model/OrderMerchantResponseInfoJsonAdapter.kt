/*
 * Converts OrderMerchantResponseInfo to and from JSON objects with Moshi. Reading collects each
 * known key into a local variable, skips unknown keys and then builds the object. Which
 * constructor it uses depends on a bit mask recording whether the two optional keys appeared.
 * Writing emits all nine keys in a fixed order. The per-type adapters are resolved once, when the
 * adapter is built, and are shared by the fields of the same type. A reflective constructor handle
 * is cached on the first read that needs it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

class OrderMerchantResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderMerchantResponseInfo>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantName",
      "merchantUuid", "merchantCategoryCode", "merchantCountryCode", "merchantTransactionReference",
      "merchantConfirmationValidUntil", "ctlCreTs", "merchantBranchName",
      "acquirerTransactionReference")

  /**
   * One adapter serves all four required string fields, so a JSON null for any of them comes back
   * as null and is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantName")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "merchantUuid")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "merchantConfirmationValidUntil")

  /**
   * Its type is the same as stringAdapter's, but its result is kept even when null, for the two
   * optional fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantBranchName")

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards. Volatile makes
   * the stored handle visible to other threads, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderMerchantResponseInfo>? = null

  override fun fromJson(reader: JsonReader): OrderMerchantResponseInfo {
    var merchantName: String? = null
    var merchantUuid: UUID? = null
    var merchantCategoryCode: String? = null
    var merchantCountryCode: String? = null
    var merchantTransactionReference: String? = null
    var merchantConfirmationValidUntil: OffsetDateTime? = null
    var ctlCreTs: OffsetDateTime? = null
    var merchantBranchName: String? = null
    var acquirerTransactionReference: String? = null
    // Starts with every bit set. Bit 7 (0x80) and bit 8 (0x100) are cleared when
    // merchantBranchName or acquirerTransactionReference is seen. A bit left set means that
    // parameter should take its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, because each branch assigns its
      // variable again.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here with unexpectedNull. A key that
          // never appears fails later with missingProperty.
          merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
              "merchantName", reader)
        }
        1 -> {
          merchantUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantUuid",
              "merchantUuid", reader)
        }
        2 -> {
          merchantCategoryCode =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantCategoryCode",
                  "merchantCategoryCode", reader)
        }
        3 -> {
          merchantCountryCode =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantCountryCode",
                  "merchantCountryCode", reader)
        }
        4 -> {
          merchantTransactionReference =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "merchantTransactionReference", "merchantTransactionReference", reader)
        }
        5 -> {
          merchantConfirmationValidUntil =
              offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "merchantConfirmationValidUntil", "merchantConfirmationValidUntil", reader)
        }
        6 -> {
          ctlCreTs = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctlCreTs",
              "ctlCreTs", reader)
        }
        7 -> {
          merchantBranchName = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, since an explicit null and the
          // default give the same result.
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          acquirerTransactionReference = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 7 and 8 cleared is -1 - 128 - 256 = -385. So this path runs only when both
    // optional keys were present, and it calls the primary constructor directly.
    if (mask == -385) {
      return OrderMerchantResponseInfo(
          merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName",
              reader),
          merchantUuid = merchantUuid ?: throw Util.missingProperty("merchantUuid", "merchantUuid",
              reader),
          merchantCategoryCode = merchantCategoryCode ?: throw Util.missingProperty(
              "merchantCategoryCode", "merchantCategoryCode", reader),
          merchantCountryCode = merchantCountryCode ?: throw Util.missingProperty(
              "merchantCountryCode", "merchantCountryCode", reader),
          merchantTransactionReference = merchantTransactionReference ?: throw Util.missingProperty(
              "merchantTransactionReference", "merchantTransactionReference", reader),
          merchantConfirmationValidUntil = merchantConfirmationValidUntil
              ?: throw Util.missingProperty("merchantConfirmationValidUntil",
                  "merchantConfirmationValidUntil", reader),
          ctlCreTs = ctlCreTs ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
          merchantBranchName = merchantBranchName,
          acquirerTransactionReference = acquirerTransactionReference)
    } else {
      // This is the defaults-aware constructor, which takes the nine values plus an Int mask and a
      // marker argument. For example, if only merchantBranchName was read, mask is -129, so bit 8
      // stays set and acquirerTransactionReference falls back to null.
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<OrderMerchantResponseInfo> = this.constructorRef ?:
          OrderMerchantResponseInfo::class.java.getDeclaredConstructor(String::class.java,
              UUID::class.java, String::class.java, String::class.java, String::class.java,
              OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked for absence before the call. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
          merchantUuid ?: throw Util.missingProperty("merchantUuid", "merchantUuid", reader),
          merchantCategoryCode ?: throw Util.missingProperty("merchantCategoryCode",
              "merchantCategoryCode", reader),
          merchantCountryCode ?: throw Util.missingProperty("merchantCountryCode",
              "merchantCountryCode", reader),
          merchantTransactionReference ?: throw Util.missingProperty("merchantTransactionReference",
              "merchantTransactionReference", reader),
          merchantConfirmationValidUntil ?: throw Util.missingProperty(
              "merchantConfirmationValidUntil", "merchantConfirmationValidUntil", reader),
          ctlCreTs ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
          merchantBranchName, acquirerTransactionReference, mask, null)
    }
  }

  /**
   * Only non-null values are accepted. The nullSafe wrapper named in the message handles a null
   * value before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value: OrderMerchantResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantName")
    stringAdapter.toJson(writer, value.merchantName)
    writer.name("merchantUuid")
    uuidAdapter.toJson(writer, value.merchantUuid)
    writer.name("merchantCategoryCode")
    stringAdapter.toJson(writer, value.merchantCategoryCode)
    writer.name("merchantCountryCode")
    stringAdapter.toJson(writer, value.merchantCountryCode)
    writer.name("merchantTransactionReference")
    stringAdapter.toJson(writer, value.merchantTransactionReference)
    writer.name("merchantConfirmationValidUntil")
    offsetDateTimeAdapter.toJson(writer, value.merchantConfirmationValidUntil)
    writer.name("ctlCreTs")
    offsetDateTimeAdapter.toJson(writer, value.ctlCreTs)
    // Both optional keys are always written. A null value is handed to nullableStringAdapter
    // rather than the key being left out.
    writer.name("merchantBranchName")
    nullableStringAdapter.toJson(writer, value.merchantBranchName)
    writer.name("acquirerTransactionReference")
    nullableStringAdapter.toJson(writer, value.acquirerTransactionReference)
    writer.endObject()
  }

  /**
   * The capacity of 47 equals the exact length of the result, 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("OrderMerchantResponseInfo").append(')')
  }
}
