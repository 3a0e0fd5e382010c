/*
 * Turns CombinedPaymentUofResponseInfo to and from JSON with Moshi, handing each property to a
 * child adapter looked up once in the constructor. fromJson reads fields in any order, skips
 * unknown names and tracks in a bitmask which defaulted property was present. If it was present,
 * the data class constructor is called directly; if not, Kotlin's default-argument constructor is
 * looked up by reflection, cached in constructorRef, and applies the default. toJson always writes
 * all three properties in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CombinedPaymentUofResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CombinedPaymentUofResponseInfo>() {
    /**
     * Name order sets the indexes selectName returns, which the when branches in fromJson depend
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mandatoryUofRegistration",
            "initiatePayment", "uofRegistration")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mandatoryUofRegistration")

    private val paymentInformationResponseInfoAdapter:
            JsonAdapter<PaymentInformationResponseInfo> = moshi.adapter(
                    PaymentInformationResponseInfo::class.java, emptySet(), "initiatePayment")

    private val uofRegistrationResponseInfoAdapter:
            JsonAdapter<UofRegistrationResponseInfo> = moshi.adapter(
                    UofRegistrationResponseInfo::class.java, emptySet(), "uofRegistration")

    /**
     * Reflective lookup runs on the first read that lacks mandatoryUofRegistration; two threads
     * can both look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<CombinedPaymentUofResponseInfo>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CombinedPaymentUofResponseInfo").append(')') }

    override fun fromJson(reader: JsonReader): CombinedPaymentUofResponseInfo {
        // Placeholder only: when the field is absent its mask bit stays set, so the constructor
        // uses the default true instead.
        var mandatoryUofRegistration: Boolean? = false
        var initiatePayment: PaymentInformationResponseInfo? = null
        var uofRegistration: UofRegistrationResponseInfo? = null

        // All bits start set; bit 0 stands for mandatoryUofRegistration, the only parameter with a
        // default, and is cleared once that field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated names overwrite earlier values, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    mandatoryUofRegistration = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mandatoryUofRegistration",
                                "mandatoryUofRegistration", reader)
                    // Example: -1 and the inverse of 1 gives 0xfffffffe, which fromJson later
                    // compares against.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> initiatePayment = paymentInformationResponseInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("initiatePayment", "initiatePayment", reader)
                2 -> uofRegistration = uofRegistrationResponseInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uofRegistration", "uofRegistration", reader)
                -1 -> {
                    // Unknown names and their values, including nested objects, are dropped so the
                    // reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the one defaulted field was present, so no default is needed.
        // initiatePayment and uofRegistration have no default and throw missingProperty when
        // absent.
        if (mask0 == 0xfffffffe.toInt()) {
            return CombinedPaymentUofResponseInfo(
                mandatoryUofRegistration = mandatoryUofRegistration as Boolean,
                initiatePayment = initiatePayment
                        ?: throw Util.missingProperty("initiatePayment", "initiatePayment", reader),
                uofRegistration = uofRegistration
                        ?: throw Util.missingProperty("uofRegistration", "uofRegistration", reader)
            )
        } else {
            // Parameter types must match the default-argument constructor exactly: the three
            // properties, the int mask and the marker type.
            val localConstructor: Constructor<CombinedPaymentUofResponseInfo> =
                    constructorRef ?:
                            CombinedPaymentUofResponseInfo::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, PaymentInformationResponseInfo::class.java,
                            UofRegistrationResponseInfo::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter; mask0 still -1 tells the constructor
            // to use the default for mandatoryUofRegistration.
            return localConstructor.newInstance(
                mandatoryUofRegistration,
                initiatePayment
                        ?: throw Util.missingProperty("initiatePayment", "initiatePayment", reader),
                uofRegistration
                        ?: throw Util.missingProperty("uofRegistration", "uofRegistration", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CombinedPaymentUofResponseInfo?) {
        // Null values are refused here; callers wanting null output must wrap the adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mandatoryUofRegistration")
        booleanAdapter.toJson(writer, value.mandatoryUofRegistration)

        writer.name("initiatePayment")
        paymentInformationResponseInfoAdapter.toJson(writer, value.initiatePayment)

        writer.name("uofRegistration")
        uofRegistrationResponseInfoAdapter.toJson(writer, value.uofRegistration)

        writer.endObject()
    }
}
