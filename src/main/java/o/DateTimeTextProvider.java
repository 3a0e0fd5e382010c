/*
 * Looks up the localized text for four ISO date-time fields (era, month of year, day of week and
 * AM/PM) and returns it for a field, style and locale. getTextData reads the strings from the
 * locale's DateFormatSymbols and turns them into style-to-value-to-name maps inside a
 * LocalizedNameIndex. It caches the result in a shared static map keyed by field and locale, so
 * each pair is built about once for the whole process. getText and getTextIterator both go through
 * that cache and return null for any field or style that has no text.
 */
package o;

import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

import java.text.DateFormatSymbols;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class DateTimeTextProvider {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Shared across all instances and threads; the key is an immutable (field, locale) pair, which
     * compares by both parts, so equal fields and locales reach the same entry.
     */
    private static final ConcurrentHashMap<AbstractMap.SimpleImmutableEntry<TemporalField, Locale>, Object> cache =
            new ConcurrentHashMap<>(16, 0.75f, 2);
    static final Comparator comparator = new ComparatorImpl();

    /**
     * Returns either a LocalizedNameIndex or a placeholder object for an unsupported field.
     * Callers tell the two apart only with instanceof.
     */
    private static Object getTextData(TemporalField temporalField, Locale locale) {
        Object textStore;
        String[] symbols;
        int i;
        AbstractMap.SimpleImmutableEntry<TemporalField, Locale> key =
                new AbstractMap.SimpleImmutableEntry<>(temporalField, locale);
        Object data = cache.get(key);
        if (data == null) {
            AbstractMap parsedCounts = new HashMap();
            ChronoField eraField = ChronoField.ERA;
            if (temporalField == eraField) {
                DateFormatSymbols oldSymbols = DateFormatSymbols.getInstance(locale);
                Map<Long, String> styleMap = new HashMap<>();
                Map<Long, String> narrowMap = new HashMap<>();
                symbols = oldSymbols.getEras();
                // Era numbers follow array position from zero. Empty strings are skipped because
                // codePointAt(0) would throw on them. The narrow form is the first code point;
                // charCount keeps a surrogate pair whole rather than cutting it in half.
                for (i = 0; i < symbols.length; i++) {
                    if (!symbols[i].isEmpty()) {
                        styleMap.put(Long.valueOf((long) i), symbols[i]);
                        narrowMap.put(Long.valueOf((long) i),
                                symbols[i].substring(0, Character.charCount(symbols[i].codePointAt(0))));
                    }
                }
                // If the locale gives no eras, no style is stored, so every lookup for this field
                // later returns null.
                if (!styleMap.isEmpty()) {
                    parsedCounts.put(TextStyle.FULL, styleMap);
                    parsedCounts.put(TextStyle.SHORT, styleMap);
                    parsedCounts.put(TextStyle.NARROW, narrowMap);
                }
                textStore = new LocalizedNameIndex(parsedCounts);
            } else if (temporalField == ChronoField.MONTH_OF_YEAR) {
                DateFormatSymbols oldSymbols2 = DateFormatSymbols.getInstance(locale);
                Map<Long, String> styleMap2 = new HashMap<>();
                Map<Long, String> narrowMap2 = new HashMap<>();
                symbols = oldSymbols2.getMonths();
                for (i = 0; i < symbols.length; i++) {
                    if (!symbols[i].isEmpty()) {
                        // The +1 turns the zero-based array slot into ISO month numbers: slot 0
                        // becomes January = 1. The empty check also drops the extra thirteenth
                        // slot that DateFormatSymbols returns.
                        styleMap2.put(Long.valueOf(((long) i) + 1), symbols[i]);
                        narrowMap2.put(Long.valueOf(((long) i) + 1),
                                symbols[i].substring(0, Character.charCount(symbols[i].codePointAt(0))));
                    }
                }
                if (!styleMap2.isEmpty()) {
                    parsedCounts.put(TextStyle.FULL, styleMap2);
                    parsedCounts.put(TextStyle.NARROW, narrowMap2);
                }
                // The short style comes from the separate abbreviated array, while FULL and NARROW
                // both come from the full names.
                Map<Long, String> styleMap3 = new HashMap<>();
                symbols = oldSymbols2.getShortMonths();
                for (i = 0; i < symbols.length; i++) {
                    if (!symbols[i].isEmpty()) {
                        styleMap3.put(Long.valueOf(((long) i) + 1), symbols[i]);
                    }
                }
                if (!styleMap3.isEmpty()) {
                    parsedCounts.put(TextStyle.SHORT, styleMap3);
                }
                textStore = new LocalizedNameIndex(parsedCounts);
            } else if (temporalField == ChronoField.DAY_OF_WEEK) {
                DateFormatSymbols oldSymbols3 = DateFormatSymbols.getInstance(locale);
                Map<Long, String> styleMap4 = new HashMap<>();
                symbols = oldSymbols3.getWeekdays();
                // getWeekdays is indexed by Calendar constants, with Sunday at 1 and Saturday at
                // 7, while ISO numbers Monday 1 to Sunday 7. So ISO 1 takes slot 2 (Monday) and
                // ISO 7 takes slot 1 (Sunday). Slot 0 is never read.
                styleMap4.put(Long.valueOf(1), symbols[2]);
                styleMap4.put(Long.valueOf(2), symbols[3]);
                styleMap4.put(Long.valueOf(3), symbols[4]);
                styleMap4.put(Long.valueOf(4), symbols[5]);
                styleMap4.put(Long.valueOf(5), symbols[6]);
                styleMap4.put(Long.valueOf(6), symbols[7]);
                styleMap4.put(Long.valueOf(7), symbols[1]);
                parsedCounts.put(TextStyle.FULL, styleMap4);
                Map<Long, String> styleMap5 = new HashMap<>();
                // Narrow weekday names are the first code point of each full name, using the same
                // ISO reordering as above.
                styleMap5.put(Long.valueOf(1), symbols[2].substring(0, Character.charCount(symbols[2].codePointAt(0))));
                styleMap5.put(Long.valueOf(2), symbols[3].substring(0, Character.charCount(symbols[3].codePointAt(0))));
                styleMap5.put(Long.valueOf(3), symbols[4].substring(0, Character.charCount(symbols[4].codePointAt(0))));
                styleMap5.put(Long.valueOf(4), symbols[5].substring(0, Character.charCount(symbols[5].codePointAt(0))));
                styleMap5.put(Long.valueOf(5), symbols[6].substring(0, Character.charCount(symbols[6].codePointAt(0))));
                styleMap5.put(Long.valueOf(6), symbols[7].substring(0, Character.charCount(symbols[7].codePointAt(0))));
                styleMap5.put(Long.valueOf(7), symbols[1].substring(0, Character.charCount(symbols[1].codePointAt(0))));
                parsedCounts.put(TextStyle.NARROW, styleMap5);
                Map<Long, String> styleMap6 = new HashMap<>();
                symbols = oldSymbols3.getShortWeekdays();
                styleMap6.put(Long.valueOf(1), symbols[2]);
                styleMap6.put(Long.valueOf(2), symbols[3]);
                styleMap6.put(Long.valueOf(3), symbols[4]);
                styleMap6.put(Long.valueOf(4), symbols[5]);
                styleMap6.put(Long.valueOf(5), symbols[6]);
                styleMap6.put(Long.valueOf(6), symbols[7]);
                styleMap6.put(Long.valueOf(7), symbols[1]);
                parsedCounts.put(TextStyle.SHORT, styleMap6);
                textStore = new LocalizedNameIndex(parsedCounts);
            } else if (temporalField == ChronoField.AMPM_OF_DAY) {
                DateFormatSymbols oldSymbols4 = DateFormatSymbols.getInstance(locale);
                Map<Long, String> styleMap7 = new HashMap<>();
                Map<Long, String> narrowMap3 = new HashMap<>();
                symbols = oldSymbols4.getAmPmStrings();
                for (i = 0; i < symbols.length; i++) {
                    if (!symbols[i].isEmpty()) {
                        styleMap7.put(Long.valueOf((long) i), symbols[i]);
                        narrowMap3.put(Long.valueOf((long) i),
                                symbols[i].substring(0, Character.charCount(symbols[i].codePointAt(0))));
                    }
                }
                if (!styleMap7.isEmpty()) {
                    parsedCounts.put(TextStyle.FULL, styleMap7);
                    parsedCounts.put(TextStyle.SHORT, styleMap7);
                    parsedCounts.put(TextStyle.NARROW, narrowMap3);
                }
                textStore = new LocalizedNameIndex(parsedCounts);
            } else {
                // Any other field caches a non-index value, so later lookups skip building again
                // and the instanceof checks in the public methods return null.
                textStore = "";
            }
            // putIfAbsent keeps whichever value reached the map first, and the re-read returns
            // that winner. Racing threads therefore all get the same instance instead of each
            // using their own copy.
            cache.putIfAbsent(key, textStore);
            data = cache.get(key);
        }
        return data;
    }

    /**
     * Returns an iterator over the index's sortedNames list for this style. It returns null when
     * the field is unsupported or no list exists for the style.
     */
    public Iterator getTextIterator(TemporalField temporalField, TextStyle style, Locale locale) {
        Object store = getTextData(temporalField, locale);
        List list = null;
        if (store instanceof LocalizedNameIndex) {
            list = (List) ((LocalizedNameIndex) store).sortedNames.get(style);
        }
        if (list != null) {
            return list.iterator();
        }
        return null;
    }

    /**
     * Passes the value and style to the index's getName. Unsupported fields give null without ever
     * calling it.
     */
    public String getText(TemporalField temporalField, long value, TextStyle style, Locale locale) {
        Object store = getTextData(temporalField, locale);
        if (store instanceof LocalizedNameIndex) {
            return ((LocalizedNameIndex) store).getName(value, style);
        }
        return null;
    }
}
