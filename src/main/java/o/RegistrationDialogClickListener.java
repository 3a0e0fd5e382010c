/*
 * A dialog button handler that passes the captured activity and the clicked button index (the
 * DialogInterface button or item value) to RegistrationProcessActivity.onDialogButtonClicked.
 */
package o;

import android.content.DialogInterface;

import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity;

public final class RegistrationDialogClickListener implements DialogInterface.OnClickListener {
    private RegistrationProcessActivity activity;

    public RegistrationDialogClickListener(RegistrationProcessActivity registrationProcessActivity) {
        this.activity = registrationProcessActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegistrationProcessActivity.onDialogButtonClicked(this.activity, i);
    }
}
