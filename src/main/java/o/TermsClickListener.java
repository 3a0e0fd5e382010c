/*
 * Click listener that passes every click to the terms activity's static handleClick, handing over
 * the activity it was built with. The clicked view is ignored.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;

public final class TermsClickListener implements View.OnClickListener {
    private SettingsTermsAndConditionsActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsTermsAndConditionsActivity.handleClick(this.activity);
    }

    public TermsClickListener(SettingsTermsAndConditionsActivity settingsTermsAndConditionsActivity) {
        this.activity = settingsTermsAndConditionsActivity;
    }
}
