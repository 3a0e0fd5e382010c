package o;

import java.time.temporal.TemporalField;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one parse: its case and strictness settings and the field values parsed so far.
 */
final class ParseContext {
    boolean caseSensitive = true;
    boolean strict = true;
    final Map<TemporalField, Long> fieldValues = new HashMap<>();

    boolean regionMatches(CharSequence text, int textOffset, CharSequence other, int otherOffset, int length) {
        if (textOffset + length > text.length() || otherOffset + length > other.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(textOffset + i);
            char b = other.charAt(otherOffset + i);
            if (caseSensitive ? a != b : !charEquals(a, b)) {
                return false;
            }
        }
        return true;
    }

    static boolean charEquals(char a, char b) {
        return a == b || Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(a) == Character.toLowerCase(b);
    }

    /**
     * Keeps a parsed value; another value parsed before for the same field fails the parse at
     * errorPos.
     */
    int setParsedField(TemporalField field, long value, int errorPos, int successPos) {
        Long old = fieldValues.put(field, value);
        return old != null && old != value ? ~errorPos : successPos;
    }
}
