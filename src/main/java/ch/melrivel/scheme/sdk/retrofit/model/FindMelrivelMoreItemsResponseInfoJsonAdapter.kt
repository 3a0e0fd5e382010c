/*
 * Converts FindMelrivelMoreItemsResponseInfo to and from a JSON object with three list fields,
 * items, favorites and featured, each handled by its own list adapter that is taken from the Moshi
 * instance at construction. fromJson walks the object's names, fills one local per known name,
 * skips unknown names, and builds the result only once all three lists are present. toJson writes
 * the same three names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON reader/writer for [FindMelrivelMoreItemsResponseInfo].
 */
public class FindMelrivelMoreItemsResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindMelrivelMoreItemsResponseInfo>() {
  /**
   * The index order here fixes the numbers selectName returns: 0 for items, 1 for favorites, 2 for
   * featured, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "favorites", "featured")

  private val itemsAdapter: JsonAdapter<List<MelrivelMoreListItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelrivelMoreListItemInfo::class.java),
      emptySet(), "items")

  private val favoritesAdapter: JsonAdapter<List<MelrivelMoreFavoriteItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelrivelMoreFavoriteItemInfo::class.java),
      emptySet(), "favorites")

  private val featuredAdapter: JsonAdapter<List<MelrivelMoreFeaturedItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelrivelMoreFeaturedItemInfo::class.java),
      emptySet(), "featured")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): FindMelrivelMoreItemsResponseInfo {
    var items: List<MelrivelMoreListItemInfo>? = null
    var favorites: List<MelrivelMoreFavoriteItemInfo>? = null
    var featured: List<MelrivelMoreFeaturedItemInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a list throws rather than being stored, and a repeated name
        // simply overwrites the earlier list.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> favorites = favoritesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorites",
            "favorites", reader)
        2 -> featured = featuredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured",
            "featured", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so construction throws naming that
    // property; for example {"items":[],"favorites":[]} fails on featured.
    return FindMelrivelMoreItemsResponseInfo(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        favorites = favorites ?: throw Util.missingProperty("favorites", "favorites", reader),
        featured = featured ?: throw Util.missingProperty("featured", "featured", reader)
    )
  }

  /**
   * Every property is written, empty lists included, so the output always carries all three names.
   */
  public override fun toJson(writer: JsonWriter, value_: FindMelrivelMoreItemsResponseInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("favorites")
    favoritesAdapter.toJson(writer, value_.favorites)
    writer.name("featured")
    featuredAdapter.toJson(writer, value_.featured)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FindMelrivelMoreItemsResponseInfo").append(')') }
}
