/*
 * Passes the view to the receiver fragment's static hideKeyboard on every focus change, whether
 * focus was gained or lost.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseReceiverFragment;

public final class FocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TransactionDetailP2PBaseReceiverFragment.hideKeyboard(view);
    }
}
