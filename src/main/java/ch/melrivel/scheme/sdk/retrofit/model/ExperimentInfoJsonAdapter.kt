/*
 * Converts experiment JSON objects to ExperimentInfo and back through Moshi. fromJson reads keys
 * in any order, sending the three text fields through one String adapter and the two dates through
 * an OffsetDateTime adapter. It builds the object only after the closing brace, when it can tell
 * which fields never appeared. All five fields are required, so no default mask or reflective
 * constructor is needed, and toJson writes the five keys in a fixed order that matches the option
 * list.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * Moshi type adapter for [ExperimentInfo] that handles the deserialization (JSON to
 * Object) and serialization (Object to JSON) routines.
 */
internal class ExperimentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "experimentName",
            "groupDescription",
            "startDate",
            "endDate",
            "configuration"
    )
    /**
     * Adapters are looked up once, when this adapter is built, so the Moshi passed in must already
     * provide one for OffsetDateTime or construction fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "experimentName")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    /**
     * Read and convert the JSON input to a [ExperimentInfo].
     */
    override fun fromJson(reader: JsonReader): ExperimentInfo {
        var experimentName: String? = null
        var groupDescription: String? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var configuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field fails at once with unexpectedNull, while a key that
                // never appears is caught after the loop with missingProperty; a repeated key
                // keeps its last value.
                0 -> experimentName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "experimentName", "experimentName", reader
                        )
                1 -> groupDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "groupDescription", "groupDescription", reader
                        )
                2 -> startDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                3 -> endDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                4 -> configuration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configuration", "configuration", reader)
                -1 -> {
                    // Keys outside the option list, for which selectName returns -1, are dropped
                    // together with their whole value, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when several are missing the error
        // names experimentName first.
        return ExperimentInfo(
                experimentName ?: throw Util.missingProperty(
                        "experimentName", "experimentName", reader
                ),
                groupDescription ?: throw Util.missingProperty(
                        "groupDescription", "groupDescription", reader
                ),
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                configuration ?: throw Util.missingProperty(
                        "configuration", "configuration", reader
                ),
        )
    }

    /** Write a Kotlin [ExperimentInfo] to the JSON writer. */
    override fun toJson(writer: JsonWriter, value: ExperimentInfo?) {
        // Null is rejected rather than written; callers that need null support wrap the adapter
        // with nullSafe, as the message says.
        when (value) {
            null -> throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

            else -> {
            }
        }
        writer.beginObject()
        writer.name("experimentName")
        stringAdapter.toJson(writer, value.experimentName)
        writer.name("groupDescription")
        stringAdapter.toJson(writer, value.groupDescription)
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("configuration")
        stringAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    /** Returns the name of this [JsonAdapter]. */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("ExperimentInfo").append(')').toString()
}
