/*
 * Converts PushNotificationMessageContentInfo to and from a JSON object with optional title and
 * body keys, using one String? adapter for both. While reading, a bit mask records which keys were
 * seen, and unknown keys are skipped along with their values. If both keys were seen, the public
 * constructor builds the result; otherwise a cached reflective constructor receives the mask and
 * applies defaults for the missing keys.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushNotificationMessageContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationMessageContentInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    // Cached synthetic constructor that applies the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<PushNotificationMessageContentInfo>? = null

    public override fun fromJson(reader: JsonReader): PushNotificationMessageContentInfo {
        var title: String? = null
        var body: String? = null
        // Reading title clears bit 0 and reading body clears bit 1, even when the JSON value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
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
            // -4 means bits 0 and 1 are both cleared. An object holding only body ends with mask0
            // at -3, so it goes on to the reflective constructor, where title defaults to null.
            return PushNotificationMessageContentInfo(
                title = title,
                body = body,
            )
        }
        // The first call that needs defaults finds this constructor, and later calls reuse it. The
        // extra int and marker parameters select the variant that applies defaults.
        val localConstructor: Constructor<PushNotificationMessageContentInfo> = this.constructorRef
            ?: PushNotificationMessageContentInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(title, body, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PushNotificationMessageContentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * 56 is the exact length: 21 characters of prefix, 34 of class name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("PushNotificationMessageContentInfo")
        append(')')
    }
}
