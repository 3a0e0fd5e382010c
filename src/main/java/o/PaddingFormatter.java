/*
 * Wraps another printer-parser so its output fills a fixed width. When printing, it pads on the
 * left with a chosen character; when parsing, it skips leading pad characters and then hands the
 * rest of the field to the wrapped parser.
 */
package o;

import java.time.DateTimeException;

final class PaddingFormatter implements PrinterParser {
    private final int padWidth;
    private final PrinterParser printerParser;
    private final char padChar;

    PaddingFormatter(PrinterParser printerParser, int i, char c) {
        this.printerParser = printerParser;
        padWidth = i;
        padChar = c;
    }

    @Override
    public final boolean format(PrintContext printContext, StringBuilder sb) {
        // The start index is kept so the printed length can be measured and pads can be inserted
        // in front of this field's text only.
        int length = sb.length();
        if (!printerParser.format(printContext, sb)) {
            return false;
        }
        int length2 = sb.length() - length;
        if (length2 > padWidth) {
            StringBuilder sb2 = new StringBuilder("Cannot print as output of ");
            sb2.append(length2);
            sb2.append(" characters exceeds pad width of ");
            sb2.append(padWidth);
            throw new DateTimeException(sb2.toString());
        }
        // Each insert at the same start index pushes earlier pads to the right. For example, width
        // 5 with printed "42" gives three pads, producing "   42" when the pad is a space.
        for (int i = 0; i < padWidth - length2; i++) {
            sb.insert(length, padChar);
        }
        return true;
    }

    @Override
    public final int parse(ParseContext context, CharSequence charSequence, int i) {
        boolean z = context.strict;
        int length = charSequence.length();
        if (i > length) {
            throw new IndexOutOfBoundsException();
        } else if (i == charSequence.length()) {
            // A negative result is the bitwise complement of the failing position; here, no text
            // is left to parse.
            return ~i;
        } else {
            // The field must end at i plus the pad width. Lenient parsing clamps that end to the
            // text length, while strict parsing fails at i.
            int i2 = padWidth + i;
            if (i2 > charSequence.length()) {
                if (z) {
                    return ~i;
                }
                i2 = charSequence.length();
            }
            int i3 = i;
            while (i3 < i2) {
                char charAt = charSequence.charAt(i3);
                char c = padChar;
                if (context.caseSensitive ? charAt != c : !ParseContext.charEquals(charAt, c)) {
                    break;
                }
                i3++;
            }
            // The wrapped parser sees the text cut at the field end, so it cannot read past the
            // pad width. For example, width 3 on "  7" skips two pads, parses from index 2 and
            // returns 3.
            int parse = printerParser.parse(context, charSequence.subSequence(0, i2), i3);
            // In strict mode the wrapped parse must end exactly at the field end; otherwise a
            // complemented position is returned to signal failure.
            return (parse == i2 || !z) ? parse : ~(i + i3);
        }
    }

    @Override
    public final String toString() {
        String suffix;
        StringBuilder sb = new StringBuilder("Pad(");
        sb.append(printerParser);
        sb.append(",");
        sb.append(padWidth);
        if (padChar == ' ') {
            suffix = ")";
        } else {
            StringBuilder sb2 = new StringBuilder(",'");
            sb2.append(padChar);
            sb2.append("')");
            suffix = sb2.toString();
        }
        sb.append(suffix);
        return sb.toString();
    }
}
