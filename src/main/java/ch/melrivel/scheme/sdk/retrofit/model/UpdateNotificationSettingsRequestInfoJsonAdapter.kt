/*
 * Converts UpdateNotificationSettingsRequestInfo to and from a JSON object whose only key is
 * categories, handing the array to a Moshi list adapter. fromJson walks the object once and skips
 * unknown keys. It throws if categories is absent or null, while toJson always writes the key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateNotificationSettingsRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateNotificationSettingsRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    /**
     * Types.newParameterizedType builds List<NotificationSettingsCategoryInfo> so that Moshi
     * resolves a list adapter that decodes each element as NotificationSettingsCategoryInfo, not a
     * raw List adapter.
     */
    private val categoriesAdapter: JsonAdapter<List<NotificationSettingsCategoryInfo>> =
        moshi.adapter<List<NotificationSettingsCategoryInfo>>(Types.newParameterizedType(List::class.java,
            NotificationSettingsCategoryInfo::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): UpdateNotificationSettingsRequestInfo {
        var categories: List<NotificationSettingsCategoryInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categories =
                        categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and yields an empty list; only a key that never appeared
        // reaches missingProperty here.
        return UpdateNotificationSettingsRequestInfo(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateNotificationSettingsRequestInfo?) {
        // This adapter is not nullable, so a null value throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("UpdateNotificationSettingsRequestInfo").append(')')
    }
}
