/*
 * Routes each click to SettingsHelpAndContactActivity.onContactSupportClicked, passing the
 * activity held since construction; the clicked view itself is never used, so one instance can
 * serve several views.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;

public final class ContactSupportClickListener implements View.OnClickListener {
    private SettingsHelpAndContactActivity activity;

    public ContactSupportClickListener(SettingsHelpAndContactActivity settingsHelpAndContactActivity) {
        this.activity = settingsHelpAndContactActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsHelpAndContactActivity.onContactSupportClicked(this.activity);
    }
}
