/*
 * Routes each click to SettingsHelpAndContactActivity.onHelpClicked, passing the activity held
 * since construction; the clicked view itself is never used, so one instance can serve several
 * views.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;

public final class HelpAndContactClickListener implements View.OnClickListener {
    private SettingsHelpAndContactActivity activity;

    public HelpAndContactClickListener(SettingsHelpAndContactActivity settingsHelpAndContactActivity) {
        this.activity = settingsHelpAndContactActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsHelpAndContactActivity.onHelpClicked(this.activity);
    }
}
