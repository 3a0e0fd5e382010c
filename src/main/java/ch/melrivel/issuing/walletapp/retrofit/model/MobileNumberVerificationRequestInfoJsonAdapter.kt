/*
 * Converts MobileNumberVerificationRequestInfo to and from a JSON object with the optional key
 * mobileNumber. fromJson notes in a bit mask whether the key appeared. If it did, the value, null
 * included, goes to the plain constructor. If it did not, a default-argument constructor found by
 * reflection and cached in constructorRef applies the class default. toJson always writes the key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MobileNumberVerificationRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileNumberVerificationRequestInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobileNumber"
    )

    /**
     * Typed String? so a JSON null is accepted instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mobileNumber")

    @Volatile
    private var constructorRef:
            Constructor<MobileNumberVerificationRequestInfo>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(MobileNumberVerificationRequestInfo)"

    override fun fromJson(reader: JsonReader): MobileNumberVerificationRequestInfo? {
        reader.beginObject()
        var mobileNumber: String? = null
        // Bit 0 stands for mobileNumber; if it stays set, the key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    // Example: -1 and 0xfffffffe gives 0xfffffffe, which the check below matches.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return MobileNumberVerificationRequestInfo(
                mobileNumber = mobileNumber
            )
        } else {
            // Reached for an object with no mobileNumber key, such as {}; mask0 stays -1, and the
            // trailing null fills the marker parameter.
            val localConstructor = constructorRef ?:
                MobileNumberVerificationRequestInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                mobileNumber,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberVerificationRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }
}
