/*
 * Reads and writes PastChallengesResponseInfo as a JSON object with one required list field. Each
 * list is handed to a Moshi adapter for List<ChallengeInfo>, which is built once per adapter
 * instance. fromJson walks the keys and skips unknown ones, then fails if the list was absent or
 * explicitly null. toJson refuses a null value.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PastChallengesResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PastChallengesResponseInfo>() {
    /**
     * selectName returns 0 for this single key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pastChallenges")

    private val pastChallengesAdapter: JsonAdapter<List<ChallengeInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChallengeInfo::class.java
            ), emptySet(), "pastChallenges"
        )

    override fun fromJson(reader: JsonReader): PastChallengesResponseInfo {
        var pastChallenges: List<ChallengeInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pastChallenges =
                    pastChallengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pastChallenges",
                        "pastChallenges",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves the local at null, so construction throws a missing-property error
        // instead of building an object with a null list.
        return PastChallengesResponseInfo(
            pastChallenges = pastChallenges ?: throw Util.missingProperty(
                "pastChallenges",
                "pastChallenges",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PastChallengesResponseInfo?) {
        // A caller that needs to write nullable values must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pastChallenges")
        pastChallengesAdapter.toJson(writer, value.pastChallenges)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PastChallengesResponseInfo").append(')')
    }
}
