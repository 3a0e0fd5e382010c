/*
 * Converts VerifyPhoneNumberRequestInfo to and from a JSON object with one string key, tan, using
 * the String adapter from Moshi. fromJson keeps the last tan it sees, skips other keys, and throws
 * when tan is null or absent. toJson writes the key back and refuses a null value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPhoneNumberRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyPhoneNumberRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tan")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tan")

    override fun fromJson(reader: JsonReader): VerifyPhoneNumberRequestInfo {
        var tan: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tan = stringAdapter.fromJson(reader)
                    if (tan == null) {
                        throw Util.unexpectedNull("tan", "tan", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the unknown key's value to be read as the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This missing check runs after endObject, so an object without tan is read to its end
        // before it fails.
        return VerifyPhoneNumberRequestInfo(
            tan = tan ?: throw Util.missingProperty("tan", "tan", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPhoneNumberRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tan")
        stringAdapter.toJson(writer, value_.tan)
        writer.endObject()
    }

    /**
     * Capacity 50 covers a 21-character prefix, a 28-character type name and one parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("VerifyPhoneNumberRequestInfo").append(')')
    }
}
