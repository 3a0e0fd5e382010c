/*
 * Forwards every click on its view to the static button handler of the weak authentication
 * reminder dialog it was created with.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;

public final class WeakAuthClickListener implements View.OnClickListener {
    private WeakAuthenticationReminderDialog dialog;

    @Override
    public final void onClick(View v) {
        WeakAuthenticationReminderDialog.onButtonClicked(dialog);
    }

    public WeakAuthClickListener(WeakAuthenticationReminderDialog dialog) {
        this.dialog = dialog;
    }
}
