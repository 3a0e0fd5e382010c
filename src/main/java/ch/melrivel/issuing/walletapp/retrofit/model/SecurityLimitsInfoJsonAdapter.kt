/*
 * Converts SecurityLimitsInfo to and from a two-key JSON object with Moshi. fromJson reads keys in
 * any order and skips unknown ones. It rejects explicit nulls as soon as they are read and absent
 * keys once the object ends. It then calls the constructor directly, since neither property has a
 * default and no mask is needed. toJson writes both keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class SecurityLimitsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SecurityLimitsInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmLimitAmount",
            "limitsCurrency")

    /**
     * The Moshi instance must supply a BigDecimal adapter; this lookup happens once, when this
     * adapter is built, not on each read.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "confirmLimitAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "limitsCurrency")

    override fun fromJson(reader: JsonReader): SecurityLimitsInfo {
        var localConfirmLimitAmount: BigDecimal? = null
        var localLimitsCurrency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite, so the last value for a name is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localConfirmLimitAmount = bigDecimalAdapter.fromJson(reader)
                    if (localConfirmLimitAmount == null) {
                        throw Util.unexpectedNull("confirmLimitAmount", "confirmLimitAmount", reader)
                    }
                }
                1 -> {
                    localLimitsCurrency = stringAdapter.fromJson(reader)
                    if (localLimitsCurrency == null) {
                        throw Util.unexpectedNull("limitsCurrency", "limitsCurrency", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so an absent key is reported as missing
        // rather than as an unexpected null.
        if (localConfirmLimitAmount == null) {
            throw Util.missingProperty("confirmLimitAmount", "confirmLimitAmount", reader)
        }
        if (localLimitsCurrency == null) {
            throw Util.missingProperty("limitsCurrency", "limitsCurrency", reader)
        }
        return SecurityLimitsInfo(
            confirmLimitAmount = localConfirmLimitAmount,
            limitsCurrency = localLimitsCurrency
        )
    }

    override fun toJson(writer: JsonWriter, value: SecurityLimitsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmLimitAmount")
        bigDecimalAdapter.toJson(writer, value.confirmLimitAmount)
        writer.name("limitsCurrency")
        stringAdapter.toJson(writer, value.limitsCurrency)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the text exactly: 21 prefix characters, 18 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SecurityLimitsInfo").append(')')
    }
}
