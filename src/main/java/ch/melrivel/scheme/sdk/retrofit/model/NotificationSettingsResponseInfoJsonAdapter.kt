/*
 * Converts between a JSON object and NotificationSettingsResponseInfo, whose single required
 * property is a list of NotificationSettingsCategoryInfo. Reading walks the object's keys once,
 * hands the "categories" value to a list adapter obtained from Moshi, skips every other key and
 * then builds the result. Writing emits that one key back through the same list adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationSettingsResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationSettingsResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Each list element is converted by whatever adapter Moshi resolves for
   * NotificationSettingsCategoryInfo.
   */
  private val categoriesAdapter: JsonAdapter<List<NotificationSettingsCategoryInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationSettingsCategoryInfo::class.java),
      emptySet(), "categories")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationSettingsResponseInfo").append(')') }

  override fun fromJson(reader: JsonReader): NotificationSettingsResponseInfo {
    var categories: List<NotificationSettingsCategoryInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, and a repeated key overwrites the earlier list.
          categories =
              categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
              "categories", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property error is reached only when the key never appeared, so {} fails while
    // {"categories":[]} yields an empty list.
    return NotificationSettingsResponseInfo(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationSettingsResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
