/*
 * Reads and writes MobileNumberTANVerificationRequestInfo as a JSON object whose single required
 * key is tan, and hands the string value to a Moshi String adapter. Unknown keys are skipped while
 * reading; a null or missing tan makes the read fail, and toJson rejects a null object.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MobileNumberTANVerificationRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileNumberTANVerificationRequestInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tan"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tan")

    override fun toString(): String =
            "GeneratedJsonAdapter(MobileNumberTANVerificationRequestInfo)"

    override fun fromJson(reader: JsonReader): MobileNumberTANVerificationRequestInfo? {
        reader.beginObject()
        var tan: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for tan throws at once and is never stored.
                    tan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tan",
                            "tan", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // tan can only be null here if the key never appeared, which throws a missing-property
        // error naming tan.
        return MobileNumberTANVerificationRequestInfo(
            tan = tan ?: throw Util.missingProperty("tan", "tan", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberTANVerificationRequestInfo?) {
        // Null objects must be handled by wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tan")
        stringAdapter.toJson(writer, value_.tan)
        writer.endObject()
    }
}
