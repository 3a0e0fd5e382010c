/*
 * A printer/parser with two modes picked by kind. In kind 0 it writes and matches a fixed literal
 * string. In any other kind it writes and reads a localized GMT offset such as "GMT+05:30", stored
 * in OFFSET_SECONDS. The value field holds the literal String in the first mode and the TextStyle
 * in the second, and each method casts it to match. Offsets are read from a PrintContext when
 * formatting and recorded into a ParseContext when parsing. A parse failure returns the bitwise
 * complement of the start position.
 */
package o;

import java.time.format.TextStyle;
import java.time.temporal.ChronoField;

final class OffsetTextPrinterParser implements PrinterParser {
    /**
     * 0 means literal mode. Any other number means offset mode, and value must then be a
     * TextStyle.
     */
    private int kind;
    private final Object value;

    public OffsetTextPrinterParser(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final boolean format(PrintContext context, StringBuilder sb) {
        boolean printed = true;
        if (this.kind != 0) {
            Number offsetSeconds = context.getValue(ChronoField.OFFSET_SECONDS);
            if (offsetSeconds == null) {
                return false;
            }
            sb.append("GMT");
            // toIntExact throws ArithmeticException if the offset does not fit in an int. A zero
            // offset prints just "GMT".
            int totalSeconds = Math.toIntExact(offsetSeconds.longValue());
            if (totalSeconds != 0) {
                // Each part is taken as an absolute value, and the sign is written separately. For
                // -19800 s: 19800/3600 = 5 hours and 330 % 60 = 30 minutes, giving "-". The % 100
                // keeps the hours to two digits.
                int hours = Math.abs((totalSeconds / 3600) % 100);
                int minutes = Math.abs((totalSeconds / 60) % 60);
                int seconds = Math.abs(totalSeconds % 60);
                sb.append(totalSeconds < 0 ? "-" : "+");
                // FULL always writes two-digit HH:mm, adding :ss only when nonzero. For -19800
                // that is "GMT-05:30". Adding 48 to a digit gives its ASCII character.
                if (((TextStyle) this.value) == TextStyle.FULL) {
                    sb.append((char) (hours / 10 + 48));
                    sb.append((char) (hours % 10 + 48));
                    sb.append(':');
                    sb.append((char) (minutes / 10 + 48));
                    sb.append((char) (minutes % 10 + 48));
                    if (seconds != 0) {
                        sb.append(':');
                        sb.append((char) (seconds / 10 + 48));
                        sb.append((char) (seconds % 10 + 48));
                    }
                } else {
                    // Short style drops the leading zero on hours and leaves out :mm when both
                    // minutes and seconds are zero. So 3600 prints "GMT+1" and -19800 prints
                    // "GMT-5:30".
                    if (hours >= 10) {
                        sb.append((char) (hours / 10 + 48));
                    }
                    sb.append((char) (hours % 10 + 48));
                    if (minutes != 0 || seconds != 0) {
                        sb.append(':');
                        sb.append((char) (minutes / 10 + 48));
                        sb.append((char) (minutes % 10 + 48));
                        if (seconds != 0) {
                            sb.append(':');
                            sb.append((char) (seconds / 10 + 48));
                            sb.append((char) (seconds % 10 + 48));
                        }
                    }
                }
            }
        } else {
            sb.append((String) this.value);
        }
        return printed;
    }

    @Override
    public final int parse(ParseContext context, CharSequence charSequence, int i) {
        int length = charSequence.length();
        if (this.kind == 0) {
            // An i outside 0..length is an error of the caller, so it throws here rather than
            // reporting a parse failure.
            if (i <= length && i >= 0) {
                String str = (String) this.value;
                if (!context.regionMatches(charSequence, i, str, 0, str.length())) {
                    return ~i;
                }
                return ((String) this.value).length() + i;
            }
            throw new IndexOutOfBoundsException();
        } else if (context.regionMatches(charSequence, i, "GMT", 0, 3)) {
            int pos = i + 3;
            if (pos == length) {
                return context.setParsedField(ChronoField.OFFSET_SECONDS, 0, i, pos);
            }
            char signChar = charSequence.charAt(pos);
            int sign;
            if (signChar == '+') {
                sign = 1;
            } else if (signChar == '-') {
                sign = -1;
            } else {
                return context.setParsedField(ChronoField.OFFSET_SECONDS, 0, i, pos);
            }
            pos++;
            int hours;
            int minutes = 0;
            int seconds = 0;
            if (((TextStyle) this.value) == TextStyle.FULL) {
                // full style requires HH:mm, seconds are optional
                if (pos + 5 > length) {
                    return ~i;
                }
                char hourTensChar = charSequence.charAt(pos++);
                int hourTens = (hourTensChar < '0' || hourTensChar > '9') ? -1 : hourTensChar - '0';
                char hourOnesChar = charSequence.charAt(pos++);
                int hourOnes = (hourOnesChar < '0' || hourOnesChar > '9') ? -1 : hourOnesChar - '0';
                if (hourTens < 0 || hourOnes < 0) {
                    return ~i;
                }
                if (charSequence.charAt(pos++) != ':') {
                    return ~i;
                }
                hours = (hourTens * 10) + hourOnes;
                char minuteTensChar = charSequence.charAt(pos++);
                int minuteTens = (minuteTensChar < '0' || minuteTensChar > '9') ? -1 : minuteTensChar - '0';
                char minuteOnesChar = charSequence.charAt(pos++);
                int minuteOnes = (minuteOnesChar < '0' || minuteOnesChar > '9') ? -1 : minuteOnesChar - '0';
                if (minuteTens < 0 || minuteOnes < 0) {
                    return ~i;
                }
                minutes = (minuteTens * 10) + minuteOnes;
                // Seconds are consumed only when a colon and two digits follow. Otherwise pos
                // stays at the colon, which is left for the next parser.
                if (pos + 2 < length && charSequence.charAt(pos) == ':') {
                    char secondTensChar = charSequence.charAt(pos + 1);
                    int secondTens = (secondTensChar < '0' || secondTensChar > '9') ? -1 : secondTensChar - '0';
                    char secondOnesChar = charSequence.charAt(pos + 2);
                    int secondOnes = (secondOnesChar < '0' || secondOnesChar > '9') ? -1 : secondOnesChar - '0';
                    if (secondTens >= 0 && secondOnes >= 0) {
                        pos += 3;
                        seconds = (secondTens * 10) + secondOnes;
                    }
                }
            } else {
                // short style: one or two hour digits, then optional :mm and :ss
                if (pos >= length) {
                    return ~i;
                }
                char firstHourChar = charSequence.charAt(pos++);
                hours = (firstHourChar < '0' || firstHourChar > '9') ? -1 : firstHourChar - '0';
                if (hours < 0) {
                    return ~i;
                }
                if (pos < length) {
                    char secondHourChar = charSequence.charAt(pos);
                    int secondHour = (secondHourChar < '0' || secondHourChar > '9') ? -1 : secondHourChar - '0';
                    if (secondHour >= 0) {
                        hours = (hours * 10) + secondHour;
                        pos++;
                    }
                    // Minutes need a colon followed by two digits, checked with pos + 2 inside the
                    // text. If that is not there, the hour alone is accepted and the rest is left
                    // unconsumed.
                    if (pos + 2 < length && charSequence.charAt(pos) == ':') {
                        char minuteTensChar = charSequence.charAt(pos + 1);
                        int minuteTens = (minuteTensChar < '0' || minuteTensChar > '9') ? -1 : minuteTensChar - '0';
                        char minuteOnesChar = charSequence.charAt(pos + 2);
                        int minuteOnes = (minuteOnesChar < '0' || minuteOnesChar > '9') ? -1 : minuteOnesChar - '0';
                        if (minuteTens >= 0 && minuteOnes >= 0) {
                            minutes = (minuteTens * 10) + minuteOnes;
                            pos += 3;
                            if (pos + 2 < length && charSequence.charAt(pos) == ':') {
                                char secondTensChar = charSequence.charAt(pos + 1);
                                int secondTens = (secondTensChar < '0' || secondTensChar > '9')
                                        ? -1 : secondTensChar - '0';
                                char secondOnesChar = charSequence.charAt(pos + 2);
                                int secondOnes = (secondOnesChar < '0' || secondOnesChar > '9')
                                        ? -1 : secondOnesChar - '0';
                                if (secondTens >= 0 && secondOnes >= 0) {
                                    pos += 3;
                                    seconds = (secondTens * 10) + secondOnes;
                                }
                            }
                        }
                    }
                }
            }
            // Combines the parts and applies the sign. For "GMT-5:30": (30·60 + 5·3600 + 0)·(−1) =
            // −19800.
            long offset = ((long) minutes * 60L + (long) hours * 3600L + (long) seconds) * (long) sign;
            return context.setParsedField(ChronoField.OFFSET_SECONDS, offset, i, pos);
        } else {
            return ~i;
        }
    }

    @Override
    public final String toString() {
        // A literal is shown in single quotes, with any quote inside doubled, so it's becomes
        // 'it''s'. Offset mode shows the style, as in LocalizedOffset(FULL).
        if (this.kind == 0) {
            String replace = ((String) this.value).replace("'", "''");
            return "'" + replace + "'";
        }
        return "LocalizedOffset(" + ((TextStyle) this.value) + ")";
    }
}
