/*
 * Moshi adapter for CurrencyAmountInfo: fromJson reads amount and currency through child adapters,
 * skips unknown keys and rejects a null or missing value for either, and toJson writes both keys
 * in order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CurrencyAmountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyAmountInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val amountAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "currency")

  /**
   * A repeated key keeps its last value. A JSON null fails at once with unexpectedNull, while a
   * key never seen fails after endObject with missingProperty.
   */
  public override fun fromJson(reader: JsonReader): CurrencyAmountInfo? {
    var amount: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
      }
    }
    reader.endObject()
    return CurrencyAmountInfo(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /**
   * Throws on a null value, so nullable fields need the adapter wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: CurrencyAmountInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * The 21-character prefix, the 18-character class name and a closing parenthesis add up to the
   * capacity of 40.
   */
  public override fun toString(): String = buildString(capacity = 40) {
      append("GeneratedJsonAdapter(").append("CurrencyAmountInfo").append(')')
    }
  }
