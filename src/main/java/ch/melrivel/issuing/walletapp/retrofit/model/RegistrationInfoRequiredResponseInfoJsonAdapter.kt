/*
 * Reads and writes RegistrationInfoRequiredResponseInfo with Moshi and passes the list itself to a
 * list adapter. fromJson accepts only a non-null registrationInfoRequired: an explicit JSON null
 * fails at once, a missing key fails after the object ends, and unknown keys are skipped. toJson
 * writes the single key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RegistrationInfoRequiredResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationInfoRequiredResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("registrationInfoRequired")

    /**
     * Built from a parameterized List type, so each element is decoded as a
     * RegistrationInformationTypeInfo constant.
     */
    private val listAdapter: JsonAdapter<List<RegistrationInformationTypeInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RegistrationInformationTypeInfo::class.java
        ),
        emptySet(),
        "registrationInfoRequired"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationInfoRequiredResponseInfo)"

    override fun fromJson(reader: JsonReader): RegistrationInfoRequiredResponseInfo {
        var registrationInfoRequired: List<RegistrationInformationTypeInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Fails at the null value itself, so the error location points at this key
                    // rather than at the end of the object.
                    registrationInfoRequired = listAdapter.fromJson(reader)
                    if (registrationInfoRequired == null) {
                        throw Util.unexpectedNull("registrationInfoRequired", "registrationInfoRequired", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Null here only when the key never appeared; for example, input {} gives a
        // missing-property error.
        return if (registrationInfoRequired == null) {
            throw Util.missingProperty("registrationInfoRequired", "registrationInfoRequired", reader)
        } else {
            RegistrationInfoRequiredResponseInfo(
                registrationInfoRequired
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegistrationInfoRequiredResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationInfoRequired")
        listAdapter.toJson(writer, value.registrationInfoRequired)
        writer.endObject()
    }
}
