/*
 * Converts OrderOverviewResponseInfo to and from JSON with Moshi, handing each property to a
 * nested adapter obtained from the Moshi instance at construction. readInfo matches keys against a
 * fixed options table and records in a bit mask which of the two optional properties appeared. It
 * then calls either the primary constructor or a cached default-argument constructor. writeJson
 * emits all four properties in a fixed order. Two key names, one in the options table and one
 * written by writeJson, are rebuilt by the companion's decryptString, which combines its arguments
 * with the companion's tables while holding a shared lock.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import decoder.DecoderState
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class OrderOverviewResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderOverviewResponseInfo>() {
    /**
     * The order of these names fixes what selectName returns in readInfo: 0 for entries, 1 for
     * serverUpdateTime, 2 for groups and 3 for the computed name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries",
            "serverUpdateTime",
            "groups",
            decryptString((ViewConfiguration.getWindowTouchSlop() shr 8) + 1585651204, (-98 -
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
                    (16 - View.resolveSize(0, 0)).toByte(), (-49 -
                    Color.red(0)), (1176144168 +
                    ExpandableListView.getPackedPositionForGroup(0).let {
                        // Maps the packed position to -1, 0 or 1 by its sign before adding it.
                        if (it < 0L) -1
                        else
                            (if (it == 0L)
                                0
                            else 1)
                    })).intern()
    )

    /**
     * The last argument is the Kotlin property name, propertyEntries, which writeJson reads, not
     * the JSON key "entries".
     */
    private val entriesAdapter: JsonAdapter<List<OrderOverviewEntryResponseInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                    OrderOverviewEntryResponseInfo::class.java), emptySet(), "propertyEntries")

    private val timeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "serverUpdateTime")

    private val groupsAdapter: JsonAdapter<List<OrderOverviewGroupResponseInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                    OrderOverviewGroupResponseInfo::class.java), emptySet(), "groups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            decryptString(TypedValue.complexToFloat(0).let {
                        if (it > 0.0f) 1 else (if (it == 0.0f) 0 else -1)
                    } + 1585651204, ((ViewConfiguration.getKeyRepeatTimeout() shr
                    16) - 98).toShort(), (16 -
                    (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(), (-50
                    - ExpandableListView.getPackedPositionChild(0L)), (1176144169 -
                    ViewConfiguration.getGlobalActionKeyTimeout().let {
                        if (it < 0L) -1 else
                            (if (it == 0L)
                                0
                            else 1)
                    })).intern())

    @Volatile
    private var cachedConstructor: Constructor<OrderOverviewResponseInfo>? = null

    override fun fromJson(reader: JsonReader): OrderOverviewResponseInfo? {
        return readInfo(reader)
    }

    override fun toJson(writer: JsonWriter, value: OrderOverviewResponseInfo?) {
        writeJson(writer, value)
    }

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(")
            .append("OrderOverviewResponseInfo")
            .append(')').toString()
    }

    private fun readInfo(reader: JsonReader): OrderOverviewResponseInfo {
        reader.beginObject()
        var entries: List<OrderOverviewEntryResponseInfo>? = null
        var serverUpdateTime: OffsetDateTime? = null
        var groups: List<OrderOverviewGroupResponseInfo>? = null
        var extra: String? = null
        // Each optional property that was read clears its bit
        var mask : Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options give -1, so both the name and its value are skipped and
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                0 -> entries = entriesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("propertyEntries", "entries", reader)
                1 -> serverUpdateTime = timeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serverUpdateTime", "serverUpdateTime", reader)
                // The bit is cleared even when the value read is null, so an explicit null counts
                // as present and suppresses the default.
                2 -> groups = groupsAdapter.fromJson(reader).also {
                    mask = mask and 4.inv() }
                3 -> extra = stringAdapter.fromJson(reader).also {
                    mask = mask and 8.inv() }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both optional keys were read. If only
        // groups was read, mask is -5 and the reflective path is taken.
        return if (mask == -13) {
            OrderOverviewResponseInfo(
                    entries ?: throw Util.missingProperty("propertyEntries", "entries", reader),
                    serverUpdateTime ?: throw Util.missingProperty("serverUpdateTime",
                            "serverUpdateTime", reader),
                    groups,
                    extra)
        } else {
            // The synthetic constructor takes the four values, the mask and a marker. Each bit
            // still set tells it to use that parameter's declared default.
            val localConstructor: Constructor<OrderOverviewResponseInfo> = this.cachedConstructor
                ?: OrderOverviewResponseInfo::class.java.getDeclaredConstructor(List::class.java,
                    OffsetDateTime::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            // Required properties are still checked here, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                    entries ?: throw Util.missingProperty("propertyEntries", "entries", reader),
                    serverUpdateTime ?: throw Util.missingProperty("serverUpdateTime",
                            "serverUpdateTime", reader),
                    groups,
                    extra, mask, null)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need nulls wrap this
     * adapter with nullSafe().
     */
    private fun writeJson(writer: JsonWriter, info: OrderOverviewResponseInfo?) {
        if (info != null) {
            writer.beginObject()
            writer.name("entries")
            this.entriesAdapter.toJson(writer, info.propertyEntries)
            writer.name("serverUpdateTime")
            this.timeAdapter.toJson(writer, info.serverUpdateTime)
            writer.name("groups")
            this.groupsAdapter.toJson(writer, info.groups)
            // The fourth key name is rebuilt and interned on every write, so repeated writes share
            // one String instance.
            writer.name(decryptString((1585651204 - (android.os.Process.myPid() shr 22)),
                    (ExpandableListView.getPackedPositionChild(0L) -
                            97).toShort(), (16 -
                    KeyEvent.normalizeMetaState(0)).toByte(), (TextUtils
                    .indexOf("", "", 0) - 49), (1176144168 - TextUtils
                    .getTrimmedLength(""))).intern())
            this.stringAdapter.toJson(writer, info.pageToken)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * Mutable shared values read by decryptString. Changing any of them changes every name it
     * produces.
     */
    companion object {
        @JvmField
        var charBase: Int = -1176144056

        @JvmField
        var encodedShorts: ShortArray? = null

        @JvmField
        var encodedBytes: ByteArray? = byteArrayOf(123, 76, 78, 109, 97, 80, 120, 67, 0)

        @JvmField
        var indexBase: Int = -1585651204

        @JvmField
        var offsetDelta: Int = 58

        // Decodes an obfuscated string from the encoded tables
        private fun decryptString(
            initialIndex: Int,
            keyDelta: Short,
            xorKey: Byte,
            lengthOffset: Int,
            baseCharOffset: Int
        ): String {
            // DecoderState fields serve as scratch storage throughout the loop, so the lock stops
            // concurrent calls from interleaving their updates.
            synchronized(DecoderState.lock) {
                val result = StringBuilder()
                // A sum of -1 means the length is stored in the table itself, at initialIndex +
                // indexBase, and offsetDelta is added to that entry.
                var remainingBytes = lengthOffset + offsetDelta
                val isBeforeStart = remainingBytes == -1
                if (isBeforeStart) {
                    remainingBytes = if (encodedBytes != null) {
                        (encodedBytes!![initialIndex + indexBase] + offsetDelta).toByte().toInt()
                    } else {
                        (encodedShorts!![initialIndex + indexBase] + offsetDelta).toShort().toInt()
                    }
                }
                // A length of zero or below returns an empty string.
                if (remainingBytes > 0) {
                    val increment = if (isBeforeStart) 1 else 0
                    // Entries are read backwards from this index. When the length came from the
                    // table, the increment moves the start one step further, so reading stops just
                    // after that stored length entry.
                    val startIndex = initialIndex + remainingBytes - 2
                    DecoderState.secondInt = indexBase + startIndex + increment
                    // The first character comes from charBase + baseCharOffset without reading the
                    // table. Each later character adds (entry + keyDelta, narrowed, xor xorKey) to
                    // the previous character's code.
                    DecoderState.firstChar = (charBase + baseCharOffset).toChar()
                    result.append(DecoderState.firstChar)
                    DecoderState.secondChar = DecoderState.firstChar
                    DecoderState.firstInt = 1
                    // With a length of 3, for example, the loop runs for firstInt 1 and 2, reading
                    // two entries at decreasing indices and appending two more characters.
                    while (DecoderState.firstInt < remainingBytes) {
                        // encodedBytes is used while it is non-null. encodedShorts is read only
                        // when encodedBytes is null, and it must then be non-null.
                        if (encodedBytes != null) {
                            DecoderState.firstChar =
                                (DecoderState.secondChar.code + (encodedBytes!![DecoderState.secondInt--].plus(
                                    keyDelta
                                ).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            DecoderState.firstChar =
                                (DecoderState.secondChar.code + (encodedShorts!![DecoderState.secondInt--].plus(
                                    keyDelta
                                ).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        result.append(DecoderState.firstChar)
                        DecoderState.secondChar = DecoderState.firstChar
                        DecoderState.firstInt++
                    }
                }
                return result.toString()
            }
        }
    }
}
