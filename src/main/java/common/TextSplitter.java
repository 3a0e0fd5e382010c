package common;

/**
 * Splits a barcode number into the three groups printed under an EAN-13 barcode: the first digit
 * left of the bars, then the two groups of six under each half. Any other text is printed whole
 * in the middle.
 */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static String[] splitNumber(String number) {
        if (number == null) {
            return new String[]{"", "", ""};
        }
        if (number.length() != 13) {
            return new String[]{"", number, ""};
        }
        return new String[]{number.substring(0, 1), number.substring(1, 7), number.substring(7)};
    }
}
