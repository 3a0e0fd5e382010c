/*
 * Converts MessageDataFromSASInfo to and from JSON with Moshi, handing each of the eight
 * properties to its own per-type adapter, which is obtained from the Moshi instance when this
 * adapter is built. fromJson accepts keys in any order and stores them in local variables. A bit
 * mask records which optional properties appeared. If all of them appeared, it calls the primary
 * constructor directly; otherwise it calls Kotlin's synthetic defaults constructor, which is found
 * by reflection and cached in constructorRef. messageType and contentId are required, so either an
 * explicit JSON null or an absent key throws. toJson writes every property under a fixed key, in a
 * fixed order.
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

class MessageDataFromSASInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageDataFromSASInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 7
     * must follow this order; reordering the list alone would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("messageType",
                    "contentId",
                    "messageTypeId",
                    "messageStatus",
                    "individualDiscount",
                    "messageValidDate",
                    "stampTotalRequired",
                    "variablePlaceHolders")

    private val messageTypeAdapter: JsonAdapter<SASMessageTypeInfo> =
            moshi.adapter(SASMessageTypeInfo::class.java, emptySet(), "messageType")

    private val contentIdAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "messageTypeId")

    private val messageStatusAdapter: JsonAdapter<SASMessageStatusInfo?> =
            moshi.adapter(SASMessageStatusInfo::class.java, emptySet(), "messageStatus")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "individualDiscount")

    private val localDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "messageValidDate")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null is returned as
     * null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "stampTotalRequired")

    private val variablePlaceHoldersAdapter: JsonAdapter<VariablePlaceHoldersInfo?> =
            moshi.adapter(VariablePlaceHoldersInfo::class.java, emptySet(),
                    "variablePlaceHolders")

    /**
     * Holds the defaults constructor after the first object that lacks an optional property;
     * volatile, so a reference stored by one thread is seen by others, while threads racing on the
     * first call may each look it up and store equivalent references.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDataFromSASInfo>? = null

    /**
     * Capacity 44 is the exact length of the resulting text: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MessageDataFromSASInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageDataFromSASInfo? {
        var messageType: SASMessageTypeInfo? = null
        var contentId: UUID? = null
        var messageTypeId: String? = null
        var messageStatus: SASMessageStatusInfo? = null
        var individualDiscount: BigDecimal? = null
        var messageValidDate: LocalDate? = null
        var stampTotalRequired: Int? = null
        var variablePlaceHolders: VariablePlaceHoldersInfo? = null
        // Each optional property that was read clears its bit; all set bits take the default constructor values
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key holding JSON null fails here with unexpectedNull; bits 0 and 1 are
                // never cleared because required properties have no default to fall back on.
                0 -> {
                    messageType = this.messageTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("messageType", "messageType", reader)
                }
                1 -> {
                    contentId = this.contentIdAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("contentId", "contentId", reader)
                }
                2 -> {
                    messageTypeId = this.nullableStringAdapter.fromJson(reader)
                    // Bit 2 (value 4) belongs to messageTypeId, the third constructor parameter; a
                    // duplicate key only overwrites the variable, and clearing a bit that is
                    // already clear changes nothing.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    messageStatus = this.messageStatusAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    individualDiscount = this.bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    messageValidDate = this.localDateAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    stampTotalRequired = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    variablePlaceHolders = this.variablePlaceHoldersAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff03 means bits 2 to 7 were all cleared, so every optional property was present
        // and no defaults are needed; if only messageStatus was missing, bit 3 stays set, the mask
        // is 0xffffff0b and the reflective path runs instead.
        if (mask == 0xffffff03.toInt()) {
            return if (messageType == null) {
                throw Util.missingProperty("messageType", "messageType", reader)
            } else if (contentId == null) {
                throw Util.missingProperty("contentId", "contentId", reader)
            } else {
                return MessageDataFromSASInfo(
                        messageType = messageType,
                        contentId = contentId,
                        messageTypeId = messageTypeId,
                        messageStatus = messageStatus,
                        individualDiscount = individualDiscount,
                        messageValidDate = messageValidDate,
                        stampTotalRequired = stampTotalRequired,
                        variablePlaceHolders = variablePlaceHolders
                )
            }
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list is the eight property types followed by the int mask and the
                // marker type Kotlin appends to its defaults constructor; it must match exactly,
                // or getDeclaredConstructor throws NoSuchMethodException.
                constructorRef = MessageDataFromSASInfo::class.java
                        .getDeclaredConstructor(
                                SASMessageTypeInfo::class.java,
                                UUID::class.java,
                                String::class.java,
                                SASMessageStatusInfo::class.java,
                                BigDecimal::class.java,
                                LocalDate::class.java,
                                Int::class.javaObjectType,
                                VariablePlaceHoldersInfo::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                this.constructorRef = constructorRef
            }

            // The mask is passed unchanged, so each optional property whose bit is still set
            // receives its declared default rather than the null held in the local variable;
            // required properties are checked here because they have no default.
            return constructorRef.newInstance(
                    messageType ?: throw Util.missingProperty("messageType", "messageType",
                            reader),
                    contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    messageTypeId,
                    messageStatus,
                    individualDiscount,
                    messageValidDate,
                    stampTotalRequired,
                    variablePlaceHolders,
                    mask,
                    null
            )
        }
    }

    /**
     * Every key is written even when its value is null; whether null entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MessageDataFromSASInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messageType")
        this.messageTypeAdapter.toJson(writer, value.messageType)
        writer.name("contentId")
        this.contentIdAdapter.toJson(writer, value.contentId)
        writer.name("messageTypeId")
        this.nullableStringAdapter.toJson(writer, value.messageTypeId)
        writer.name("messageStatus")
        this.messageStatusAdapter.toJson(writer, value.messageStatus)
        writer.name("individualDiscount")
        this.bigDecimalAdapter.toJson(writer, value.individualDiscount)
        writer.name("messageValidDate")
        this.localDateAdapter.toJson(writer, value.messageValidDate)
        writer.name("stampTotalRequired")
        this.nullableIntAdapter.toJson(writer, value.stampTotalRequired)
        writer.name("variablePlaceHolders")
        this.variablePlaceHoldersAdapter.toJson(writer, value.variablePlaceHolders)
        writer.endObject()
    }
}
