/*
 * Converts LsvResendRequestInfo to and from a JSON object whose only known key is email, skipping
 * any other key. fromJson tracks in a one-bit mask whether email appeared. It calls the
 * constructor directly when it did, and otherwise a reflectively found defaults constructor cached
 * in constructorRef. toJson always writes the email key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LsvResendRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LsvResendRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LsvResendRequestInfo").append(')') }

    @Volatile
    private var constructorRef: Constructor<LsvResendRequestInfo>? = null

    override fun fromJson(reader: JsonReader): LsvResendRequestInfo {
        var email: String? = null
        // Bit 0 stands for email and is cleared once the key is read, even with a null value, so
        // an explicit null is passed on rather than treated as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // email
                    email = stringAdapter.fromJson(reader)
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
        // 0xfffffffe is -2, which is -1 with bit 0 cleared. An empty object {} keeps the mask at
        // -1, so the reflective branch applies the declared default null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LsvResendRequestInfo(
                    email = email
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                LsvResendRequestInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The final null fills the synthetic constructor's marker parameter.
            return localConstructor.newInstance(
                    email,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LsvResendRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
