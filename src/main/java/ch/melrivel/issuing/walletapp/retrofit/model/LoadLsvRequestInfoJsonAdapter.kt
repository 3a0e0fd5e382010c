/*
 * Moshi adapter between LoadLsvRequestInfo and a JSON object with the required keys amount and
 * currency. fromJson reads the keys in any order and skips unknown ones. A null value throws at
 * once, and a key that is still missing after endObject throws when the object is built. toJson
 * writes amount first, then currency.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class LoadLsvRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadLsvRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "currency"
    )

    /**
     * Looked up once, when the adapter is created, from the Moshi instance passed in; BigDecimal
     * has no built-in Moshi adapter, so one must be registered there.
     */
    private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LoadLsvRequestInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LoadLsvRequestInfo {
        var amount: java.math.BigDecimal? = null
        var currency: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for amount or currency throws unexpectedNull here, which differs
                    // from the missingProperty error for an absent key.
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
        // Example: {"amount": 10} leaves currency null after the loop, so building the object
        // throws missingProperty for currency.
        return LoadLsvRequestInfo(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoadLsvRequestInfo?) {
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
