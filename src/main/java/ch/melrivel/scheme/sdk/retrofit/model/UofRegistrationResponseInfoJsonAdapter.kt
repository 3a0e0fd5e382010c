/*
 * Converts the registration response model to and from JSON, where four fields are required and
 * three merchant fields are optional. fromJson collects values into locals and records in an int
 * bitmask which optional keys appeared. If all three appeared, it calls the primary constructor
 * directly. Otherwise it calls, through reflection, the constructor that also takes a defaults
 * mask and a marker, and it caches that constructor in a volatile field after the first lookup.
 * toJson writes all seven fields in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

class UofRegistrationResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UofRegistrationResponseInfo>() {
    /**
     * Positions here match the branch numbers in fromJson. Positions 4, 5 and 6 are the optional
     * fields whose mask bits are 0x10, 0x20 and 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certificateSigningRequest",
            "orderUuid", "creationDate", "expirationDate", "merchantUuid", "merchantName",
            "merchantLogoUuid")

    private val certificateSigningRequestAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "certificateSigningRequest")

    private val orderUuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "orderUuid")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "creationDate")

    /**
     * The nullable type lets a JSON null pass without error. It is also reused for
     * merchantLogoUuid.
     */
    private val merchantUuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java,
            emptySet(), "merchantUuid")

    private val merchantNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "merchantName")

    @Volatile
    private var constructorRef: Constructor<UofRegistrationResponseInfo>? = null

    /**
     * The capacity 49 is exactly the result's length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UofRegistrationResponseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UofRegistrationResponseInfo {
        reader.beginObject()
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        var certificateSigningRequest: String? = null
        var orderUuid: UUID? = null
        var creationDate: OffsetDateTime? = null
        var expirationDate: OffsetDateTime? = null
        var merchantUuid: UUID? = null
        var merchantName: String? = null
        var merchantLogoUuid: UUID? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificateSigningRequest = certificateSigningRequestAdapter.fromJson(reader)
                    if (certificateSigningRequest == null) {
                        throw Util.unexpectedNull("certificateSigningRequest",
                            "certificateSigningRequest", reader)
                    }
                }
                1 -> {
                    orderUuid = orderUuidAdapter.fromJson(reader)
                    if (orderUuid == null) {
                        throw Util.unexpectedNull("orderUuid",
                            "orderUuid",
                            reader)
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
                            "expirationDate", reader)
                    }
                }
                4 -> {
                    merchantUuid = merchantUuidAdapter.fromJson(reader)
                    // Clears the bit for parameter position 4. An explicit JSON null also clears
                    // it, so the stored null is passed as given rather than taken as a default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    merchantName = merchantNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // Reuses the merchantUuid adapter, since both fields are nullable UUIDs.
                    merchantLogoUuid = merchantUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -113 is -1 with 0x10, 0x20 and 0x40 cleared (0xFFFFFF8F), meaning all three optional
        // keys were seen. Every argument is then known, and the plain constructor is enough
        // without reflection.
        if (mask0 == -113) {
            return UofRegistrationResponseInfo(
                certificateSigningRequest =
                    certificateSigningRequest ?: throw Util.missingProperty(
                        "certificateSigningRequest", "certificateSigningRequest", reader),
                orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid",
                    reader),
                creationDate = creationDate ?: throw Util.missingProperty("creationDate",
                    "creationDate", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                    "expirationDate", reader),
                merchantUuid = merchantUuid,
                merchantName = merchantName,
                merchantLogoUuid = merchantLogoUuid
            )
        }
        // Some optional properties are missing: use the defaults constructor.
        val localConstructor: Constructor<UofRegistrationResponseInfo> = this.constructorRef
            ?: UofRegistrationResponseInfo::class.java.getDeclaredConstructor(String::class.java,
                UUID::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
                UUID::class.java, String::class.java, UUID::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Bits still set tell the constructor which parameters should take their defaults. For
        // example, if only merchantName was present, mask0 is -1 and not 0x20, which is -33, so
        // merchantUuid and merchantLogoUuid fall back to null. The final null fills the marker
        // parameter. Required fields are still checked before the call, as on the direct path.
        return localConstructor.newInstance(
            certificateSigningRequest ?: throw Util.missingProperty(
                "certificateSigningRequest", "certificateSigningRequest", reader),
            orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
            creationDate ?: throw Util.missingProperty("creationDate", "creationDate", reader),
            expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate",
                reader),
            merchantUuid,
            merchantName,
            merchantLogoUuid,
            mask0,
            null
        )
    }

    /**
     * Optional fields are always handed to the writer, even when null. Whether a null name and
     * value actually appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UofRegistrationResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificateSigningRequest")
        certificateSigningRequestAdapter.toJson(writer, value.certificateSigningRequest)
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value.orderUuid)
        writer.name("creationDate")
        offsetDateTimeAdapter.toJson(writer, value.creationDate)
        writer.name("expirationDate")
        offsetDateTimeAdapter.toJson(writer, value.expirationDate)
        writer.name("merchantUuid")
        merchantUuidAdapter.toJson(writer, value.merchantUuid)
        writer.name("merchantName")
        merchantNameAdapter.toJson(writer, value.merchantName)
        writer.name("merchantLogoUuid")
        merchantUuidAdapter.toJson(writer, value.merchantLogoUuid)
        writer.endObject()
    }
}
