/*
 * Reads and writes ReplacingCertificateTypeInfo as a JSON object of three required members. One
 * string adapter serves both string members, and an adapter from Moshi handles the certificate
 * type. fromJson fills locals in whatever order the members arrive, ignores unknown names together
 * with their values, and constructs the data class after endObject. Missing members and explicit
 * nulls both end in exceptions, so a returned value always has every property set.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReplacingCertificateTypeInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReplacingCertificateTypeInfo>() {
  /**
   * The order here fixes the branch numbers 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("certificate",
      "certificateFingerprint", "certificateType")

  /**
   * Shared by certificate and certificateFingerprint, since both are plain strings.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "certificate")

  private val nullableCertificateTypeInfoAdapter: JsonAdapter<CertificateTypeInfo> =
      moshi.adapter<CertificateTypeInfo>(CertificateTypeInfo::class.java, emptySet(),
      "certificateType")

  override fun fromJson(reader: JsonReader): ReplacingCertificateTypeInfo {
    var certificate: String? = null
    var certificateFingerprint: String? = null
    var certificateType: CertificateTypeInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"certificate":"a","extra":1,...} the extra member hits -1, and skipName then
      // skipValue drop both its name and its value, so the next hasNext sees the member that
      // follows.
      when (reader.selectName(options)) {
        0 -> certificate = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("certificate", "certificate", reader)
        1 -> certificateFingerprint = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("certificateFingerprint", "certificateFingerprint", reader)
        2 -> certificateType = nullableCertificateTypeInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("certificateType", "certificateType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty naming the absent member, so an input lacking
    // certificateType fails here instead of building a partial object.
    return ReplacingCertificateTypeInfo(
        certificate = certificate ?: throw Util.missingProperty("certificate", "certificate",
            reader),
        certificateFingerprint = certificateFingerprint ?:
            throw Util.missingProperty("certificateFingerprint", "certificateFingerprint", reader),
        certificateType = certificateType ?: throw Util.missingProperty("certificateType",
            "certificateType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplacingCertificateTypeInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificate")
    nullableStringAdapter.toJson(writer, value.certificate)
    writer.name("certificateFingerprint")
    nullableStringAdapter.toJson(writer, value.certificateFingerprint)
    writer.name("certificateType")
    nullableCertificateTypeInfoAdapter.toJson(writer, value.certificateType)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ReplacingCertificateTypeInfo").append(')') }
}
