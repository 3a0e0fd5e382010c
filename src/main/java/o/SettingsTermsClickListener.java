/*
 * Click listener that sends every click to the static
 * SettingsTermsAndConditionsActivity.handleClick for the activity captured at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;

public final class SettingsTermsClickListener implements View.OnClickListener {

    private SettingsTermsAndConditionsActivity activity;

    public SettingsTermsClickListener(SettingsTermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored activity is passed on.
        SettingsTermsAndConditionsActivity.handleClick(activity);
    }
}
