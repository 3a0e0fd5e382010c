/*
 * Converts GifSearchResultsResponseInfo to and from JSON with Moshi. The results array goes
 * through a list adapter that Moshi builds for GifSearchResultInfo elements, so each entry is
 * parsed by that element type's adapter. next goes through the String adapter. Both keys are
 * required, unknown keys are skipped, and toJson writes results before next.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GifSearchResultsResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GifSearchResultsResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results", "next")

    /**
     * List::class.java alone loses the element type to erasure. The parameterized type lets Moshi
     * choose the element adapter.
     */
    private val listOfGifSearchResultInfoAdapter: JsonAdapter<List<GifSearchResultInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, GifSearchResultInfo::class.java), emptySet(), "results")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): GifSearchResultsResponseInfo {
        var results: List<GifSearchResultInfo>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted here; only a JSON null for results throws.
                0 -> results = listOfGifSearchResultInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                    "results", reader)
                1 -> next = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
            }
        }
        reader.endObject()
        // Each missing key throws only after the whole object has been consumed, and results is
        // checked before next.
        return GifSearchResultsResponseInfo(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                next = next ?: throw Util.missingProperty("next", "next", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GifSearchResultsResponseInfo?) {
        // Writing a null value throws, so callers must wrap this adapter in nullSafe to allow
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfGifSearchResultInfoAdapter.toJson(writer, value_.results)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString() = buildString(50) {
        append("GeneratedJsonAdapter(").append("GifSearchResultsResponseInfo").append(')')
    }
}
