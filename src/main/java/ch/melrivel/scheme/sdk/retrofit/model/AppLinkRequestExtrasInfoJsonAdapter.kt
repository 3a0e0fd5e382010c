/*
 * Reads and writes AppLinkRequestExtrasInfo as a JSON object with one required string member
 * "code", using a Moshi string adapter. fromJson scans each key, keeps "code", and skips every
 * other key. The model is built only after endObject, so a missing "code" is reported once the
 * whole object has been read.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppLinkRequestExtrasInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppLinkRequestExtrasInfo>() {
    private val options = JsonReader.Options.of("code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): AppLinkRequestExtrasInfo {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once. An absent key is caught after the loop, and when the
                // key repeats, the last value wins.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // -1 means the name matched no option, so both name and value are skipped to
                    // keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppLinkRequestExtrasInfo(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AppLinkRequestExtrasInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppLinkRequestExtrasInfo"})"
}
