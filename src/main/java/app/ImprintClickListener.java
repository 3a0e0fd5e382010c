/*
 * Routes each click to SettingsImprintActivity.onImprintClicked with the activity held since
 * construction; the clicked view is ignored, so one instance can serve several views.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity;

public final class ImprintClickListener implements View.OnClickListener {
    private SettingsImprintActivity activity;

    public ImprintClickListener(SettingsImprintActivity settingsImprintActivity) {
        this.activity = settingsImprintActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsImprintActivity.onImprintClicked(this.activity);
    }
}
