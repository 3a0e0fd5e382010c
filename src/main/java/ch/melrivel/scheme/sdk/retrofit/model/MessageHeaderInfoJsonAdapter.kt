/*
 * Reads and writes MessageHeaderInfo JSON, which has a single optional key, notificationUuid,
 * using the UUID adapter taken from Moshi. fromJson ignores unknown keys. When the key was
 * present, even with a null value, it calls the primary constructor; when the key was absent, it
 * calls Kotlin's defaults constructor through cached reflection so that the declared default
 * applies.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class MessageHeaderInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MessageHeaderInfo>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("notificationUuid")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> =
            moshi.adapter(UUID::class.java, emptySet(), "notificationUuid")

    @Volatile
    private var constructorRef: Constructor<MessageHeaderInfo>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MessageHeaderInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageHeaderInfo? {
        var notificationUuid: UUID? = null
        // The bit is cleared when the property was read; otherwise the default constructor value is used
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationUuid = this.nullableUUIDAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Reading the key clears bit 0, giving 0xfffffffe; an absent key leaves 0xffffffff and
        // selects the defaults path.
        return if (mask == 0xfffffffe.toInt()) {
            MessageHeaderInfo(notificationUuid)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the UUID, the int default mask and Kotlin's constructor
                // marker; the result is cached in the volatile field, so later reads without the
                // key skip the reflective lookup.
                constructorRef = MessageHeaderInfo::class.java
                        .getDeclaredConstructor(UUID::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }

            return constructorRef.newInstance(
                    notificationUuid,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and the key is written even when
     * notificationUuid is null.
     */
    override fun toJson(writer: JsonWriter, value: MessageHeaderInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notificationUuid")
        this.nullableUUIDAdapter.toJson(writer, value.notificationUuid)
        writer.endObject()
    }
}
