package o;

import java.util.Comparator;
import java.util.Map.Entry;

/**
 * DateTimeTextProvider's order of name-to-value entries: longest name first, so that parsing tries
 * a full name before a shorter name it starts with.
 */
final class ComparatorImpl implements Comparator<Entry<String, Long>> {
    @Override
    public int compare(Entry<String, Long> first, Entry<String, Long> second) {
        return second.getKey().length() - first.getKey().length();
    }
}
