/*
 * Builds an EntryMap by pairing, in iteration order, the keys of one item group with the typed
 * contents of another. Each group's items are copied into a list, the two lists are zipped into
 * pairs, and the pairs are turned into the map that backs the result.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MapBuilder {
    public static final EntryMap build(ItemGroup first, ItemGroup rest) {
        first.getItems().size();
        rest.getItems().size();

        // Keys come from the first group.
        Iterable<GroupItem> firstItems = first.getItems();
        // Uses the exact size as capacity when the items form a Collection, otherwise a default
        // capacity of 10.
        Collection keys = new ArrayList<>(
                firstItems instanceof Collection ? ((Collection) firstItems).size() : 10);
        for (GroupItem item : firstItems) {
            keys.add(item.getKey());
        }

        // Values come from the second group.
        Iterable<GroupItem> restItems = rest.getItems();
        Collection values = new ArrayList<>(
                restItems instanceof Collection ? ((Collection) restItems).size() : 10);
        for (GroupItem item : restItems) {
            // Each item's content must be a TypedContent, or this cast throws ClassCastException.
            TypedContent content = (TypedContent) item.getContent();
            values.add(new TypedContentValue(content));
        }

        List pairs = CollectionHelpers.zip(keys, values);
        Map map = MapHelpers.toMap(pairs);
        return new EntryMap$Companion$Impl(map, false);
    }
}
