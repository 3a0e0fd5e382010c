/*
 * Reads and writes RefreshRequestInfo as a JSON object with Moshi. fromJson stores each known key
 * in a local and clears one mask bit per key it reads. If all five keys were read, it calls the
 * data class constructor directly. Otherwise it calls the constructor that takes a default mask,
 * which it looks up by reflection once and caches, so the absent properties keep their defaults.
 * toJson writes all five keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class RefreshRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshRequestInfo>() {

    /**
     * The position of each name is the value selectName returns, so this order must match the when
     * branches in fromJson; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceUuid",
        "deviceId",
        "devicePassword",
        "shortLivedToken",
        "longLivedToken"
    )

    private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(
        UUID::class.java,
        emptySet(), "deviceUuid"
    )

    /**
     * One String adapter serves all four string properties; the name argument is used only in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId"
    )

    @Volatile
    private var constructorRef: Constructor<RefreshRequestInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RefreshRequestInfo)"

    override fun fromJson(reader: JsonReader): RefreshRequestInfo {
        var deviceUuid: UUID? = null
        var deviceId: String? = null
        var devicePassword: String? = null
        var shortLivedToken: String? = null
        var longLivedToken: String? = null
        // Each set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the input do not make parsing
                    // fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted because every property is nullable, and it
                    // still clears the bit.
                    deviceUuid = uuidAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    devicePassword = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    shortLivedToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    longLivedToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Worked case: input with only deviceUuid and deviceId clears bits 0 and 1, giving
        // 0xfffffffc rather than 0xffffffe0, so the reflective path runs and the three absent
        // properties take their defaults.
        return if (mask == 0xffffffe0.toInt()) {
            RefreshRequestInfo(
                deviceUuid,
                deviceId,
                devicePassword,
                shortLivedToken,
                longLivedToken
            )
        } else {
            val localConstructor: Constructor<RefreshRequestInfo>? = constructorRef
            if (localConstructor == null) {
                // These parameter types must match the five properties in order, plus the Int mask
                // and the marker Kotlin adds for defaulted parameters; if the data class changes,
                // this list must change too.
                val constructor = RefreshRequestInfo::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                deviceUuid,
                deviceId,
                devicePassword,
                shortLivedToken,
                longLivedToken,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefreshRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties are actually written depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("deviceUuid")
        uuidAdapter.toJson(writer, value.deviceUuid)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("devicePassword")
        stringAdapter.toJson(writer, value.devicePassword)
        writer.name("shortLivedToken")
        stringAdapter.toJson(writer, value.shortLivedToken)
        writer.name("longLivedToken")
        stringAdapter.toJson(writer, value.longLivedToken)
        writer.endObject()
    }
}
