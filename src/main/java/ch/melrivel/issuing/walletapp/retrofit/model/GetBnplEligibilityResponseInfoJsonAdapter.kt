/*
 * Converts GetBnplEligibilityResponseInfo to and from a JSON object with one required boolean
 * member, "eligible". fromJson reads names in order, parses "eligible" through Moshi's Boolean
 * adapter, skips unknown names and builds the result after endObject. toJson writes the flag back
 * under the same name.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBnplEligibilityResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GetBnplEligibilityResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("eligible")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "eligible")

    override fun fromJson(reader: JsonReader): GetBnplEligibilityResponseInfo {
        reader.beginObject()
        // Nullable so that an absent member can be told apart from false.
        var eligible: Boolean? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately instead of being read as false.
                    eligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligible", "eligible", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an empty object {} leaves eligible null, so missingProperty is thrown here.
        return GetBnplEligibilityResponseInfo(
            eligible = eligible ?: throw Util.missingProperty("eligible", "eligible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBnplEligibilityResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.eligible)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetBnplEligibilityResponseInfo").append(')')
    }
}
