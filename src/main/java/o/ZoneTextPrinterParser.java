/*
 * Prints a time zone as a localized name and parses such names back to zone ids. format chooses
 * the standard, daylight or generic form from the temporal's instant and the zone rules. It then
 * reads names from a static cache keyed by zone id and locale, held through SoftReferences.
 * getTree builds a prefix tree of locale zone names for each locale and case mode. It rebuilds the
 * tree when the number of available zone ids changes or the tree has been collected. NARROW style
 * skips names entirely and uses the parent's id handling.
 */
package o;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.zone.ZoneRules;

import java.lang.ref.SoftReference;
import java.text.DateFormatSymbols;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

final class ZoneTextPrinterParser extends ZoneIdPrinterParser {
    /**
     * Shared by all instances: each zone id maps to a SoftReference to a map from Locale to a
     * seven-slot name array.
     */
    private static final ConcurrentHashMap zoneCache = new ConcurrentHashMap();
    private final TextStyle textStyle;
    /**
     * Holds case-sensitive trees; cache below holds case-insensitive ones. Both map a Locale to
     * (zone-id count, SoftReference to tree).
     */
    private final HashMap fieldCache = new HashMap();
    private final HashMap cache = new HashMap();

    @Override
    public final boolean format(DateTimePrintContext persistence, StringBuilder stringBuilder) {
        String id;
        ZoneId zoneId = (ZoneId) persistence.getValue(TemporalQueryFactory.zoneIdQuery());
        // With no zone in the temporal, nothing is appended and false is returned.
        if (zoneId == null) {
            return false;
        }
        id = zoneId.getId();
        // A ZoneOffset is printed as its id, with no name lookup.
        if (!(zoneId instanceof ZoneOffset)) {
            // 0 = standard time, 1 = daylight saving time, 2 = generic name
            int i;
            ContextTemporal temporal = persistence.temporal;
            // Without an instant, standard and daylight time can't be told apart, so the generic
            // form (2) is used.
            if (temporal.isSupported(ChronoField.INSTANT_SECONDS)) {
                ZoneRules rules = zoneId.getRules();
                Instant instant = Instant.from(temporal);
                TimeZone timeZone = rules.timeZone;
                ZoneOffset standardOffset;
                if (timeZone != null) {
                    standardOffset = ZoneRules.ICustomTabsCallback(timeZone.getRawOffset());
                } else if (rules.savingsInstantTransitions.length == 0) {
                    standardOffset = rules.standardOffsets[0];
                } else {
                    int binarySearch = Arrays.binarySearch(rules.standardTransitions, instant.seconds);
                    if (binarySearch < 0) {
                        // On a miss, binarySearch returns -(insertion)-1, so this gives the last
                        // transition before the instant, and +1 below picks the offset after it.
                        // E.g. an instant between transitions 0 and 1 gives -2, then 0, then
                        // standardOffsets[1]; one before every transition gives -1 and
                        // standardOffsets[0].
                        binarySearch = -binarySearch - 2;
                    }
                    standardOffset = rules.standardOffsets[binarySearch + 1];
                }
                // If the actual offset equals the standard one, the time is standard (0);
                // otherwise it is daylight (1).
                if (standardOffset.equals(rules.getOffset(instant))) {
                    i = 0;
                } else {
                    i = 1;
                }
            } else {
                i = 2;
            }
            Locale locale = persistence.formatter.locale;
            String name = null;
            if (this.textStyle != TextStyle.NARROW) {
                Map map = null;
                String[] names;
                SoftReference softReference = (SoftReference) zoneCache.get(id);
                // Names are rebuilt when the id has no entry, its map was collected, or this
                // locale is missing. The existing map is reused only in that last case.
                if (softReference == null || (map = (Map) softReference.get()) == null || (names = (String[]) map.get(locale)) == null) {
                    TimeZone zoneTimeZone = TimeZone.getTimeZone(id);
                    // Layout: [id, long standard, short standard, long daylight, short daylight,
                    // id, id], using the TimeZone LONG (1) and SHORT (0) styles.
                    names = new String[]{id, zoneTimeZone.getDisplayName(false, 1, locale), zoneTimeZone.getDisplayName(false, 0, locale), zoneTimeZone.getDisplayName(true, 1, locale), zoneTimeZone.getDisplayName(true, 0, locale), id, id};
                    if (map == null) {
                        map = new ConcurrentHashMap();
                    }
                    map.put(locale, names);
                    zoneCache.put(id, new SoftReference(map));
                }
                // The style index offsets each form's pair; e.g. index 0 gives names[1] for
                // standard, names[3] for daylight and names[5] (the id) for generic.
                int styleIndex = this.textStyle.zoneNameStyleIndex;
                switch (i) {
                    case 0:
                        name = names[styleIndex + 1];
                        break;
                    case 1:
                        name = names[styleIndex + 3];
                        break;
                    default:
                        name = names[styleIndex + 5];
                        break;
                }
            }
            // name stays null for NARROW, so the raw id is appended.
            if (name != null) {
                id = name;
            }
        }
        stringBuilder.append(id);
        return true;
    }

    @Override
    protected final CaseSensitivePrefixTree getTree(DateTimeParseContext value) {
        if (this.textStyle == TextStyle.NARROW) {
            return super.getTree(value);
        }
        Locale locale = value.formatter.locale;
        boolean caseSensitive = value.caseSensitive;
        AbstractCollection zoneIds = ZoneIdRegistry.availableZoneIds();
        int size = zoneIds.size();
        Map map = caseSensitive ? this.fieldCache : this.cache;
        Map.Entry entry = (Map.Entry) map.get(locale);
        CaseSensitivePrefixTree tree;
        // A cached tree is reused only if the zone-id count matches the one stored with it and its
        // SoftReference hasn't been cleared.
        if (entry != null && ((Integer) entry.getKey()).intValue() == size) {
            tree = (CaseSensitivePrefixTree) ((SoftReference) entry.getValue()).get();
            if (tree != null) {
                return tree;
            }
        }
        if (value.caseSensitive) {
            tree = new CaseSensitivePrefixTree("", null, null);
        } else {
            tree = new CaseInsensitivePrefixTree();
        }
        // Each getZoneStrings row starts with its zone id, followed by long/short standard and
        // long/short daylight names. Rows whose id isn't available are skipped.
        for (String[] zoneStrings : DateFormatSymbols.getInstance(locale).getZoneStrings()) {
            String str = zoneStrings[0];
            if (zoneIds.contains(str)) {
                tree.add(str, str);
                String preferredId = ZoneNameLookup.toZoneId(str, locale);
                // FULL adds the long names at 1 and 3, and other styles add the short ones at 2
                // and 4. Every name maps to ZoneNameLookup's preferred id for this locale, not
                // necessarily the row's id.
                for (int i = this.textStyle == TextStyle.FULL ? 1 : 2; i < zoneStrings.length; i += 2) {
                    tree.add(zoneStrings[i], preferredId);
                }
            }
        }
        // Stores the zone-id count with the tree so that a later change in that count forces a
        // rebuild.
        map.put(locale, new AbstractMap.SimpleImmutableEntry(Integer.valueOf(size), new SoftReference(tree)));
        return tree;
    }

    ZoneTextPrinterParser(TextStyle textStyle) {
        super(TemporalQueryFactory.zoneQuery(), "ZoneText(" + textStyle + ")");
        // A null style throws NullPointerException here, after the parent constructor has already
        // run.
        this.textStyle = (TextStyle) Objects.requireNonNull(textStyle, "textStyle");
    }
}
