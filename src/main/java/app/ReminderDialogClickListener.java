/*
 * Sends every click to the static WeakAuthenticationReminderDialog.onButtonClicked with the dialog
 * given at construction; the clicked view is ignored.
 */
package app;

import android.view.View;

import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;

public final class ReminderDialogClickListener implements View.OnClickListener {
    private WeakAuthenticationReminderDialog fragment;

    public ReminderDialogClickListener(WeakAuthenticationReminderDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        WeakAuthenticationReminderDialog.onButtonClicked(this.fragment);
    }
}
