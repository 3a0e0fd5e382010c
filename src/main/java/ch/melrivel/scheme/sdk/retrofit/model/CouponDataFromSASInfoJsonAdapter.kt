/*
 * Converts CouponDataFromSASInfo to and from a JSON object with ten fields, handing each value to
 * a per-type adapter taken once from Moshi at construction. fromJson reads names in any order into
 * local variables and requires contentId and messageType to be present and non-null; the other
 * eight may be null or absent. A bit mask records which optional fields appeared. When all of them
 * did, the primary constructor is called; otherwise the synthetic defaults constructor is looked
 * up reflectively, cached in constructorRef, and given the mask so absent fields take their
 * declared defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

@Suppress("unused", "KDocMissingDocumentation")
public class CouponDataFromSASInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponDataFromSASInfo>() {
    /**
     * selectName returns a matched name's position in this list, so this order must stay in step
     * with the numbered branches in fromJson; inserting a name in the middle would shift every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentId",
        "messageType",
        "messageId",
        "messageTypeId",
        "stampTotalRequired",
        "stampCurrent",
        "stampCollectedInTransaction",
        "couponDiscount",
        "individualDiscount",
        "messageValidDate",
    )

    private val contentIdAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "contentId",
    )

    private val messageTypeAdapter: JsonAdapter<SASMessageTypeInfo> = moshi.adapter(
        SASMessageTypeInfo::class.java,
        emptySet(),
        "messageType",
    )

    private val messageIdAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "messageId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageTypeId",
    )

    /**
     * The boxed Integer type lets null JSON values come back for the nullable Int fields; this one
     * adapter serves all three stamp fields, and decimalAdapter likewise serves both discount
     * fields.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "stampTotalRequired",
    )

    private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "couponDiscount",
    )

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "messageValidDate",
    )

    @Volatile
    private var constructorRef: Constructor<CouponDataFromSASInfo>? = null

    override fun fromJson(reader: JsonReader): CouponDataFromSASInfo {
        // Starts with every bit set; cases 2 through 9 each clear the bit matching their option
        // index, so a bit still set afterwards means that field never appeared.
        var mask0 = -1
        reader.beginObject()
        var contentId: UUID? = null
        var messageType: SASMessageTypeInfo? = null
        var messageId: UUID? = null
        var messageTypeId: String? = null
        var stampTotalRequired: Int? = null
        var stampCurrent: Int? = null
        var stampCollectedInTransaction: Int? = null
        var couponDiscount: BigDecimal? = null
        var individualDiscount: BigDecimal? = null
        var messageValidDate: LocalDate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options, so both the name and its
                    // whole value, nested or not, are consumed to leave the reader at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once; an absent contentId is caught only
                    // after the loop, when the constructor arguments are built.
                    contentId = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentId",
                        "contentId",
                        reader,
                    )
                }
                1 -> {
                    messageType = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageType",
                        "messageType",
                        reader,
                    )
                }
                2 -> {
                    // Unlike the required fields, a null here is kept, and the bit is cleared
                    // either way, so an explicit null counts as present and overrides any default.
                    messageId = messageIdAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000004.inv()
                    mask0 = mask0 and -5
                }
                3 -> {
                    messageTypeId = stringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000008.inv()
                    mask0 = mask0 and -9
                }
                4 -> {
                    stampTotalRequired = integerAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000010.inv()
                    mask0 = mask0 and -17
                }
                5 -> {
                    stampCurrent = integerAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000020.inv()
                    mask0 = mask0 and -33
                }
                6 -> {
                    stampCollectedInTransaction = integerAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000040.inv()
                    mask0 = mask0 and -65
                }
                7 -> {
                    couponDiscount = decimalAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000080.inv()
                    mask0 = mask0 and -129
                }
                8 -> {
                    individualDiscount = decimalAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000100.inv()
                    mask0 = mask0 and -257
                }
                9 -> {
                    messageValidDate = dateAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000200.inv()
                    mask0 = mask0 and -513
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC03 is the starting mask with bits 2 through 9 cleared, and bits 0 and 1 are
        // never touched, so equality holds only when all eight optional names were read. Example:
        // input lacking only messageValidDate leaves bit 9 (512) set, giving 0xFFFFFE03, which
        // takes the reflective path.
        if (mask0 == 0xFFFFFC03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CouponDataFromSASInfo(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                messageType = messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                messageId = messageId,
                messageTypeId = messageTypeId,
                stampTotalRequired = stampTotalRequired,
                stampCurrent = stampCurrent,
                stampCollectedInTransaction = stampCollectedInTransaction,
                couponDiscount = couponDiscount,
                individualDiscount = individualDiscount,
                messageValidDate = messageValidDate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CouponDataFromSASInfo::class.java.getDeclaredConstructor(
                UUID::class.java,
                SASMessageTypeInfo::class.java,
                UUID::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                BigDecimal::class.java,
                BigDecimal::class.java,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The mask follows the ten values, matching the primitive int parameter in the lookup
            // above, and null fills the marker parameter.
            return localConstructor.newInstance(
                contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                messageId,
                messageTypeId,
                stampTotalRequired,
                stampCurrent,
                stampCollectedInTransaction,
                couponDiscount,
                individualDiscount,
                messageValidDate,
                mask0,
                null,
            )
        }
    }

    /**
     * The ten names are written in options order, and each optional value goes to its adapter even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: CouponDataFromSASInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        contentIdAdapter.toJson(writer, value_.contentId)
        writer.name("messageType")
        messageTypeAdapter.toJson(writer, value_.messageType)
        writer.name("messageId")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("messageTypeId")
        stringAdapter.toJson(writer, value_.messageTypeId)
        writer.name("stampTotalRequired")
        integerAdapter.toJson(writer, value_.stampTotalRequired)
        writer.name("stampCurrent")
        integerAdapter.toJson(writer, value_.stampCurrent)
        writer.name("stampCollectedInTransaction")
        integerAdapter.toJson(writer, value_.stampCollectedInTransaction)
        writer.name("couponDiscount")
        decimalAdapter.toJson(writer, value_.couponDiscount)
        writer.name("individualDiscount")
        decimalAdapter.toJson(writer, value_.individualDiscount)
        writer.name("messageValidDate")
        dateAdapter.toJson(writer, value_.messageValidDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is exactly the built length: 21 characters of prefix, 21 of class name and 1 closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CouponDataFromSASInfo").append(')')
        }
    }
}
