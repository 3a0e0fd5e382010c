/*
 * Reads and writes ActiveCertificateIdentifierInfo as a JSON object with the required keys
 * "certificateFingerprint" and "certificateType". It uses a String adapter and a
 * CertificateTypeInfo adapter taken from the Moshi instance. fromJson accepts the keys in any
 * order, ignores unknown ones, and checks that both are present after the object closes. toJson
 * writes the fingerprint first, then the type.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActiveCertificateIdentifierInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveCertificateIdentifierInfo>() {
    /**
     * Index 0 is the fingerprint and index 1 the type, which matches the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("certificateFingerprint", "certificateType")

    private val certificateFingerprintAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "certificateFingerprint")

    private val certificateTypeAdapter: JsonAdapter<CertificateTypeInfo> =
        moshi.adapter(CertificateTypeInfo::class.java, emptySet(), "certificateType")

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCertificateIdentifierInfo)"

    override fun fromJson(reader: JsonReader): ActiveCertificateIdentifierInfo {
        var certificateFingerprint: String? = null
        var certificateType: CertificateTypeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"certificateFingerprint":null,...} throws unexpectedNull at this
                // point, before the rest of the object is read.
                0 -> certificateFingerprint =
                    certificateFingerprintAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateFingerprint",
                        "certificateFingerprint",
                        reader
                    )

                1 -> certificateType =
                    certificateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateType",
                        "certificateType",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value must be consumed so that the next hasNext
                    // and selectName calls see the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object that carries only certificateType gets through the loop and then
        // throws missingProperty for certificateFingerprint here.
        return ActiveCertificateIdentifierInfo(
            certificateFingerprint = certificateFingerprint
                ?: throw Util.missingProperty(
                    "certificateFingerprint",
                    "certificateFingerprint",
                    reader
                ),
            certificateType = certificateType
                ?: throw Util.missingProperty("certificateType", "certificateType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCertificateIdentifierInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Unlike reading, writing never outputs keys other than these two.
        writer.beginObject()
        writer.name("certificateFingerprint")
        certificateFingerprintAdapter.toJson(writer, value.certificateFingerprint)
        writer.name("certificateType")
        certificateTypeAdapter.toJson(writer, value.certificateType)
        writer.endObject()
    }
}
