/*
 * Click handler for BankLoadMoneyFragment that first gives focus to the fragment's base layout and
 * then tells the fragment's presenter that load was clicked.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;

public final class BankLoadMoneyClickListener implements View.OnClickListener {
    private BankLoadMoneyFragment fragment;

    public BankLoadMoneyClickListener(BankLoadMoneyFragment bankLoadMoneyFragment) {
        this.fragment = bankLoadMoneyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, and the stored fragment is used for both steps.
        BankLoadMoneyFragment bankLoadMoneyFragment = this.fragment;
        bankLoadMoneyFragment.baseLayout.requestFocus();
        bankLoadMoneyFragment.presenter.onLoadClicked();
    }
}
