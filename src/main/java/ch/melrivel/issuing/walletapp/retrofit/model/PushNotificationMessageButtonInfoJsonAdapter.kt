/*
 * Converts PushNotificationMessageButtonInfo to and from a JSON object with optional text and link
 * keys, both read and written through one shared String? adapter. fromJson tracks the keys it
 * finds in a bit mask and skips unknown keys. It uses the public constructor when both keys were
 * present, and otherwise a cached synthetic constructor that applies defaults for the missing
 * ones.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushNotificationMessageButtonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationMessageButtonInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "text")

    // Cached synthetic constructor that applies the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<PushNotificationMessageButtonInfo>? = null

    public override fun fromJson(reader: JsonReader): PushNotificationMessageButtonInfo {
        var text: String? = null
        var link: String? = null
        // Bit 0 is cleared when text is read and bit 1 when link is read. A key given as JSON null
        // still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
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
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared. With only text,
            // mask0 would be -2, and link would take its default of null.
            return PushNotificationMessageButtonInfo(
                text = text,
                link = link,
            )
        }
        // Cached after the first lookup. The int and marker parameters select the constructor that
        // applies defaults wherever a mask bit is still set.
        val localConstructor: Constructor<PushNotificationMessageButtonInfo> = this.constructorRef
            ?: PushNotificationMessageButtonInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask goes in as the int argument, and null fills the marker.
        return localConstructor.newInstance(text, link, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PushNotificationMessageButtonInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * 55 is the exact length: 21 characters of prefix, 33 of class name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PushNotificationMessageButtonInfo")
        append(')')
    }
}
