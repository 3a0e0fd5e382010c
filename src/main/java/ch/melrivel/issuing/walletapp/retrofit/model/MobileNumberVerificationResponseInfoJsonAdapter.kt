/*
 * Converts a JSON object with orderUuid, remainingRetries and mobileNumber into a
 * MobileNumberVerificationResponseInfo and back. Each field goes through its own adapter, taken
 * from the Moshi instance when the adapter is built. When reading, the three nullable locals are
 * filled with the keys in any order, and the object is built only after the whole JSON object has
 * been read. When writing, the keys are always emitted in the same fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class MobileNumberVerificationResponseInfoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MobileNumberVerificationResponseInfo>() {
    /**
     * The indices 0, 1 and 2 that selectName returns map to these names in this order, so
     * reordering the list would desynchronise the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderUuid", "remainingRetries",
        "mobileNumber")

    private val orderUuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
        "orderUuid")

    private val remainingRetriesAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "remainingRetries")

    private val mobileNumberAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): MobileNumberVerificationResponseInfo {
        var orderUuid: UUID? = null
        var remainingRetries: Int? = null
        var mobileNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. If a key repeats, it
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. This is reported as a
                // different error from a key that is absent, which is caught later with
                // missingProperty.
                0 -> orderUuid = orderUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid", "orderUuid",
                    reader)
                1 ->  remainingRetries = remainingRetriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("remainingRetries", "remainingRetries",
                        reader)
                2 ->
                    mobileNumber = mobileNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. For example, {"orderUuid":…,"mobileNumber":"x"}
        // parses fully and then throws missingProperty for remainingRetries.
        return MobileNumberVerificationResponseInfo(
            orderUuid = orderUuid  ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
            remainingRetries = remainingRetries ?: throw Util.missingProperty("remainingRetries", "remainingRetries", reader),
            mobileNumber = mobileNumber  ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MobileNumberVerificationResponseInfo?) {
        // A null value cannot be written as an object, so callers that need nullable output must
        // wrap this adapter as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value.orderUuid)
        writer.name("remainingRetries")
        remainingRetriesAdapter.toJson(writer, value.remainingRetries)
        writer.name("mobileNumber")
        mobileNumberAdapter.toJson(writer, value.mobileNumber)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "MobileNumberVerificationResponseInfo" + ')'
}
