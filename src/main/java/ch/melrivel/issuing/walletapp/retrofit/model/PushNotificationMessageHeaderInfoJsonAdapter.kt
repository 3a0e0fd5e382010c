/*
 * Reads and writes a PushNotificationMessageHeaderInfo as a JSON object with one key,
 * notificationUuid, and hands the UUID text to the UUID adapter it gets from Moshi. fromJson
 * records in a bitmask whether the key appeared. It then builds the object with either the primary
 * constructor or the Kotlin synthetic defaults constructor, which it looks up by reflection once
 * and caches.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class PushNotificationMessageHeaderInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushNotificationMessageHeaderInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notificationUuid")

    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "notificationUuid")

    @Volatile
    private var constructorRef: Constructor<PushNotificationMessageHeaderInfo>? = null

    override fun fromJson(reader: JsonReader): PushNotificationMessageHeaderInfo {
        // Every bit starts set, meaning "use the default". Reading notificationUuid clears bit 0,
        // so an explicit JSON null counts as present and is passed as null, while an absent key
        // leaves the bit set and the parameter's default applies.
        var mask0 = -1

        var notificationUuid: UUID? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional fields present: call the primary constructor directly
        if (mask0 == 0xfffffffe.toInt()) {
            return PushNotificationMessageHeaderInfo(
                notificationUuid = notificationUuid,
            )
        } else {
            val localConstructor: Constructor<PushNotificationMessageHeaderInfo> =
                constructorRef ?: PushNotificationMessageHeaderInfo::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                notificationUuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationMessageHeaderInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notificationUuid")
        uuidAdapter.toJson(writer, value_.notificationUuid)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PushNotificationMessageHeaderInfo)"
}
