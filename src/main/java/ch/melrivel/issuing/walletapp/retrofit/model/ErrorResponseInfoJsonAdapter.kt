/*
 * Reads and writes ErrorResponseInfo as JSON and fails when messageKey is null or absent. fromJson
 * records in a bit mask which optional keys appeared. If all of them appeared, it uses the plain
 * constructor. Otherwise it uses Kotlin's defaults constructor, which it finds by reflection and
 * then caches. toJson always writes all four keys.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponseInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("messageKey", "title", "message", "reason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Holds the constructor found by reflection. If two threads make the first call at once, each
     * may look it up, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponseInfo>? = null

    override fun fromJson(reader: JsonReader): ErrorResponseInfo {
        var messageKey: String? = null
        var title: String? = null
        var message: String? = null
        var reason: String? = null
        // Every bit starts set. Reading title, message or reason clears bit 2, 4 or 8, even when
        // the JSON value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 2, 4 and 8 cleared, which means all three optional keys were present
        // and no defaults are needed.
        return if (mask0 == -15) {
            ErrorResponseInfo(
                messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
                title = title,
                message = message,
                reason = reason
            )
        } else {
            // Example: if only messageKey and title are present, mask0 is -3. The bits still set
            // for message and reason tell the defaults constructor to use their default values.
            // The trailing marker argument is passed as null.
            val localConstructor: Constructor<ErrorResponseInfo> = this.constructorRef ?: ErrorResponseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // messageKey is checked for absence before the reflective call, so a missing key gives
            // the same error on both paths.
            localConstructor.newInstance(messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader), title, message, reason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.name("title")
        // Null optional values still go to the writer, and the writer's serializeNulls setting
        // decides whether they appear.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ErrorResponseInfo" + ')'
    }
}
