/*
 * Converts P2PSendMoneyResponseInfo to and from JSON with Moshi, using one adapter per field type.
 * fromJson requires orderUuid and orderState to be present and non-null. It records in a mask
 * whether customerIsUnknownSendSMS was seen: if it was, the normal constructor runs; otherwise a
 * cached reflective constructor receives the mask and applies that property's default. toJson
 * writes all three keys in the same order as the name table.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class P2PSendMoneyResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PSendMoneyResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderUuid",
            "orderState",
            "customerIsUnknownSendSMS")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "orderUuid")

    private val orderStateAdapter: JsonAdapter<OrderStateInfo> =
            moshi.adapter(OrderStateInfo::class.java, emptySet(),
            "orderState")

    /**
     * Boxed Boolean type, and fromJson stores its result without a null check because the property
     * is nullable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "customerIsUnknownSendSMS")

    override fun toString(): String = "GeneratedJsonAdapter(P2PSendMoneyResponseInfo)"

    @Volatile
    private var constructorRef: Constructor<P2PSendMoneyResponseInfo>? = null

    override fun fromJson(reader: JsonReader): P2PSendMoneyResponseInfo {
        var orderUuid: UUID? = null
        var orderState: OrderStateInfo? = null
        var customerIsUnknownSendSMS: Boolean? = null
        // Bit 2 (0x4) stands for customerIsUnknownSendSMS, the third constructor parameter; it is
        // cleared when the key is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required: an explicit null throws here, and a missing key throws after the
                    // loop.
                    orderUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUuid"
                        , "orderUuid", reader)
                }
                1 -> {
                    orderState = orderStateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("orderState",
                            "orderState", reader)
                }
                2 -> {
                    customerIsUnknownSendSMS = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the regular constructor can be used
        if (mask0 == 0xfffffffb.toInt()) {
            return P2PSendMoneyResponseInfo(
                    orderUuid = orderUuid ?: throw Util.missingProperty("orderUuid", "orderUuid",
                    reader),
                    orderState = orderState ?: throw Util.missingProperty("orderState", "orderState",
                    reader),
                    customerIsUnknownSendSMS = customerIsUnknownSendSMS
            )
        }

        // Looked up once and kept in constructorRef; the parameter list ends with the Int mask and
        // the default-argument marker type, and the trailing null passed below fills that marker
        // slot.
        val localConstructor: Constructor<P2PSendMoneyResponseInfo> = this.constructorRef ?:
        P2PSendMoneyResponseInfo::class.java.getDeclaredConstructor(UUID::class.java,
                OrderStateInfo::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(orderUuid ?: throw Util.missingProperty("orderUuid",
                "orderUuid", reader), orderState ?: throw Util.missingProperty("orderState", "orderState",
                reader), customerIsUnknownSendSMS, mask0, null)
    }

    /**
     * A null value throws rather than being written as JSON null; a null customerIsUnknownSendSMS
     * is still passed to its adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value: P2PSendMoneyResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        this.uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("orderState")
        this.orderStateAdapter.toJson(writer, value.orderState)
        writer.name("customerIsUnknownSendSMS")
        this.nullableBooleanAdapter.toJson(writer, value.customerIsUnknownSendSMS)
        writer.endObject()
    }
}
