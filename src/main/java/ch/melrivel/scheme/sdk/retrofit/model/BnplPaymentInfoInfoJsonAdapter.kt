/*
 * Converts BnplPaymentInfoInfo to and from a JSON object with two required keys,
 * requiresPersonalDataSubmission and products. The constructor gets a Boolean adapter and a
 * List<BnplProductInfo> adapter from the supplied Moshi once, and both directions reuse them.
 * fromJson matches each key against the options table and keeps values in locals. It builds the
 * object only after the closing brace. toJson writes the same two keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BnplPaymentInfoInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BnplPaymentInfoInfo>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is
     * requiresPersonalDataSubmission and 1 is products.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requiresPersonalDataSubmission", "products")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "requiresPersonalDataSubmission")
    private val listOfBnplProductInfoAdapter: JsonAdapter<List<BnplProductInfo>> =
        moshi.adapter<List<BnplProductInfo>>(Types.newParameterizedType(List::class.java,
        BnplProductInfo::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): BnplPaymentInfoInfo = reader.run {
        var requiresPersonalDataSubmission: Boolean? = null
        var products: List<BnplProductInfo>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key just overwrites the
                // earlier value.
                0 -> requiresPersonalDataSubmission = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requiresPersonalDataSubmission", "requiresPersonalDataSubmission", reader)
                1 -> products = listOfBnplProductInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error instead of using a default. For example, {"products": []} fails
        // on requiresPersonalDataSubmission.
        BnplPaymentInfoInfo(
            requiresPersonalDataSubmission = requiresPersonalDataSubmission ?: throw Util.missingProperty("requiresPersonalDataSubmission",
            "requiresPersonalDataSubmission", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BnplPaymentInfoInfo?): Unit = writer.run {
        // Null input is rejected here; wrapping this adapter with nullSafe() is the way to write a
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("requiresPersonalDataSubmission")
        booleanAdapter.toJson(writer, value_.requiresPersonalDataSubmission)

        name("products")
        listOfBnplProductInfoAdapter.toJson(writer, value_.products)

        endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BnplPaymentInfoInfo").append(')')
    }
}
