/*
 * Reads and writes CreateOrUpdateObneVanRequestInfo, whose one field goes through an ObneVanInfo
 * adapter obtained from Moshi at construction. fromJson scans every name in the object, keeps
 * obneVan and discards the rest, then builds the result once the object is closed.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the single required obneVan field; other names in the input are skipped.
 */
@Suppress("unused", "KDocMissingDocumentation")
internal class CreateOrUpdateObneVanRequestInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateOrUpdateObneVanRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "obneVan",
    )

    private val obneVanAdapter: JsonAdapter<ObneVanInfo> = moshi.adapter(
        ObneVanInfo::class.java,
        emptySet(),
        "obneVan",
    )

    override fun fromJson(reader: JsonReader): CreateOrUpdateObneVanRequestInfo {
        reader.beginObject()
        var obneVan: ObneVanInfo? = null
        while (reader.hasNext()) {
            // With a single entry in options, only obneVan yields 0 and every other name yields
            // -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null obneVan is rejected here, and a missing one is rejected after
                    // endObject, so the result always holds a non-null value.
                    obneVan = obneVanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "obneVan",
                        "obneVan",
                        reader,
                    )
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // Building after endObject lets obneVan appear anywhere among unknown names; if it appears
        // more than once, the last value read wins.
        return CreateOrUpdateObneVanRequestInfo(
            obneVan = obneVan ?: throw Util.missingProperty("obneVan", "obneVan", reader),
        )
    }

    /**
     * A non-null value always produces an object holding exactly the obneVan name.
     */
    override fun toJson(writer: JsonWriter, value_: CreateOrUpdateObneVanRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("obneVan")
        obneVanAdapter.toJson(writer, value_.obneVan)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is exactly the built length: 21 characters of prefix, 32 of class name and 1 closing
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("CreateOrUpdateObneVanRequestInfo").append(')')
        }
    }
}
