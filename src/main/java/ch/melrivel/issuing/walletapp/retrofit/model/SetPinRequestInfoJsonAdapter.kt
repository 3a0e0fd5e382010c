/*
 * Reads and writes SetPinRequestInfo as JSON with Moshi. fromJson collects the fields by key while
 * tracking in a bitmask which optional keys appeared. When all four optional keys appeared, it
 * calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults constructor, which
 * it finds once by reflection and caches. toJson writes all five keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SetPinRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SetPinRequestInfo>() {

    /**
     * The index of each name here is the value selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options = JsonReader.Options.of("newPin", "oldPin", "securityContactEmail", "signingCert", "caCert")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "newPin")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "oldPin")

    private val nullableCertificateInfoAdapter =
        moshi.adapter<CertificateInfo>(CertificateInfo::class.java, emptySet(), "signingCert")

    /**
     * Filled lazily on first use; if two threads race, both look the constructor up and store the
     * same result.
     */
    @Volatile
    private var constructorRef: Constructor<SetPinRequestInfo>? = null

    override fun fromJson(reader: JsonReader): SetPinRequestInfo {

        var newPin: kotlin.String? = null
        var oldPin: kotlin.String? = null
        var securityContactEmail: kotlin.String? = null
        var signingCert: CertificateInfo? = null
        var caCert: CertificateInfo? = null
        // Starts with every bit set. Bits 1 to 4 stand for oldPin, securityContactEmail,
        // signingCert and caCert. A bit is cleared when its key is read, and a set bit tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newPin =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPin", "newPin", reader)
                }

                1 -> {
                    oldPin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    securityContactEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    signingCert = nullableCertificateInfoAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    caCert = nullableCertificateInfoAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // selectName returns -1 for keys not in options, so unknown fields are skipped
                    // instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffffe1 only when bits 1 to 4 are all cleared, meaning every optional key was
        // present. With only newPin and oldPin sent, the mask is 0xfffffffd and the else branch
        // runs.
        if (mask == 0xffffffe1.toInt()) {
            return SetPinRequestInfo(
                newPin = newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
                oldPin = oldPin,
                securityContactEmail = securityContactEmail,
                signingCert = signingCert,
                caCert = caCert
            )
        } else {
            // Kotlin's synthetic constructor takes the five fields plus the int mask and a marker
            // argument, and it fills in defaults for the set bits.
            val localConstructor = constructorRef ?: SetPinRequestInfo::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                CertificateInfo::class.java,
                CertificateInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // The marker argument is passed as null. newPin is checked here too because a missing
            // key never reaches the throw in branch 0.
            return localConstructor.newInstance(
                newPin ?: throw Util.missingProperty("newPin", "newPin", reader),
                oldPin,
                securityContactEmail,
                signingCert,
                caCert,
                mask,
                null
            )
        }
    }

    /**
     * Null input is refused; callers must wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: SetPinRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("newPin")
        stringAdapter.toJson(writer, value.newPin)
        writer.name("oldPin")
        nullableStringAdapter.toJson(writer, value.oldPin)
        writer.name("securityContactEmail")
        nullableStringAdapter.toJson(writer, value.securityContactEmail)
        writer.name("signingCert")
        nullableCertificateInfoAdapter.toJson(writer, value.signingCert)
        writer.name("caCert")
        nullableCertificateInfoAdapter.toJson(writer, value.caCert)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the closing
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("SetPinRequestInfo").append(')')
        }
    }
}
