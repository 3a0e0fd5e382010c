/*
 * Reads and writes AndroidPushNotificationDataInfo as a JSON object with issuer data, scheme data,
 * title and body keys. Nested objects go to the Moshi adapters for their own types, and one string
 * adapter serves both title and body. fromJson records each key it sees in a bit mask and skips
 * unknown names. When all four keys appeared it calls the constructor directly; otherwise the
 * cached reflective constructor receives the mask, so unseen fields get their declared defaults.
 * toJson always writes all four keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidPushNotificationDataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AndroidPushNotificationDataInfo>() {
    private val options = JsonReader.Options.of(
        "issuerNotificationData",
        "schemeNotificationData",
        "title",
        "body",
    )

    private val issuerAdapter = moshi.adapter<PushNotificationIssuerDataInfo>(
        PushNotificationIssuerDataInfo::class.java,
        emptySet(),
        "issuerNotificationData",
    )

    private val schemeAdapter = moshi.adapter<PushNotificationSchemeDataInfo?>(
        PushNotificationSchemeDataInfo::class.java,
        emptySet(),
        "schemeNotificationData",
    )

    /**
     * Shared by title and body even though it is requested under the title name.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title",
    )

    @Volatile
    private var constructorRef: Constructor<AndroidPushNotificationDataInfo>? = null

    override fun fromJson(reader: JsonReader): AndroidPushNotificationDataInfo? {
        var issuerNotificationData: PushNotificationIssuerDataInfo? = null
        var schemeNotificationData: PushNotificationSchemeDataInfo? = null
        var title: String? = null
        var body: String? = null

        reader.beginObject()
        // Bits 0 to 3 stand for issuer, scheme, title and body in the order of options; each read
        // clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    issuerNotificationData = issuerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    schemeNotificationData = schemeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has exactly the low four bits clear, so every key was present; missing only body
        // leaves -8 and routes to the reflective constructor.
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return AndroidPushNotificationDataInfo(
                issuerNotificationData,
                schemeNotificationData,
                title,
                body,
            )
        } else {
            // Looked up on first need and cached; the Int and marker parameters select the
            // synthetic constructor that fills in defaults for every parameter whose mask bit is
            // still set.
            val localConstructor = constructorRef ?:
            AndroidPushNotificationDataInfo::class.java.getDeclaredConstructor(
                PushNotificationIssuerDataInfo::class.java,
                PushNotificationSchemeDataInfo::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            val instance = localConstructor.newInstance(
                issuerNotificationData,
                schemeNotificationData,
                title,
                body,
                mask0,
                null,
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: AndroidPushNotificationDataInfo?) {
        if (value == null) {
            // This adapter cannot write null itself; callers that need nulls wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("issuerNotificationData")
        issuerAdapter.toJson(writer, value.issuerNotificationData)
        writer.name("schemeNotificationData")
        schemeAdapter.toJson(writer, value.schemeNotificationData)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AndroidPushNotificationDataInfo" + ")"
    }
}
