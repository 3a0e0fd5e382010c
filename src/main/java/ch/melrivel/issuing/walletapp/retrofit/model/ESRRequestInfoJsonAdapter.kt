/*
 * Converts ESRRequestInfo to and from a JSON object with one required string key, email. fromJson
 * walks the object's keys, keeps the last email it sees and skips every other key, and toJson
 * writes the single key back. Both methods reuse one String adapter, which is fetched from the
 * Moshi instance when the adapter is built.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ESRRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ESRRequestInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ESRRequestInfo {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for email, or -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated email key overwrites the
                    // earlier value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If email never appeared, it is still null here and fails with a missing-property error
        // that names the key.
        return ESRRequestInfo(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ESRRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ESRRequestInfo" + ')'
    }
}
