/*
 * Reads and writes GifSearchResultInfo JSON objects with Moshi. fromJson matches the four known
 * names by their index in the options table and skips any other key. It reads both string fields
 * through one shared String adapter and both sizes through one Int adapter. Every field is
 * required: a JSON null throws unexpectedNull as soon as it is read, and a key never seen throws
 * missingProperty after the object ends. toJson writes the four fields in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GifSearchResultInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GifSearchResultInfo>() {
    /**
     * The order here must match the when branches, because selectName returns 0 for "id" through 3
     * for "gifMediaId", and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "width", "height", "gifMediaId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

    override fun fromJson(reader: JsonReader): GifSearchResultInfo {
        // These locals stay null until their key is read, so a null after the loop means the key
        // was missing.
        var id: String? = null
        var width: Int? = null
        var height: Int? = null
        var gifMediaId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each occurrence overwrites the previous one, so the last value
                // wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                3 -> gifMediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gifMediaId", "gifMediaId",
                        reader)
            }
        }
        reader.endObject()
        // The arguments are checked in order. For example, {"id":"a","width":1,"height":2} fails
        // only at gifMediaId, and an object missing both id and width reports only id.
        return GifSearchResultInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                gifMediaId = gifMediaId ?: throw Util.missingProperty("gifMediaId", "gifMediaId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GifSearchResultInfo?) {
        // A null value cannot be written as an object here; only a nullSafe wrapper lets null
        // through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("gifMediaId")
        stringAdapter.toJson(writer, value_.gifMediaId)
        writer.endObject()
    }

    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(").append("GifSearchResultInfo").append(')')
    }
}
