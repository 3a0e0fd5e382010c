/*
 * Moshi adapter for CombinedPaymentWithUofCancellationRequestInfo, with child adapters for the
 * UUID and the failure reason. fromJson needs paymentOrderUuid and treats failureReason as
 * optional. It records in bit 1 of a mask whether failureReason appeared, choosing between the
 * plain constructor and the reflective default-argument one cached in constructorRef. toJson
 * writes both fields every time.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class CombinedPaymentWithUofCancellationRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CombinedPaymentWithUofCancellationRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentOrderUuid",
            "failureReason")

    private val uuidAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "paymentOrderUuid")

    private val paymentCancellationFailureReasonInfoAdapter:
            JsonAdapter<PaymentCancellationFailureReasonInfo> = moshi.adapter(
                    PaymentCancellationFailureReasonInfo::class.java, emptySet(), "failureReason")

    @Volatile
    private var constructorRef: Constructor<CombinedPaymentWithUofCancellationRequestInfo>? = null

    override fun toString(): String = buildString(67) { append("GeneratedJsonAdapter(")
            .append("CombinedPaymentWithUofCancellationRequestInfo").append(')') }

    override fun fromJson(reader: JsonReader): CombinedPaymentWithUofCancellationRequestInfo {
        var paymentOrderUuid: UUID? = null
        var failureReason: PaymentCancellationFailureReasonInfo? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // paymentOrderUuid has no default, so an explicit JSON null is rejected
                // immediately and absence is rejected after the loop.
                0 -> paymentOrderUuid = uuidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentOrderUuid", "paymentOrderUuid", reader)
                1 -> {
                    // An explicit JSON null is accepted here and still counts as present, so null
                    // reaches the constructor directly.
                    failureReason = paymentCancellationFailureReasonInfoAdapter.fromJson(reader)
                    // Bit 1 matches failureReason's parameter position; clearing it turns -1 into
                    // 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"paymentOrderUuid":"…","failureReason":null} gives 0xfffffffd and the direct
        // call; without failureReason the mask stays -1 and the reflective branch applies the
        // default.
        if (mask0 == 0xfffffffd.toInt()) {
            return CombinedPaymentWithUofCancellationRequestInfo(
                paymentOrderUuid = paymentOrderUuid
                        ?: throw Util.missingProperty("paymentOrderUuid", "paymentOrderUuid",
                                reader),
                failureReason = failureReason
            )
        } else {
            // The lookup happens at most once per thread race and is reused through constructorRef
            // on later reads.
            val localConstructor: Constructor<CombinedPaymentWithUofCancellationRequestInfo> =
                    constructorRef ?:
                            CombinedPaymentWithUofCancellationRequestInfo::class.java.getDeclaredConstructor(
                            UUID::class.java, PaymentCancellationFailureReasonInfo::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                constructorRef = it }
            // The missing-UUID check runs here as well, since the default-argument constructor
            // would not supply it.
            return localConstructor.newInstance(
                paymentOrderUuid ?: throw Util.missingProperty("paymentOrderUuid", "paymentOrderUuid", reader),
                failureReason,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CombinedPaymentWithUofCancellationRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentOrderUuid")
        uuidAdapter.toJson(writer, value.paymentOrderUuid)

        writer.name("failureReason")
        // failureReason is written under its name even when it is null, with the value handed to
        // its child adapter.
        paymentCancellationFailureReasonInfoAdapter.toJson(writer, value.failureReason)

        writer.endObject()
    }
}
