/*
 * Converts BnplProductInfo to and from a JSON object whose only required key is code. The string
 * itself is handled by a String adapter taken from Moshi once.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BnplProductInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BnplProductInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): BnplProductInfo = reader.run {
        var code: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A null code value is rejected here rather than stored, so the local is non-null
                // whenever it has been set.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // If code is still null at this point, the key was absent. For example, {"id": 3} has its
        // unknown key skipped and then raises a missing-property error.
        BnplProductInfo(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BnplProductInfo?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output holds just the code key, whatever extra keys the input may have had.
        beginObject()
        name("code")
        stringAdapter.toJson(writer, value_.code)

        endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BnplProductInfo").append(')')
    }
}
