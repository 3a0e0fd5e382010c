/*
 * Converts MarketplaceMessageDataFromSASInfo to and from JSON objects with Moshi, passing each
 * property to a per-type adapter built once in the init block. Reading matches each name against a
 * fixed option list and records in a bit mask which of the six nullable properties were seen.
 * messageType and contentId must be present and non-null. When every optional property arrived,
 * the primary constructor is called directly; otherwise a cached reflective handle on Kotlin's
 * synthetic defaults constructor fills in the absent ones. Writing emits all eight names in a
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

class MarketplaceMessageDataFromSASInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketplaceMessageDataFromSASInfo>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson, so inserting
     * or reordering a name must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageType", "contentId",
            "messageTypeId", "messageStatus", "individualDiscount", "messageValidDate", "stampTotalRequired",
            "variablePlaceHolders")
    private val marketplaceMessageTypeSASInfoAdapter: JsonAdapter<SASMessageTypeInfo>
    private val uUIDAdapter: JsonAdapter<UUID>
    private val stringAdapter: JsonAdapter<String?>
    private val marketplaceMessageStatusSASInfoAdapter:
            JsonAdapter<SASMessageStatusInfo?>
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?>
    private val localDateAdapter: JsonAdapter<LocalDate?>
    private val intAdapter: JsonAdapter<Int?>
    private val variablePlaceHoldersInfoAdapted: JsonAdapter<VariablePlaceHoldersInfo?>

    /**
     * Filled lazily in fromJson and volatile so a stored reference is seen by other threads; two
     * threads may both look it up, and each then stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MarketplaceMessageDataFromSASInfo>? = null
    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "MarketplaceMessageDataFromSASInfo" + ')')
    }

    override fun fromJson(reader: JsonReader): MarketplaceMessageDataFromSASInfo {
        var messageType: SASMessageTypeInfo? = null
        var contentId: UUID? = null
        var messageTypeId: String? = null
        var messageStatus: SASMessageStatusInfo? = null
        var individualDiscount: BigDecimal? = null
        var messageValidDate: LocalDate? = null
        var stampTotalRequired: Int? = null
        var variablePlaceHolders: VariablePlaceHoldersInfo? = null
        // Starts with every bit set. Reading an optional property clears its bit, from bit 2 for
        // messageTypeId through bit 7 for variablePlaceHolders. Bits 0 and 1 are never cleared
        // because messageType and contentId have no fallback.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either required property fails here at once, naming the field,
                // rather than at the later missing-property check.
                0 -> messageType = marketplaceMessageTypeSASInfoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("messageType", "messageType", reader)
                1 -> contentId = uUIDAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                2 -> {
                    messageTypeId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null still counts as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    messageStatus = marketplaceMessageStatusSASInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    individualDiscount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageValidDate = localDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stampTotalRequired = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    variablePlaceHolders = variablePlaceHoldersInfoAdapted.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xffffff03 only when bits 2 through 7 are all cleared, meaning every
        // optional name appeared. For example, if only messageValidDate is absent, bit 5 stays
        // set, mask0 is 0xffffff23, and the reflective branch runs.
        if (mask0 == 0xffffff03.toInt()) {
            // All parameters with reflection default values are present.
            return MarketplaceMessageDataFromSASInfo(
                    messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                    contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    messageTypeId,
                    messageStatus,
                    individualDiscount,
                    messageValidDate,
                    stampTotalRequired,
                    variablePlaceHolders
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the synthetic constructor: the eight properties, with
                // Int as a boxed type to match the nullable stampTotalRequired, then the primitive
                // int mask and the default-constructor marker.
                localConstructor =
                        MarketplaceMessageDataFromSASInfo::class.java.getDeclaredConstructor(
                                SASMessageTypeInfo::class.java, UUID::class.java,
                                String::class.java, SASMessageStatusInfo::class.java,
                                BigDecimal::class.java, LocalDate::class.java, Int::class.javaObjectType,
                                VariablePlaceHoldersInfo::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                this.constructorRef = localConstructor
            }
            // Set bits in mask0 tell the synthetic constructor which parameters take their
            // declared defaults; the marker argument is passed as null.
            return localConstructor!!.newInstance(
                    messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                    contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    messageTypeId,
                    messageStatus,
                    individualDiscount,
                    messageValidDate,
                    stampTotalRequired,
                    variablePlaceHolders,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes every property, nulls included, in the same order as the option list; whether a null
     * property's name appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MarketplaceMessageDataFromSASInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageType")
        marketplaceMessageTypeSASInfoAdapter.toJson(writer, value.messageType)
        writer.name("contentId")
        uUIDAdapter.toJson(writer, value.contentId)
        writer.name("messageTypeId")
        stringAdapter.toJson(writer, value.messageTypeId)
        writer.name("messageStatus")
        marketplaceMessageStatusSASInfoAdapter.toJson(writer, value.messageStatus)
        writer.name("individualDiscount")
        bigDecimalAdapter.toJson(writer, value.individualDiscount)
        writer.name("messageValidDate")
        localDateAdapter.toJson(writer, value.messageValidDate)
        writer.name("stampTotalRequired")
        intAdapter.toJson(writer, value.stampTotalRequired)
        writer.name("variablePlaceHolders")
        variablePlaceHoldersInfoAdapted.toJson(writer, value.variablePlaceHolders)
        writer.endObject()
    }

    /**
     * Each lookup passes no qualifier annotations; the third argument is the property name that
     * Moshi uses in error messages for that adapter.
     */
    init {
        marketplaceMessageTypeSASInfoAdapter =
                moshi.adapter(SASMessageTypeInfo::class.java, emptySet(), "messageType")
        uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "contentId")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "messageTypeId")
        marketplaceMessageStatusSASInfoAdapter =
                moshi.adapter(SASMessageStatusInfo::class.java, emptySet(), "messageStatus")
        bigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "individualDiscount")
        localDateAdapter = moshi.adapter(LocalDate::class.java, emptySet(), "messageValidDate")
        intAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "stampTotalRequired")
        variablePlaceHoldersInfoAdapted =
                moshi.adapter(VariablePlaceHoldersInfo::class.java, emptySet(), "variablePlaceHolders")
    }
}
