/*
 * Converts PaymentConfirmationInfo to and from a JSON object, with one Moshi adapter per field
 * type. fromJson matches each name against a fixed option table and stores the value it finds. A
 * required field that is explicitly null fails while reading, and one that is absent fails after
 * the object ends. A bit mask records whether financialAccountId was seen, and that decides
 * between the plain constructor and a cached reflective default-argument constructor. toJson
 * writes all six names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.UUID

class PaymentConfirmationInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentConfirmationInfo>() {

    /**
     * The order of these names fixes the index that selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderUuid",
        "amount",
        "reservationDate",
        "signature",
        "certificateFingerprint",
        "financialAccountId"
    )

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "orderUuid"
    )

    private val amountAdapter: JsonAdapter<CurrencyAmountInfo> = moshi.adapter(
        CurrencyAmountInfo::class.java,
        emptySet(),
        "amount"
    )

    /**
     * One adapter serves reservationDate, signature and certificateFingerprint, because all three
     * are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reservationDate"
    )

    /**
     * This is the same String type as stringAdapter, but it is declared nullable, so a null result
     * is kept instead of raising an error.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "financialAccountId"
    )

    @Volatile
    @Suppress("ImplicitNullableNothingType", "ImproperNullability")
    private var constructorRef: Constructor<PaymentConfirmationInfo>? = null

    override fun fromJson(reader: JsonReader): PaymentConfirmationInfo {
        var orderUuid: UUID? = null
        var amount: CurrencyAmountInfo? = null
        var reservationDate: String? = null
        var signature: String? = null
        var certificateFingerprint: String? = null
        var financialAccountId: String? = null

        // All bits start set. Bit 5 (0x20) stands for financialAccountId, the sixth parameter, and
        // it is cleared once that key is read, even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their value, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, while a missing key is caught only after
                // endObject.
                0 -> orderUuid = uuidAdapter.fromJson(reader) ?: throw unexpectedNull("orderUuid", "orderUuid", reader)
                1 -> amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                2 -> reservationDate =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservationDate", "reservationDate", reader)

                3 -> signature =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("signature", "signature", reader)

                4 -> certificateFingerprint = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("certificateFingerprint", "certificateFingerprint", reader)

                5 -> {
                    financialAccountId = optionalStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()

        // The volatile field is read once, so the check and the use below see the same value.
        val localConstructor = constructorRef

        // -1 with bit 5 cleared is -33, which means the key was present and the plain constructor
        // applies. If the key is omitted, mask stays -1 and the branch below runs.
        return if (mask == -33) {
            PaymentConfirmationInfo(
                orderUuid ?: throw missingProperty("orderUuid", "orderUuid", reader),
                amount ?: throw missingProperty("amount", "amount", reader),
                reservationDate ?: throw missingProperty("reservationDate", "reservationDate", reader),
                signature ?: throw missingProperty("signature", "signature", reader),
                certificateFingerprint ?: throw missingProperty(
                    "certificateFingerprint",
                    "certificateFingerprint",
                    reader
                ),
                financialAccountId
            )
        } else {
            // Kotlin's synthetic constructor takes the six values, then the int mask, then a
            // marker passed as null. A set bit makes it use that parameter's default, so
            // financialAccountId becomes null. The lookup runs only when nothing is cached.
            @Suppress("KotlinConstantConditions")
            (localConstructor ?: PaymentConfirmationInfo::class.java.getDeclaredConstructor(
                UUID::class.java,
                CurrencyAmountInfo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .apply { constructorRef = this })
                .newInstance(
                    orderUuid ?: throw missingProperty("orderUuid", "orderUuid", reader),
                    amount ?: throw missingProperty("amount", "amount", reader),
                    reservationDate ?: throw missingProperty("reservationDate", "reservationDate", reader),
                    signature ?: throw missingProperty("signature", "signature", reader),
                    certificateFingerprint ?: throw missingProperty(
                        "certificateFingerprint",
                        "certificateFingerprint",
                        reader
                    ),
                    financialAccountId,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfirmationInfo?) {
        // Null instances are rejected, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("reservationDate")
        stringAdapter.toJson(writer, value.reservationDate)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("certificateFingerprint")
        stringAdapter.toJson(writer, value.certificateFingerprint)
        // This name is written even when the value is null, and the writer's serializeNulls
        // setting decides whether it appears.
        writer.name("financialAccountId")
        optionalStringAdapter.toJson(writer, value.financialAccountId)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the text built here, used as the starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PaymentConfirmationInfo")
        append(')')
    }
}
