/*
 * Keeps the load-money button's enabled state in step with the amount field: on each change the
 * fragment's presenter judges whether the current text is a valid amount.
 */
package o;

import android.text.Editable;

import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;

public final class LoadButtonUpdater implements ChangeListener {
    private BankLoadMoneyFragment fragment;

    @Override
    public final void onChanged() {
        BankLoadMoneyFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            Editable text = fragment.amount.getText();
            // A null Editable becomes a null string, and the presenter decides whether that is
            // valid.
            String s = text == null ? null : text.toString();
            fragment.loadButton.setEnabled(fragment.presenter.isValidAmount(s));
        }
    }

    public LoadButtonUpdater(BankLoadMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
