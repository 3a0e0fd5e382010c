package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.UUID

internal class WalletMessageDataFromSASInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletMessageDataFromSASInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageType",
        "messageStatus", "contentId", "messageTypeId", "individualDiscount", "messageValidDate",
        "stampTotalRequired", "variablePlaceHolders", "messageId", "messageActivationDate",
        "stampCurrent", "externalMessageId")

    private val messageTypeAdapter: JsonAdapter<SASMessageTypeInfo> =
        moshi.adapter(SASMessageTypeInfo::class.java, emptySet(), "messageType")

    private val messageStatusAdapter: JsonAdapter<SASMessageStatusInfo> =
        moshi.adapter(SASMessageStatusInfo::class.java, emptySet(), "messageStatus")

    private val contentIdAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "contentId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageTypeId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "individualDiscount")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "messageValidDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stampTotalRequired")

    private val variablePlaceHoldersInfoAdapter: JsonAdapter<VariablePlaceHoldersInfo> =
        moshi.adapter(VariablePlaceHoldersInfo::class.java, emptySet(), "variablePlaceHolders")

    @Volatile
    private var constructorRef: Constructor<WalletMessageDataFromSASInfo>? = null
    override fun fromJson(reader: JsonReader): WalletMessageDataFromSASInfo {
        var messageType: SASMessageTypeInfo? = null
        var messageStatus: SASMessageStatusInfo? = null
        var contentId: UUID? = null
        var messageTypeId: String? = null
        var individualDiscount: BigDecimal? = null
        var messageValidDate: LocalDate? = null
        var stampTotalRequired: Int? = null
        var variablePlaceHolders: VariablePlaceHoldersInfo? = null
        var messageId: String? = null
        var messageActivationDate: LocalDate? = null
        var stampCurrent: Int? = null
        var externalMessageId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageType = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageType", "messageType", reader)
                }
                1 -> {
                    messageStatus = messageStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("messageStatus", "messageStatus", reader)
                }
                2 -> {
                    contentId = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentId", "contentId", reader)
                }
                3 -> {
                    messageTypeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    individualDiscount = bigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    messageValidDate = localDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    stampTotalRequired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    variablePlaceHolders = variablePlaceHoldersInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    messageId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    messageActivationDate = localDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    stampCurrent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    externalMessageId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4089) {
            @Suppress("UNCHECKED_CAST")
            return WalletMessageDataFromSASInfo(
                messageType = messageType ?: throw Util.missingProperty("messageType",
                    "messageType", reader),
                messageStatus = messageStatus ?: throw Util.missingProperty("messageStatus",
                    "messageStatus", reader),
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                    reader),
                messageTypeId = messageTypeId as String?,
                individualDiscount = individualDiscount as BigDecimal?,
                messageValidDate = messageValidDate as LocalDate?,
                stampTotalRequired = stampTotalRequired as Int?,
                variablePlaceHolders = variablePlaceHolders as VariablePlaceHoldersInfo?,
                messageId = messageId as String?,
                messageActivationDate = messageActivationDate as LocalDate?,
                stampCurrent = stampCurrent as Int?,
                externalMessageId = externalMessageId as String?
            )
        }
        val localConstructor: Constructor<WalletMessageDataFromSASInfo> =
            this@WalletMessageDataFromSASInfoJsonAdapter.constructorRef ?:
            WalletMessageDataFromSASInfo::class.java.getDeclaredConstructor(
                SASMessageTypeInfo::class.java, SASMessageStatusInfo::class.java,
                UUID::class.java, String::class.java, BigDecimal::class.java, LocalDate::class.java,
                Int::class.javaObjectType, VariablePlaceHoldersInfo::class.java,
                String::class.java, LocalDate::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this@WalletMessageDataFromSASInfoJsonAdapter.constructorRef = it }
        return localConstructor.newInstance(
            messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
            messageStatus ?: throw Util.missingProperty("messageStatus", "messageStatus", reader),
            contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
            messageTypeId,
            individualDiscount,
            messageValidDate,
            stampTotalRequired,
            variablePlaceHolders,
            messageId,
            messageActivationDate,
            stampCurrent,
            externalMessageId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletMessageDataFromSASInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageType")
        messageTypeAdapter.toJson(writer, value_.messageType)
        writer.name("messageStatus")
        messageStatusAdapter.toJson(writer, value_.messageStatus)
        writer.name("contentId")
        contentIdAdapter.toJson(writer, value_.contentId)
        writer.name("messageTypeId")
        stringAdapter.toJson(writer, value_.messageTypeId)
        writer.name("individualDiscount")
        bigDecimalAdapter.toJson(writer, value_.individualDiscount)
        writer.name("messageValidDate")
        localDateAdapter.toJson(writer, value_.messageValidDate)
        writer.name("stampTotalRequired")
        nullableIntAdapter.toJson(writer, value_.stampTotalRequired)
        writer.name("variablePlaceHolders")
        variablePlaceHoldersInfoAdapter.toJson(writer, value_.variablePlaceHolders)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageActivationDate")
        localDateAdapter.toJson(writer, value_.messageActivationDate)
        writer.name("stampCurrent")
        nullableIntAdapter.toJson(writer, value_.stampCurrent)
        writer.name("externalMessageId")
        stringAdapter.toJson(writer, value_.externalMessageId)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WalletMessageDataFromSASInfo").append(')')
    }
}
