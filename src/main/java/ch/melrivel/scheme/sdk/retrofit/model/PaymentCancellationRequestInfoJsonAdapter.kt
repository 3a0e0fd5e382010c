/*
 * Converts PaymentCancellationRequestInfo to and from a JSON object with three optional fields.
 * fromJson records in a bitmask which keys were present. When all three arrive it calls the
 * primary constructor; otherwise it calls the synthetic default-argument constructor, which is
 * found by reflection once and then cached, so absent fields take their declared defaults. In both
 * directions the second key name is produced at run time by decode, using the companion's
 * encodedChars and decodeKey and arguments computed from platform calls. Both UUID fields share
 * one UUID adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import shared.DecoderState

class PaymentCancellationRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCancellationRequestInfo>() {
    /**
     * Volatile so that a constructor found on one thread is seen by the others; a race at worst
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentCancellationRequestInfo>? = null

    /**
     * Order matters: selectName results 0, 1 and 2 select orderUuid, pairingUuid and failureReason
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderUuid",
        decode(
            Color.rgb(0, 0, 0) + 16777227,
            (10340 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            ViewConfiguration.getScrollFriction().let { scrollFriction ->
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
            }
        ).intern(),
        "failureReason"
    )

    private val orderUuidAdapter: JsonAdapter<UUID?> =
        moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    private val failureReasonAdapter: JsonAdapter<PaymentCancellationFailureReasonInfo?> =
        moshi.adapter(
            PaymentCancellationFailureReasonInfo::class.java,
            emptySet(), "failureReason"
        )

    override fun fromJson(reader: JsonReader): PaymentCancellationRequestInfo {
        var orderUuid: UUID? = null
        var pairingUuid: UUID? = null
        var failureReason: PaymentCancellationFailureReasonInfo? = null
        // Starts with every bit set. Reading a key clears its bit: bit 0 for orderUuid, bit 1 for
        // pairingUuid, bit 2 for failureReason.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderUuid = orderUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pairingUuid = orderUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    failureReason = failureReasonAdapter.fromJson(reader)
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
        // Reading all three keys clears the low three bits, which gives -8 (binary ...11111000);
        // any absent key leaves its bit set.
        return if (mask0 == -8) {
            PaymentCancellationRequestInfo(
                orderUuid = orderUuid,
                pairingUuid = pairingUuid,
                failureReason = failureReason
            )
        } else {
            // The synthetic constructor takes the three fields, the mask and a marker, and uses
            // each set bit to swap that parameter for its default. Example: with only orderUuid
            // present the mask is -2, so pairingUuid and failureReason get their null defaults.
            val localConstructor: Constructor<PaymentCancellationRequestInfo> =
                this.constructorCache ?: PaymentCancellationRequestInfo::class.java.getDeclaredConstructor(
                    UUID::class.java, UUID::class.java, PaymentCancellationFailureReasonInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorCache = it
                }
            localConstructor.newInstance(orderUuid, pairingUuid, failureReason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentCancellationRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderUuid")
        orderUuidAdapter.toJson(writer, value.orderUuid)
        // The CPU time read here only feeds the sign test in decode's third argument.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        writer.name(
            decode(
                (Process.myPid() shr 22) + 11,
                (10339 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            ).intern()
        )
        orderUuidAdapter.toJson(writer, value.pairingUuid)
        writer.name("failureReason")
        failureReasonAdapter.toJson(writer, value.failureReason)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PaymentCancellationRequestInfo").append(')')
    }

    companion object {
        @JvmField
        var decodeKey: Long = -2832993211224558500L

        @JvmField
        var encodedChars: CharArray = charArrayOf()

        // Rebuilds an obfuscated string of the given length from encodedChars, starting at offset.
        private fun decode(length: Int, mask: Char, offset: Int): String {
            // Each output char is the char at index plus offset in encodedChars, XORed with index
            // times decodeKey and with mask, then cut to 16 bits. The shared DecoderState.index
            // serves as the loop counter, so the lock is held for the whole loop to keep
            // concurrent callers from overwriting it.
            synchronized(DecoderState.lock) {
                val chars = CharArray(length)
                DecoderState.index = 0
                while (DecoderState.index < length) {
                    chars[DecoderState.index] = (encodedChars[DecoderState.index + offset].code.toLong() xor
                        (DecoderState.index.toLong() * decodeKey) xor mask.code.toLong()).toInt().toChar()
                    DecoderState.index++
                }
                return String(chars)
            }
        }
    }
}
