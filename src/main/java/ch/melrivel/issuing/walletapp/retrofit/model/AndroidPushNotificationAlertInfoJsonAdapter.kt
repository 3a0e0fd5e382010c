/*
 * Reads and writes AndroidPushNotificationAlertInfo as a JSON object with "title" and "body" keys
 * through Moshi. fromJson accepts the keys in any order, skips unknown ones, and notes in a bit
 * mask which keys appeared. With both keys present it calls the constructor directly; otherwise it
 * uses a reflective defaults constructor, looked up once and kept in constructorRef. toJson always
 * writes both keys.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidPushNotificationAlertInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AndroidPushNotificationAlertInfo>() {
    private val options = JsonReader.Options.of(
        "title",
        "body",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )

    @Volatile
    private var constructorRef: Constructor<AndroidPushNotificationAlertInfo>? = null

    override fun fromJson(reader: JsonReader): AndroidPushNotificationAlertInfo? {
        var title: String? = null
        var body: String? = null

        reader.beginObject()
        // Starts with every bit set; title clears bit 0 and body bit 1, and a repeated key just
        // overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both clear, so both keys were read; with only title present
        // the mask is -2 and the default path runs.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return AndroidPushNotificationAlertInfo(title, body)
        } else {
            // The extra Int and marker parameters select the synthetic defaults constructor, where
            // each set mask bit makes that parameter take its declared default.
            val localConstructor = constructorRef ?:
            AndroidPushNotificationAlertInfo::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            val instance = localConstructor.newInstance(
                title,
                body,
                mask0,
                null,
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: AndroidPushNotificationAlertInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AndroidPushNotificationAlertInfo" + ")"
    }
}
