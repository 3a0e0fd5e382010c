/*
 * Holds the mutable state of one date-parsing run: a stack of ParsedState entries plus flags for
 * case sensitivity and enabling. The constructor pushes the first state, and every accessor works
 * on the top entry. checkAndPut records field values, currentListener picks a calendar system
 * through fallbacks, and regionMatches compares text according to the case flag.
 */
package app;

import java.time.chrono.IsoChronology;

import java.util.ArrayList;
import java.util.Objects;

public final class DateParseContext {
    DatePatternFormatter formatter;
    /**
     * Stack of parse states, where the last element is the current one.
     */
    final ArrayList states = new ArrayList();
    ArrayList saved;
    public boolean caseSensitive = true;
    public boolean enabled = true;

    /**
     * Falls back from the top state's calendar system to the formatter's default and then to the
     * ISO chronology, so the result is never null.
     */
    final CalendarSystem currentListener() {
        CalendarSystem calendarSystem = ((ParsedState) this.states.get(this.states.size() - 1)).calendarSystem;
        if (calendarSystem == null) {
            calendarSystem = this.formatter.defaultCalendarSystem;
            if (calendarSystem == null) {
                calendarSystem = IsoChronology.INSTANCE;
            }
        }
        return calendarSystem;
    }

    final int checkAndPut(DateField field, long value, int errorPosition, int successPosition) {
        Objects.requireNonNull(field, "field");
        // put replaces any earlier value. A different earlier value turns the result into the
        // complement of errorPosition, so errorPosition 5 gives -6 to signal a conflict.
        Long previous = (Long) ((ParsedState) this.states.get(this.states.size() - 1)).fieldValues.put(field, value);
        if (previous == null || previous == value) {
            return successPosition;
        }
        return ~errorPosition;
    }

    public final String toString() {
        return ((ParsedState) this.states.get(this.states.size() - 1)).toString();
    }

    DateParseContext(DatePatternFormatter datePatternFormatter) {
        this.formatter = datePatternFormatter;
        this.states.add(new ParsedState());
    }

    static boolean charsMatch(char first, char second) {
        boolean matches = first == second || Character.toUpperCase(first) == Character.toUpperCase(second) || Character.toLowerCase(first) == Character.toLowerCase(second);
        return matches;
    }

    /**
     * Returns false before comparing if either range runs past the end of its sequence. In
     * case-insensitive mode a pair matches when it is equal as is, upper-cased or lower-cased,
     * which is the same test as charsMatch.
     */
    final boolean regionMatches(CharSequence text, int textOffset, CharSequence other, int otherOffset, int count) {
        if (textOffset + count <= text.length() && otherOffset + count <= other.length()) {
            int position;
            if (this.caseSensitive) {
                position = 0;
                while (position < count) {
                    if (text.charAt(textOffset + position) != other.charAt(otherOffset + position)) {
                        return false;
                    }
                    ++position;
                }
            } else {
                position = 0;
                while (position < count) {
                    char first = text.charAt(textOffset + position);
                    char second = other.charAt(otherOffset + position);
                    if (first != second && Character.toUpperCase(first) != Character.toUpperCase(second) && Character.toLowerCase(first) != Character.toLowerCase(second)) {
                        return false;
                    }
                    ++position;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * With keepLatest the entry below the top is removed, so the newest state stays on top in
     * place of its parent. Otherwise the top itself is dropped.
     */
    final void removeState(boolean keepLatest) {
        if (!keepLatest) {
            this.states.remove(this.states.size() - 1);
        } else {
            this.states.remove(this.states.size() - 2);
        }
    }
}
