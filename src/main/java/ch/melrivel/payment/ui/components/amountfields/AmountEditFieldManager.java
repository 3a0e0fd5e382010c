/*
 * Keeps an amount field formatted while the user types, when focus is lost and shortly after focus
 * is gained, by driving a Component through AmountEditFieldManagerHelper. Each update runs between
 * component.unregister() and component.register() and writes both the text and the cursor.
 * currentText and representedAmount hold the last accepted result and are passed back to the
 * helper, so rejected input falls back to them. The focus work is posted to the main thread 100 ms
 * later. Any text change or focus loss cancels that pending post.
 */
package ch.melrivel.payment.ui.components.amountfields;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import common.OnInputFormattedListener;

public class AmountEditFieldManager implements AmountEditFieldContract.Manager {

    /**
     * As an integerPartSize, 3 makes the helper reject amounts of 10^3 or more: 999.99 is kept,
     * 1000 is refused.
     */
    public static final int DEFAULT_INTEGER_PART_SIZE = 3;
    private final AmountEditFieldManagerHelper formatter;
    /**
     * Runs only the delayed focus task; onTextChanged and onFocusLost clear everything queued on
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<OnInputFormattedListener> inputFormattedListeners;
    final AmountEditFieldContract.Component component;
    /**
     * This is the text last written to the component. It serves as the "before" value for cursor
     * placement and as the fallback for rejected input.
     */
    String currentText = "";
    boolean currencyPrefix;
    /**
     * This stays null until the first format, so getRepresentedAmount returns null before any edit
     * or focus loss.
     */
    private BigDecimal representedAmount;

    public AmountEditFieldManager(
            AmountEditFieldContract.Component component, int integerPartSize, boolean prefixCurrency) {
        formatter = new AmountEditFieldManagerHelper(integerPartSize, prefixCurrency);
        inputFormattedListeners = new HashSet<>();
        this.component = component;
        currencyPrefix = prefixCurrency;
    }

    @Override
    public void onTextChanged(String input, int start, int count) {
        component.unregister();
        handler.removeCallbacksAndMessages(null);
        // An empty result with a prefix shows the bare "CHF " marker. updateSelection then puts
        // the cursor at 4, right after the marker, while currentText still becomes "".
        Pair<String, BigDecimal> result = formatter.formatDynamic(input, currentText, representedAmount);
        if ((result.first == null || result.first.isEmpty()) && currencyPrefix) {
            component.setText(AmountEditFieldManagerHelper.CURRENCY_WITH_SPACE);
            updateSelection(currentText, AmountEditFieldManagerHelper.CURRENCY_WITH_SPACE, 0, 0);
        } else {
            component.setText(result.first);
            updateSelection(currentText, result.first, start, count);
        }
        component.register();
        currentText = result.first == null ? "" : result.first;
        representedAmount = result.second;
        // Listeners run after both fields are updated, so a listener calling getRepresentedAmount
        // sees the new amount.
        for (OnInputFormattedListener listener : inputFormattedListeners) {
            listener.onInputFormatted();
        }
    }

    @Override
    public void onFocusLost(String input) {
        component.unregister();
        handler.removeCallbacksAndMessages(null);
        // The field is formatted dynamically first, then padded to two decimals; for example "5"
        // becomes "5.00" and is shown as "CHF 5.00" or "5.00 CHF". A field left empty stays empty.
        Pair<String, BigDecimal> result = formatter.formatDynamic(input, currentText, representedAmount);
        currentText = result.first.isEmpty() ? "" : formatter.formatStatic(result.first);
        representedAmount = result.second;
        component.setText(currentText);
        component.register();
    }

    @Override
    public BigDecimal getRepresentedAmount() {
        return representedAmount;
    }

    @Override
    public void addOnInputFormattedListener(OnInputFormattedListener onInputFormattedListener) {
        inputFormattedListeners.add(onInputFormattedListener);
    }

    @Override
    public void removeOnInputFormattedListener(OnInputFormattedListener onInputFormattedListener) {
        inputFormattedListeners.remove(onInputFormattedListener);
    }

    @Override
    public void removeOnInputFormattedListeners() {
        inputFormattedListeners.clear();
    }

    /**
     * This chooses the cursor position after formatting. For "CHF 0." the cursor goes to the end;
     * for "0. CHF" it goes to 2, after the point. When start equals count and the text changed,
     * the cursor moves to start, pushed past a four-character "CHF " prefix and one further if the
     * text grew by exactly two characters. In all other cases it goes to the end with a prefix, or
     * before " CHF" without one. Every target is skipped if it falls outside the displayed length.
     */
    final void updateSelection(String before, String formatted, int start, int count) {
        boolean noValueChange = formatted.equals(before);
        int currentLength = formatted.length();
        int oldLength = before == null ? 0 : before.length();
        int difference = currentLength - oldLength;
        boolean digitEnteredAfterComma = difference == 2;
        boolean noValuePresent = formatted == null || formatted.isEmpty();

        if (!noValuePresent) {
            if (formatted.equals(currencyPrefix ? "CHF 0." : "0. CHF")
                    || formatted.equals(currencyPrefix ? "CHF 0," : "0, CHF")) {
                int correctSelection = currencyPrefix ? formatted.length() : 2;
                if (correctSelection >= 0 && correctSelection <= component.getDisplayedTextLength()) {
                    component.setSelection(correctSelection);
                }
                return;
            } else {
                if (start == count && !noValueChange) {
                    if (currencyPrefix ? "CHF 0".equals(before) : "0 CHF".equals(before)) {
                        int correctSelection = currencyPrefix ? before.length() : 1;
                        if (correctSelection >= 0 && correctSelection <= component.getDisplayedTextLength()) {
                            component.setSelection(correctSelection);
                        }
                        return;
                    } else if (currencyPrefix && 4 > start) {
                        start += 4; // move past the "CHF " prefix
                    }
                    if (digitEnteredAfterComma) {
                        start++;
                    }
                    if (start >= 0 && start <= component.getDisplayedTextLength()) {
                        component.setSelection(start);
                    }
                } else {
                    int length = formatted.length();
                    // For example, "12.50 CHF" has length 9, so the cursor lands at 5, right after
                    // "12.50"; "CHF 12.50" puts it at 9.
                    int correctSelection = length - (!currencyPrefix ? 4 : 0);
                    if (correctSelection >= 0 && correctSelection <= component.getDisplayedTextLength()) {
                        component.setSelection(correctSelection);
                    }
                }
            }
        }
    }

    @Override
    public void onFocus(String t) {
        // The text t is captured when focus arrives, not when the task runs. With a prefix and an
        // empty field, "CHF " is shown with the cursor at 4 and becomes currentText. A text change
        // or focus loss within 100 ms cancels this task.
        handler.postDelayed(
                () -> {
                    component.unregister();
                    boolean noValuePresent = t == null || t.isEmpty();
                    if (currencyPrefix && noValuePresent) {
                        component.setText(AmountEditFieldManagerHelper.CURRENCY_WITH_SPACE);
                        updateSelection(currentText, AmountEditFieldManagerHelper.CURRENCY_WITH_SPACE, 0, 0);
                        currentText = AmountEditFieldManagerHelper.CURRENCY_WITH_SPACE;
                    }
                    component.register();
                },
                100);
    }
}
