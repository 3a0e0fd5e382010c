/*
 * Reads and writes ExpiringCertificateIdentifierInfo as a JSON object with three required keys.
 * Each key has its own delegate adapter, fetched from Moshi once when this adapter is built:
 * String for the fingerprint, the Moshi-supplied adapter for certificateType, and Boolean for the
 * flag. fromJson collects the values into nullable locals and builds the object only after the
 * closing brace. toJson writes the keys in declaration order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpiringCertificateIdentifierInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpiringCertificateIdentifierInfo>() {

    /**
     * The order of the keys fixes the indices that selectName returns: 0 for the fingerprint, 1
     * for the type, 2 for the flag, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "certificateFingerprint", "certificateType", "mandatoryRefresh"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "certificateFingerprint")

    /**
     * Decoding of certificateType is left to whatever adapter the Moshi instance supplies for
     * CertificateTypeInfo.
     */
    private val certificateTypeAdapter: JsonAdapter<CertificateTypeInfo> =
        moshi.adapter(CertificateTypeInfo::class.java, emptySet(), "certificateType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "mandatoryRefresh")

    override fun fromJson(reader: JsonReader): ExpiringCertificateIdentifierInfo {
        var certificateFingerprint: String? = null
        var certificateType: CertificateTypeInfo? = null
        // A nullable Boolean tells a key that never appeared apart from a false value.
        var mandatoryRefresh: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificateFingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateFingerprint", "certificateFingerprint", reader
                    )
                }
                1 -> {
                    certificateType = certificateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateType", "certificateType", reader
                    )
                }
                2 -> {
                    // A JSON null fails here with an unexpected-null error, and a repeated key
                    // keeps the last value read.
                    mandatoryRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mandatoryRefresh", "mandatoryRefresh", reader
                    )
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested or not, so
                    // parsing stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key still null here throws a missing-property error that names it. Because arguments
        // are evaluated in order, the first missing key is the one reported.
        return ExpiringCertificateIdentifierInfo(
            certificateFingerprint = certificateFingerprint
                ?: throw Util.missingProperty("certificateFingerprint", "certificateFingerprint", reader),
            certificateType = certificateType
                ?: throw Util.missingProperty("certificateType", "certificateType", reader),
            mandatoryRefresh = mandatoryRefresh
                ?: throw Util.missingProperty("mandatoryRefresh", "mandatoryRefresh", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpiringCertificateIdentifierInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificateFingerprint")
        stringAdapter.toJson(writer, value_.certificateFingerprint)
        writer.name("certificateType")
        certificateTypeAdapter.toJson(writer, value_.certificateType)
        writer.name("mandatoryRefresh")
        booleanAdapter.toJson(writer, value_.mandatoryRefresh)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ExpiringCertificateIdentifierInfo" + ')'
    }
}
