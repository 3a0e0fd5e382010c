/*
 * Converts SmartbeaconInfoInfo objects to and from JSON objects with the keys rssiThreshold,
 * smartbeaconUuid and supportedPaymentMethod. Each value goes through an adapter taken from the
 * Moshi instance once, when this adapter is constructed. fromJson reads the keys in any order into
 * local variables and uses a bit mask to record whether the defaulted field appeared. It then
 * builds the object either directly or through a constructor found by reflection that takes the
 * mask; that constructor is cached in a field shared across calls. toJson writes all three keys in
 * a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.UUID

/**
 * Generated JSON Adapter for SmartbeaconInfoInfo.
 */
class SmartbeaconInfoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartbeaconInfoInfo>() {
    
    /**
     * Caches the mask-taking constructor after its first reflective lookup. Concurrent first calls
     * may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<SmartbeaconInfoInfo>? = null
    
    /**
     * The key order fixes the indexes that selectName returns, so it must match the branches of
     * the when in fromJson.
     */
    private val options = JsonReader.Options.of("rssiThreshold", "smartbeaconUuid", "supportedPaymentMethod")
    
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "rssiThreshold")
    
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(java.util.UUID::class.java, emptySet(), "smartbeaconUuid")
    
    private val paymentMethodInfoAdapter: JsonAdapter<PaymentMethodInfo?> = moshi.adapter(PaymentMethodInfo::class.java, emptySet(), "supportedPaymentMethod")
    
    override fun fromJson(reader: JsonReader): SmartbeaconInfoInfo {
        var constructor = constructorRef
        // All bits set means every defaulted parameter starts out absent. Reading
        // supportedPaymentMethod clears bit 2 (value 4), which turns -1 into -5.
        var mask = -1
        
        var rssiThreshold: Float? = null
        var smartbeaconUuid: UUID? = null
        var supportedPaymentMethod: PaymentMethodInfo? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, while a missing key throws only later, at
                    // construction, through missingProperty. A repeated key overwrites the earlier
                    // value.
                    rssiThreshold = floatAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("rssiThreshold", "rssiThreshold", reader)
                }
                1 -> {
                    smartbeaconUuid = uuidAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("smartbeaconUuid", "smartbeaconUuid", reader)
                }
                2 -> {
                    supportedPaymentMethod = paymentMethodInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -5 means supportedPaymentMethod was present, so the plain constructor can take every
        // value exactly as read.
        return if (mask == -5) {
            SmartbeaconInfoInfo(
                rssiThreshold ?: throw com.squareup.moshi.internal.Util.missingProperty("rssiThreshold", "rssiThreshold", reader),
                smartbeaconUuid ?: throw com.squareup.moshi.internal.Util.missingProperty("smartbeaconUuid", "smartbeaconUuid", reader),
                supportedPaymentMethod
            )
        } else {
            // When the key is absent the mask stays -1. The constructor taking the mask and the
            // marker then supplies the default for each defaulted parameter whose bit is still
            // set.
            @Suppress("UNCHECKED_CAST")
            constructor = constructor ?: SmartbeaconInfoInfo::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType,
                UUID::class.java,
                PaymentMethodInfo::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            constructor.newInstance(
                rssiThreshold ?: throw com.squareup.moshi.internal.Util.missingProperty("rssiThreshold", "rssiThreshold", reader),
                smartbeaconUuid ?: throw com.squareup.moshi.internal.Util.missingProperty("smartbeaconUuid", "smartbeaconUuid", reader),
                supportedPaymentMethod,
                mask,
                null
            )
        }
    }
    
    /**
     * Keys are written in the same order as options. supportedPaymentMethod is written even when
     * it is null, with null passed to its adapter.
     */
    override fun toJson(writer: JsonWriter, value: SmartbeaconInfoInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("rssiThreshold")
        floatAdapter.toJson(writer, value.rssiThreshold)
        writer.name("smartbeaconUuid")
        uuidAdapter.toJson(writer, value.smartbeaconUuid)
        writer.name("supportedPaymentMethod")
        paymentMethodInfoAdapter.toJson(writer, value.supportedPaymentMethod)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartbeaconInfoInfo)"
    }
}
