/*
 * Converts a registration request model to and from a JSON object whose five fields are all
 * required. The constructor looks up delegate adapters from the given Moshi, so that instance must
 * be able to supply adapters for OffsetDateTime and UUID before this adapter can be built.
 * fromJson fills one local per field as names arrive, in any order, and builds the model only once
 * the object is closed. toJson writes the same five fields back in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.util.UUID

class UofRegistrationRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UofRegistrationRequestInfo>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the branch
     * numbers in fromJson. Reordering the list without changing the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signatureCertificate",
            "signatureCertificateFingerprint", "creationDate", "expirationDate", "orderUuid")

    /**
     * This one adapter serves both certificate fields; the "signatureCertificate" name only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "signatureCertificate")

    /**
     * Shared by creationDate and expirationDate.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "creationDate")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "orderUuid")

    /**
     * The capacity 48 is exactly the length of the result: "GeneratedJsonAdapter(" has 21
     * characters, the model name has 26 and the closing parenthesis adds 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UofRegistrationRequestInfo").append(')')
    }

    /**
     * A key that is present with a JSON null fails at once through unexpectedNull. A key that
     * never appears fails only after the whole object has been read, through missingProperty. If a
     * name repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UofRegistrationRequestInfo {
        reader.beginObject()
        var signatureCertificate: String? = null
        var signatureCertificateFingerprint: String? = null
        var creationDate: OffsetDateTime? = null
        var expirationDate: OffsetDateTime? = null
        var orderUuid: UUID? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signatureCertificate = stringAdapter.fromJson(reader)
                    // The delegate returns null for a JSON null, and this required field must
                    // reject it.
                    if (signatureCertificate == null) {
                        throw Util.unexpectedNull("signatureCertificate",
                            "signatureCertificate", reader)
                    }
                }
                1 -> {
                    signatureCertificateFingerprint = stringAdapter.fromJson(reader)
                    if (signatureCertificateFingerprint == null) {
                        throw Util.unexpectedNull("signatureCertificateFingerprint",
                            "signatureCertificateFingerprint", reader)
                    }
                }
                2 -> {
                    creationDate = offsetDateTimeAdapter.fromJson(reader)
                    if (creationDate == null) {
                        throw Util.unexpectedNull("creationDate",
                            "creationDate", reader)
                    }
                }
                3 -> {
                    expirationDate = offsetDateTimeAdapter.fromJson(reader)
                    if (expirationDate == null) {
                        throw Util.unexpectedNull("expirationDate",
                            "expirationDate",
                            reader)
                    }
                }
                4 -> {
                    orderUuid = uuidAdapter.fromJson(reader)
                    if (orderUuid == null) {
                        throw Util.unexpectedNull("orderUuid",
                            "orderUuid",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would be called
                    // on that value instead of on a name.
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the object is closed, because any required key could
        // still arrive as the last one.
        reader.endObject()
        return UofRegistrationRequestInfo(
            signatureCertificate = signatureCertificate ?: throw Util.missingProperty(
                "signatureCertificate",
                "signatureCertificate",
                reader),
            signatureCertificateFingerprint =
                signatureCertificateFingerprint ?: throw Util.missingProperty(
                    "signatureCertificateFingerprint",
                    "signatureCertificateFingerprint", reader),
            creationDate = creationDate ?: throw Util.missingProperty("creationDate",
                "creationDate", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                "expirationDate", reader),
            orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid",
                "orderUuid", reader)
        )
    }

    /**
     * Passing null throws, so callers that need nullable values must wrap the adapter with
     * nullSafe(). Every field is written unconditionally, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: UofRegistrationRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signatureCertificate")
        stringAdapter.toJson(writer, value.signatureCertificate)
        writer.name("signatureCertificateFingerprint")
        stringAdapter.toJson(writer, value.signatureCertificateFingerprint)
        writer.name("creationDate")
        offsetDateTimeAdapter.toJson(writer, value.creationDate)
        writer.name("expirationDate")
        offsetDateTimeAdapter.toJson(writer, value.expirationDate)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.endObject()
    }
}
