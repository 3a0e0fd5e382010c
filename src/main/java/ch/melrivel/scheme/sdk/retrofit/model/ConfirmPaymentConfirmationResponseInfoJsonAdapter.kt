/*
 * Converts ConfirmPaymentConfirmationResponseInfo to and from JSON with Moshi. Each value goes
 * through a per-type adapter that is obtained from the Moshi instance at construction. Reading
 * walks the object's keys, stores each known value in a local and clears one bit per key in a
 * mask. It then uses the plain constructor when all six keys appeared, and the reflective defaults
 * constructor otherwise. Writing emits all six keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.UUID

internal class ConfirmPaymentConfirmationResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmPaymentConfirmationResponseInfo>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson, 0 for uuid through 5 for
   * isPartial, so reordering it breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "remainingAmount",
      "remainingAmountCurrency", "confirmedAmount", "confirmedAmountCurrency", "isPartial")

  private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter<UUID?>(UUID::class.java, emptySet(),
      "uuid")

  /**
   * Serves both remainingAmount and confirmedAmount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "remainingAmount")

  /**
   * Serves both currency fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "remainingAmountCurrency")

  /**
   * Asks for the boxed Boolean type, matching the nullable isPartial property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPartial")

  /**
   * Filled on first use of the defaults constructor; Volatile makes the cached value visible
   * across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConfirmPaymentConfirmationResponseInfo>? = null

  override fun toString(): String = buildString(
          60) {
      append("GeneratedJsonAdapter(").append("ConfirmPaymentConfirmationResponseInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfirmPaymentConfirmationResponseInfo {
    var uuid: UUID? = null
    var remainingAmount: BigDecimal? = null
    var remainingAmountCurrency: String? = null
    var confirmedAmount: BigDecimal? = null
    var confirmedAmountCurrency: String? = null
    var isPartial: Boolean? = null
    // Starts with every bit set; bits 0 to 5 stand for the six properties in options order, and a
    // bit still set tells the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          uuid = this.uuidAdapter.fromJson(reader)
          // Clearing the bit records that the key appeared, even when its value was JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          remainingAmount = this.bigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          remainingAmountCurrency = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          confirmedAmount = this.bigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          confirmedAmountCurrency = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isPartial = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra keys do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key appeared. Example: JSON
    // with only uuid and isPartial leaves 0xffffffde, so the reflective path runs with bits 1 to 4
    // still set.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConfirmPaymentConfirmationResponseInfo(
        uuid = uuid,
        remainingAmount = remainingAmount,
        remainingAmountCurrency = remainingAmountCurrency,
        confirmedAmount = confirmedAmount,
        confirmedAmountCurrency = confirmedAmountCurrency,
        isPartial = isPartial
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
          ConfirmPaymentConfirmationResponseInfo::class.java.getDeclaredConstructor(UUID::class.java,
          BigDecimal::class.java, String::class.java, BigDecimal::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(uuid, remainingAmount, remainingAmountCurrency, confirmedAmount,
          confirmedAmountCurrency, isPartial, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmPaymentConfirmationResponseInfo?) {
    if (value_ == null) {
      // A null top-level value is rejected here; the message points to nullSafe() for writing JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uuid")
    this.uuidAdapter.toJson(writer, value_.uuid)
    writer.name("remainingAmount")
    this.bigDecimalAdapter.toJson(writer, value_.remainingAmount)
    writer.name("remainingAmountCurrency")
    this.stringAdapter.toJson(writer, value_.remainingAmountCurrency)
    writer.name("confirmedAmount")
    this.bigDecimalAdapter.toJson(writer, value_.confirmedAmount)
    writer.name("confirmedAmountCurrency")
    this.stringAdapter.toJson(writer, value_.confirmedAmountCurrency)
    writer.name("isPartial")
    this.nullableBooleanAdapter.toJson(writer, value_.isPartial)
    writer.endObject()
  }
}
