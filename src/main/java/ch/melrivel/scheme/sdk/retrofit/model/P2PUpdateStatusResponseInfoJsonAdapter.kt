/*
 * Converts P2PUpdateStatusResponseInfo to and from a one-key JSON object. fromJson reads orderUuid
 * through the UUID adapter that the given Moshi supplies and skips unknown keys. It builds the
 * result only after the object closes, and fails if the key was absent or null. toJson writes the
 * single key back.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class P2PUpdateStatusResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PUpdateStatusResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderUuid")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
        "orderUuid")

    override fun fromJson(reader: JsonReader): P2PUpdateStatusResponseInfo? {
        var orderUuid: UUID? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately, while a missing key fails later, at
                    // construction.
                    orderUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid",
                            "orderUuid", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return P2PUpdateStatusResponseInfo(
                orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid",
                        reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; wrap with nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: P2PUpdateStatusResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length: 21 characters of the prefix, 27 of the class name and 1 for the
        // closing parenthesis.
        return (StringBuilder(49)).append("GeneratedJsonAdapter(").append("P2PUpdateStatusResponseInfo").append(')').toString()
    }
}
