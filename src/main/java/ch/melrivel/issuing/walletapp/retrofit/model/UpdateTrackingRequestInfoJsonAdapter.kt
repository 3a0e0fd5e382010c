/*
 * Converts UpdateTrackingRequestInfo to and from a JSON object with the single key
 * trackingEnabled, and hands the nested value to the adapter Moshi resolves for
 * TrackingEnabledInfo. fromJson reads keys until the object ends, keeps the last trackingEnabled
 * it sees, skips all other keys, and only then builds the result. A null or absent trackingEnabled
 * ends the read with an exception.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTrackingRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTrackingRequestInfo>() {
    /**
     * Position 0 in this list is the case 0 branch in fromJson, so a new key must be appended here
     * together with a branch of matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackingEnabled")
    private val nullableTrackingEnabledInfoAdapter: JsonAdapter<TrackingEnabledInfo> =
        moshi.adapter<TrackingEnabledInfo>(TrackingEnabledInfo::class.java, emptySet(),
            "trackingEnabled")

    override fun fromJson(reader: JsonReader): UpdateTrackingRequestInfo {
        var trackingEnabled: TrackingEnabledInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trackingEnabled = nullableTrackingEnabledInfoAdapter.fromJson(reader)
                    if (trackingEnabled == null) {
                        throw Util.unexpectedNull("trackingEnabled", "trackingEnabled", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after the skipped name must also be consumed, or the next
                    // selectName would meet it where a key is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateTrackingRequestInfo(
            trackingEnabled = trackingEnabled ?: throw Util.missingProperty(
                "trackingEnabled", "trackingEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTrackingRequestInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingEnabled")
        nullableTrackingEnabledInfoAdapter.toJson(writer, value_.trackingEnabled)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateTrackingRequestInfo")
            .append(')')
    }
}
