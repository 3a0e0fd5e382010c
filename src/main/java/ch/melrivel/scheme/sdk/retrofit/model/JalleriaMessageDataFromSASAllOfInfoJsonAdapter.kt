/*
 * Converts the info block to and from a JSON object step by step with Moshi. fromJson matches each
 * key against a fixed name table, hands the value to a per-type adapter, and records in a bitmask
 * which keys were seen. It then builds the object with the plain constructor when all twelve keys
 * appeared, or otherwise with the Kotlin default-argument constructor, which it finds by
 * reflection and caches. toJson writes all twelve names in declaration order. Fields of the same
 * type share one per-type adapter.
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

/**
 * The BigDecimal and UUID adapters are looked up from this Moshi instance at construction. Moshi
 * has no built-in adapter for either type, so the instance passed in must supply them.
 */
internal class JalleriaMessageDataFromSASAllOfInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalleriaMessageDataFromSASAllOfInfo>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; a key not in the list gives -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("messageCreateDate", "externalMessageId", "currentBalance",
            "isReminder", "p2pMobilePhoneNumber", "p2pTransactionValue", "p2pTransactionId",
            "msgText", "stampCurrent", "stampMissing", "transactionValue", "listId")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType, emptySet(), "messageCreateDate")

    /**
     * One String adapter serves externalMessageId, p2pMobilePhoneNumber, msgText and listId; the
     * field name passed is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "externalMessageId")

    /**
     * Shared by currentBalance, p2pTransactionValue and transactionValue.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java, emptySet(), "currentBalance")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isReminder")

    private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(
            UUID::class.java, emptySet(), "p2pTransactionId")

    /**
     * Shared by stampCurrent and stampMissing; it uses the boxed type to match the nullable Int?
     * fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "stampCurrent")

    /**
     * Caches the reflective default-argument constructor. Volatile makes a value stored by one
     * thread visible to others, and a race between threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JalleriaMessageDataFromSASAllOfInfo>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"JalleriaMessageDataFromSASAllOfInfo"})"

    override fun fromJson(reader: JsonReader): JalleriaMessageDataFromSASAllOfInfo = reader.run {
        var messageCreateDate: Long? = null
        var externalMessageId: String? = null
        var currentBalance: BigDecimal? = null
        var isReminder: Boolean? = null
        var p2pMobilePhoneNumber: String? = null
        var p2pTransactionValue: BigDecimal? = null
        var p2pTransactionId: UUID? = null
        var msgText: String? = null
        var stampCurrent: Int? = null
        var stampMissing: Int? = null
        var transactionValue: BigDecimal? = null
        var listId: String? = null
        // Every bit starts set, and reading key n clears bit n even when its value is JSON null,
        // so the mask records presence rather than non-null values. A repeated key overwrites the
        // variable and clears a bit that is already clear.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    messageCreateDate = longAdapter.fromJson(this)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    externalMessageId = stringAdapter.fromJson(this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    currentBalance = bigDecimalAdapter.fromJson(this)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isReminder = booleanAdapter.fromJson(this)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    p2pMobilePhoneNumber = stringAdapter.fromJson(this)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    p2pTransactionValue = bigDecimalAdapter.fromJson(this)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    p2pTransactionId = uuidAdapter.fromJson(this)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    msgText = stringAdapter.fromJson(this)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    stampCurrent = intAdapter.fromJson(this)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    stampMissing = intAdapter.fromJson(this)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    transactionValue = bigDecimalAdapter.fromJson(this)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    listId = stringAdapter.fromJson(this)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Skipping both the name and the value of an unlisted entry keeps the reader
                    // positioned on the next name.
                    skipValue()
                }
            }
        }
        endObject()
        // When all twelve keys were seen, bits 0 to 11 are cleared and 0xfffff000 remains; only
        // then is every argument known, so the plain constructor is enough.
        if (mask0 == 0xfffff000.toInt()) {
            return@run JalleriaMessageDataFromSASAllOfInfo(
                messageCreateDate = messageCreateDate,
                externalMessageId = externalMessageId,
                currentBalance = currentBalance,
                isReminder = isReminder,
                p2pMobilePhoneNumber = p2pMobilePhoneNumber,
                p2pTransactionValue = p2pTransactionValue,
                p2pTransactionId = p2pTransactionId,
                msgText = msgText,
                stampCurrent = stampCurrent,
                stampMissing = stampMissing,
                transactionValue = transactionValue,
                listId = listId
            )
        } else {
            // When keys are missing, the synthetic constructor takes the twelve values, then the
            // mask as an int in which a set bit means "use this property's default", then a
            // trailing marker. Example: if only msgText and listId are present, bits 7 and 11 are
            // cleared, giving 0xfffff77f, and the other ten properties take their null defaults.
            val localConstructor: Constructor<JalleriaMessageDataFromSASAllOfInfo> =
                constructorRef ?:
                    JalleriaMessageDataFromSASAllOfInfo::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        String::class.java,
                        BigDecimal::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        BigDecimal::class.java,
                        UUID::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        BigDecimal::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        // Stores the constructor found above so later calls skip the reflective
                        // lookup.
                        constructorRef = this
                    }
            // The marker argument is passed as null; it only serves to select the synthetic
            // signature.
            return@run localConstructor.newInstance(
                messageCreateDate,
                externalMessageId,
                currentBalance,
                isReminder,
                p2pMobilePhoneNumber,
                p2pTransactionValue,
                p2pTransactionId,
                msgText,
                stampCurrent,
                stampMissing,
                transactionValue,
                listId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JalleriaMessageDataFromSASAllOfInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every name in declaration order whatever its value. Null properties are passed
        // unchanged to the nested adapters, so how a null appears in the output depends on those
        // adapters.
        writer.beginObject()
        writer.name("messageCreateDate")
        longAdapter.toJson(writer, value.messageCreateDate)
        writer.name("externalMessageId")
        stringAdapter.toJson(writer, value.externalMessageId)
        writer.name("currentBalance")
        bigDecimalAdapter.toJson(writer, value.currentBalance)
        writer.name("isReminder")
        booleanAdapter.toJson(writer, value.isReminder)
        writer.name("p2pMobilePhoneNumber")
        stringAdapter.toJson(writer, value.p2pMobilePhoneNumber)
        writer.name("p2pTransactionValue")
        bigDecimalAdapter.toJson(writer, value.p2pTransactionValue)
        writer.name("p2pTransactionId")
        uuidAdapter.toJson(writer, value.p2pTransactionId)
        writer.name("msgText")
        stringAdapter.toJson(writer, value.msgText)
        writer.name("stampCurrent")
        intAdapter.toJson(writer, value.stampCurrent)
        writer.name("stampMissing")
        intAdapter.toJson(writer, value.stampMissing)
        writer.name("transactionValue")
        bigDecimalAdapter.toJson(writer, value.transactionValue)
        writer.name("listId")
        stringAdapter.toJson(writer, value.listId)
        writer.endObject()
    }
}
