/*
 * Converts raw field text into a display string plus a BigDecimal rounded to two decimals. The
 * currency marker is either the prefix "CHF " or the suffix " CHF". formatDynamic handles input
 * while typing: it keeps partial forms such as "12." and refuses values that are too large or too
 * precise. formatStatic pads a finished value to two decimals. Both strip the marker and turn
 * commas into points through normalize before working on the number.
 */
package ch.melrivel.payment.ui.components.amountfields;

import android.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountEditFieldManagerHelper {

    public static final String SPACE_WITH_CURRENCY = " CHF";
    public static final String CURRENCY_WITH_SPACE = "CHF ";

    private final int integerPartSize;
    private final boolean currencyPrefix;

    public AmountEditFieldManagerHelper(int integerPartSize, boolean prefixCurrency) {
        this.integerPartSize = integerPartSize;
        this.currencyPrefix = prefixCurrency;
    }

    public Pair<String, BigDecimal> formatDynamic(
            String input, String currentValue, BigDecimal representedAmount) {
        // When comma input is present and the previous text has no point, the result's points are
        // turned back into commas. For example, "12,5" with an empty current value becomes "CHF
        // 12,5".
        boolean isSwissFormat = input.contains(",");

        if (isSwissFormat && (currentValue.isEmpty() || !currentValue.contains("."))) {
            Pair<String, BigDecimal> formatInput = formatInput(input, currentValue, representedAmount);
            return new Pair<>(formatInput.first.replace(".", ","), formatInput.second);
        } else {
            return formatInput(input, currentValue, representedAmount);
        }
    }

    private Pair<String, BigDecimal> formatInput(
            String input, String currentValue, BigDecimal representedAmount) {
        String inputCopy = normalize(input);
        // Blank or null input clears the field and gives an amount of 0.00.
        if (inputCopy.isEmpty()) {
            return new Pair<>("", BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
        } else if (inputCopy.equals(".")) {
            String currency;
            if (currencyPrefix) {
                currency = CURRENCY_WITH_SPACE + "0.";
            } else {
                currency = "0." + SPACE_WITH_CURRENCY;
            }
            return new Pair<>(currency, BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
        }

        BigDecimal newRepresentedAmount;
        try {
            // Parsing goes through double. Unparseable text, such as letters or a leftover
            // opposite-side marker, returns the previous text and amount unchanged.
            newRepresentedAmount =
                    BigDecimal.valueOf(Double.parseDouble(inputCopy)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return new Pair<>(currentValue, representedAmount);
        }

        // With integerPartSize 3, "1000" and "12.345" both return the previous text and amount.
        if (newRepresentedAmount.compareTo(BigDecimal.TEN.pow(integerPartSize)) >= 0
                || countDecimals(inputCopy) > 2) {
            return new Pair<>(currentValue, representedAmount); // value too large or too many decimals
        }

        // A trailing "." or ".0" is kept exactly as typed because DecimalFormat would drop it. For
        // example, "12." gives "CHF 12." with amount 12.00.
        if (inputCopy.endsWith(".0") || inputCopy.endsWith(".")) {
            String sString;
            if (currencyPrefix) {
                sString = CURRENCY_WITH_SPACE + inputCopy;
            } else {
                sString = inputCopy + SPACE_WITH_CURRENCY;
            }
            return new Pair<>(sString, newRepresentedAmount);
        }

        // Locale.US fixes the point separator and turns grouping off. DecimalFormat also drops
        // trailing zeros, so 12.50 prints as "12.5".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(2);
        String formattedAmount = decimalFormat.format(newRepresentedAmount);

        // This puts back the zeros the user typed. For "12.50", the printed form is "12.5", one
        // decimal is missing, and the result is "12.50". For "12.00", the printed form is "12",
        // two decimals are missing, and ".00" is appended.
        int decimalsToAdd = countDecimals(inputCopy) - countDecimals(formattedAmount);

        if (decimalsToAdd == 1) {
            formattedAmount += "0";
        } else if (decimalsToAdd == 2) {
            formattedAmount += ".00";
        }

        String text;

        if (currencyPrefix) {
            text = CURRENCY_WITH_SPACE + formattedAmount;
        } else {
            text = formattedAmount + SPACE_WITH_CURRENCY;
        }

        return new Pair<>(text, newRepresentedAmount.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The value is padded to exactly two decimals: "5" becomes "5." and then "5.00", and "12.5"
     * becomes "12.50". Because normalize turns commas into points, "CHF 12,5" comes out as "CHF
     * 12.50".
     */
    public String formatStatic(String value) {
        String inputCopy = normalize(value);
        StringBuilder desiredInputBuilder = new StringBuilder(inputCopy);
        if (!inputCopy.contains(".")) {
            desiredInputBuilder.append(".");
        }
        int desiredDecimals = 2;
        int actualDecimals = countDecimals(inputCopy);
        int needed = desiredDecimals - actualDecimals;
        for (int i = 0; i < needed; i++) {
            desiredInputBuilder.append("0");
        }
        String formatted;

        if (currencyPrefix) {
            formatted = CURRENCY_WITH_SPACE + desiredInputBuilder.toString();
        } else {
            formatted = desiredInputBuilder.toString() + SPACE_WITH_CURRENCY;
        }

        return formatted;
    }

    /**
     * Examples: "12." splits into ["12"] and counts 0; "12.34" counts 2.
     */
    private static int countDecimals(String value) {
        if (!value.contains(".")) {
            return 0;
        }
        String[] split = value.split("\\.");
        if (split.length <= 1) {
            return 0;
        }
        return split[1].length();
    }

    /**
     * Only the marker matching currencyPrefix is removed. replaceAll reads it as a regex, but
     * neither marker contains special characters.
     */
    private String normalize(String str) {
        return str == null || str.trim().isEmpty()
                ? ""
                : str.replaceAll(",", ".")
                .replaceAll(currencyPrefix ? CURRENCY_WITH_SPACE : SPACE_WITH_CURRENCY, "");
    }
}
