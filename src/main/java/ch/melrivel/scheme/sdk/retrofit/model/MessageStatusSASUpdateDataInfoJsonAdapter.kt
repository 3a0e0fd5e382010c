/*
 * Converts MessageStatusSASUpdateDataInfo to and from a JSON object with Moshi, handing each field
 * to a delegate adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order and matches them against a fixed name table. It records in a bit mask which defaulted
 * parameters were present, then builds the object either directly or through the Kotlin
 * default-arguments constructor, which it finds by reflection and caches. toJson writes the four
 * fields in a fixed order. messageTypeId and status must be present and non-null, while messageId
 * and screen may be absent or null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageStatusSASUpdateDataInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageStatusSASUpdateDataInfo>() {
    /**
     * selectName returns the index of the matched name in this table, so this order must match the
     * cases 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageTypeId", "status",
        "messageId", "screen")

    private val messageTypeIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageTypeId")

    private val statusAdapter: JsonAdapter<SASMessageStatusActionInfo> =
        moshi.adapter(SASMessageStatusActionInfo::class.java, emptySet(), "status")

    private val messageIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    private val screenAdapter: JsonAdapter<SASMessagePlayoutScreenInfo?> =
        moshi.adapter(SASMessagePlayoutScreenInfo::class.java, emptySet(), "screen")

    /**
     * Holds the default-arguments constructor after its first reflective lookup, so later reads
     * that lack a defaulted field skip getDeclaredConstructor; Volatile makes a value stored by
     * one thread visible to the others.
     */
    @Volatile private var cachedConstructor:
            Constructor<MessageStatusSASUpdateDataInfo>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MessageStatusSASUpdateDataInfo? {
        reader.beginObject()
        var messageTypeId: String? = null
        var status: SASMessageStatusActionInfo? = null
        var messageId: String? = null
        var screen: SASMessagePlayoutScreenInfo? = null
        // Each bit stands for a constructor parameter by position and starts set; clearing bit 2
        // (messageId) or bit 3 (screen) records that the key appeared, even with an explicit JSON
        // null, so that null then replaces the default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageTypeId = this.messageTypeIdAdapter.fromJson(reader)
                    // An explicit JSON null for this required field fails here with
                    // unexpectedNull, while a key that never appears fails later with
                    // missingProperty.
                    if (messageTypeId == null) {
                        throw Util.unexpectedNull("messageTypeId", "messageTypeId", reader)
                    }
                }
                1 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                2 -> {
                    messageId = this.messageIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    screen = this.screenAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, reached only when both messageId and screen
        // were read; bits 0 and 1 belong to the required fields and are never cleared. Example:
        // messageId present and screen absent gives 0xfffffffb, so the reflective path runs and
        // the still-set bit 3 tells the constructor to use screen's default.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return MessageStatusSASUpdateDataInfo(
                     messageTypeId ?: throw Util.missingProperty("messageTypeId",
                             "messageTypeId", reader),
                     status ?: throw Util.missingProperty("status", "status", reader),
                     messageId,
                     screen
               )
        } else {
            // Some parameters with defaults are missing, use the synthetic
            // default-arguments constructor with the mask.
            val localConstructor: Constructor<MessageStatusSASUpdateDataInfo> =
                this.cachedConstructor ?: MessageStatusSASUpdateDataInfo::class.java.getDeclaredConstructor(
                    String::class.java, SASMessageStatusActionInfo::class.java,
                        String::class.java, SASMessagePlayoutScreenInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it
                }
            return localConstructor.newInstance(
                     messageTypeId ?: throw Util.missingProperty("messageTypeId",
                             "messageTypeId", reader),
                     status ?: throw Util.missingProperty("status", "status", reader),
                     messageId,
                     screen,
                     mask,
                     /*DefaultConstructorMarker*/null
               )
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageStatusSASUpdateDataInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageTypeId")
        this.messageTypeIdAdapter.toJson(writer, value.messageTypeId)
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.name("messageId")
        this.messageIdAdapter.toJson(writer, value.messageId)
        writer.name("screen")
        this.screenAdapter.toJson(writer, value.screen)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact length of the built text: 21 characters of prefix, 30 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MessageStatusSASUpdateDataInfo").append(')')
    }
}
