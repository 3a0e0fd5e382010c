package o;

import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

import common.OnInputFormattedListener;

/**
 * Passes the unload amount to the presenter each time the amount field has formatted its input.
 */
public final class AmountInputListener implements OnInputFormattedListener {
    private final SettingsUnloadMoneyActivity activity;

    public AmountInputListener(SettingsUnloadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFormatted() {
        activity.presenter.onAmountChanged(activity.amount.getRepresentedAmount());
    }
}
