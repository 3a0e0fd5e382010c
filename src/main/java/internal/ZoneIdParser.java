/*
 * Formats and parses time-zone ids for a date-time formatter. format prints the id of the ZoneId
 * that the query takes from the print context, and returns false when there is none. parse handles
 * a leading sign as a bare offset and a UTC, UT or GMT prefix through parseOffsetBased. Any other
 * text is matched against a shared prefix tree of available zone ids, with a lone 'Z' meaning UTC.
 * A successful parse writes its zone into the last entry of the context's parsedStates and returns
 * the end index; a failure returns the bitwise complement of the failing position.
 */
package internal;

import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.text.ParsePosition;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

class ZoneIdParser implements TemporalPrinterParser {
   /**
    * Holds the case-insensitive tree, and the next field holds the case-sensitive one. Each entry
    * pairs the zone-id count it was built from with the tree itself, and volatile lets getTree
    * read them without locking.
    */
   private static volatile AbstractMap.SimpleImmutableEntry cachedEntry;
   private static volatile AbstractMap.SimpleImmutableEntry cachedEntryForFlag;
   private final ZoneQuery query;
   private final String pattern;

   // Parses a zone made of a prefix (UTC, UT, GMT or none) followed by an optional offset.
   private static int parseOffsetBased(ParseContext context, CharSequence text, int prefixPos, int position, ParseStrategy strategy) {
      // The upper-cased prefix text; it is empty for a bare signed offset, where prefixPos equals
      // position.
      String prefix = text.toString().substring(prefixPos, position).toUpperCase();
      // At the end of the text, before a '0' or before a 'Z', no offset is parsed and the prefix
      // alone becomes the zone. For example, "GMT0" yields GMT and returns the index of the '0',
      // leaving it for the next parser.
      if (position < text.length() && text.charAt(position) != '0') {
         char next = text.charAt(position);
         if (context.caseSensitive ? next != 'Z' : !ParseContext.charEqualsIgnoreCase(next, 'Z')) {
            // The offset is parsed into a separate context that copies the case and strictness
            // flags. A failed attempt therefore leaves the main context's parsed state untouched.
            ParseContext offsetContext = new ParseContext(context.formatter);
            offsetContext.caseSensitive = context.caseSensitive;
            offsetContext.strict = context.strict;
            int endPos = strategy.parse(offsetContext, text, position);
            try {
               if (endPos < 0) {
                  // A bare signed offset has no prefix to fall back on, so its failure is reported
                  // at prefixPos. With a prefix, a failed offset keeps just the prefix: "UTC+x"
                  // yields UTC and stops before the '+'.
                  if (strategy == ParseStrategy.SIGNED_OFFSET) {
                     return ~prefixPos;
                  }
                  ZoneId zone = ZoneId.of(prefix);
                  Objects.requireNonNull(zone, "zone");
                  ArrayList states = context.parsedStates;
                  ((ParsedState) states.get(states.size() - 1)).zone = zone;
                  return position;
               }
               ChronoField field = ChronoField.OFFSET_SECONDS;
               ArrayList offsetStates = offsetContext.parsedStates;
               // The offset seconds come from the sub-context's last parsed state and build a zone
               // such as UTC+01:00. With an empty prefix, ZoneId.ofOffset returns the plain
               // ZoneOffset. An out-of-range offset throws DateTimeException, which becomes a
               // failure at prefixPos.
               ZoneId zone = ZoneId.ofOffset(prefix,
                     ZoneOffset.ofTotalSeconds((int) ((Long) ((ParsedState) offsetStates.get(offsetStates.size() - 1)).fieldValues.get(field)).longValue()));
               Objects.requireNonNull(zone, "zone");
               ArrayList states = context.parsedStates;
               ((ParsedState) states.get(states.size() - 1)).zone = zone;
               return endPos;
            } catch (DateTimeException e) {
               return ~prefixPos;
            }
         }
      }
      ZoneId zone = ZoneId.of(prefix);
      Objects.requireNonNull(zone, "zone");
      ArrayList states = context.parsedStates;
      ((ParsedState) states.get(states.size() - 1)).zone = zone;
      return position;
   }

   /**
    * Returns the prefix tree for the context's case mode, built from ZoneIdRegistry's current id
    * set. The cached tree is reused while the id count is unchanged.
    */
   protected PrefixTree getTree(ParseContext context) {
      HashSet zoneIds = ZoneIdRegistry.getAvailableZoneIds();
      int size = zoneIds.size();
      AbstractMap.SimpleImmutableEntry entry;
      if (context.caseSensitive) {
         entry = cachedEntryForFlag;
      } else {
         entry = cachedEntry;
      }

      // The tree is rebuilt only when the number of available zone ids has changed.
      if (entry == null || (Integer) entry.getKey() != size) {
         // Reads the cache again inside the lock so that threads which lost the race reuse the
         // tree another thread just built instead of building a second one.
         synchronized (this) {
            if (context.caseSensitive) {
               entry = cachedEntryForFlag;
            } else {
               entry = cachedEntry;
            }

            if (entry == null || (Integer) entry.getKey() != size) {
               entry = new AbstractMap.SimpleImmutableEntry<>(Integer.valueOf(size), PrefixTree.newTree(zoneIds, context));
               if (context.caseSensitive) {
                  cachedEntryForFlag = entry;
               } else {
                  cachedEntry = entry;
               }
            }
         }
      }

      return (PrefixTree) entry.getValue();
   }

   @Override
   public final int parse(ParseContext context, CharSequence text, int position) {
      int length = text.length();
      // A position past the end is a caller error and throws. A position exactly at the end fails
      // at that index.
      if (position > length) {
         throw new IndexOutOfBoundsException();
      }
      if (position == length) {
         return ~position;
      }
      char first = text.charAt(position);
      if (first != '+' && first != '-') {
         // Requires at least two characters before testing for UT, UTC or GMT. Example:
         // "UTC+01:00" matches U, T, then C, so the prefix ends after three characters. In "UT+1"
         // the third character is '+', so the prefix is just "UT".
         int afterTwo = position + 2;
         boolean matched = false;
         if (length >= afterTwo) {
            char second = text.charAt(position + 1);
            if ((context.caseSensitive ? first == 'U' : ParseContext.charEqualsIgnoreCase(first, 'U'))
                  && (context.caseSensitive ? second == 'T' : ParseContext.charEqualsIgnoreCase(second, 'T'))) {
               int afterThree = position + 3;
               if (length >= afterThree) {
                  char third = text.charAt(afterTwo);
                  if (context.caseSensitive) {
                     if (third == 'C') {
                        matched = true;
                     }
                  } else {
                     matched = ParseContext.charEqualsIgnoreCase(third, 'C');
                  }
                  if (matched) {
                     return parseOffsetBased(context, text, position, afterThree, ParseStrategy.PREFIXED_OFFSET);
                  }
               }
               // Reached when the text starts with "UT" but not "UTC", including text only two
               // characters long.
               return parseOffsetBased(context, text, position, afterTwo, ParseStrategy.PREFIXED_OFFSET);
            }
            if (context.caseSensitive ? first == 'G' : ParseContext.charEqualsIgnoreCase(first, 'G')) {
               int afterThree = position + 3;
               if (length >= afterThree && (context.caseSensitive ? second == 'M'
                     : ParseContext.charEqualsIgnoreCase(second, 'M'))) {
                  char third = text.charAt(afterTwo);
                  if (context.caseSensitive ? third == 'T' : ParseContext.charEqualsIgnoreCase(third, 'T')) {
                     return parseOffsetBased(context, text, position, afterThree, ParseStrategy.PREFIXED_OFFSET);
                  }
               }
            }
         }
         // On success the tree match advances parsePosition past the matched id, and that index is
         // returned below.
         PrefixTree tree = getTree(context);
         ParsePosition parsePosition = new ParsePosition(position);
         String zoneId = tree.match(text, parsePosition);
         // When no known id matches, a leading 'Z' means UTC and consumes exactly one character.
         // matched is still false here, because every path that set it to true has already
         // returned.
         if (zoneId == null) {
            if (context.caseSensitive) {
               if (first == 'Z') {
                  matched = true;
               }
            } else {
               matched = ParseContext.charEqualsIgnoreCase(first, 'Z');
            }
            if (matched) {
               ZoneOffset offset = ZoneOffset.UTC;
               Objects.requireNonNull(offset, "zone");
               ArrayList states = context.parsedStates;
               ((ParsedState) states.get(states.size() - 1)).zone = offset;
               return position + 1;
            }
            return ~position;
         }
         ZoneId zone = ZoneId.of(zoneId);
         Objects.requireNonNull(zone, "zone");
         ArrayList states = context.parsedStates;
         ((ParsedState) states.get(states.size() - 1)).zone = zone;
         return parsePosition.getIndex();
      }
      // A leading '+' or '-' is parsed as an offset with an empty prefix, so the result is a plain
      // ZoneOffset.
      return parseOffsetBased(context, text, position, position, ParseStrategy.SIGNED_OFFSET);
   }

   /**
    * query selects the zone from the print context when formatting; pattern is used only by
    * toString.
    */
   ZoneIdParser(ZoneQuery query, String pattern) {
      this.query = query;
      this.pattern = pattern;
   }

   @Override
   public boolean format(PrintContext context, StringBuilder builder) {
      ZoneId zone = (ZoneId) context.getValue(this.query);
      // With no zone available nothing is appended and false is returned, leaving the builder
      // unchanged.
      if (zone == null) {
         return false;
      } else {
         builder.append(zone.getId());
         return true;
      }
   }

   @Override
   public final String toString() {
      return this.pattern;
   }
}
