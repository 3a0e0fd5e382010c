/*
 * Reads and writes ServiceInfoResponseInfo as a JSON object with a single version string. A String
 * adapter is obtained from Moshi once in the constructor and is reused by both directions.
 * fromJson loops over the keys, skips any it does not know, and builds the object only after the
 * closing brace. toJson emits version unconditionally because the property is non-null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_VISIBILITY_MODIFIER", "RedundantVisibilityModifier", "RedundantModalityModifier",
    "RemoveRedundantBackticks", "ConvertSecondaryConstructorToPrimary",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments",
    "PropertyName")
public class ServiceInfoResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceInfoResponseInfo>() {
    /**
     * Only version is recognized, and every other key falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java,
            emptySet(), "version")

    /**
     * The buffer size 45 equals 21 prefix characters, plus 23 for ServiceInfoResponseInfo, plus 1
     * for the parenthesis.
     */
    public override fun toString(): kotlin.String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ServiceInfoResponseInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): ServiceInfoResponseInfo {
        var version: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"version":null} fails here at once, whereas a missing key only
                    // fails after the loop ends.
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps parsing tolerant of extra fields that a newer server may add.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw version, the elvis operator throws missingProperty with the
        // reader's path.
        return ServiceInfoResponseInfo(
                version =
                version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Non-null input is required; the thrown message points to nullSafe() for nullable writes.
     */
    public override fun toJson(writer: JsonWriter, value_: ServiceInfoResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
