/*
 * Converts DeviceConfigResponseInfo to and from JSON, with one adapter for each nullable field:
 * two typed lists and a SecurityLimitsInfo. fromJson sets a mask bit for each field it reads, so
 * it can tell a missing field from one sent as null. If all three fields appear it calls the
 * constructor directly. Otherwise it calls the reflective defaults constructor, cached in
 * constructorRef, so missing fields take their declared defaults. toJson writes all three names in
 * a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceConfigResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceConfigResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("expiringCertificates",
            "activeCertificatesFingerprints",
            "securityLimits")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick the adapter for
     * ExpiringCertificateIdentifierInfo elements rather than treating the elements as untyped
     * values.
     */
    private val nullableListOfExpiringCertificateIdentifierInfoAdapter:
            JsonAdapter<List<ExpiringCertificateIdentifierInfo>?> =
            moshi.adapter<List<ExpiringCertificateIdentifierInfo>?>(Types.newParameterizedType(List::class.java,
                    ExpiringCertificateIdentifierInfo::class.java),
                    emptySet(), "expiringCertificates")

    private val nullableListOfActiveCertificateIdentifierInfoAdapter:
            JsonAdapter<List<ActiveCertificateIdentifierInfo>?> =
            moshi.adapter<List<ActiveCertificateIdentifierInfo>?>(Types.newParameterizedType(List::class.java,
                    ActiveCertificateIdentifierInfo::class.java),
                    emptySet(), "activeCertificatesFingerprints")

    private val nullableSecurityLimitsInfoAdapter: JsonAdapter<SecurityLimitsInfo?> =
            moshi.adapter<SecurityLimitsInfo?>(SecurityLimitsInfo::class.java, emptySet(),
                    "securityLimits")

    @Volatile
    private var constructorRef: Constructor<DeviceConfigResponseInfo>? = null

    /**
     * The capacity 46 matches the output exactly: 21 for the prefix, 24 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeviceConfigResponseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceConfigResponseInfo {
        var expiringCertificates: List<ExpiringCertificateIdentifierInfo>? = null
        var activeCertificatesFingerprints: List<ActiveCertificateIdentifierInfo>? = null
        var securityLimits: SecurityLimitsInfo? = null
        // Bits 0x1, 0x2 and 0x4 stand for the three fields in declaration order; each starts set
        // and is cleared when its name is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expiringCertificates = nullableListOfExpiringCertificateIdentifierInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    activeCertificatesFingerprints =
                            nullableListOfActiveCertificateIdentifierInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    securityLimits = nullableSecurityLimitsInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so all three names were read; for
        // example, with only securityLimits present the mask is 0xfffffffb and the else branch
        // runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeviceConfigResponseInfo(
                    expiringCertificates = expiringCertificates,
                    activeCertificatesFingerprints = activeCertificatesFingerprints,
                    securityLimits = securityLimits
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceConfigResponseInfo> = this.constructorRef ?:
            DeviceConfigResponseInfo::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java,
                            SecurityLimitsInfo::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // The mask is passed after the values and before the null marker; each parameter whose
            // bit is still set takes its default, and the null passed for it is ignored.
            localConstructor.newInstance(
                    expiringCertificates,
                    activeCertificatesFingerprints,
                    securityLimits,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null list or a null securityLimits is passed to the matching adapter, and the writer's
     * serializeNulls setting decides whether it appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: DeviceConfigResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiringCertificates")
        nullableListOfExpiringCertificateIdentifierInfoAdapter.toJson(writer,
                value.expiringCertificates)
        writer.name("activeCertificatesFingerprints")
        nullableListOfActiveCertificateIdentifierInfoAdapter.toJson(writer,
                value.activeCertificatesFingerprints)
        writer.name("securityLimits")
        nullableSecurityLimitsInfoAdapter.toJson(writer, value.securityLimits)
        writer.endObject()
    }
}
