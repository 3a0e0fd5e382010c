/*
 * Converts QrCodeProcessingResponseInfo to and from a JSON object with six keys. When reading,
 * each key is matched by its index in options and decoded with a delegate adapter that Moshi
 * supplies once, when this adapter is built. A bit mask records which optional fields appeared.
 * The mask then decides whether the data-class constructor is called directly or the defaults
 * constructor is called through reflection, and that constructor is looked up once and cached.
 * When writing, every key is emitted in declaration order through the same delegates.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrCodeProcessingResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<QrCodeProcessingResponseInfo>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key. The order here
     * must therefore match the when branches in fromJson and the mask bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
        "initiatePayment",
        "uofRegistration",
        "combinedPaymentUof",
        "campaigning",
        "url")

    /**
     * The identifier delegate is typed non-null, so fromJson rejects a JSON null for this key
     * instead of storing it.
     */
    private val identifierAdapter: JsonAdapter<QrTypeInfo> =
        moshi.adapter(QrTypeInfo::class.java, emptySet(), "identifier")

    private val initiatePaymentAdapter: JsonAdapter<PaymentInformationResponseInfo?> =
        moshi.adapter(PaymentInformationResponseInfo::class.java, emptySet(), "initiatePayment")

    private val uofRegistrationAdapter: JsonAdapter<UofRegistrationResponseInfo?> =
        moshi.adapter(UofRegistrationResponseInfo::class.java, emptySet(), "uofRegistration")

    private val combinedPaymentUofAdapter: JsonAdapter<CombinedPaymentUofResponseInfo?> =
        moshi.adapter(CombinedPaymentUofResponseInfo::class.java,
            emptySet(),
            "combinedPaymentUof")

    private val campaigningAdapter: JsonAdapter<CampaigningResponseInfo?> =
        moshi.adapter(CampaigningResponseInfo::class.java, emptySet(), "campaigning")

    private val urlAdapter: JsonAdapter<UrlDataInfo?> =
        moshi.adapter(UrlDataInfo::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<QrCodeProcessingResponseInfo>? = null

    /**
     * A key repeated in the input overwrites its earlier value. An optional key present with a
     * JSON null still clears its bit and yields null, which is the same as its default.
     */
    override fun fromJson(reader: JsonReader): QrCodeProcessingResponseInfo {
        var identifier: QrTypeInfo? = null
        var initiatePayment: PaymentInformationResponseInfo? = null
        var uofRegistration: UofRegistrationResponseInfo? = null
        var combinedPaymentUof: CombinedPaymentUofResponseInfo? = null
        var campaigning: CampaigningResponseInfo? = null
        var url: UrlDataInfo? = null
        // Each cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for identifier throws at once, but a missing identifier is only
                // detected after the object is closed.
                0 -> identifier = identifierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    initiatePayment = initiatePaymentAdapter.fromJson(reader)
                    // Each optional field owns the bit that matches its option index. Bit 0
                    // belongs to identifier, which has no default and is never cleared.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    uofRegistration = uofRegistrationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    combinedPaymentUof = combinedPaymentUofAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    campaigning = campaigningAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (-1 - 62), which means every optional key appeared.
        // For example, JSON with only identifier and url leaves the mask at -33 (-1 - 32), so the
        // else branch runs.
        if (mask0 == -63) {
            // All parameters with defaults are set, invoke the constructor directly
            return QrCodeProcessingResponseInfo(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                initiatePayment = initiatePayment,
                uofRegistration = uofRegistration,
                combinedPaymentUof = combinedPaymentUof,
                campaigning = campaigning,
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QrCodeProcessingResponseInfo> = this.constructorRef
                ?: QrCodeProcessingResponseInfo::class.java.getDeclaredConstructor(QrTypeInfo::class.java,
                    PaymentInformationResponseInfo::class.java,
                    UofRegistrationResponseInfo::class.java,
                    CombinedPaymentUofResponseInfo::class.java,
                    CampaigningResponseInfo::class.java,
                    UrlDataInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the mask as an extra Int plus a marker argument
            // passed as null. For each bit still set, it uses that parameter's default, here null,
            // instead of the value passed in.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                initiatePayment,
                uofRegistration,
                combinedPaymentUof,
                campaigning,
                url,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all six keys in a fixed order, including optional fields that are null. Whether a
     * null value actually appears in the output depends on the writer's serializeNulls setting. A
     * null top-level value is rejected, so callers that need it must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QrCodeProcessingResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("initiatePayment")
        initiatePaymentAdapter.toJson(writer, value_.initiatePayment)
        writer.name("uofRegistration")
        uofRegistrationAdapter.toJson(writer, value_.uofRegistration)
        writer.name("combinedPaymentUof")
        combinedPaymentUofAdapter.toJson(writer, value_.combinedPaymentUof)
        writer.name("campaigning")
        campaigningAdapter.toJson(writer, value_.campaigning)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(QrCodeProcessingResponseInfo); the 50 is only the builder's
     * starting capacity.
     */
    override fun toString(): String =
        StringBuilder(50).append("GeneratedJsonAdapter(").append("QrCodeProcessingResponseInfo").append(')')
            .toString()
}
