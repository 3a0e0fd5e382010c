/*
 * Converts UofConnectionResponseInfo to and from JSON with Moshi, giving each property to a
 * per-type adapter built once in the constructor. Reading matches keys by their index in the
 * options table and fails at once on a null for a required value. It fails after the object closes
 * if a required value is missing. A bit mask records which of the two optional keys appeared: if
 * both did, the primary constructor is called; otherwise a cached reflective constructor receives
 * the mask so that absent properties get their defaults. The first property's name comes from
 * decryptString, which holds the shared StringCipher lock.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.StringCipher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

class UofConnectionResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UofConnectionResponseInfo>() {
    /**
     * The position in this list is the index that selectName returns, so the order must match the
     * when branches in readResponseInfo: 0 is the name from decryptString and 8 is
     * preferredFinancialAccountId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        decryptString(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), CharArray(0), arrayOfNulls<Any>(1)).intern(),
        "certificateUuid",
        "merchantUuid",
        "merchantName",
        "merchantLogoUuid",
        "creationDate",
        "connectionState",
        "expirationDate",
        "preferredFinancialAccountId"
    )
    /**
     * One UUID adapter serves four properties: the first option's property, certificateUuid,
     * merchantUuid and merchantLogoUuid.
     */
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        setOf<Annotation>(),
        decryptString(-ExpandableListView.getPackedPositionChild(0L), CharArray(0), arrayOfNulls<Any>(1)).intern()
    )
    /**
     * Used only for merchantName; preferredFinancialAccountId has its own String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf<Annotation>(),
        "merchantName"
    )
    private val creationDateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        setOf<Annotation>(),
        "creationDate"
    )
    private val connectionStateAdapter: JsonAdapter<UofConnectionStateInfo> = moshi.adapter(
        UofConnectionStateInfo::class.java,
        setOf<Annotation>(),
        "connectionState"
    )
    private val expirationDateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        setOf<Annotation>(),
        "expirationDate"
    )
    private val preferredFinancialAccountIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf<Annotation>(), "preferredFinancialAccountId")
    @Volatile
    private var constructorCache: Constructor<UofConnectionResponseInfo>? = null

    override fun fromJson(reader: JsonReader): UofConnectionResponseInfo {
        val result = readResponseInfo(reader)

        return result
    }

    override fun toJson(writer: JsonWriter, value: UofConnectionResponseInfo?) {
        writeResponseInfo(writer, value)
    }

    override fun toString(): String {
        val x: String =
            StringBuilder(47).append(
                "GeneratedJsonAdapter("
            ).append("UofConnectionResponseInfo").append(')')
                .toString()

        return x
    }

    /**
     * Duplicate keys overwrite earlier values, and unknown keys are skipped, so only the last
     * occurrence of each key counts.
     */
    private fun readResponseInfo(reader: JsonReader): UofConnectionResponseInfo {
        val uuidName = decryptString(TextUtils.indexOf("", "", 0, 0) + 1, CharArray(0), arrayOfNulls<Any>(1)).intern()
        var uuid: UUID? = null
        var certificateUuid: UUID? = null
        var merchantUuid: UUID? = null
        var merchantName: String? = null
        var merchantLogoUuid: UUID? = null
        var creationDate: OffsetDateTime? = null
        var connectionState: UofConnectionStateInfo? = null
        // Starts with every bit set. Bit 7 is cleared when expirationDate is read, and bit 8 when
        // preferredFinancialAccountId is read. A set bit later means "use the default" for that
        // constructor parameter.
        var mask = -1
        var expirationDate: OffsetDateTime? = null
        var preferredFinancialAccountId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = uuidAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, before the rest of
                    // the object is read.
                    if (uuid == null) {
                        throw Util.unexpectedNull(uuidName, uuidName, reader)
                    }
                }
                1 -> {
                    certificateUuid = uuidAdapter.fromJson(reader)
                    certificateUuid?: throw Util.unexpectedNull("certificateUuid", "certificateUuid", reader)
                }
                2 -> {
                    merchantUuid = uuidAdapter.fromJson(reader)
                    merchantUuid?: throw Util.unexpectedNull("merchantUuid", "merchantUuid", reader)
                }
                3 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    merchantName?: throw Util.unexpectedNull("merchantName", "merchantName", reader)
                }
                4 -> {
                    merchantLogoUuid = uuidAdapter.fromJson(reader)
                    merchantLogoUuid?: throw Util.unexpectedNull("merchantLogoUuid", "merchantLogoUuid", reader)
                }
                5 -> {
                    creationDate = creationDateAdapter.fromJson(reader)
                    creationDate?: throw Util.unexpectedNull("creationDate", "creationDate", reader)
                }
                6 -> {
                    connectionState = connectionStateAdapter.fromJson(reader)
                    connectionState?: throw Util.unexpectedNull("connectionState", "connectionState", reader)
                }
                7 -> {
                    expirationDate = expirationDateAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed instead of
                    // the declared default.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    preferredFinancialAccountId = preferredFinancialAccountIdAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Both optional properties were read, so no defaults are needed
        if (mask == -385) {
            // A required key that never appeared is still null here and raises missingProperty
            // instead of unexpectedNull.
            uuid?: throw Util.missingProperty(uuidName, uuidName, reader)
            certificateUuid?: throw Util.missingProperty("certificateUuid", "certificateUuid", reader)
            merchantUuid?: throw Util.missingProperty("merchantUuid", "merchantUuid", reader)
            merchantName?: throw Util.missingProperty("merchantName", "merchantName", reader)
            merchantLogoUuid?: throw Util.missingProperty("merchantLogoUuid", "merchantLogoUuid", reader)
            creationDate?: throw Util.missingProperty("creationDate", "creationDate", reader)
            connectionState?: throw Util.missingProperty("connectionState", "connectionState", reader)


            return UofConnectionResponseInfo(uuid, certificateUuid, merchantUuid, merchantName, merchantLogoUuid, creationDate, connectionState, expirationDate, preferredFinancialAccountId)
        } else {
            // The parameter list is the nine properties, an Int mask and the marker type. This
            // selects Kotlin's default-arguments constructor rather than the primary one.
            val localConstructor: Constructor<UofConnectionResponseInfo> = this.constructorCache
                ?: UofConnectionResponseInfo::class.java.getDeclaredConstructor(UUID::class.java,
                    UUID::class.java, UUID::class.java, String::class.java, UUID::class.java,
                    OffsetDateTime::class.java, UofConnectionStateInfo::class.java,
                    OffsetDateTime::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            
            val constructorArgs = arrayOfNulls<Any>(11)
            constructorArgs[0] = uuid ?: throw Util.missingProperty(uuidName, uuidName, reader)
            constructorArgs[1] = certificateUuid ?: throw Util.missingProperty("certificateUuid", "certificateUuid", reader)
            constructorArgs[2] = merchantUuid ?: throw Util.missingProperty("merchantUuid", "merchantUuid", reader)
            constructorArgs[3] = merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader)
            constructorArgs[4] = merchantLogoUuid ?: throw Util.missingProperty("merchantLogoUuid", "merchantLogoUuid", reader)
            constructorArgs[5] = creationDate ?: throw Util.missingProperty("creationDate", "creationDate", reader)
            constructorArgs[6] = connectionState ?: throw Util.missingProperty("connectionState", "connectionState", reader)
            constructorArgs[7] = expirationDate
            constructorArgs[8] = preferredFinancialAccountId
            // For each set bit, the constructor replaces the argument at that index with its
            // declared default. Any value stored at index 7 or 8 is ignored when its bit is set.
            constructorArgs[9] = mask
            // The marker parameter only distinguishes the constructor signature and is always
            // passed null.
            constructorArgs[10] = null

            return localConstructor.newInstance(*constructorArgs)
        }
    }

    /**
     * Writes every property name, the optional ones included, in the same order as the options
     * table.
     */
    private fun writeResponseInfo(writer: JsonWriter, info: UofConnectionResponseInfo?) {
        if (info == null) {
            // Non-null values are required; callers that need null output must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().name(decryptString(49 - AndroidCharacter.getMirror('0').code, CharArray(0), arrayOfNulls<Any>(1)).intern())
        uuidAdapter.toJson(writer, info.uofConnectionUuid)
        writer.name("certificateUuid")
        uuidAdapter.toJson(writer, info.certificateUuid)
        writer.name("merchantUuid")
        uuidAdapter.toJson(writer, info.merchantUuid)
        writer.name("merchantName")
        stringAdapter.toJson(writer, info.merchantName)
        writer.name("merchantLogoUuid")
        uuidAdapter.toJson(writer, info.merchantLogoUuid)
        writer.name("creationDate")
        creationDateAdapter.toJson(writer, info.creationDate)
        writer.name("connectionState")
        connectionStateAdapter.toJson(writer, info.connectionState)
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, info.expirationDate)
        writer.name("preferredFinancialAccountId")
        preferredFinancialAccountIdAdapter.toJson(writer, info.preferredFinancialAccountId)
        writer.endObject()
    }

    // Decodes an encoded string constant into abc[0]
    private fun decryptString(chunk: Int, chars: CharArray, abc: Array<Any?>): String {
        // The loop uses the static StringCipher.index and offset, so without the lock, concurrent
        // calls would overwrite each other's counters mid-loop.
        abc[0] = synchronized(StringCipher.lock) {
            val xs = StringCipher.decode(stringKey, chars, chunk)
            StringCipher.index = 4
            while(StringCipher.index < xs.size) {
                StringCipher.offset = (StringCipher.index - 4).toLong()
                // Each char from index 4 on is XORed with one of the first four chars and with
                // (offset * stringKey) truncated to Int. For example, at index 6 the offset is 2,
                // so the mask uses xs[2] and (2 * stringKey).toInt().
                xs[StringCipher.index] = (xs[StringCipher.index].code xor xs[StringCipher.index % 4].code xor (StringCipher.offset * stringKey).toInt()).toChar()
                StringCipher.index++
            }
            // The first four chars serve only as key material and are dropped from the result.
            String(xs, 4, xs.size - 4)
        }
        // The result is returned and also stays in abc[0] of the caller's array.
        return abc[0] as String
    }

    companion object {
        /**
         * This single mutable key is shared by every decryptString call and multiplied by each
         * char's offset.
         */
        @JvmField
        var stringKey: Long = -5048834780546552465L
    }
}
