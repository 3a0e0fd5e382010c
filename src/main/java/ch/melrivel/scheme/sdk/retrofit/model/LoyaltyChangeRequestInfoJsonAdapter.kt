/*
 * Serializes LoyaltyChangeRequestInfo to and from a JSON object with Moshi, passing the status
 * value to the adapter Moshi supplies for LoyaltySubscriptionStatusInfo. fromJson reads the keys
 * and uses a bit mask to note whether "status" was present. It then calls either the plain
 * constructor or the Kotlin default-argument constructor, which is found reflectively and cached
 * in constructorRef. toJson writes status through the same adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class LoyaltyChangeRequestInfo (
 *
 *     val status: [LoyaltySubscriptionStatusInfo]? = null
 * )
 * ```
 *
 */
class LoyaltyChangeRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyChangeRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableLoyaltySubscriptionStatusInfoAdapter: JsonAdapter<LoyaltySubscriptionStatusInfo?> =
        moshi.adapter(LoyaltySubscriptionStatusInfo::class.java, emptySet(), "status")

    /**
     * Volatile so that a cached constructor is visible across threads; concurrent first calls may
     * each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyChangeRequestInfo>? = null

    override fun fromJson(reader: JsonReader): LoyaltyChangeRequestInfo {
        var status: LoyaltySubscriptionStatusInfo? = null
        // Bit 0 tracks status; a set bit means the default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableLoyaltySubscriptionStatusInfoAdapter.fromJson(reader)
                    // Seeing "status" clears bit 0, even for a JSON null; a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Nested values under unknown keys are consumed whole by skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means status was read, so the regular constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            return LoyaltyChangeRequestInfo(
                status = status
            )
        } else {
            // Status was absent: it uses the synthetic constructor that takes status, the mask int
            // and a marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LoyaltyChangeRequestInfo> =
                this.constructorRef ?: LoyaltyChangeRequestInfo::class.java.getDeclaredConstructor(
                    LoyaltySubscriptionStatusInfo::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Mask -1 makes status take its default, which is null; the final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyChangeRequestInfo?) {
        if (value_ == null) {
            // Null values are refused unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableLoyaltySubscriptionStatusInfoAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoyaltyChangeRequestInfo)"
    }
}
