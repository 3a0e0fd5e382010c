/*
 * Converts PushNotificationSchemeDataInfo to and from a JSON object with the keys
 * notificationType, messageHeader and orderUuid, and hands each value to a field adapter it gets
 * from Moshi. fromJson collects the fields and tracks in a bitmask which optional keys appeared.
 * It then builds the object through either the primary constructor or the reflected Kotlin
 * defaults constructor, which is cached after first use. toJson writes the three keys back in a
 * fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class PushNotificationSchemeDataInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushNotificationSchemeDataInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("notificationType",
        "messageHeader",
        "orderUuid")

    private val notificationTypeAdapter: JsonAdapter<PushNotificationSchemeDataTypeInfo> =
        moshi.adapter(PushNotificationSchemeDataTypeInfo::class.java, emptySet(),
            "notificationType")
    private val messageHeaderAdapter: JsonAdapter<PushNotificationMessageHeaderInfo> =
        moshi.adapter(PushNotificationMessageHeaderInfo::class.java, emptySet(),
            "messageHeader")
    private val orderUuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two racing first
     * calls may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<PushNotificationSchemeDataInfo>? = null

    override fun fromJson(reader: JsonReader): PushNotificationSchemeDataInfo {
        // Bit 1 tracks messageHeader and bit 2 tracks orderUuid; bit 0, for notificationType, is
        // never cleared because that parameter has no default and the defaults constructor ignores
        // its bit.
        var mask0 = -1

        var notificationType: PushNotificationSchemeDataTypeInfo? = null
        var messageHeader: PushNotificationMessageHeaderInfo? = null
        var orderUuid: UUID? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // notificationType is mandatory: an explicit JSON null fails here with
                // unexpectedNull, while a missing key is caught later by missingProperty.
                0 -> notificationType = notificationTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notificationType", "notificationType", reader)
                1 -> {
                    messageHeader = messageHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    orderUuid = orderUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional fields present: call the primary constructor directly
        if (mask0 == 0xfffffff9.toInt()) {
            return PushNotificationSchemeDataInfo(
                notificationType = notificationType
                    ?: throw Util.missingProperty("notificationType", "notificationType", reader),
                messageHeader = messageHeader,
                orderUuid = orderUuid,
            )
        } else {
            // Example: a body with only notificationType and orderUuid leaves mask0 as 0xfffffffb;
            // bit 1 is still set, so messageHeader takes its declared default of null.
            val localConstructor: Constructor<PushNotificationSchemeDataInfo> =
                constructorRef ?: PushNotificationSchemeDataInfo::class.java.getDeclaredConstructor(
                    PushNotificationSchemeDataTypeInfo::class.java,
                    PushNotificationMessageHeaderInfo::class.java,
                    UUID::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                notificationType
                    ?: throw Util.missingProperty("notificationType", "notificationType", reader),
                messageHeader,
                orderUuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationSchemeDataInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value_.notificationType)
        writer.name("messageHeader")
        // Optional fields are written even when null; how a null is emitted is left to the field
        // adapter and the writer's settings.
        messageHeaderAdapter.toJson(writer, value_.messageHeader)
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value_.orderUuid)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PushNotificationSchemeDataInfo)"
}
