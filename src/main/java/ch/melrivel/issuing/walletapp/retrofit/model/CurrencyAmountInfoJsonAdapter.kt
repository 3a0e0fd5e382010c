/*
 * Reads and writes CurrencyAmountInfo as a JSON object with two required fields, amount and
 * currency. fromJson accepts the fields in any order and skips unknown names, then calls the
 * constructor directly. No mask or reflection is needed, because every parameter must be present
 * and non-null. toJson writes both fields in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CurrencyAmountInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyAmountInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "currency")

    private val amountAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "currency")

    /**
     * The capacity 40 is the exact output length: 21 characters of prefix, 18 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CurrencyAmountInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrencyAmountInfo {
        var amount: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, while a missing key fails
                    // only after endObject with missingProperty.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                1 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run after the whole object is read, so a missing amount is reported even if
        // currency came first; if both are missing, amount is reported first.
        return CurrencyAmountInfo(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    /**
     * Null input throws, as the message says; wrapping the adapter in nullSafe lets callers write
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: CurrencyAmountInfo?) {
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
}
