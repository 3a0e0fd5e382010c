/*
 * Converts a JSON object with a single "challenge" field to and from GetChallengeResponseInfo
 * using Moshi. fromJson reads that field through the ChallengeInfo adapter and clears a bit in a
 * mask when the field appears. If the field was present it calls the ordinary constructor.
 * Otherwise it looks up a default-argument constructor by reflection, caches it in constructorRef
 * and passes it the mask, so the class default applies. toJson writes the one field back.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetChallengeResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GetChallengeResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenge")

    private val challengeAdapter: JsonAdapter<ChallengeInfo> = moshi.adapter(ChallengeInfo::class.java, emptySet(),
            "challenge")

    /**
     * Caches the reflected constructor across calls and threads. If two threads race, both look it
     * up and the last write wins, and either result builds the same objects.
     */
    @Volatile
    private var constructorRef: Constructor<GetChallengeResponseInfo>? = null

    override fun fromJson(reader: JsonReader): GetChallengeResponseInfo {
        var challenge: ChallengeInfo? = null
        // Each field has one bit, and a set bit means absent; -1 starts with every bit set. Bit 0
        // belongs to challenge.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here, so challenge can stay null while its bit is
                    // still cleared. An explicit null is therefore kept, not replaced by the
                    // default.
                    challenge = challengeAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Example: when "challenge" was read, -1 and the inverse of 1 gives 0xfffffffe, and the
        // direct constructor is used. When it was absent, the mask stays -1 and bit 0 tells the
        // default constructor to use its default.
        return if (mask == 0xfffffffe.toInt()) {
            GetChallengeResponseInfo(challenge)
        } else {
            // Absent properties keep their defaults via the synthetic default-arguments constructor
            val localConstructorRef = constructorRef ?: GetChallengeResponseInfo::class.java.getDeclaredConstructor(ChallengeInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructorRef.newInstance(challenge, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetChallengeResponseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        challengeAdapter.toJson(writer, value_.challenge)
        writer.endObject()
    }

    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetChallengeResponseInfo")
                .append(')')
    }
}
