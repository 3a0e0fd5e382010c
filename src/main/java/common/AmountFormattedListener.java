package common;

import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;

/**
 * Passes the load amount to the presenter each time the amount field has formatted its input.
 */
public final class AmountFormattedListener implements OnInputFormattedListener {
    private final BankLoadMoneyFragment fragment;

    public AmountFormattedListener(BankLoadMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputFormatted() {
        fragment.presenter.onAmountChanged(fragment.getAmount());
    }
}
