/*
 * Converts PushNotificationIssuerDataInfo to and from a JSON object with five keys, and hands each
 * value to a Moshi adapter for its type. fromJson reads the keys in any order and records in a bit
 * mask which optional keys appeared. It then calls the public constructor, or, if any optional key
 * was absent, a cached synthetic constructor that applies the declared defaults. type is the only
 * required key: an explicit null or a missing key both throw.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushNotificationIssuerDataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationIssuerDataInfo>() {
    /**
     * The indexes 0 to 4 that selectName returns follow this order, and they match the branches of
     * fromJson and the mask bits, so reordering here means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "alert", "tag", "appLink", "buttonList")

    private val typeAdapter: JsonAdapter<PushNotificationIssuerDataTypeInfo> =
        moshi.adapter<PushNotificationIssuerDataTypeInfo>(PushNotificationIssuerDataTypeInfo::class.java, emptySet(), "type")

    private val alertAdapter: JsonAdapter<PushNotificationMessageContentInfo?> =
        moshi.adapter<PushNotificationMessageContentInfo?>(PushNotificationMessageContentInfo::class.java, emptySet(), "alert")

    private val tagAdapter: JsonAdapter<PushNotificationIssuerDataTagInfo?> =
        moshi.adapter<PushNotificationIssuerDataTagInfo?>(PushNotificationIssuerDataTagInfo::class.java, emptySet(), "tag")

    private val appLinkAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "appLink")

    private val buttonListAdapter: JsonAdapter<List<PushNotificationMessageButtonInfo>?> =
        moshi.adapter<List<PushNotificationMessageButtonInfo>?>(Types.newParameterizedType(List::class.java,
        PushNotificationMessageButtonInfo::class.java), emptySet(), "buttonList")

    // Cached synthetic constructor that applies the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<PushNotificationIssuerDataInfo>? = null

    public override fun fromJson(reader: JsonReader): PushNotificationIssuerDataInfo {
        var type: PushNotificationIssuerDataTypeInfo? = null
        var alert: PushNotificationMessageContentInfo? = null
        var tag: PushNotificationIssuerDataTagInfo? = null
        var appLink: String? = null
        var buttonList: List<PushNotificationMessageButtonInfo>? = null
        // Starts with every bit set. Bits 1 to 4 are cleared as alert, tag, appLink and buttonList
        // are read, and any bit left set tells the synthetic constructor to use that property's
        // default. Bit 0, for type, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type throws here, while a type key that never appears
                // throws later as missing.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    alert = alertAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    appLink = appLinkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    buttonList = buttonListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present
        if (mask0 == -31) {
            // -31 is -1 with bits 1 to 4 cleared, so every optional key was present and the plain
            // constructor needs no defaults. For example, a payload with only type and alert
            // leaves mask0 at -3 and takes the reflective path below.
            return PushNotificationIssuerDataInfo(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                alert = alert,
                tag = tag,
                appLink = appLink,
                buttonList = buttonList,
            )
        }
        // Looked up once and then cached. If two threads race, each finds an equivalent
        // constructor, so whichever write lands last does no harm. The trailing int and marker
        // parameters select the constructor that fills in defaults.
        val localConstructor: Constructor<PushNotificationIssuerDataInfo> = this.constructorRef
            ?: PushNotificationIssuerDataInfo::class.java.getDeclaredConstructor(
                PushNotificationIssuerDataTypeInfo::class.java,
                PushNotificationMessageContentInfo::class.java,
                PushNotificationIssuerDataTagInfo::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 goes in as the defaults mask, and null fills the marker parameter.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            alert,
            tag,
            appLink,
            buttonList,
            mask0,
            null,
        )
    }

    /**
     * Writes every key in a fixed order even when its value is null, and leaves the handling of
     * null values to the writer and the property adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: PushNotificationIssuerDataInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("alert")
        alertAdapter.toJson(writer, value_.alert)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.name("appLink")
        appLinkAdapter.toJson(writer, value_.appLink)
        writer.name("buttonList")
        buttonListAdapter.toJson(writer, value_.buttonList)
        writer.endObject()
    }

    /**
     * 52 is the exact length: 21 characters of prefix, 30 of class name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PushNotificationIssuerDataInfo")
        append(')')
    }
}
