/*
 * Converts CancelUofRegistrationStatusResponseInfo to and from JSON objects, handing each field's
 * value to a child adapter taken from the supplied Moshi at construction. Reading walks the
 * object's keys and matches them against a fixed name table. Matched values go into nullable
 * locals, and the data class is built only after the object closes, so key order in the input does
 * not matter. Writing emits both keys in a fixed order and refuses a null value.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

/**
 * ```
 * CancelUofRegistrationStatusResponseInfo(
 *   @Json(name = "orderState")
 *   val orderState: UofRegistrationOrderStateInfo,
 *   @Json(name = "orderUuid")
 *   val orderUuid: UUID
 * )
 * ```
 */
class CancelUofRegistrationStatusResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelUofRegistrationStatusResponseInfo>() {

    /**
     * Index order here must match the branches in fromJson: 0 is orderState and 1 is orderUuid,
     * while selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderState",
        "orderUuid"
    )

    /**
     * Both child adapters are resolved once in the constructor, so every read and write reuses the
     * same delegates.
     */
    private val orderStateAdapter: JsonAdapter<UofRegistrationOrderStateInfo> =
        moshi.adapter(UofRegistrationOrderStateInfo::class.java, emptySet(), "orderState")

    private val orderUuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    override fun fromJson(reader: JsonReader): CancelUofRegistrationStatusResponseInfo {
        var orderState: UofRegistrationOrderStateInfo? = null
        var orderUuid: UUID? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once rather than leaving the
                // local null, and a repeated key simply overwrites the earlier value.
                0 -> orderState = orderStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderState", "orderState", reader)
                1 -> orderUuid = orderUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid", "orderUuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name and its whole value are both consumed, including nested
                    // objects or arrays, so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and raises a missing-property error,
        // so an object holding only orderUuid fails on orderState.
        return CancelUofRegistrationStatusResponseInfo(
            orderState = orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
            orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelUofRegistrationStatusResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, orderState then orderUuid, with each value handed
        // to its child adapter.
        writer.beginObject()
        writer.name("orderState")
        orderStateAdapter.toJson(writer, value.orderState)
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value.orderUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelUofRegistrationStatusResponseInfo)"
}
