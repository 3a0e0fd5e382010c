/*
 * Maps a two-field JSON object to ObneVanSummaryInfo and back using Moshi's streaming API.
 * fromJson gathers firstName and lastName into nullable locals and ignores any other key. A JSON
 * null for either field throws as soon as it is read, and a field that never appeared throws after
 * the closing brace. toJson emits both keys in order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ObneVanSummaryInfo by hand, matching the JSON names declared on the data class.
 */
internal class ObneVanSummaryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ObneVanSummaryInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",  "lastName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")
    override fun fromJson(reader: JsonReader): ObneVanSummaryInfo {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is firstName and 1 is lastName, following options; -1 covers every other
            // key, whose name and value are both skipped.
            when (reader.selectName(this.options)) {
                0 -> firstName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                1 -> lastName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ObneVanSummaryInfo(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ObneVanSummaryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

    /**
     * The initial capacity of 40 is the exact length: 21 characters for the prefix, 18 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ObneVanSummaryInfo").append(')')
    }
}
