/*
 * Converts P2PSendMoneyRequestInfo to and from JSON objects with Moshi, passing each field's value
 * to a per-type adapter taken from the supplied Moshi instance. Reading matches keys against a
 * fixed name table and collects the values into locals. It also tracks in a bit mask which
 * optional fields were seen, and throws when a required field is missing or null. If every
 * optional field appeared, the normal constructor runs; otherwise a cached reflective constructor
 * takes the mask and applies the declared defaults for the absent ones. Writing emits all twelve
 * keys in the order of the name table.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class P2PSendMoneyRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PSendMoneyRequestInfo>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, so the when branches
     * 0 to 11 and the mask bits depend on this order; reordering or inserting names would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "reservationDate",
            "orderUuid",
            "signature",
            "certificateFingerprint",
            "moneyReceiverMobileNumber",
            "sendMoneyEvenIfCustomerUnknown",
            "financialAccountId",
            "message",
            "moneySender",
            "moneyReceiver",
            "p2pAttachment")

    private val amountAdapter: JsonAdapter<CurrencyAmountInfo> =
            moshi.adapter(CurrencyAmountInfo::class.java, emptySet(), "amount")

    /**
     * Shared by reservationDate, signature, certificateFingerprint and moneyReceiverMobileNumber;
     * fromJson rejects a JSON null for each of them.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "reservationDate")

    private val uuidAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    /**
     * Fetched for the primitive boolean type, yet fromJson still checks its result for null and
     * throws unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sendMoneyEvenIfCustomerUnknown")

    /**
     * Used for financialAccountId and message, whose results are stored without a null check,
     * unlike those of stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "financialAccountId")

    /**
     * Serves both moneySender and moneyReceiver.
     */
    private val nameInfoAdapter: JsonAdapter<NameInfo?> =
            moshi.adapter(NameInfo::class.java, emptySet(), "moneySender")

    private val p2pAttachmentAdapter: JsonAdapter<P2PAttachmentInfo?> =
            moshi.adapter(P2PAttachmentInfo::class.java, emptySet(), "p2pAttachment")


    @Volatile
    private var constructorRef: Constructor<P2PSendMoneyRequestInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"P2PSendMoneyRequestInfo"})"
    }

    /**
     * Expects the reader at the start of an object; when a key repeats, its later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): P2PSendMoneyRequestInfo {
        reader.beginObject()
        var amount: CurrencyAmountInfo? = null
        var reservationDate: String? = null
        var orderUuid: UUID? = null
        var signature: String? = null
        var certificateFingerprint: String? = null
        var moneyReceiverMobileNumber: String? = null
        var sendMoneyEvenIfCustomerUnknown: Boolean? = null
        var financialAccountId: String? = null
        var message: String? = null
        var moneySender: NameInfo? = null
        var moneyReceiver: NameInfo? = null
        var p2pAttachment: P2PAttachmentInfo? = null
        // Starts with all bits set. Bits 7 to 11 match the constructor positions of the five
        // optional parameters (financialAccountId is parameter 7, hence 0x80). A bit is cleared
        // when its key is read even if the value is JSON null, so an explicit null is kept rather
        // than replaced by the default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options, so the name and its value are
                    // both discarded and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key present with a null value fails here at once; an absent one
                    // is caught only after the loop by missingProperty.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader
                    )

                }
                1 -> {
                    reservationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationDate", "reservationDate", reader
                    )

                }
                2 -> {
                    orderUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderUuid", "orderUuid", reader
                    )

                }
                3 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signature", "signature", reader
                    )

                }
                4 -> {
                    certificateFingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateFingerprint", "certificateFingerprint", reader
                    )

                }
                5 -> {
                    moneyReceiverMobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "moneyReceiverMobileNumber", "moneyReceiverMobileNumber", reader
                    )
                }
                6 -> {
                    sendMoneyEvenIfCustomerUnknown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sendMoneyEvenIfCustomerUnknown", "sendMoneyEvenIfCustomerUnknown", reader
                    )
                }
                7 -> {
                    financialAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    moneySender = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    moneyReceiver = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    p2pAttachment = p2pAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the regular constructor can be used
        if (mask0 == 0xfffff07f.toInt()) {
            return P2PSendMoneyRequestInfo(

                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),

                reservationDate = reservationDate ?: throw Util.missingProperty("reservationDate", "reservationDate", reader),

                orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),

                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),

                certificateFingerprint = certificateFingerprint ?: throw Util.missingProperty("certificateFingerprint", "certificateFingerprint", reader),

                moneyReceiverMobileNumber = moneyReceiverMobileNumber ?: throw Util.missingProperty("moneyReceiverMobileNumber", "moneyReceiverMobileNumber", reader),

                sendMoneyEvenIfCustomerUnknown = sendMoneyEvenIfCustomerUnknown ?: throw Util.missingProperty("sendMoneyEvenIfCustomerUnknown", "sendMoneyEvenIfCustomerUnknown", reader),

                financialAccountId = financialAccountId,
                message = message,
                moneySender = moneySender,
                moneyReceiver = moneyReceiver,
                p2pAttachment = p2pAttachment

            )
        }

        // Parameter types mirror the twelve properties, followed by the Int mask and the marker
        // type of Kotlin's default-argument constructor.
        val localConstructor: Constructor<P2PSendMoneyRequestInfo> = constructorRef
            ?: P2PSendMoneyRequestInfo::class.java.getDeclaredConstructor(
                CurrencyAmountInfo::class.java, String::class.java, UUID::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                NameInfo::class.java, NameInfo::class.java, P2PAttachmentInfo::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

        // Each bit still set among 7 to 11 makes the constructor use that parameter's default and
        // ignore the null passed for it; the final null fills the marker slot.
        val result = localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            reservationDate ?: throw Util.missingProperty("reservationDate", "reservationDate", reader),
            orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            certificateFingerprint ?: throw Util.missingProperty("certificateFingerprint", "certificateFingerprint", reader),
            moneyReceiverMobileNumber ?: throw Util.missingProperty("moneyReceiverMobileNumber", "moneyReceiverMobileNumber", reader),
            sendMoneyEvenIfCustomerUnknown ?: throw Util.missingProperty("sendMoneyEvenIfCustomerUnknown", "sendMoneyEvenIfCustomerUnknown", reader),
            financialAccountId,
            message,
            moneySender,
            moneyReceiver,
            p2pAttachment,
            mask0,
            null
        )

        return result
    }

    /**
     * A null value throws instead of being written as JSON null; nullable fields are handed to
     * their adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: P2PSendMoneyRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("reservationDate")
        stringAdapter.toJson(writer, value.reservationDate)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("certificateFingerprint")
        stringAdapter.toJson(writer, value.certificateFingerprint)
        writer.name("moneyReceiverMobileNumber")
        stringAdapter.toJson(writer, value.moneyReceiverMobileNumber)
        writer.name("sendMoneyEvenIfCustomerUnknown")
        booleanAdapter.toJson(writer, value.sendMoneyEvenIfCustomerUnknown)
        writer.name("financialAccountId")
        nullableStringAdapter.toJson(writer, value.financialAccountId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("moneySender")
        nameInfoAdapter.toJson(writer, value.moneySender)
        writer.name("moneyReceiver")
        nameInfoAdapter.toJson(writer, value.moneyReceiver)
        writer.name("p2pAttachment")
        p2pAttachmentAdapter.toJson(writer, value.p2pAttachment)
        writer.endObject()
    }
}
