/*
 * Reads and writes GetBadgesResponseInfo as a JSON object with one required field, badges, and
 * delegates the list's contents to a BadgeInfo list adapter taken from Moshi. Parsing ignores
 * unrelated names and throws if badges is null or absent, while writing emits the single name and
 * closes the object.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetBadgesResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBadgesResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("badges")

  private val badgesAdapter: JsonAdapter<List<BadgeInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BadgeInfo::class.java), emptySet(),
      "badges")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GetBadgesResponseInfo {
    var badges: List<BadgeInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for badges throws at once, while an absent key is only detected after the
        // loop.
        0 -> badges = badgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetBadgesResponseInfo(
        badges = badges ?: throw Util.missingProperty("badges", "badges", reader)
    )
  }

  /**
   * Only non-null values are accepted; null input throws with a hint to wrap the adapter via
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: GetBadgesResponseInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetBadgesResponseInfo").append(')') }
}
