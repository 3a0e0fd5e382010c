/*
 * Reads and writes ListWalletMessageDataFromSASInfo as a JSON object through Moshi, giving the
 * items list to a list adapter built by the Moshi instance. During fromJson a bit mask tracks
 * whether the "items" key was seen. When it was seen, the plain constructor is called. Otherwise
 * the default-argument constructor is looked up by reflection, cached and invoked with the mask.
 * toJson emits items through the same list adapter.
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
 * data class ListWalletMessageDataFromSASInfo (
 *
 *     val items: List<[WalletMessageDataFromSASInfo]>? = null
 * )
 * ```
 *
 */
class ListWalletMessageDataFromSASInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListWalletMessageDataFromSASInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfWalletMessageDataFromSASInfoAdapter: JsonAdapter<List<WalletMessageDataFromSASInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WalletMessageDataFromSASInfo::class.java
            ), emptySet(), "items"
        )

    /**
     * The cached constructor is volatile so that other threads see it; a race only causes a
     * duplicate lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListWalletMessageDataFromSASInfo>? = null

    override fun fromJson(reader: JsonReader): ListWalletMessageDataFromSASInfo {
        var items: List<WalletMessageDataFromSASInfo>? = null
        // Bit 0 stands for items; while it stays set, the default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfWalletMessageDataFromSASInfoAdapter.fromJson(reader)
                    // Any occurrence of "items" clears bit 0, including an explicit null; if the
                    // key repeats, the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays under unknown keys.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -2 only when items was read, so no default has to be filled in.
        if (mask0 == 0xfffffffe.toInt()) {
            return ListWalletMessageDataFromSASInfo(
                items = items
            )
        } else {
            // Missing items: it uses the synthetic constructor with the list, the mask int and a
            // marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ListWalletMessageDataFromSASInfo> =
                this.constructorRef ?: ListWalletMessageDataFromSASInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // With mask0 still -1, the constructor uses the declared default for items, which is
            // null; the last argument fills the marker slot.
            return localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListWalletMessageDataFromSASInfo?) {
        // Null input throws; wrapping the adapter with nullSafe is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfWalletMessageDataFromSASInfoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListWalletMessageDataFromSASInfo)"
    }
}
