/*
 * Reads and writes MobileNumberUpdateResponseInfo as a JSON object with one required key,
 * orderState, whose nested value goes to the adapter Moshi supplies for OrderStateInfo. Unknown
 * keys in the response are skipped, so extra fields do not break parsing. A null or absent
 * orderState makes fromJson throw.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MobileNumberUpdateResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileNumberUpdateResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderState"
    )

    /**
     * Resolved once at construction, so Moshi must be able to supply an OrderStateInfo adapter
     * when this adapter is created.
     */
    private val orderStateAdapter: JsonAdapter<OrderStateInfo> = moshi.adapter(OrderStateInfo::class.java,
            emptySet(), "orderState")

    override fun toString(): String =
            "GeneratedJsonAdapter(MobileNumberUpdateResponseInfo)"

    override fun fromJson(reader: JsonReader): MobileNumberUpdateResponseInfo? {
        reader.beginObject()
        var orderState: OrderStateInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present-but-null orderState throws an unexpected-null error here; a
                    // missing key is caught only after endObject.
                    orderState = orderStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderState", "orderState", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileNumberUpdateResponseInfo(
            orderState = orderState ?: throw Util.missingProperty("orderState", "orderState",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberUpdateResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderState")
        orderStateAdapter.toJson(writer, value_.orderState)
        writer.endObject()
    }
}
