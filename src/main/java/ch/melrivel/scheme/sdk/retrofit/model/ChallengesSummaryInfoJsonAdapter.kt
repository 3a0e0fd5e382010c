/*
 * Converts ChallengesSummaryInfo to and from JSON with Moshi. fromJson reads keys into nullable
 * locals by their options index, skips unknown keys, and then requires both properties. toJson
 * writes both keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class ChallengesSummaryInfo(
 *   val totalNumberOfBadges: Int,
 *   val latestBadges: List<BadgeInfo>,
 * )
 * ```
 */
internal class ChallengesSummaryInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesSummaryInfo>() {

  /**
   * Index 0 is totalNumberOfBadges and 1 is latestBadges, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalNumberOfBadges",
      "latestBadges")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalNumberOfBadges")

  private val badgeListAdapter: JsonAdapter<List<BadgeInfo>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, BadgeInfo::class.java), emptySet(), "latestBadges")

  override fun fromJson(reader: JsonReader): ChallengesSummaryInfo {
    // A null local means the key has not been seen; a duplicate key overwrites, so the last value
    // wins.
    var totalNumberOfBadges: Int? = null
    var latestBadges: List<BadgeInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately, unlike an absent key, which is reported after
        // the object ends.
        0 -> totalNumberOfBadges = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalNumberOfBadges", "totalNumberOfBadges", reader)

        1 -> latestBadges = badgeListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("latestBadges", "latestBadges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If latestBadges never appeared, construction fails with missingProperty even though
    // totalNumberOfBadges was read.
    return ChallengesSummaryInfo(
        totalNumberOfBadges = totalNumberOfBadges ?: throw
        Util.missingProperty("totalNumberOfBadges", "totalNumberOfBadges", reader),
        latestBadges = latestBadges ?: throw
        Util.missingProperty("latestBadges", "latestBadges", reader)
    )
  }

  /**
   * Null input is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ChallengesSummaryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalNumberOfBadges")
    intAdapter.toJson(writer, value_.totalNumberOfBadges)
    writer.name("latestBadges")
    badgeListAdapter.toJson(writer, value_.latestBadges)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("ChallengesSummaryInfo").append(')')
    }
  }
}
