/*
 * Formats BigDecimal amounts as text. formatAmount uses the default locale's currency pattern with
 * the symbol blanked. formatNumber picks a number or percent format for the given locale from a
 * placeholder style and, for the currency style, prefixes a validated ISO currency code.
 */
package o;

import ch.melrivel.scheme.sdk.model.NumberValuePlaceholderStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class MoneyFormatter {
    // Formats with the default locale's currency pattern, but without a currency symbol.
    public static String formatAmount(BigDecimal bigDecimal) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance();
        // HALF_UP rounds 2.345 to 2.35 in a two-decimal pattern, where the default HALF_EVEN would
        // give 2.34.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back on the
        // format to take effect.
        decimalFormatSymbols.setCurrencySymbol("");
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(bigDecimal);
    }

    public static String formatNumber(BigDecimal bigDecimal, NumberValuePlaceholderStyle numberValuePlaceholderStyle, Locale locale, int minFractionDigits, int maxFractionDigits, String currencyCode) {
        String result;
        NumberFormat numberInstance;
        String prefix = "";
        if (NumberValuePlaceholderStyle.CURRENCY.equals(numberValuePlaceholderStyle)) {
            try {
                // A null or empty code leaves the prefix empty, and an unknown code makes
                // Currency.getInstance throw, which is logged and also leaves it empty; for
                // example "CHF" gives the prefix "CHF ".
                if (!(currencyCode == null || currencyCode.isEmpty())) {
                    prefix = Currency.getInstance(currencyCode).getCurrencyCode() + ' ';
                }
            } catch (IllegalArgumentException e) {
                Logger.logError("MobileMarketingModule", e, new Object[0]);
            }
            // The currency style uses a plain number format, because the code prefix takes the
            // place of a locale currency symbol.
            numberInstance = NumberFormat.getNumberInstance(locale);
        } else if (NumberValuePlaceholderStyle.PERCENT.equals(numberValuePlaceholderStyle)) {
            // The percent format multiplies by 100, so 0.125 with one fraction digit allowed
            // prints as 12.5%.
            numberInstance = NumberFormat.getPercentInstance(locale);
        } else {
            numberInstance = NumberFormat.getNumberInstance(locale);
        }
        // NONE skips the fraction-digit settings and keeps the locale's default digit rules, but
        // turns grouping off, so 1234.5 prints as 1234.5 rather than 1,234.5 in an English locale.
        if (NumberValuePlaceholderStyle.NONE.equals(numberValuePlaceholderStyle)) {
            numberInstance.setGroupingUsed(false);
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(numberInstance.format(bigDecimal));
            result = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(prefix);
            // Clamping keeps the minimum from exceeding the maximum; for example min 4 and max 2
            // become 2 and 2.
            if (minFractionDigits > maxFractionDigits) {
                minFractionDigits = maxFractionDigits;
            }
            numberInstance.setMaximumFractionDigits(maxFractionDigits);
            numberInstance.setMinimumFractionDigits(minFractionDigits);
            numberInstance.setRoundingMode(RoundingMode.HALF_UP);
            sb2.append(numberInstance.format(bigDecimal));
            result = sb2.toString();
        }
        return result;
    }
}
