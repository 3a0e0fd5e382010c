/*
 * Converts P2PGroupRequestMoneyResponseInfo to and from JSON with a UUID adapter and a list
 * adapter taken from the Moshi instance. fromJson collects both properties in one pass over the
 * object. It then calls the constructor directly, because neither property has a default, so no
 * bit mask or reflective constructor is needed. toJson writes both keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class P2PGroupRequestMoneyResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PGroupRequestMoneyResponseInfo>() {
    /**
     * Index 0 is groupUuid and 1 is p2pResponses, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupUuid", "p2pResponses")

    private val groupUuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java,
        emptySet(), "groupUuid")

    private val p2pResponsesAdapter: JsonAdapter<List<P2PRequestMoneyResponseInfo>> =
        moshi.adapter<List<P2PRequestMoneyResponseInfo>>(Types.newParameterizedType(List::class.java,
        P2PRequestMoneyResponseInfo::class.java), emptySet(), "p2pResponses")

    override fun fromJson(reader: JsonReader): P2PGroupRequestMoneyResponseInfo {
        var groupUuid: UUID? = null
        var p2pResponses: List<P2PRequestMoneyResponseInfo>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately; a missing key fails at construction via
                // missingProperty.
                0 -> groupUuid = groupUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupUuid",
                        "groupUuid", reader)
                1 -> p2pResponses = p2pResponsesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("p2pResponses", "p2pResponses", reader)
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return P2PGroupRequestMoneyResponseInfo(
            groupUuid = groupUuid ?: throw Util.missingProperty("groupUuid", "groupUuid", reader),
            p2pResponses = p2pResponses ?: throw Util.missingProperty("p2pResponses", "p2pResponses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: P2PGroupRequestMoneyResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("groupUuid")
        groupUuidAdapter.toJson(writer, value.groupUuid)

        writer.name("p2pResponses")
        p2pResponsesAdapter.toJson(writer, value.p2pResponses)

        writer.endObject()
    }

    /**
     * 54 = 21 prefix characters + 32 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("P2PGroupRequestMoneyResponseInfo").append(')')
    }
}
