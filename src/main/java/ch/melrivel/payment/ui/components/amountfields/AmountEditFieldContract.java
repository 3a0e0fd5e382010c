/*
 * Connects an amount text field to its formatting logic. Component is the view side: it takes text
 * and cursor positions, reports its displayed length, and can be detached from or reattached to
 * its input handling. Manager receives edits and focus changes, and exposes the parsed amount and
 * change listeners.
 */
package ch.melrivel.payment.ui.components.amountfields;

import java.math.BigDecimal;

import common.OnInputFormattedListener;

public interface AmountEditFieldContract {

    interface Component {

        void setText(CharSequence text);

        void setSelection(int index);

        void unregister();

        void register();

        int getDisplayedTextLength();
    }

    interface Manager {

        void onTextChanged(String text, int start, int count);

        void onFocusLost(String value);

        BigDecimal getRepresentedAmount();

        void onFocus(String text);

        void addOnInputFormattedListener(OnInputFormattedListener onInputFormattedListener);

        void removeOnInputFormattedListener(OnInputFormattedListener onInputFormattedListener);

        void removeOnInputFormattedListeners();
    }
}
