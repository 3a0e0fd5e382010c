/*
 * Converts UpdateBnplPreferencesRequestInfo to and from a JSON object with a single key, handing
 * the nested value to Moshi's adapter for BnplPreferencesInfo. Reading matches names against a
 * prebuilt option table and skips unknown keys. It fails when the key is missing or its value is
 * null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateBnplPreferencesRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateBnplPreferencesRequestInfo>() {
    /**
     * selectName returns 0 for bnplPreferences and -1 for any other name, which is why fromJson
     * has only those two branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bnplPreferences")

    private val bnplPreferencesInfoAdapter: JsonAdapter<BnplPreferencesInfo> =
        moshi.adapter<BnplPreferencesInfo>(BnplPreferencesInfo::class.java, emptySet(), "bnplPreferences")

    override fun fromJson(reader: JsonReader): UpdateBnplPreferencesRequestInfo {
        var bnplPreferences: BnplPreferencesInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bnplPreferences =
                        bnplPreferencesInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bnplPreferences",
                            "bnplPreferences", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local at this point means the key never appeared, so missingProperty is thrown;
        // an explicit JSON null was already rejected inside the loop by unexpectedNull.
        return UpdateBnplPreferencesRequestInfo(
            bnplPreferences = bnplPreferences ?: throw Util.missingProperty("bnplPreferences", "bnplPreferences", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBnplPreferencesRequestInfo?) {
        // Null is rejected here instead of being written as JSON null, so callers that need
        // nullable output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bnplPreferences")
        bnplPreferencesInfoAdapter.toJson(writer, value.bnplPreferences)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UpdateBnplPreferencesRequestInfo").append(')')
    }
}
