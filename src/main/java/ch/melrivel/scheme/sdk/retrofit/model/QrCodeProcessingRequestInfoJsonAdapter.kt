/*
 * Converts QrCodeProcessingRequestInfo to and from JSON for Moshi, handing each field to a
 * per-type adapter fetched once from the Moshi instance. Reading matches keys against a fixed
 * options table and collects values into nullable locals. It then builds the object either
 * directly or through a cached reflective constructor that fills in defaults. Writing emits all
 * six fields in a fixed order. One key name is rebuilt at run time by decodeString in the
 * companion rather than kept as a literal.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import kotlin.math.sign
import shared.StringDecoderState

@kotlin.Suppress(
    "DeprecatedCallableAddReplaceWith",
    "DEPRECATION",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
)
internal class QrCodeProcessingRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<QrCodeProcessingRequestInfo>() {
    /**
     * The index order here is what selectName returns in fromJson, so entries must stay aligned
     * with the when branches; the fourth entry is produced by decodeString once per adapter
     * instance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "qrCode",
        "requireUserConfirmation",
        "startingOrigin",
        decodeString(
            (ViewConfiguration.getTouchSlop() shr 8) + 12,
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
        ).intern(),
        "orderUuid",
        "preConfirmation",
    )

    private val qrCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qrCode")

    /**
     * This one primitive Boolean adapter serves both requireUserConfirmation and bnplEligible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requireUserConfirmation")

    private val startingOriginAdapter: JsonAdapter<StartingOriginInfo> =
        moshi.adapter(StartingOriginInfo::class.java, emptySet(), "startingOrigin")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "orderUuid")

    private val preConfirmationAdapter: JsonAdapter<PaymentConfirmationInfo> =
        moshi.adapter(PaymentConfirmationInfo::class.java, emptySet(), "preConfirmation")

    @Volatile
    private var constructorRef: Constructor<QrCodeProcessingRequestInfo>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("QrCodeProcessingRequestInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): QrCodeProcessingRequestInfo {
        // Rebuilt on each call and used only for error messages about the index-3 field; matching
        // that key goes through the options table instead.
        val bnplEligibleName = decodeString(
            12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
            KeyEvent.getDeadChar(0, 0),
        ).intern()
        var qrCode: String? = null
        var requireUserConfirmation: Boolean? = null
        var startingOrigin: StartingOriginInfo? = null
        var bnplEligible: Boolean? = null
        var orderUuid: UUID? = null
        var preConfirmation: PaymentConfirmationInfo? = null
        // Starts with all bits set, meaning every defaultable parameter takes its default; bits
        // 0x10 and 0x20 stand for parameters 4 and 5 and are cleared when those keys appear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, reported as -1, are discarded together with their whole value,
                    // so nested objects or arrays do not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit JSON null for a
                // required field throws at once rather than at the missing-property check.
                0 -> qrCode = qrCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "qrCode",
                    "qrCode",
                    reader,
                )
                1 -> requireUserConfirmation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requireUserConfirmation",
                    "requireUserConfirmation",
                    reader,
                )
                2 -> startingOrigin = startingOriginAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startingOrigin",
                    "startingOrigin",
                    reader,
                )
                3 -> bnplEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(bnplEligibleName, bnplEligibleName, reader)
                4 -> {
                    // An explicit null is stored and still clears the bit, so the field is null by
                    // value, not by default.
                    orderUuid = uuidAdapter.fromJson(reader)
                    // Field was present, so its default value is not used
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    preConfirmation = preConfirmationAdapter.fromJson(reader)
                    // Field was present, so its default value is not used
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // -49 is -1 minus 16 and 32, reached only when both optional keys appeared, so the plain
        // constructor suffices. If orderUuid is absent, mask0 ends at -33 with bit 0x10 still set,
        // and the reflective path lets the constructor supply its default.
        return if (mask0 == -49) {
            QrCodeProcessingRequestInfo(
                qrCode = qrCode ?: throw Util.missingProperty(
                    "qrCode",
                    "qrCode",
                    reader,
                ),
                requireUserConfirmation = requireUserConfirmation ?: throw Util.missingProperty(
                    "requireUserConfirmation",
                    "requireUserConfirmation",
                    reader,
                ),
                startingOrigin = startingOrigin ?: throw Util.missingProperty(
                    "startingOrigin",
                    "startingOrigin",
                    reader,
                ),
                bnplEligible = bnplEligible ?: throw Util.missingProperty(
                    bnplEligibleName,
                    bnplEligibleName,
                    reader,
                ),
                orderUuid = orderUuid,
                preConfirmation = preConfirmation,
            )
        } else {
            val constructor = constructorRef
                ?: QrCodeProcessingRequestInfo::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, StartingOriginInfo::class.java, Boolean::class.javaPrimitiveType, UUID::class.java, PaymentConfirmationInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // Arguments follow the parameter types given to getDeclaredConstructor: the six
            // values, then mask0, then null for the marker slot.
            val `instance` = constructor.newInstance(
                qrCode ?: throw Util.missingProperty(
                    "qrCode",
                    "qrCode",
                    reader,
                ),
                requireUserConfirmation ?: throw Util.missingProperty(
                    "requireUserConfirmation",
                    "requireUserConfirmation",
                    reader,
                ),
                startingOrigin ?: throw Util.missingProperty(
                    "startingOrigin",
                    "startingOrigin",
                    reader,
                ),
                bnplEligible ?: throw Util.missingProperty(bnplEligibleName, bnplEligibleName, reader),
                orderUuid,
                preConfirmation,
                mask0,
                null,
            )
            `instance`
        }
    }

    /**
     * Only non-null values are handled here; as the message says, nullable writing needs the
     * adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: QrCodeProcessingRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrCode")
        qrCodeAdapter.toJson(writer, value.qrCode)
        writer.name("requireUserConfirmation")
        booleanAdapter.toJson(writer, value.requireUserConfirmation)
        writer.name("startingOrigin")
        startingOriginAdapter.toJson(writer, value.startingOrigin)
        // The key written before the bnplEligible value comes from decodeString; the order of
        // these writes is the key order in the output.
        writer.name(
            decodeString(
                Process.getGidForName("") + 13,
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                ExpandableListView.getPackedPositionType(0L),
            ).intern()
        )
        booleanAdapter.toJson(writer, value.bnplEligible)
        writer.name("orderUuid")
        uuidAdapter.toJson(writer, value.orderUuid)
        writer.name("preConfirmation")
        preConfirmationAdapter.toJson(writer, value.preConfirmation)
        writer.endObject()
    }

    companion object {
        /**
         * Both companion fields are public mutable statics read on every decodeString call, so
         * reassigning either changes every name decoded afterwards.
         */
        @JvmField
        var decodeKey: Long = 4068182249620788563L

        @JvmField
        var encodedChars: CharArray = charArrayOf(
            'b', '\u553d', '\uaad6', '\uff95', '\u5509', '\uaaf3', '\uff9b', '\u5522',
            '\uaaf1', '\uff89', '\u5552', '\uaaf4',
        )

        // Rebuilds a stored string by XOR-ing encodedChars with the key and the running position
        private fun decodeString(length: Int, key: Char, offset: Int): String {
            // The loop index lives in shared StringDecoderState rather than a local, so the lock
            // is held for the whole loop, and position is reset because it keeps its value between
            // calls.
            synchronized(StringDecoderState.lock) {
                val chars = CharArray(length)
                StringDecoderState.position = 0
                while (StringDecoderState.position < length) {
                    // Each char is encodedChars at position plus offset, XOR-ed with position
                    // times decodeKey and with key, then cut to 16 bits; at position 0 the product
                    // is zero, so only key changes the first char.
                    chars[StringDecoderState.position] = (encodedChars[StringDecoderState.position + offset].code.toLong() xor
                        (StringDecoderState.position * decodeKey) xor key.code.toLong()).toInt().toChar()
                    StringDecoderState.position++
                }
                return String(chars)
            }
        }
    }
}
