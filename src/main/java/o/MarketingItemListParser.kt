/*
 * Parses a JSON object's "items" array into typed marketing items. JsonListParser calls
 * deserialize for each element, and that forwards to the subclass's parseItem. Each parsed item's
 * list index is then recorded as its position.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.util.LinkedList

internal abstract class MarketingItemListParser<T : MarketingItem> : MarketingItemProcessor<T>(),
    JsonItemDeserializer {

    abstract fun parseItem(jo: JsonElement): T

    override fun deserialize(jo: JsonElement): T {
        return parseItem(jo)
    }

    @Suppress("UNCHECKED_CAST")
    fun parseItems(jsonString: String?): List<T> {
        // Null or empty input yields an empty mutable list rather than an error.
        if (jsonString == null || jsonString.isEmpty()) {
            return LinkedList()
        }

        // Malformed JSON makes Gson's parser throw. Well-formed JSON that is not an object returns
        // an empty list.
        val jo = JsonParser().parse(jsonString)
        if (!JsonChecks.isObject(jo)) {
            return LinkedList()
        }
        val items = JsonListParser.parseList(jo.asJsonObject.get("items"), this)
        // Position is the zero-based index in the parsed list, so the first item gets 0.
        for (i in items.indices) {
            (items[i] as MarketingItem).position = i
        }


        return items as List<T>
    }
}
