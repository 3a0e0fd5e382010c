package common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Reads back an amount as the screens show it (a sign and a currency may stand around the number),
 * in the locale that formatted it.
 */
public final class AmountParser {

    private AmountParser() {
    }

    public static BigDecimal parse(String text, Locale locale) throws ParseException {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        format.setParseBigDecimal(true);
        char decimal = format.getDecimalFormatSymbols().getDecimalSeparator();
        char grouping = format.getDecimalFormatSymbols().getGroupingSeparator();
        StringBuilder number = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c) || c == decimal || c == grouping) {
                number.append(c);
            } else if ((c == '-' || c == '\u2212') && number.length() == 0) {
                number.append('-');
            }
        }
        return (BigDecimal) format.parse(number.toString());
    }
}
