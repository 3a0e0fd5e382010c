package o;

import android.content.DialogInterface;

import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;

/**
 * Forwards a dialog cancel to the activity's static handler along with the activity.
 */
public final class CreditCardCancelListener implements DialogInterface.OnCancelListener {
    private SettingsCreateCreditCardActivity activity;

    public CreditCardCancelListener(SettingsCreateCreditCardActivity settingsCreateCreditCardActivity) {
        this.activity = settingsCreateCreditCardActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SettingsCreateCreditCardActivity.onDialogCancelled(this.activity);
    }
}
