/*
 * Reads and writes AppLinkResponseExtrasInfo as a JSON object with one required member "status",
 * whose value is handled by the adapter Moshi provides for AppLinkResultInfo. fromJson skips any
 * unknown key and builds the model only after endObject. toJson writes just that key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppLinkResponseExtrasInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppLinkResponseExtrasInfo>() {
    private val options = JsonReader.Options.of("status")

    private val statusAdapter = moshi.adapter<AppLinkResultInfo>(AppLinkResultInfo::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): AppLinkResponseExtrasInfo {
        var status: AppLinkResultInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is an error here, and a repeated key keeps the last value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // An unknown key needs both skipName and skipValue so that hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppLinkResponseExtrasInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AppLinkResponseExtrasInfo?) {
        // The adapter handles only non-null values; wrapping it with nullSafe() lets callers write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppLinkResponseExtrasInfo"})"
}
