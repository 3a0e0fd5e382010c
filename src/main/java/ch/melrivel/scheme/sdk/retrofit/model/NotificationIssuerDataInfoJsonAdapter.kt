/*
 * Converts NotificationIssuerDataInfo to and from a JSON object with the keys type, alert, tag,
 * appLink and buttonList. Each value is handled by an adapter obtained from the Moshi instance
 * when this adapter is built. fromJson collects the fields into locals and uses a bitmask to
 * record which optional keys appeared. It then builds the object directly, or through the Kotlin
 * defaults constructor so that absent keys take their declared defaults. That reflective
 * constructor is looked up once and cached for later calls.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationIssuerDataInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationIssuerDataInfo>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "type", 4
     * for "buttonList" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "alert",
        "tag",
        "appLink",
        "buttonList")

    private val typeAdapter: JsonAdapter<NotificationIssuerDataTypeInfo> =
        moshi.adapter(NotificationIssuerDataTypeInfo::class.java, emptySet(), "type")

    private val alertAdapter: JsonAdapter<MessageContentInfo?> =
        moshi.adapter(MessageContentInfo::class.java, emptySet(), "alert")

    private val tagAdapter: JsonAdapter<NotificationIssuerDataTagInfo?> =
        moshi.adapter(NotificationIssuerDataTagInfo::class.java, emptySet(), "tag")

    private val appLinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appLink")

    private val buttonListAdapter: JsonAdapter<List<MessageButtonInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageButtonInfo::class.java),
            emptySet(),
            "buttonList")

    /**
     * Volatile so that a constructor found by one thread is visible to the others; at worst, two
     * threads repeat the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<NotificationIssuerDataInfo>? = null

    override fun fromJson(reader: JsonReader): NotificationIssuerDataInfo {
        var type: NotificationIssuerDataTypeInfo? = null
        var alert: MessageContentInfo? = null
        var tag: NotificationIssuerDataTagInfo? = null
        var appLink: String? = null
        var buttonList: List<MessageButtonInfo>? = null
        // Starts as all ones. Each optional key that appears clears its own bit (alert is bit 1,
        // tag bit 2, appLink bit 3, buttonList bit 4), and bit 0 for type is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // A JSON null for the required type fails here; a missing type key fails only
                    // after the whole object is read.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    alert = alertAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the null is kept instead of
                    // the default.
                    mask0 = mask0 and 0xfffffffd.toInt() // alert is nullable
                }
                2 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt() // tag is nullable
                }
                3 -> {
                    appLink = appLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt() // appLink is nullable
                }
                4 -> {
                    buttonList = buttonListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // buttonList is nullable
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 means bits 1 to 4 are all cleared, so every optional key was present. If only
        // type and alert were read, the mask is 0xfffffffd and the reflective branch runs.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationIssuerDataInfo(
                type ?: throw Util.missingProperty("type", "type", reader),
                alert,
                tag,
                appLink,
                buttonList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NotificationIssuerDataInfo>? = cachedConstructor
            if (localConstructor == null) {
                // The defaults constructor takes the five values, then the mask, where a set bit
                // selects that parameter's default, then a marker passed as null.
                localConstructor = NotificationIssuerDataInfo::class.java.getDeclaredConstructor(
                    NotificationIssuerDataTypeInfo::class.java,
                    MessageContentInfo::class.java,
                    NotificationIssuerDataTagInfo::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                alert,
                tag,
                appLink,
                buttonList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, nullableValue: NotificationIssuerDataInfo?) {
        // Null is rejected here, so callers that need null must wrap this adapter with nullSafe.
        if (nullableValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, nullableValue.type)

        writer.name("alert")
        alertAdapter.toJson(writer, nullableValue.alert)

        writer.name("tag")
        tagAdapter.toJson(writer, nullableValue.tag)

        writer.name("appLink")
        appLinkAdapter.toJson(writer, nullableValue.appLink)

        writer.name("buttonList")
        buttonListAdapter.toJson(writer, nullableValue.buttonList)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationIssuerDataInfo)"
    }
}
