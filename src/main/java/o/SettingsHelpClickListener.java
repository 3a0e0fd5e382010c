/*
 * Click listener that sends every click to the static SettingsHelpAndContactActivity.handleClick
 * for the activity captured at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;

public final class SettingsHelpClickListener implements View.OnClickListener {

    private SettingsHelpAndContactActivity activity;

    public SettingsHelpClickListener(SettingsHelpAndContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored activity is passed on.
        SettingsHelpAndContactActivity.handleClick(activity);
    }
}
