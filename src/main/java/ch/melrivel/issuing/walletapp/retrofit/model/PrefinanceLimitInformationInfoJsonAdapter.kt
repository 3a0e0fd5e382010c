/*
 * Converts PrefinanceLimitInformationInfo to and from JSON and requires both maxPrefinancedAmount
 * and currency. There are no defaults to apply, so fromJson uses no bitmask and builds the object
 * directly with the primary constructor. Unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal

class PrefinanceLimitInformationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrefinanceLimitInformationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxPrefinancedAmount", "currency")
  /**
   * The adapter type is nullable so a JSON null can be caught and turned into an error instead of
   * reaching the non-null field.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      setOf<Annotation>(), "maxPrefinancedAmount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(),
      "currency")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PrefinanceLimitInformationInfo {
    var maxPrefinancedAmount: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName((this.options))) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails through Util.unexpectedNull, which names the property.
          maxPrefinancedAmount = (bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrefinancedAmount",
              "maxPrefinancedAmount", reader))
        }
        1 -> {
          currency = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader))
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and Util.missingProperty raises the error;
    // maxPrefinancedAmount is checked first, so when both keys are absent only that one is
    // reported.
    return PrefinanceLimitInformationInfo(
        maxPrefinancedAmount ?: throw Util.missingProperty("maxPrefinancedAmount", "maxPrefinancedAmount", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PrefinanceLimitInformationInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxPrefinancedAmount")
    bigDecimalAdapter.toJson(writer, value.maxPrefinancedAmount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrefinanceLimitInformationInfo)"
  }
}
