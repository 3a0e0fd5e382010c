/*
 * Converts ConfirmPaymentWithBnplResponseInfo to and from a JSON object with the keys
 * paymentConfirmation, paymentDetails and bnplProduct. Each property has its own delegate adapter,
 * resolved once from Moshi at construction and reused on every call. fromJson matches each key by
 * index, decodes it through its delegate, skips unknown keys, and builds the result after the
 * object closes. toJson writes the three keys in the same fixed order. Every property is required,
 * so a null or absent key fails decoding.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ConfirmPaymentWithBnplResponseInfo].
 */
public class ConfirmPaymentWithBnplResponseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPaymentWithBnplResponseInfo>() {
    /**
     * The position of each name is the index selectName returns: paymentConfirmation is 0,
     * paymentDetails is 1 and bnplProduct is 2, which the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentConfirmation",
        "paymentDetails",
        "bnplProduct",
    )

    private val paymentConfirmationAdapter: JsonAdapter<ConfirmPaymentConfirmationResponseInfo> =
        moshi.adapter(
            ConfirmPaymentConfirmationResponseInfo::class.java,
            emptySet(),
            "paymentConfirmation",
        )

    private val paymentDetailsAdapter: JsonAdapter<PaymentInformationResponseInfo> =
        moshi.adapter(
            PaymentInformationResponseInfo::class.java,
            emptySet(),
            "paymentDetails",
        )

    private val bnplProductAdapter: JsonAdapter<BnplProductInfo> = moshi.adapter(
        BnplProductInfo::class.java,
        emptySet(),
        "bnplProduct",
    )

    override fun fromJson(reader: JsonReader): ConfirmPaymentWithBnplResponseInfo {
        // All three start as null meaning unseen, which lets the return step tell an absent key
        // (missingProperty) apart from an explicit JSON null (unexpectedNull, thrown inside the
        // loop).
        var paymentConfirmation: ConfirmPaymentConfirmationResponseInfo? = null
        var paymentDetails: PaymentInformationResponseInfo? = null
        var bnplProduct: BnplProductInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch decodes the nested object with its own delegate, and a repeated key
                // simply overwrites the earlier value.
                0 -> paymentConfirmation = paymentConfirmationAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "paymentConfirmation",
                    "paymentConfirmation",
                    reader,
                )
                1 -> paymentDetails = paymentDetailsAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "paymentDetails",
                    "paymentDetails",
                    reader,
                )
                2 -> bnplProduct = bnplProductAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("bnplProduct", "bnplProduct", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor argument order, so if both paymentDetails and bnplProduct are
        // absent, the exception names paymentDetails first.
        return ConfirmPaymentWithBnplResponseInfo(
            paymentConfirmation = paymentConfirmation ?: throw Util.missingProperty(
                "paymentConfirmation",
                "paymentConfirmation",
                reader,
            ),
            paymentDetails = paymentDetails ?: throw Util.missingProperty(
                "paymentDetails",
                "paymentDetails",
                reader,
            ),
            bnplProduct = bnplProduct ?: throw Util.missingProperty(
                "bnplProduct",
                "bnplProduct",
                reader,
            ),
        )
    }

    /**
     * Key order in the output is fixed by these calls, not by the order the keys were read in, and
     * each nested value is written by its delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: ConfirmPaymentWithBnplResponseInfo?) {
        if (value == null) {
            // Writing a null top-level value is refused, and nullable output needs this adapter
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentConfirmation")
        paymentConfirmationAdapter.toJson(writer, value.paymentConfirmation)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value.paymentDetails)
        writer.name("bnplProduct")
        bnplProductAdapter.toJson(writer, value.bnplProduct)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("ConfirmPaymentWithBnplResponseInfo").append(')')
        }
}
