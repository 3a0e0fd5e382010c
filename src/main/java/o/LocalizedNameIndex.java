/*
 * Indexes localized date-time names per text style for lookup in both directions. The constructor
 * inverts each style's key-to-name map into name and key entries and sorts each list with
 * DateTimeTextProvider's comparator. It also gathers every style's entries under a null key in one
 * sorted list, while getName reads the original maps directly.
 */
package o;

import java.time.format.TextStyle;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

final class LocalizedNameIndex {
    final HashMap<TextStyle, List<Entry<String, Long>>> sortedNames;
    private final Map<TextStyle, Map<Long, String>> namesByStyle;

    LocalizedNameIndex(Map<TextStyle, Map<Long, String>> namesByStyle) {
        super();
        this.namesByStyle = namesByStyle;
        HashMap namesMap = new HashMap();
        ArrayList allEntries = new ArrayList();
        Iterator entrySetIter = namesByStyle.entrySet().iterator();
        while (entrySetIter.hasNext()) {
            Object nextElement = entrySetIter.next();
            Iterator mapValueIter = ((Map) ((Entry) nextElement).getValue()).entrySet().iterator();
            // Keyed by name, so two keys with the same text in one style leave a single entry, the
            // one iterated last.
            HashMap reversedMap = new HashMap();
            while (mapValueIter.hasNext()) {
                Object nextElement1 = mapValueIter.next();
                reversedMap.put(((Entry) nextElement1).getValue(), new SimpleImmutableEntry(((Entry) nextElement1).getValue(), ((Entry) nextElement1).getKey()));
            }

            ArrayList list1 = new ArrayList(reversedMap.values());
            Collections.sort(list1, DateTimeTextProvider.comparator);
            namesMap.put(((Entry) nextElement).getKey(), list1);
            allEntries.addAll(list1);
            // Stores the same combined list on each pass; with no styles at all, no null entry is
            // created.
            namesMap.put(null, allEntries);
        }

        Collections.sort(allEntries, DateTimeTextProvider.comparator);
        this.sortedNames = namesMap;
    }

    /**
     * Returns null when the style or the key is absent.
     */
    final String getName(long key, TextStyle style) {
        Map<Long, String> localizedMap = (Map) this.namesByStyle.get(style);
        return localizedMap != null ? (String) localizedMap.get(key) : null;
    }
}
