/*
 * Moshi adapter between LanguageChangeRequestInfo and a JSON object with one required string key.
 * fromJson skips unknown keys and fails when the key is absent or explicitly null; toJson writes
 * the single key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageChangeRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageChangeRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "language")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LanguageChangeRequestInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LanguageChangeRequestInfo {
        var language: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once with unexpectedNull; if the key
                    // repeats, the last value wins.
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // language is still null here only when the key never appeared, so missingProperty reports
        // an absent field rather than a null one.
        return LanguageChangeRequestInfo(
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LanguageChangeRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }
}
