/*
 * Converts between a JSON object and GetIBANTopUpDetailsResponseInfo with Moshi's streaming reader
 * and writer. fromJson matches each key against a prebuilt name table and reads every value
 * through one shared String adapter. It builds the result only after the object closes, and all
 * three properties are required and non-null. toJson writes the same three keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetIBANTopUpDetailsResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetIBANTopUpDetailsResponseInfo>() {
    /**
     * Order matters here. selectName returns the key's position (0, 1 or 2), which the when
     * branches in fromJson rely on, or -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("recipientIban", "reference", "recipientAddress")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "recipientIban")

    override fun fromJson(reader: JsonReader): GetIBANTopUpDetailsResponseInfo {
        var recipientIban: String? = null
        var reference: String? = null
        var recipientAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull. If a key repeats, the
                // last value wins.
                0 -> recipientIban = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recipientIban", "recipientIban", reader)
                1 -> reference = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("reference", "reference", reader)
                2 -> recipientAddress = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recipientAddress", "recipientAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails with
        // missingProperty naming that field.
        return GetIBANTopUpDetailsResponseInfo(
                recipientIban = recipientIban ?: throw Util.missingProperty("recipientIban",
                        "recipientIban", reader),
                reference = reference ?: throw Util.missingProperty("reference", "reference",
                        reader),
                recipientAddress = recipientAddress ?: throw Util.missingProperty("recipientAddress",
                        "recipientAddress", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null, so callers must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GetIBANTopUpDetailsResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("recipientIban")
        stringAdapter.toJson(writer, value_.recipientIban)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("recipientAddress")
        stringAdapter.toJson(writer, value_.recipientAddress)
        writer.endObject()
    }

    /**
     * 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("GetIBANTopUpDetailsResponseInfo")
        append(')')
    }
}
