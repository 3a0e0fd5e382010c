/*
 * Converts MobileNumberChangeRequestInfo to and from JSON holding a single mobileNumber key.
 * fromJson ignores unknown keys and keeps the last value when mobileNumber repeats. It records
 * presence in bit 0 of mask0 and builds directly when the key was seen, else via a cached
 * reflective defaults constructor. toJson rejects a null value and writes mobileNumber on every
 * call.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileNumberChangeRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileNumberChangeRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileNumber")

    /**
     * 51 is the exact result length: a 21-character prefix, the 29-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MobileNumberChangeRequestInfo").append(')') }

    /**
     * Filled by the first reflective build and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<MobileNumberChangeRequestInfo>? = null

    override fun fromJson(reader: JsonReader): MobileNumberChangeRequestInfo {
        var mobileNumber: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // mobileNumber
                    mobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With mobileNumber present, even as null, the mask is -2 and the plain constructor gets
        // the parsed value. When it is absent the mask stays -1, and the reflective call applies
        // the declared default, also null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MobileNumberChangeRequestInfo(
                    mobileNumber = mobileNumber
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                MobileNumberChangeRequestInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The mask selects which arguments take defaults, and the last null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    mobileNumber,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberChangeRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }
}
