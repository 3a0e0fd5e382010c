/*
 * Converts UnloadMoneyRequestInfo to and from a JSON object with the keys amount, currency and
 * iban, using Moshi. fromJson gathers the keys in any order into nullable locals and builds the
 * object only after the closing brace. toJson writes the three keys in a fixed order. Both
 * directions use nested adapters that are looked up once when the adapter is constructed.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("ClassName")
internal class UnloadMoneyRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnloadMoneyRequestInfo>() {
    /**
     * selectName returns a key's position in this list, so the when branches depend on this order:
     * amount is 0, currency is 1 and iban is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "iban")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
        "amount")

    /**
     * currency and iban share this String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): UnloadMoneyRequestInfo {
        reader.beginObject()

        var amount: BigDecimal? = null
        var currency: String? = null
        var iban: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, naming the key, rather than leaving the field
                    // unset.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
                        reader)
                }
                2 -> {
                    iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A key outside the list gives -1, and skipping both its name and its value
                    // lets the reader move past extra fields.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws. A repeated
        // key keeps its last value.
        return UnloadMoneyRequestInfo(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            iban = iban ?: throw Util.missingProperty("iban", "iban", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnloadMoneyRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact label length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UnloadMoneyRequestInfo").append(')')
    }
}
