/*
 * Converts ChallengesOverviewResponseInfo to and from JSON with Moshi. fromJson walks the object
 * once, matching each key by its index in options and storing the value in a nullable local. It
 * skips unknown keys, then builds the data class, failing if any of the six properties never
 * appeared. toJson writes every property in a fixed order. One Int adapter serves both counts, and
 * one list adapter serves all three challenge lists.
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
 * data class ChallengesOverviewResponseInfo(
 *   val totalNumberOfPastChallenges: Int,
 *   val totalNumberOfBadges: Int,
 *   val badges: List<BadgeInfo>,
 *   val ongoingChallenges: List<ChallengeInfo>,
 *   val upcomingChallenges: List<ChallengeInfo>,
 *   val pastChallenges: List<ChallengeInfo>,
 * )
 * ```
 */
internal class ChallengesOverviewResponseInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesOverviewResponseInfo>() {

  /**
   * Key order here fixes the indices selectName returns, from 0 for totalNumberOfPastChallenges to
   * 5 for pastChallenges, so any reorder must be matched in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "totalNumberOfPastChallenges", "totalNumberOfBadges", "badges", "ongoingChallenges",
      "upcomingChallenges", "pastChallenges")

  /**
   * Resolved once at construction and reused for both count fields in reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalNumberOfPastChallenges")

  private val badgeListAdapter: JsonAdapter<List<BadgeInfo>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, BadgeInfo::class.java), emptySet(), "badges")

  /**
   * Shared by ongoingChallenges, upcomingChallenges and pastChallenges because all three are
   * List<ChallengeInfo>; the field name passed is only the first of them.
   */
  private val challengeListAdapter: JsonAdapter<List<ChallengeInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeInfo::class.java),
          emptySet(), "ongoingChallenges")

  override fun fromJson(reader: JsonReader): ChallengesOverviewResponseInfo {
    // A null local means its key has not been seen yet; a repeated key overwrites the earlier
    // value, so the last occurrence wins.
    var totalNumberOfPastChallenges: Int? = null
    var totalNumberOfBadges: Int? = null
    var badges: List<BadgeInfo>? = null
    var ongoingChallenges: List<ChallengeInfo>? = null
    var upcomingChallenges: List<ChallengeInfo>? = null
    var pastChallenges: List<ChallengeInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value fails here through unexpectedNull, separately from
        // an absent key, which is only caught after the loop.
        0 -> totalNumberOfPastChallenges = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalNumberOfPastChallenges",
                "totalNumberOfPastChallenges", reader)

        1 -> totalNumberOfBadges = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalNumberOfBadges", "totalNumberOfBadges", reader)

        2 -> badges = badgeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges",
            "badges", reader)

        3 -> ongoingChallenges = challengeListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ongoingChallenges", "ongoingChallenges", reader)

        4 -> upcomingChallenges = challengeListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("upcomingChallenges", "upcomingChallenges", reader)

        5 -> pastChallenges = challengeListAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("pastChallenges", "pastChallenges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext check lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Any local still null means its key never appeared. Arguments are checked in order, so a body
    // missing both badges and pastChallenges reports only badges through missingProperty, after
    // the whole object has been read.
    return ChallengesOverviewResponseInfo(
        totalNumberOfPastChallenges = totalNumberOfPastChallenges ?: throw
        Util.missingProperty("totalNumberOfPastChallenges", "totalNumberOfPastChallenges", reader),
        totalNumberOfBadges = totalNumberOfBadges ?: throw
        Util.missingProperty("totalNumberOfBadges", "totalNumberOfBadges", reader),
        badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
        ongoingChallenges = ongoingChallenges ?: throw
        Util.missingProperty("ongoingChallenges", "ongoingChallenges", reader),
        upcomingChallenges = upcomingChallenges ?: throw
        Util.missingProperty("upcomingChallenges", "upcomingChallenges", reader),
        pastChallenges = pastChallenges ?: throw
        Util.missingProperty("pastChallenges", "pastChallenges", reader)
    )
  }

  /**
   * Null input is refused rather than written as JSON null; since every property is non-null, all
   * six keys are always written, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: ChallengesOverviewResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalNumberOfPastChallenges")
    intAdapter.toJson(writer, value_.totalNumberOfPastChallenges)
    writer.name("totalNumberOfBadges")
    intAdapter.toJson(writer, value_.totalNumberOfBadges)
    writer.name("badges")
    badgeListAdapter.toJson(writer, value_.badges)
    writer.name("ongoingChallenges")
    challengeListAdapter.toJson(writer, value_.ongoingChallenges)
    writer.name("upcomingChallenges")
    challengeListAdapter.toJson(writer, value_.upcomingChallenges)
    writer.name("pastChallenges")
    challengeListAdapter.toJson(writer, value_.pastChallenges)
    writer.endObject()
  }

  /**
   * Names the adapted type for debugging output; the capacity argument only presizes the builder.
   */
  override fun toString(): String {
    return buildString(52) {
      append("GeneratedJsonAdapter(").append("ChallengesOverviewResponseInfo").append(')')
    }
  }
}
