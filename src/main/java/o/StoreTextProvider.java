/*
 * Date-time text provider backed by a LocalizedNameIndex; lookups ignore the field and locale and
 * use only the value and text style. getText asks the index for the name. getTextIterator iterates
 * the index's sortedNames list for the style.
 */
package o;

import java.time.format.TextStyle;
import java.time.temporal.TemporalField;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class StoreTextProvider extends DateTimeTextProvider {
    private LocalizedNameIndex store;

    StoreTextProvider(LocalizedNameIndex extra) {
        super();
        this.store = extra;
    }

    @Override
    public final String getText(TemporalField chrono, long amount, TextStyle style, Locale locale) {
        return this.store.getName(amount, style);
    }

    @Override
    public final Iterator getTextIterator(TemporalField chrono, TextStyle style, Locale locale) {
        // This is a raw map lookup keyed by TextStyle, and the list's element type is not checked.
        List list = (List) this.store.sortedNames.get(style);
        // Returns null when the index stores no list for this style.
        return list != null ? list.iterator() : null;
    }
}
