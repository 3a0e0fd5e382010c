package o;

import android.content.DialogInterface;

import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;

/**
 * The expiry date picker's close: focus goes back to the card number, so focusing the expiry
 * field again reopens the picker.
 */
public final class CreditCardCancelListener implements DialogInterface.OnCancelListener {
    private SettingsCreateCreditCardActivity activity;

    public CreditCardCancelListener(SettingsCreateCreditCardActivity settingsCreateCreditCardActivity) {
        this.activity = settingsCreateCreditCardActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.cardNumber.requestFocus();
    }
}
