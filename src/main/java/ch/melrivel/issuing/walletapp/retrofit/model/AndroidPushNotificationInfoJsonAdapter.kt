/*
 * Reads and writes AndroidPushNotificationInfo, the outer push message with a "to" string, a
 * notification object and a data object. The nested objects are handled by the adapters for
 * AndroidPushNotificationAlertInfo and AndroidPushNotificationDataInfo, obtained from the same
 * Moshi instance. fromJson marks each key it reads in a bit mask and ignores unknown keys. If all
 * three keys were present it calls the constructor; otherwise it passes the mask to a reflective
 * defaults constructor cached in constructorRef. toJson writes all three keys.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidPushNotificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AndroidPushNotificationInfo>() {
    private val options = JsonReader.Options.of(
        "to",
        "notification",
        "data",
    )

    private val toAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "to",
    )

    private val notificationAdapter = moshi.adapter<AndroidPushNotificationAlertInfo?>(
        AndroidPushNotificationAlertInfo::class.java,
        emptySet(),
        "notification",
    )

    private val dataAdapter = moshi.adapter<AndroidPushNotificationDataInfo?>(
        AndroidPushNotificationDataInfo::class.java,
        emptySet(),
        "data",
    )

    @Volatile
    private var constructorRef: Constructor<AndroidPushNotificationInfo>? = null

    override fun fromJson(reader: JsonReader): AndroidPushNotificationInfo? {
        var `to`: String? = null
        var notification: AndroidPushNotificationAlertInfo? = null
        var data: AndroidPushNotificationDataInfo? = null

        reader.beginObject()
        // Bit 0 is to, bit 1 notification and bit 2 data, matching the order of options.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    `to` = toAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    notification = notificationAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all clear; a message with only "to" leaves -7, which takes the
        // reflective path.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return AndroidPushNotificationInfo(
                `to`,
                notification,
                data,
            )
        } else {
            // If threads race, the lookup may run more than once, but each run finds the same
            // constructor; the volatile field makes a stored value visible to other threads.
            val localConstructor = constructorRef ?: AndroidPushNotificationInfo::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                AndroidPushNotificationAlertInfo::class.java,
                AndroidPushNotificationDataInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            val instance = localConstructor.newInstance(
                `to`,
                notification,
                data,
                mask0,
                null,
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: AndroidPushNotificationInfo?) {
        // Writing null throws here; nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("to")
        toAdapter.toJson(writer, value.to)
        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AndroidPushNotificationInfo" + ")"
    }
}
