/*
 * Converts P2PRequestMoneyResponseInfo to and from a JSON object with four keys, handing each
 * value to a Moshi adapter obtained once when the adapter is constructed. fromJson matches each
 * key against a prebuilt name table and collects the values in nullable locals. It builds the
 * result only after the whole object has been read. toJson writes the same four keys in a fixed
 * order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class P2PRequestMoneyResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PRequestMoneyResponseInfo>() {

    /**
     * The position of each name is the index that selectName returns, and fromJson's when branches
     * match on that index; reordering these names without changing the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderUuid",
            "receiverMobileNumber",
            "orderState",
            "customerIsUnknownSendSMS")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
            "orderUuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "receiverMobileNumber")

    private val orderStateInfoAdapter: JsonAdapter<OrderStateInfo> =
            moshi.adapter<OrderStateInfo>(OrderStateInfo::class.java, emptySet(),
            "orderState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "customerIsUnknownSendSMS")

    override fun fromJson(reader: JsonReader): P2PRequestMoneyResponseInfo {
        var orderUuid: UUID? = null
        var receiverMobileNumber: String? = null
        var orderState: OrderStateInfo? = null
        var customerIsUnknownSendSMS: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the table gives -1 and is skipped with its value, so extra fields in
            // the JSON are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any known key fails at once with unexpectedNull; a
                // repeated key simply overwrites the earlier value.
                0 -> orderUuid = uuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderUuid", "orderUuid", reader)
                1 -> receiverMobileNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("receiverMobileNumber", "receiverMobileNumber",
                                reader)
                2 -> orderState = orderStateInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderState", "orderState", reader)
                3 -> customerIsUnknownSendSMS = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("customerIsUnknownSendSMS",
                                "customerIsUnknownSendSMS", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here with missingProperty;
        // for example, an object holding only orderUuid fails on receiverMobileNumber.
        return P2PRequestMoneyResponseInfo(
                orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
                receiverMobileNumber ?: throw Util.missingProperty("receiverMobileNumber",
                        "receiverMobileNumber", reader),
                orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
                customerIsUnknownSendSMS ?: throw Util.missingProperty("customerIsUnknownSendSMS",
                        "customerIsUnknownSendSMS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: P2PRequestMoneyResponseInfo?) {
        // Null is rejected rather than written as JSON null; nullSafe() is the route for writing
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("receiverMobileNumber")
        stringAdapter.toJson(writer, value.receiverMobileNumber)
        writer.name("orderState")
        orderStateInfoAdapter.toJson(writer, value.orderState)
        writer.name("customerIsUnknownSendSMS")
        booleanAdapter.toJson(writer, value.customerIsUnknownSendSMS)
        writer.endObject()
    }

    /**
     * The capacity of 49 is exactly the length of
     * "GeneratedJsonAdapter(P2PRequestMoneyResponseInfo)", so the builder never has to grow.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("P2PRequestMoneyResponseInfo").append(')') }
}
