/*
 * Converts P2PRequestMoneyRequestInfo to and from JSON with Moshi, handing each property to a
 * child adapter that is resolved once from the Moshi instance at construction. Reading collects
 * values into locals and tracks in a bit mask which of the five nullable properties appeared. It
 * then builds the object through the primary constructor, or through the Kotlin synthetic defaults
 * constructor, which is found by reflection and cached. Writing emits all eight names in
 * declaration order. The options list and the when branches in fromJson rely on the same index
 * order, so adding or reordering a property must change both.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

/**
 * A `JsonAdapter` for
 * [P2PRequestMoneyRequestInfo][ch.melrivel.scheme.sdk.retrofit.model.P2PRequestMoneyRequestInfo].
 */
@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "NullableBooleanElvis")
class P2PRequestMoneyRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PRequestMoneyRequestInfo>() {
    /**
     * selectName returns these positions, from 0 for requestedAmount to 7 for p2pAttachment, or -1
     * for a name not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestedAmount",
            "orderUuid", "requestMoneyEvenIfCustomerUnknown", "moneySenderMobileNumber",
            "moneySender", "moneyReceiver", "message", "p2pAttachment")

    private val requestedAmountAdapter: JsonAdapter<CurrencyAmountInfo> =
            moshi.adapter(CurrencyAmountInfo::class.java, emptySet(), "requestedAmount")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "orderUuid")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requestMoneyEvenIfCustomerUnknown")

    /**
     * Shared by moneySenderMobileNumber and message; the third argument only labels the lookup in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "moneySenderMobileNumber")

    private val nameInfoAdapter: JsonAdapter<NameInfo?> =
            moshi.adapter(NameInfo::class.java, emptySet(), "moneySender")

    private val attachmentAdapter: JsonAdapter<P2PAttachmentInfo?> =
            moshi.adapter(P2PAttachmentInfo::class.java, emptySet(), "p2pAttachment")

    // Synthetic defaults constructor, looked up lazily when optional properties are missing
    @Volatile
    private var constructorRef: Constructor<P2PRequestMoneyRequestInfo>? = null

    /**
     * Yields GeneratedJsonAdapter(P2PRequestMoneyRequestInfo) for debug output; 48 is only the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("P2PRequestMoneyRequestInfo").append(')') }

    /**
     * A required property that is present but null fails at once with unexpectedNull. One that is
     * absent fails only after the whole object is read, with missingProperty. Optional properties
     * accept an explicit null, and that still counts as present in the mask.
     */
    override fun fromJson(reader: JsonReader): P2PRequestMoneyRequestInfo {
        var requestedAmount: CurrencyAmountInfo? = null
        var orderUuid: UUID? = null
        var requestMoneyEvenIfCustomerUnknown: Boolean? = null
        var moneySenderMobileNumber: String? = null
        var moneySender: NameInfo? = null
        var moneyReceiver: NameInfo? = null
        var message: String? = null
        var p2pAttachment: P2PAttachmentInfo? = null
        // Bit i is cleared when the property at index i has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required properties leave the mask alone; the null checks after endObject decide
                // whether they were seen.
                0 -> requestedAmount = requestedAmountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestedAmount", "requestedAmount", reader)
                1 -> orderUuid =
                        uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid",
                                "orderUuid", reader)
                2 -> requestMoneyEvenIfCustomerUnknown = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestMoneyEvenIfCustomerUnknown",
                                "requestMoneyEvenIfCustomerUnknown", reader)
                // Clearing bit 3 records that the name appeared even if its value was null, so the
                // constructor will not substitute the default.
                3 -> {
                    moneySenderMobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    moneySender = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    moneyReceiver = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    p2pAttachment = attachmentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would land on it
                    // instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -249 is -1 with bits 3 to 7 cleared (8+16+32+64+128 = 248), so this branch runs only
        // when all five optional names appeared; bits 0 to 2 are never cleared.
        if (mask0 == -249) {
            // All optional properties were present
            return P2PRequestMoneyRequestInfo(
                    requestedAmount = requestedAmount ?: throw Util.missingProperty("requestedAmount",
                            "requestedAmount", reader),
                    orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid",
                            reader),
                    requestMoneyEvenIfCustomerUnknown = requestMoneyEvenIfCustomerUnknown ?: throw
                            Util.missingProperty("requestMoneyEvenIfCustomerUnknown",
                                    "requestMoneyEvenIfCustomerUnknown", reader),
                    moneySenderMobileNumber = moneySenderMobileNumber,
                    moneySender = moneySender,
                    moneyReceiver = moneyReceiver,
                    message = message,
                    p2pAttachment = p2pAttachment
            )
        } else {
            // Reached when at least one optional name was absent. The synthetic constructor takes
            // the eight values plus the mask and a marker, and it uses the default for each
            // parameter whose bit is still set. Concurrent first calls may each do the lookup, and
            // the last write to constructorRef wins.
            val localConstructor: Constructor<P2PRequestMoneyRequestInfo> = this.constructorRef
                    ?: P2PRequestMoneyRequestInfo::class.java.getDeclaredConstructor(
                            CurrencyAmountInfo::class.java, UUID::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java, NameInfo::class.java,
                            NameInfo::class.java, String::class.java, P2PAttachmentInfo::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // For example, JSON holding only the three required names leaves mask0 at -1, so every
            // optional property gets its declared default of null.
            return localConstructor.newInstance(
                    requestedAmount ?: throw Util.missingProperty("requestedAmount",
                            "requestedAmount", reader),
                    orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid", reader),
                    requestMoneyEvenIfCustomerUnknown ?: throw
                            Util.missingProperty("requestMoneyEvenIfCustomerUnknown",
                                    "requestMoneyEvenIfCustomerUnknown", reader),
                    moneySenderMobileNumber,
                    moneySender,
                    moneyReceiver,
                    message,
                    p2pAttachment,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null root value is rejected; callers that need null output wrap this adapter with
     * nullSafe, which writes null without reaching this method.
     */
    override fun toJson(writer: JsonWriter, value_: P2PRequestMoneyRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestedAmount")
        requestedAmountAdapter.toJson(writer, value_.requestedAmount)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value_.orderUuid)
        writer.name("requestMoneyEvenIfCustomerUnknown")
        booleanAdapter.toJson(writer, value_.requestMoneyEvenIfCustomerUnknown)
        writer.name("moneySenderMobileNumber")
        // For a null nullable property the child adapter writes a null value, and Moshi's
        // JsonWriter then drops the pending name unless serializeNulls is enabled.
        stringAdapter.toJson(writer, value_.moneySenderMobileNumber)
        writer.name("moneySender")
        nameInfoAdapter.toJson(writer, value_.moneySender)
        writer.name("moneyReceiver")
        nameInfoAdapter.toJson(writer, value_.moneyReceiver)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("p2pAttachment")
        attachmentAdapter.toJson(writer, value_.p2pAttachment)
        writer.endObject()
    }
}
