/*
 * Reads and writes NotificationSchemeDataInfo as a JSON object with six named properties, using a
 * separate Moshi adapter for each property type. fromJson and toJson hand off to private read and
 * write methods. Both methods also update the shared tick counters. The read path tracks which
 * optional properties were present in a bit mask. It uses the primary constructor only when all of
 * them were seen, and otherwise uses a reflected defaults constructor. The fourth property name is
 * not a literal: decryptString builds it from the companion's tables, under
 * StringDecoderState.lock, both when nameOptions is built and again on each write.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import runtime.StringDecoderState

class NotificationSchemeDataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSchemeDataInfo>() {
    companion object {
        // Flow counters updated on each call; some paths throw depending on their parity.
        private var tickCount: Int = 0
        private var lastTick: Int = 1

        @JvmField
        var charOffset: Int = 1425384825
        @JvmField
        var shortData: ShortArray? = null
        @JvmField
        var byteData: ByteArray? = byteArrayOf(-5, -12, 32, -18, -7, 5, -9, 9, 8, -15, 0)
        @JvmField
        var keyBase: Int = 2136454540
        @JvmField
        var keyShift: Int = 87

        // Decodes a field name from byteData (or shortData) into result[0].
        private fun decryptString(offset: Int, delta: Short, mask: Byte, lengthSeed: Int, firstChar: Int, result: Array<Any?>) {
            // The whole decode runs under StringDecoderState.lock because index, currentChar,
            // previousChar and position are fields of that shared object, so two decodes at once
            // would corrupt each other's cursor.
            val decoded = synchronized(StringDecoderState.lock) {
                val builder = StringBuilder()
                var length = lengthSeed + keyShift
                // A computed length of exactly -1 means the length is stored in the table itself,
                // at keyBase + offset and shifted by keyShift. The character run then starts one
                // slot later, which is why the index below adds 1 in that case.
                val lengthFromTable = length == -1
                if (lengthFromTable) {
                    length = if (byteData != null) {
                        (byteData!![keyBase + offset] + keyShift).toByte().toInt()
                    } else {
                        (shortData!![keyBase + offset] + keyShift).toShort().toInt()
                    }
                }
                // A length of zero or less skips the loop and produces an empty string.
                if (length > 0) {
                    // The cursor starts at the last slot of the run, and index-- walks backward,
                    // so table entries are consumed in reverse order.
                    StringDecoderState.index = offset + length - 2 + keyBase + (if (lengthFromTable) 1 else 0)
                    StringDecoderState.currentChar = (firstChar + charOffset).toChar()
                    builder.append(StringDecoderState.currentChar)
                    StringDecoderState.previousChar = StringDecoderState.currentChar
                    StringDecoderState.position = 1
                    // Each further character is the previous character plus the table entry,
                    // shifted by delta, truncated to the table's element width and xored with
                    // mask, so every character depends on all the characters before it.
                    while (StringDecoderState.position < length) {
                        // byteData takes precedence, and shortData is read only when byteData is
                        // null.
                        if (byteData != null) {
                            val value = byteData!![StringDecoderState.index--]
                            StringDecoderState.currentChar =
                                (StringDecoderState.previousChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = shortData!![StringDecoderState.index--]
                            StringDecoderState.currentChar =
                                (StringDecoderState.previousChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(StringDecoderState.currentChar)
                        StringDecoderState.previousChar = StringDecoderState.currentChar
                        StringDecoderState.position++
                    }
                }
                builder.toString()
            }
            // The string is handed back through the one-slot array rather than returned, and
            // callers cast result[0] to String.
            result[0] = decoded
        }
    }

    @Volatile
    private var constructorRef: Constructor<NotificationSchemeDataInfo>? = null
    /**
     * The order of the option names fixes the indices that selectName returns in
     * readNotificationSchemeDataInfo, from 0 for notificationType to 5 for errorKey. The name at
     * index 3 is decoded once per adapter instance from parameters built out of platform calls,
     * then interned.
     */
    private val nameOptions: JsonReader.Options = run {
        val offset = ExpandableListView.getPackedPositionType(0L) - 2136454540
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val delta = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toShort()
        val mask = (48 - AndroidCharacter.getMirror('0').code).toByte()
        val lengthSeed = Color.blue(0) - 76
        val firstChar = View.resolveSize(0, 0) - 1425384713
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, delta, mask, lengthSeed, firstChar, result)
        JsonReader.Options.of(
            "notificationType",
            "messageHeader",
            "orderUuid",
            (result[0] as String).intern(),
            "paymentResponse",
            "errorKey"
        )
    }
    private val notificationTypeAdapter: JsonAdapter<NotificationTypeInfo> =
        moshi.adapter(NotificationTypeInfo::class.java, emptySet(), "notificationType")
    private val messageHeaderAdapter: JsonAdapter<MessageHeaderInfo?> =
        moshi.adapter(MessageHeaderInfo::class.java, emptySet(), "messageHeader")
    /**
     * This single UUID adapter serves both index 2 and index 3, and also both UUID properties on
     * write.
     */
    private val uuidAdapter: JsonAdapter<UUID?> =
        moshi.adapter(UUID::class.java, emptySet(), "orderUuid")
    private val paymentResponseAdapter: JsonAdapter<PaymentResponseInfo?> =
        moshi.adapter(PaymentResponseInfo::class.java, emptySet(), "paymentResponse")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorKey")

    /**
     * The actual parsing happens in readNotificationSchemeDataInfo; the lines around it only
     * advance the tick counters.
     */
    override fun fromJson(reader: JsonReader): NotificationSchemeDataInfo {
        val i = lastTick + 71
        tickCount = i % 128
        val info = readNotificationSchemeDataInfo(reader)
        val i2 = tickCount + 85
        lastTick = i2 % 128
        return info
    }

    /**
     * A null value is rejected inside writeNotificationSchemeDataInfo, not here.
     */
    override fun toJson(writer: JsonWriter, notificationSchemeDataInfo: NotificationSchemeDataInfo?) {
        val i = tickCount + 115
        lastTick = i % 128
        writeNotificationSchemeDataInfo(writer, notificationSchemeDataInfo)
        val i2 = tickCount + 55
        lastTick = i2 % 128
    }

    override fun toString(): String {
        val text = buildString(48) {
            append("GeneratedJsonAdapter(").append("NotificationSchemeDataInfo").append(')')
        }
        val i = lastTick + 5
        tickCount = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    private fun readNotificationSchemeDataInfo(reader: JsonReader): NotificationSchemeDataInfo {
        reader.beginObject()
        // All bits start set, and cases 1 to 5 clear bit (1 shl index) when their property is
        // read, so a set bit marks an absent optional property. Reading all five clears
        // 2+4+8+16+32 = 62, leaving -1 - 62 = -63.
        var mask = -1
        var notificationType: NotificationTypeInfo? = null
        var messageHeader: MessageHeaderInfo? = null
        var orderUuid: UUID? = null
        var secondaryUuid: UUID? = null
        var paymentResponse: PaymentResponseInfo? = null
        var errorKey: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in nameOptions, and that name and its value
            // are skipped whole, including nested objects.
            when (reader.selectName(nameOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationType = notificationTypeAdapter.fromJson(reader)
                    // An explicit JSON null for the required property fails at once, with the
                    // property path from the reader.
                    if (notificationType == null) {
                        val i = lastTick + 45
                        tickCount = i % 128
                        val str = "notificationType"
                        val unexpected = Util.unexpectedNull(str, str, reader)
                        throw unexpected
                    }
                }
                1 -> {
                    messageHeader = messageHeaderAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    orderUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                    val i = tickCount + 97
                    lastTick = i % 128
                }
                3 -> {
                    secondaryUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    paymentResponse = paymentResponseAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    errorKey = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> {
                    val i = tickCount + 99
                    lastTick = i % 128
                }
            }
        }
        reader.endObject()
        // All optional properties present: use the primary constructor.
        if (mask == -63) {
            val i = tickCount + 119
            lastTick = i % 128
            if (notificationType == null) {
                val str = "notificationType"
                val missingProperty = Util.missingProperty(str, str, reader)
                throw missingProperty
            }
            return NotificationSchemeDataInfo(
                notificationType, messageHeader, orderUuid, secondaryUuid, paymentResponse, errorKey
            )
        }
        // Example: JSON that lacks only messageHeader leaves mask = -63 | 2 = -61. That mask goes
        // to the synthetic constructor, which substitutes the declared default for each parameter
        // whose bit is set.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = NotificationSchemeDataInfo::class.java.getDeclaredConstructor(
                NotificationTypeInfo::class.java,
                MessageHeaderInfo::class.java,
                UUID::class.java,
                UUID::class.java,
                PaymentResponseInfo::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // An absent notificationType is checked only after the constructor lookup, so a failing
        // read may still have cached the constructor.
        if (notificationType == null) {
            val str = "notificationType"
            val missingProperty = Util.missingProperty(str, str, reader)
            throw missingProperty
        }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, which exists only to
        // make the synthetic signature distinct.
        return constructor.newInstance(
            notificationType,
            messageHeader,
            orderUuid,
            secondaryUuid,
            paymentResponse,
            errorKey,
            mask,
            null
        )
    }

    private fun writeNotificationSchemeDataInfo(writer: JsonWriter, notificationSchemeDataInfo: NotificationSchemeDataInfo?) {
        val i = lastTick + 11
        tickCount = i % 128
        // The adapter itself is not null-safe, so callers that may hold null must wrap it with
        // nullSafe().
        if (notificationSchemeDataInfo == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw nullPointerException
        }
        val i2 = tickCount + 113
        lastTick = i2 % 128
        // Properties are written in the same order as nameOptions, and each value goes through the
        // same adapter that reads it.
        writer.beginObject()
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, notificationSchemeDataInfo.notificationType)
        writer.name("messageHeader")
        messageHeaderAdapter.toJson(writer, notificationSchemeDataInfo.messageHeader)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, notificationSchemeDataInfo.orderUuid)
        // The fourth name is decoded again on every write, with its own parameter set, and its
        // value comes from pairingUuid.
        val offset = -2136454541 - TextUtils.lastIndexOf("", '0', 0, 0)
        val delta = Gravity.getAbsoluteGravity(0, 0).toShort()
        val mask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
        val lengthSeed = -77 - ExpandableListView.getPackedPositionChild(0L)
        val firstChar = Color.argb(0, 0, 0, 0) - 1425384713
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, delta, mask, lengthSeed, firstChar, result)
        writer.name((result[0] as String).intern())
        uuidAdapter.toJson(writer, notificationSchemeDataInfo.pairingUuid)
        writer.name("paymentResponse")
        paymentResponseAdapter.toJson(writer, notificationSchemeDataInfo.paymentResponse)
        writer.name("errorKey")
        stringAdapter.toJson(writer, notificationSchemeDataInfo.errorKey)
        writer.endObject()
        val i3 = lastTick + 121
        tickCount = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
