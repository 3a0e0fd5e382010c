package o;

/**
 * One part of a date-time format (java.time's formatter-builder printer-parser, private there):
 * prints its value into the text and parses it back.
 */
interface PrinterParser {
    boolean format(PrintContext context, StringBuilder sb);

    /**
     * Returns the position after the parsed text, or the complement of the position where parsing
     * failed.
     */
    int parse(ParseContext context, CharSequence text, int position);
}
