/*
 * Reads and writes FindIdentificationSetRegistrationResponseInfo as a JSON object whose single
 * "uuid" member is required and non-null. fromJson walks the object's names, parses "uuid" through
 * Moshi's UUID adapter, skips any other name, and only then builds the instance. toJson writes the
 * member back under the same name.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class FindIdentificationSetRegistrationResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FindIdentificationSetRegistrationResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): FindIdentificationSetRegistrationResponseInfo {
        reader.beginObject()
        var uuid: UUID? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "uuid" fails here with unexpectedNull, before the
                    // rest of the object is read.
                    uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A uuid still null after the loop means the member was absent, which is reported as
        // missingProperty; if "uuid" appears twice, the last value wins.
        return FindIdentificationSetRegistrationResponseInfo(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FindIdentificationSetRegistrationResponseInfo?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("FindIdentificationSetRegistrationResponseInfo").append(')')
    }
}
