/*
 * Converts ReplaceDeviceCertificateRequestTypeInfo to and from a JSON object with two required
 * members. The nested replacingCertificate object and the fingerprint string are handled by
 * adapters taken from the Moshi instance given to the constructor. fromJson stores each member in
 * a local as it arrives and skips names it does not know. It builds the object only after the
 * whole JSON object is read, so the order of members in the input does not matter. toJson writes
 * both members in a fixed order and rejects a null value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReplaceDeviceCertificateRequestTypeInfoJsonAdapter :
    JsonAdapter<ReplaceDeviceCertificateRequestTypeInfo> {
  /**
   * The position of each name in this list is the number selectName returns in fromJson, so
   * reordering the names changes which branch handles which member.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("replacingCertificate",
      "expiringCertificateFingerprint")

  private val replacingCertificateTypeInfoAdapter:
      JsonAdapter<ReplacingCertificateTypeInfo>

  private val nullableStringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) {
    this.replacingCertificateTypeInfoAdapter =
        moshi.adapter<ReplacingCertificateTypeInfo>(ReplacingCertificateTypeInfo::class.java,
        emptySet(), "replacingCertificate")
    this.nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "expiringCertificateFingerprint")
  }

  override fun fromJson(reader: JsonReader): ReplaceDeviceCertificateRequestTypeInfo {
    var replacingCertificate: ReplacingCertificateTypeInfo? = null
    var expiringCertificateFingerprint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and a repeated known name overwrites
      // the value stored for it earlier.
      when (reader.selectName(options)) {
        0 -> replacingCertificate = replacingCertificateTypeInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("replacingCertificate", "replacingCertificate", reader)
        1 -> expiringCertificateFingerprint = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiringCertificateFingerprint",
                "expiringCertificateFingerprint", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member that never appeared is still null here and raises missingProperty, while an
    // explicit JSON null was already rejected inside the loop.
    return ReplaceDeviceCertificateRequestTypeInfo(
        replacingCertificate = replacingCertificate ?:
            throw Util.missingProperty("replacingCertificate", "replacingCertificate", reader),
        expiringCertificateFingerprint = expiringCertificateFingerprint ?:
            throw Util.missingProperty("expiringCertificateFingerprint",
                "expiringCertificateFingerprint", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplaceDeviceCertificateRequestTypeInfo?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("replacingCertificate")
    replacingCertificateTypeInfoAdapter.toJson(writer, value.replacingCertificate)
    writer.name("expiringCertificateFingerprint")
    nullableStringAdapter.toJson(writer, value.expiringCertificateFingerprint)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ReplaceDeviceCertificateRequestTypeInfo").append(')')
  }
}
