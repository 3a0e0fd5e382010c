/*
 * Converts P2PGroupRequestMoneyRequestInfo to and from JSON with one sub-adapter per property, all
 * taken from the Moshi instance at construction. fromJson scans the object once, keeps each value
 * in a local and records in a bit mask which optional properties appeared. It then builds the
 * object through the normal constructor when all optional keys were seen. Otherwise it uses
 * Kotlin's synthetic defaults constructor, which is found once by reflection and cached.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class P2PGroupRequestMoneyRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PGroupRequestMoneyRequestInfo>() {
    /**
     * Key order here fixes the indexes 0 to 5 that selectName returns, so it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupUuid",
        "initiatorAmount", "p2pRequests", "initiator", "message", "p2pAttachment")

    private val groupUuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java,
        emptySet(), "groupUuid")

    private val initiatorAmountAdapter: JsonAdapter<CurrencyAmountInfo> =
        moshi.adapter<CurrencyAmountInfo>(CurrencyAmountInfo::class.java, emptySet(),
        "initiatorAmount")

    private val p2pRequestsAdapter: JsonAdapter<List<P2PRequestMoneyBaseTypeInfo>> =
        moshi.adapter<List<P2PRequestMoneyBaseTypeInfo>>(Types.newParameterizedType(List::class.java,
        P2PRequestMoneyBaseTypeInfo::class.java), emptySet(), "p2pRequests")

    private val initiatorAdapter: JsonAdapter<NameInfo?> = moshi.adapter<NameInfo?>(NameInfo::class.java,
        emptySet(), "initiator")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    private val p2pAttachmentAdapter: JsonAdapter<P2PAttachmentInfo?> =
        moshi.adapter<P2PAttachmentInfo?>(P2PAttachmentInfo::class.java, emptySet(),
        "p2pAttachment")

    @Volatile
    private var constructorRef: Constructor<P2PGroupRequestMoneyRequestInfo>? = null

    override fun fromJson(reader: JsonReader): P2PGroupRequestMoneyRequestInfo {
        var groupUuid: UUID? = null
        var initiatorAmount: CurrencyAmountInfo? = null
        var p2pRequests: List<P2PRequestMoneyBaseTypeInfo>? = null
        var initiator: NameInfo? = null
        var message: String? = null
        var p2pAttachment: P2PAttachmentInfo? = null
        // Every bit starts set; bits 3, 4 and 5 are cleared when initiator, message and
        // p2pAttachment are read, matching their constructor positions.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here, while an absent key
                // fails later via missingProperty.
                0 -> groupUuid = groupUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupUuid",
                        "groupUuid", reader)
                1 -> initiatorAmount = initiatorAmountAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("initiatorAmount", "initiatorAmount", reader)
                2 -> p2pRequests = p2pRequestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2pRequests",
                        "p2pRequests", reader)
                3 -> {
                    // A JSON null is accepted here and still counts as present, so the bit is
                    // cleared.
                    initiator = initiatorAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    message = messageAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    p2pAttachment = p2pAttachmentAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys give -1; both name and value are skipped, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 (8 + 16 + 32 = 56) cleared, so this branch runs
        // only when all three optional keys appeared.
        if (mask == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return P2PGroupRequestMoneyRequestInfo(
                groupUuid = groupUuid ?: throw Util.missingProperty("groupUuid", "groupUuid",
                        reader),
                initiatorAmount = initiatorAmount ?: throw Util.missingProperty("initiatorAmount",
                        "initiatorAmount", reader),
                p2pRequests = p2pRequests ?: throw Util.missingProperty("p2pRequests",
                        "p2pRequests", reader),
                initiator = initiator,
                message = message,
                p2pAttachment = p2pAttachment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<P2PGroupRequestMoneyRequestInfo> =
                this.constructorRef ?:
                        P2PGroupRequestMoneyRequestInfo::class.java.getDeclaredConstructor(UUID::class.java,
                        CurrencyAmountInfo::class.java, List::class.java, NameInfo::class.java,
                        String::class.java, P2PAttachmentInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask makes the synthetic constructor use defaults for parameters whose bit is
            // still set: with only message present, mask is 0xffffffef, so initiator and
            // p2pAttachment get their null defaults. The final null fills the marker parameter.
            return localConstructor.newInstance(
                groupUuid ?: throw Util.missingProperty("groupUuid", "groupUuid", reader),
                initiatorAmount ?: throw Util.missingProperty("initiatorAmount",
                        "initiatorAmount", reader),
                p2pRequests ?: throw Util.missingProperty("p2pRequests", "p2pRequests", reader),
                initiator,
                message,
                p2pAttachment,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: P2PGroupRequestMoneyRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in declaration order; null optional values are still passed to
        // their adapters, and whether the key then appears depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("groupUuid")
        groupUuidAdapter.toJson(writer, value.groupUuid)

        writer.name("initiatorAmount")
        initiatorAmountAdapter.toJson(writer, value.initiatorAmount)

        writer.name("p2pRequests")
        p2pRequestsAdapter.toJson(writer, value.p2pRequests)

        writer.name("initiator")
        initiatorAdapter.toJson(writer, value.initiator)

        writer.name("message")
        messageAdapter.toJson(writer, value.message)

        writer.name("p2pAttachment")
        p2pAttachmentAdapter.toJson(writer, value.p2pAttachment)

        writer.endObject()
    }

    /**
     * Capacity 53 is the exact length: 21 characters for the prefix, 31 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("P2PGroupRequestMoneyRequestInfo").append(')')
    }
}
