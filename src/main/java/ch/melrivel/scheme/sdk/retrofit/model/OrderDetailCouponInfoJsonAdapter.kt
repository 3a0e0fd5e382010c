/*
 * Reads and writes OrderDetailCouponInfo as a JSON object through Moshi, handing each value to a
 * per-type adapter fetched once from Moshi in the constructor. fromJson accepts names in any order
 * and maps each to an index through options. It clears one mask bit for each optional property it
 * meets. After the object closes, it calls the primary constructor if every optional property was
 * present, and otherwise the defaults-filling constructor cached in constructorRef. toJson writes
 * the nine names in a fixed declaration order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.UUID

@Suppress(names = ["UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantVisibilityModifier", "RedundantExplicitType", "RedundantNullableReturnType" ])
class OrderDetailCouponInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailCouponInfo>() {

    /**
     * Positions here are the indices handled in fromJson's when and follow the constructor
     * parameter order, so "couponType" selects 5; names not listed make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "messageId", "messageTypeId", "couponDiscount", "individualDiscount", "couponType", "stampTotalRequired", "stampCurrent", "stampCollectedInTransaction")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "contentId")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "messageId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "messageTypeId")

    /**
     * One BigDecimal adapter serves both couponDiscount and individualDiscount, just as intAdapter
     * serves all three stamp properties.
     */
    private val bigDecimalAdapter: JsonAdapter<java.math.BigDecimal?> = moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "couponDiscount")

    private val sASMessageTypeInfoAdapter: JsonAdapter<SASMessageTypeInfo?> = moshi.adapter(SASMessageTypeInfo::class.java, emptySet(), "couponType")

    /**
     * javaObjectType requests boxed Integer so JSON nulls can be held; the primitive type appears
     * only as the mask slot in the constructor lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stampTotalRequired")

    // Cached synthetic constructor that applies the default values for absent properties.
    @Volatile
    private var constructorRef: Constructor<OrderDetailCouponInfo>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("OrderDetailCouponInfo").append(')') }

    /**
     * A duplicate name overwrites the earlier value, so the last occurrence wins; contentId fails
     * with unexpectedNull when its value is JSON null and with missingProperty when the name never
     * appears.
     */
    override fun fromJson(reader: JsonReader): OrderDetailCouponInfo? {
        var contentId: UUID? = null
        var messageId: UUID? = null
        var messageTypeId: String? = null
        var couponDiscount: java.math.BigDecimal? = null
        var individualDiscount: java.math.BigDecimal? = null
        var couponType: SASMessageTypeInfo? = null
        var stampTotalRequired: Int? = null
        var stampCurrent: Int? = null
        var stampCollectedInTransaction: Int? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        // mask0 starts as -1 with all 32 bits set; bit i stands for constructor parameter i, and
        // bit 0 (contentId) is never cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                1 -> {
                    messageId = nullableUUIDAdapter.fromJson(reader)
                    // messageId is parameter 1, so its bit is 1 shl 1 = 2 and ANDing with
                    // 0xfffffffd clears only that bit; each later case moves the bit one place
                    // left.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messageTypeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    couponDiscount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    individualDiscount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    couponType = sASMessageTypeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stampTotalRequired = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    stampCurrent = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    stampCollectedInTransaction = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, and the field
                    // is dropped, so writing the result back with toJson does not reproduce it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe01 is -1 with bits 1 to 8 cleared, meaning all eight optional names were seen; a
        // body with only contentId and couponDiscount ends at 0xfffffff7 and takes the else
        // branch.
        if (mask0 == 0xfffffe01.toInt()) {
            return OrderDetailCouponInfo(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                messageId = messageId,
                messageTypeId = messageTypeId,
                couponDiscount = couponDiscount,
                individualDiscount = individualDiscount,
                couponType = couponType,
                stampTotalRequired = stampTotalRequired,
                stampCurrent = stampCurrent,
                stampCollectedInTransaction = stampCollectedInTransaction,
            )
        } else {
            // The lookup list must match the synthetic defaults constructor: the nine property
            // types, then an int mask, then the marker; any mismatch makes getDeclaredConstructor
            // throw NoSuchMethodException.
            val localConstructor: Constructor<OrderDetailCouponInfo> = this.constructorRef
                ?: OrderDetailCouponInfo::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    UUID::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    SASMessageTypeInfo::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit tells the constructor to use the declared default for that parameter, so
            // absent properties get defaults while present ones, even explicit nulls, keep the
            // values read; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                messageId,
                messageTypeId,
                couponDiscount,
                individualDiscount,
                couponType,
                stampTotalRequired,
                stampCurrent,
                stampCollectedInTransaction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailCouponInfo?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which writes a JSON
        // null instead of reaching this check.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("contentId")
        uUIDAdapter.toJson(writer, value.contentId)
        writer.name("messageId")
        nullableUUIDAdapter.toJson(writer, value.messageId)
        writer.name("messageTypeId")
        stringAdapter.toJson(writer, value.messageTypeId)
        writer.name("couponDiscount")
        bigDecimalAdapter.toJson(writer, value.couponDiscount)
        writer.name("individualDiscount")
        bigDecimalAdapter.toJson(writer, value.individualDiscount)
        writer.name("couponType")
        sASMessageTypeInfoAdapter.toJson(writer, value.couponType)
        writer.name("stampTotalRequired")
        intAdapter.toJson(writer, value.stampTotalRequired)
        writer.name("stampCurrent")
        intAdapter.toJson(writer, value.stampCurrent)
        writer.name("stampCollectedInTransaction")
        intAdapter.toJson(writer, value.stampCollectedInTransaction)
        writer.endObject()
    }
}
