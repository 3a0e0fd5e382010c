/*
 * Reads and writes CloseAccountErrorResultInfo as a JSON object holding a decimal balance and an
 * integer day count, both required. fromJson matches member names by index against the options
 * table and sends each value to the adapter for its type. toJson writes accountBalance and then
 * closeAccountDaysToWait.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class CloseAccountErrorResultInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloseAccountErrorResultInfo>() {
    /**
     * Index 0 is accountBalance and 1 is closeAccountDaysToWait. The when branches in fromJson
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountBalance",
        "closeAccountDaysToWait")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi instance passed in must have one
     * registered. Otherwise this lookup fails when the adapter is constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "accountBalance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "closeAccountDaysToWait")

    override fun fromJson(reader: JsonReader): CloseAccountErrorResultInfo {
        var accountBalance: BigDecimal? = null
        var closeAccountDaysToWait: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each known value goes through its typed adapter, and a JSON null for either member
            // throws at once. Unknown names are skipped along with their values, and a repeated
            // name keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    accountBalance = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accountBalance", "accountBalance", reader)
                }
                1 -> {
                    closeAccountDaysToWait = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("closeAccountDaysToWait", "closeAccountDaysToWait",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with either local still null means the member was absent, so the
        // call throws with that property's name.
        return CloseAccountErrorResultInfo(
            accountBalance = accountBalance ?: throw Util.missingProperty("accountBalance",
                "accountBalance", reader),
            closeAccountDaysToWait = closeAccountDaysToWait ?: throw
                    Util.missingProperty("closeAccountDaysToWait", "closeAccountDaysToWait", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CloseAccountErrorResultInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountBalance")
        bigDecimalAdapter.toJson(writer, value_.accountBalance)
        writer.name("closeAccountDaysToWait")
        intAdapter.toJson(writer, value_.closeAccountDaysToWait)
        writer.endObject()
    }

    /**
     * The capacity is 49, which is 21 for the prefix, 27 for CloseAccountErrorResultInfo and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CloseAccountErrorResultInfo").append(')')
    }
}
