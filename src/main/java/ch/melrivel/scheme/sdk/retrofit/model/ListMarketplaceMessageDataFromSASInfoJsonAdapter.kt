/*
 * Converts ListMarketplaceMessageDataFromSASInfo to and from JSON objects with Moshi, handing the
 * items list to a list adapter taken from the Moshi instance. fromJson walks the object's keys and
 * records in a bit mask whether "items" appeared. It then builds the value either through the
 * plain constructor or through the Kotlin default-argument constructor, which it finds by
 * reflection once and caches. toJson writes items through the same list adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class ListMarketplaceMessageDataFromSASInfo (
 *
 *     val items: List<[MarketplaceMessageDataFromSASInfo]>? = null
 * )
 * ```
 *
 */
class ListMarketplaceMessageDataFromSASInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListMarketplaceMessageDataFromSASInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfMarketplaceMessageDataFromSASInfoAdapter: JsonAdapter<List<MarketplaceMessageDataFromSASInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MarketplaceMessageDataFromSASInfo::class.java
            ), emptySet(), "items"
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads may
     * both do the lookup, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ListMarketplaceMessageDataFromSASInfo>? =
        null

    override fun fromJson(reader: JsonReader): ListMarketplaceMessageDataFromSASInfo {
        var items: List<MarketplaceMessageDataFromSASInfo>? = null
        // A set bit 0 means items is absent and takes its default; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfMarketplaceMessageDataFromSASInfoAdapter.fromJson(reader)
                    // Clearing bit 0 marks items as supplied, even when its JSON value is null; a
                    // repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, so objects or arrays under
                    // unknown keys are skipped as well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 (0xfffffffe) means bit 0 was cleared, so items came from the JSON and the ordinary
        // constructor is enough.
        if (mask0 == 0xfffffffe.toInt()) {
            return ListMarketplaceMessageDataFromSASInfo(
                items = items
            )
        } else {
            // Reached only when items was missing: it uses the synthetic constructor that takes
            // the fields, the mask int and a marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ListMarketplaceMessageDataFromSASInfo> =
                this.constructorRef ?: ListMarketplaceMessageDataFromSASInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Passing mask0 = -1 makes the constructor apply the declared default for items, which
            // is null; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListMarketplaceMessageDataFromSASInfo?) {
        if (value_ == null) {
            // Rejects null input; an adapter wrapped with nullSafe writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfMarketplaceMessageDataFromSASInfoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListMarketplaceMessageDataFromSASInfo)"
    }
}
