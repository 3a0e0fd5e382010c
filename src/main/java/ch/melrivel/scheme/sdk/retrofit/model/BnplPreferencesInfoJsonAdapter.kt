/*
 * Reads and writes BnplPreferencesInfo as a JSON object with one required Boolean key, enabled.
 * The work goes through a Boolean adapter taken from Moshi at construction.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BnplPreferencesInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BnplPreferencesInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): BnplPreferencesInfo = reader.run {
        var enabled: Boolean? = null
        beginObject()
        while (hasNext()) {
            // selectName returns 0 for enabled and -1 for any other key. For -1 both the name and
            // the value are skipped, so extra fields are tolerated.
            when (selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The flag has no default, so both {} and {"enabled": null} fail rather than yielding
        // false: the first fails here, the second in the branch above.
        BnplPreferencesInfo(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BnplPreferencesInfo?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        endObject()
    }

    /**
     * Returns a fixed label that names the model type; the capacity argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BnplPreferencesInfo").append(')')
    }
}
