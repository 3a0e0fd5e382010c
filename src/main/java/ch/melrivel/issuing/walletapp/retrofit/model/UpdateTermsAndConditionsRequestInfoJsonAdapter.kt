/*
 * Moshi adapter for UpdateTermsAndConditionsRequestInfo, a JSON object with one required integer
 * key, agbVersion. Reading skips any other key and throws if agbVersion is absent or null. Writing
 * emits only that key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class UpdateTermsAndConditionsRequestInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateTermsAndConditionsRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agbVersion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "agbVersion")

    override fun fromJson(reader: JsonReader): UpdateTermsAndConditionsRequestInfo {
        reader.beginObject()

        // Stays null until the key is read. This lets the final check tell a missing key apart
        // from any real value, including 0.
        var agbVersion: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agbVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agbVersion", "agbVersion",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // hasNext call.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If agbVersion appears more than once, the last value read is used.
        return UpdateTermsAndConditionsRequestInfo(
            agbVersion = agbVersion ?: throw Util.missingProperty("agbVersion", "agbVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTermsAndConditionsRequestInfo?) {
        // A null value throws here. Wrapping the adapter with nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agbVersion")
        intAdapter.toJson(writer, value_.agbVersion)
        writer.endObject()
    }

    /**
     * 57 is 21 + 35 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateTermsAndConditionsRequestInfo").append(')')
    }
}
