/*
 * Converts JSON objects to and from P2PAcceptRequestMoneyResponseInfo for Moshi, using a UUID
 * adapter and an OrderStateInfo adapter obtained from the Moshi instance. Both properties are
 * required, so fromJson builds the object with its primary constructor and needs no bit mask or
 * reflective constructor. Unknown keys are skipped.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class P2PAcceptRequestMoneyResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<P2PAcceptRequestMoneyResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderUuid",
        "orderState"
    )

    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    private val orderStateInfoAdapter: JsonAdapter<OrderStateInfo> =
        moshi.adapter(OrderStateInfo::class.java, emptySet(), "orderState")

    override fun fromJson(reader: JsonReader): P2PAcceptRequestMoneyResponseInfo {
        var orderUuid: UUID? = null
        var orderState: OrderStateInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                // A JSON null fails here with unexpectedNull, and a key that never appears fails
                // after the loop with missingProperty. A repeated key keeps its last value.
                0 -> orderUuid = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderUuid", "orderUuid", reader)
                1 -> orderState = orderStateInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderState", "orderState", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so when both keys are missing the error names orderUuid.
        return P2PAcceptRequestMoneyResponseInfo(
            orderUuid = orderUuid ?: throw Util.missingProperty(
                "orderUuid", "orderUuid", reader
            ),
            orderState = orderState ?: throw Util.missingProperty(
                "orderState", "orderState", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: P2PAcceptRequestMoneyResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value_.orderUuid)
        writer.name("orderState")
        orderStateInfoAdapter.toJson(writer, value_.orderState)
        writer.endObject()
    }

    /**
     * Capacity 55 is exactly 21 prefix characters, the 33-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("P2PAcceptRequestMoneyResponseInfo")
        append(')')
    }
}
