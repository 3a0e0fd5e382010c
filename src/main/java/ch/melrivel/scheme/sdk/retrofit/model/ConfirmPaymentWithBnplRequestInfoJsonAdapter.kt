/*
 * Converts ConfirmPaymentWithBnplRequestInfo to and from a JSON object with the keys
 * paymentConfirmation and bnplProductCode. The constructor gets one delegate adapter per property
 * from the given Moshi instance. fromJson walks the object and sends each key, by its index in
 * options, to its delegate. It builds the value only after the loop, while toJson writes both keys
 * in a fixed order. Both properties are required and non-null in both directions.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ConfirmPaymentWithBnplRequestInfo].
 */
public class ConfirmPaymentWithBnplRequestInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPaymentWithBnplRequestInfo>() {
    /**
     * Indexes here must match the when branches in fromJson: 0 is paymentConfirmation and 1 is
     * bnplProductCode, so reordering these names alone would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentConfirmation",
        "bnplProductCode",
    )

    private val paymentConfirmationAdapter: JsonAdapter<PaymentConfirmationInfo> =
        moshi.adapter<PaymentConfirmationInfo>(
            PaymentConfirmationInfo::class.java,
            emptySet(),
            "paymentConfirmation",
        )

    private val bnplProductCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "bnplProductCode",
    )

    override fun fromJson(reader: JsonReader): ConfirmPaymentWithBnplRequestInfo {
        // Null here means the key has not been seen yet, so a null left after the loop is reported
        // as a missing property rather than as a null value.
        var paymentConfirmation: PaymentConfirmationInfo? = null
        var bnplProductCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key throws at once through unexpectedNull, and if the key
                // appears twice, the later value replaces the earlier one.
                0 -> paymentConfirmation = paymentConfirmationAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "paymentConfirmation",
                    "paymentConfirmation",
                    reader,
                )
                1 -> bnplProductCode = bnplProductCodeAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("bnplProductCode", "bnplProductCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // an extra entry such as "x":1 is ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, and missingProperty throws with
        // the key and the reader's path.
        return ConfirmPaymentWithBnplRequestInfo(
            paymentConfirmation = paymentConfirmation ?: throw Util.missingProperty(
                "paymentConfirmation",
                "paymentConfirmation",
                reader,
            ),
            bnplProductCode = bnplProductCode ?: throw Util.missingProperty(
                "bnplProductCode",
                "bnplProductCode",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentWithBnplRequestInfo?) {
        if (value == null) {
            // Null is rejected instead of being written as JSON null, so callers needing nullable
            // output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentConfirmation")
        paymentConfirmationAdapter.toJson(writer, value.paymentConfirmation)
        writer.name("bnplProductCode")
        bnplProductCodeAdapter.toJson(writer, value.bnplProductCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("ConfirmPaymentWithBnplRequestInfo").append(')')
        }
}
