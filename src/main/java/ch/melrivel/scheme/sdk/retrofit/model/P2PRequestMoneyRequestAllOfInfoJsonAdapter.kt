/*
 * Reads and writes P2PRequestMoneyRequestAllOfInfo as a JSON object whose five fields are all
 * optional. fromJson records in a bitmask which keys appeared. Unless all five did, it builds the
 * object through the reflective Kotlin defaults constructor. toJson writes every field in
 * declaration order, using per-type adapters fetched once from the Moshi instance.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class P2PRequestMoneyRequestAllOfInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<P2PRequestMoneyRequestAllOfInfo>() {

    /**
     * Positions 0 to 4 match the when branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderUuid",
        "requestMoneyEvenIfCustomerUnknown",
        "moneyReceiver",
        "message",
        "p2pAttachment")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java,
        emptySet(), "orderUuid")

    /**
     * javaObjectType asks Moshi for the boxed Boolean type rather than the primitive, matching the
     * nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requestMoneyEvenIfCustomerUnknown")

    private val nullableNameInfoAdapter: JsonAdapter<NameInfo?> =
        moshi.adapter(NameInfo::class.java, emptySet(), "moneyReceiver")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableP2PAttachmentInfoAdapter: JsonAdapter<P2PAttachmentInfo?> =
        moshi.adapter(P2PAttachmentInfo::class.java, emptySet(), "p2pAttachment")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<P2PRequestMoneyRequestAllOfInfo>? = null

    override fun fromJson(reader: JsonReader): P2PRequestMoneyRequestAllOfInfo {
        // Bit n is cleared when option n is read; a key given as JSON null still clears its bit.
        var mask0 = -1
        var orderUuid: UUID? = null
        var requestMoneyEvenIfCustomerUnknown: Boolean? = null
        var moneyReceiver: NameInfo? = null
        var message: String? = null
        var p2pAttachment: P2PAttachmentInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderUuid = nullableUUIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    requestMoneyEvenIfCustomerUnknown = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    moneyReceiver = nullableNameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    p2pAttachment = nullableP2PAttachmentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // ~0x1f means all five keys appeared, so the plain constructor gets every value as read.
        return if (mask0 == 0x1f.inv()) {
            P2PRequestMoneyRequestAllOfInfo(orderUuid = orderUuid,
                requestMoneyEvenIfCustomerUnknown = requestMoneyEvenIfCustomerUnknown,
                moneyReceiver = moneyReceiver, message = message, p2pAttachment = p2pAttachment)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<P2PRequestMoneyRequestAllOfInfo> =
            constructorRef ?: P2PRequestMoneyRequestAllOfInfo::class.java.getDeclaredConstructor(UUID::class.java, Boolean::class.javaObjectType, NameInfo::class.java, String::class.java, P2PAttachmentInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits still set select defaults. Example: JSON holding only message gives mask0 =
            // ~0x8, so bits 0x1, 0x2, 0x4 and 0x10 stay set and those four properties take null
            // defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(orderUuid, requestMoneyEvenIfCustomerUnknown, moneyReceiver,
                message, p2pAttachment, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: P2PRequestMoneyRequestAllOfInfo?) {
        // A null value is refused here; wrapping with nullSafe handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field names go out in declaration order; null values are passed to their adapters, and
        // the writer decides whether they appear.
        writer.beginObject()
        writer.name("orderUuid")
        nullableUUIDAdapter.toJson(writer, value_.orderUuid)
        writer.name("requestMoneyEvenIfCustomerUnknown")
        nullableBooleanAdapter.toJson(writer, value_.requestMoneyEvenIfCustomerUnknown)
        writer.name("moneyReceiver")
        nullableNameInfoAdapter.toJson(writer, value_.moneyReceiver)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("p2pAttachment")
        nullableP2PAttachmentInfoAdapter.toJson(writer, value_.p2pAttachment)
        writer.endObject()
    }
    /**
     * 53 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("P2PRequestMoneyRequestAllOfInfo").append(')')
    }
}
