/*
 * Reads and writes SubmitBnplPersonalDataRequestInfo as JSON with Moshi. fromJson skips unknown
 * keys and demands a non-null email. toJson writes the single email key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitBnplPersonalDataRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitBnplPersonalDataRequestInfo>() {

    private val options = JsonReader.Options.of("email")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): SubmitBnplPersonalDataRequestInfo {
        var email: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for email fails here with unexpectedNull.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    // Keys other than email are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without an email key fails here with missingProperty, which is separate from the
        // explicit-null failure above.
        return SubmitBnplPersonalDataRequestInfo(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitBnplPersonalDataRequestInfo?) {
        // Null values are rejected; wrapping with nullSafe is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
    override fun toString(): kotlin.String {
        // 55 is the exact length: 21 for the prefix, 33 for the class name and 1 for the closing
        // parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("SubmitBnplPersonalDataRequestInfo").append(')')
        }
    }
}
