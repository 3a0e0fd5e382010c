/*
 * Reads and writes ListGiftWrappingItemInfo by hand with Moshi's streaming API. The "items" key
 * goes through a list adapter built from the Moshi instance, every other key is skipped, and
 * writing always emits "items".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [ListGiftWrappingItemInfo]: an object whose optional "items" holds the list.
 */
class ListGiftWrappingItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ListGiftWrappingItemInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Asks Moshi for a List<GiftWrappingItemInfo> adapter once, at construction; reading each
     * element is delegated to whatever adapter Moshi has for GiftWrappingItemInfo.
     */
    private val itemsAdapter: JsonAdapter<List<GiftWrappingItemInfo>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, GiftWrappingItemInfo::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ListGiftWrappingItemInfo {
        var items: List<GiftWrappingItemInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "items" and -1 for any other name. An unknown key such as
            // "total" is skipped together with its value, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListGiftWrappingItemInfo(items = items)
    }

    override fun toJson(writer: JsonWriter, value_: ListGiftWrappingItemInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListGiftWrappingItemInfo)"
}
