/*
 * Converts ReboardingRequestInfo to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables through three delegate adapters obtained from the Moshi instance at
 * construction. It then builds the object either with the plain constructor or, when
 * securityContact never appeared, through a reflectively found defaults constructor cached in
 * constructorRef. toJson writes all seven keys in a fixed order. Six fields are required and
 * non-null, and only securityContact may be null or absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReboardingRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReboardingRequestInfo>() {

    /**
     * The order of this list fixes the indices that selectName returns in fromJson: deviceId is 0
     * and securityContact is 6. Any change here must be matched in the when branches and in the
     * mask bit used for securityContact.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
        "oldPhoneNumber", "newPhoneNumber", "pin", "caCert", "signingCert",
        "securityContact")

    /**
     * Shared by the four required String fields; fromJson turns a null result into an
     * unexpectedNull error with its elvis checks.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val certificateInfoAdapter: JsonAdapter<CertificateInfo> =
        moshi.adapter(CertificateInfo::class.java, emptySet(), "caCert")

    /**
     * Typed as nullable because securityContact may hold null, and its result is stored without a
     * null check.
     */
    private val securityContactAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "securityContact")

    @Volatile
    private var constructorRef: Constructor<ReboardingRequestInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ReboardingRequestInfo"})"

    override fun fromJson(reader: JsonReader): ReboardingRequestInfo {
        var deviceId: String? = null
        var oldPhoneNumber: String? = null
        var newPhoneNumber: String? = null
        var pin: String? = null
        var caCert: CertificateInfo? = null
        var signingCert: CertificateInfo? = null
        var securityContact: String? = null
        // Bit mask for the defaults constructor: it starts with every bit set, and bit 6 (0x40,
        // the position of securityContact) is cleared once that key is read. When securityContact
        // is present, -1 and 0x40.inv() gives 0xffffffbf; when it is absent, mask0 stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 for an unknown name;
            // a key that appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while an
                    // absent key is caught later by missingProperty.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    oldPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPhoneNumber",
                            "oldPhoneNumber", reader)
                }
                2 -> {
                    newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPhoneNumber",
                            "newPhoneNumber", reader)
                }
                3 -> {
                    pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin",
                            "pin", reader)
                }
                4 -> {
                    caCert = certificateInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caCert",
                            "caCert", reader)
                }
                5 -> {
                    signingCert = certificateInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signingCert",
                            "signingCert", reader)
                }
                6 -> {
                    // There is no null check: an explicit null still clears the mask bit, so null
                    // is passed instead of the constructor default.
                    securityContact = securityContactAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Only the securityContact bit can be cleared, so this test holds exactly when that key
        // was read.
        if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReboardingRequestInfo(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    oldPhoneNumber = oldPhoneNumber ?: throw Util.missingProperty("oldPhoneNumber", "oldPhoneNumber", reader),
                    newPhoneNumber = newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber", "newPhoneNumber", reader),
                    pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
                    caCert = caCert ?: throw Util.missingProperty("caCert", "caCert", reader),
                    signingCert = signingCert ?: throw Util.missingProperty("signingCert", "signingCert", reader),
                    securityContact = securityContact
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReboardingRequestInfo> = this.constructorRef ?:
                    ReboardingRequestInfo::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            CertificateInfo::class.java, CertificateInfo::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored so that getDeclaredConstructor runs only while constructorRef is
                        // still null; concurrent first calls may each look it up and store it.
                        this.constructorRef = it
                    }
            // Required fields are checked before reflection runs, so a missing one still throws
            // missingProperty. With mask0 at -1, the constructor applies its own default for
            // securityContact, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    oldPhoneNumber ?: throw Util.missingProperty("oldPhoneNumber", "oldPhoneNumber", reader),
                    newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber", "newPhoneNumber", reader),
                    pin ?: throw Util.missingProperty("pin", "pin", reader),
                    caCert ?: throw Util.missingProperty("caCert", "caCert", reader),
                    signingCert ?: throw Util.missingProperty("signingCert", "signingCert", reader),
                    securityContact,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReboardingRequestInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written; nullable use needs the
            // adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // name is called for all seven keys in the order of options, including securityContact
        // when its value is null.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("oldPhoneNumber")
        stringAdapter.toJson(writer, value_.oldPhoneNumber)
        writer.name("newPhoneNumber")
        stringAdapter.toJson(writer, value_.newPhoneNumber)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("caCert")
        certificateInfoAdapter.toJson(writer, value_.caCert)
        writer.name("signingCert")
        certificateInfoAdapter.toJson(writer, value_.signingCert)
        writer.name("securityContact")
        securityContactAdapter.toJson(writer, value_.securityContact)
        writer.endObject()
    }
}
