/*
 * Reads and writes CertificateInfo as a JSON object with two required string members. fromJson
 * matches each member name to an index in the options table and parses its value with the one
 * shared String adapter. toJson writes both members back in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateInfo>() {
    /**
     * Index 0 is certificate and 1 is fingerprint. The branch numbers in fromJson depend on this
     * order, so reordering the names would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certificate", "fingerprint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "certificate")

    override fun fromJson(reader: JsonReader): CertificateInfo {
        var certificate: String? = null
        var fingerprint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice keeps its later value. A JSON null for either member
            // throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    certificate = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("certificate", "certificate", reader)
                }
                1 -> {
                    fingerprint = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fingerprint", "fingerprint", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member still null at this point never appeared, so the call throws rather than
        // building a partial object.
        return CertificateInfo(
            certificate = certificate ?: throw Util.missingProperty("certificate",
                "certificate", reader),
            fingerprint = fingerprint ?: throw Util.missingProperty("fingerprint",
                "fingerprint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CertificateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificate")
        stringAdapter.toJson(writer, value_.certificate)
        writer.name("fingerprint")
        stringAdapter.toJson(writer, value_.fingerprint)
        writer.endObject()
    }

    /**
     * The capacity is 37, the exact length of the result: 21 characters of prefix, 15 for
     * CertificateInfo and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CertificateInfo").append(')')
    }
}
