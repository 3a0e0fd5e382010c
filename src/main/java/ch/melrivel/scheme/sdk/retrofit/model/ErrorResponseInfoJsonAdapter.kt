/*
 * Converts error-response JSON objects to ErrorResponseInfo and back through Moshi. fromJson walks
 * the object's keys once, storing each known field and recording in an int mask which of title,
 * message and reason it saw. Once the object closes, it uses the plain constructor if all three
 * were seen; otherwise it uses a reflectively found defaults constructor that takes the mask.
 * toJson writes the same four keys in a fixed order, and the constructor handle is cached in a
 * field shared across calls.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi type adapter for [ErrorResponseInfo] that handles the deserialization (JSON to
 * Object) and serialization (Object to JSON) routines.
 */
internal class ErrorResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseInfo>() {
    /**
     * The key order fixes the indices that selectName returns in fromJson: 0 is messageKey, 1 is
     * title, 2 is message and 3 is reason.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("messageKey", "title", "message", "reason")
    private val messageKeyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageKey")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Filled on the first read that lacks one of the optional fields; concurrent first reads may
     * each look the constructor up, which only repeats the same assignment.
     */
    @Volatile private var constructorRef: Constructor<ErrorResponseInfo>? = null

    /**
     * Read and convert the JSON input to a [ErrorResponseInfo].
     */
    override fun fromJson(reader: JsonReader): ErrorResponseInfo {
        var messageKey: String? = null
        var title: String? = null
        var message: String? = null
        var reason: String? = null
        // All bits start set; each optional field that is read clears its own bit (title 2,
        // message 4, reason 8), and bit 0 is never cleared for messageKey.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageKey = messageKeyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // declared default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2, 4 and 8 from -1 gives -15. For example, if only title is present the
        // mask is -3, so the else branch passes -3, and the bits left set for message and reason
        // make the defaults constructor fill in their defaults.
        return if (mask == -15) {
            ErrorResponseInfo(messageKey ?: throw Util.missingProperty(
                    "messageKey", "messageKey", reader
            ), title, message, reason)
        } else {
            val localConstructor: Constructor<ErrorResponseInfo> = constructorRef
                    ?: ErrorResponseInfo::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            localConstructor.newInstance(messageKey ?: throw Util.missingProperty(
                    "messageKey", "messageKey", reader
            ), title, message, reason, mask,  null)
        }
    }

    /** Write a Kotlin [ErrorResponseInfo] to the JSON writer. */
    override fun toJson(writer: JsonWriter, value: ErrorResponseInfo?) {
        when (value) {
            null -> throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

            else -> {
            }
        }
        writer.beginObject()
        writer.name("messageKey")
        messageKeyAdapter.toJson(writer, value.messageKey)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    /** Returns the name of this [JsonAdapter]. */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("ErrorResponseInfo").append(')').toString()
}
