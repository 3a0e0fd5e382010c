/*
 * Builds each list element through a Moshi adapter for a parameterized List of
 * MelrivelMoreFavoriteItemInfo. The reader walks the object once, keeping only the last "items"
 * value. The model is built only after endObject succeeds.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FindMelrivelMoreFavoriteItemsResponseInfo; "items" must be present and non-null,
 * other keys are skipped.
 */
class FindMelrivelMoreFavoriteItemsResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindMelrivelMoreFavoriteItemsResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<MelrivelMoreFavoriteItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MelrivelMoreFavoriteItemInfo::class.java), emptySet(), "items")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FindMelrivelMoreFavoriteItemsResponseInfo")
      append(')') }

  /**
   * items stays null until the key is read, so a missing key and a JSON null raise different
   * errors.
   */
  override fun fromJson(reader: JsonReader): FindMelrivelMoreFavoriteItemsResponseInfo {
    var items: List<MelrivelMoreFavoriteItemInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "items" key replaces the earlier list.
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Util.missingProperty names the property and the JSON key, so the error identifies which
    // field was absent.
    return FindMelrivelMoreFavoriteItemsResponseInfo(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FindMelrivelMoreFavoriteItemsResponseInfo?) {
    // A null model is rejected here, so callers that may pass null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
