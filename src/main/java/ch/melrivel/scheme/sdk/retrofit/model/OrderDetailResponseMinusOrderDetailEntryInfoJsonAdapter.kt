/*
 * Converts OrderDetailResponseMinusOrderDetailEntryInfo to and from a JSON object with six keys,
 * using one delegate adapter per value type from the Moshi instance. fromJson insists on a
 * non-null ctlCreTs and tracks in a bit mask which of the five optional keys appeared. It then
 * calls the plain constructor when all five appeared, or a cached reflective constructor that
 * fills absent ones from their defaults. toJson writes all six keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.OffsetDateTime

class OrderDetailResponseMinusOrderDetailEntryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailResponseMinusOrderDetailEntryInfo>() {
    /**
     * Positions here are the indices matched by the when branches in fromJson and the bit numbers
     * they clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ctlCreTs", "amount", "currency", "transactionLabelType", "callerIsSource", "text")

    private val ctlCreTsAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "ctlCreTs")

    private val amountAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Shared by currency, transactionLabelType and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * The boxed Boolean type matches the nullable callerIsSource parameter and the
     * Boolean::class.javaObjectType used in the constructor lookup below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "callerIsSource")

    /**
     * Filled on first use of the reflective branch; if two threads race, both look it up and the
     * later write replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<OrderDetailResponseMinusOrderDetailEntryInfo>? = null

    override fun fromJson(reader: JsonReader): OrderDetailResponseMinusOrderDetailEntryInfo? {
        var ctlCreTs: OffsetDateTime? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var transactionLabelType: String? = null
        var callerIsSource: Boolean? = null
        var text: String? = null
        // A set bit marks an optional parameter that was not read and keeps its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // ctlCreTs never touches the mask; a JSON null here throws at once via
                // unexpectedNull, while an absent key leaves it null until the missingProperty
                // check at construction.
                0 -> ctlCreTs =
                    ctlCreTsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ctlCreTs",
                        "ctlCreTs",
                        reader
                    )
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    transactionLabelType = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    callerIsSource = booleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 through 5 cleared; bit 0 belongs to ctlCreTs, which is
        // never cleared. Example: ctlCreTs and amount only gives -1 and 2.inv() = 0xfffffffd,
        // which differs, so the reflective branch runs.
        return if (mask == 0xffffffc1.toInt()) {
            OrderDetailResponseMinusOrderDetailEntryInfo(
                ctlCreTs = ctlCreTs ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
                amount = amount,
                currency = currency,
                transactionLabelType = transactionLabelType,
                callerIsSource = callerIsSource,
                text = text,
            )
        } else {
            // The types list the six properties in declaration order, then the int mask and
            // Kotlin's default-constructor marker, whose slot receives null.
            val localConstructor = constructorRef ?:
                OrderDetailResponseMinusOrderDetailEntryInfo::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // ctlCreTs is checked here too, since this branch is also reached when it was absent;
            // its mask bit stays set, but that parameter declares no default.
            localConstructor.newInstance(
                ctlCreTs
                ?: throw Util.missingProperty("ctlCreTs", "ctlCreTs", reader),
                amount,
                currency,
                transactionLabelType,
                callerIsSource,
                text,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailResponseMinusOrderDetailEntryInfo?) {
        // Null is rejected; callers that must write null have to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when a value is null; whether such a null's key reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ctlCreTs")
        ctlCreTsAdapter.toJson(writer, value.ctlCreTs)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("transactionLabelType")
        stringAdapter.toJson(writer, value.transactionLabelType)
        writer.name("callerIsSource")
        booleanAdapter.toJson(writer, value.callerIsSource)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity 66 equals the length of the resulting label.
     */
    override fun toString(): String {
        return StringBuilder(66)
            .append("GeneratedJsonAdapter(").append("OrderDetailResponseMinusOrderDetailEntryInfo").append(')')
            .toString()
    }
}
