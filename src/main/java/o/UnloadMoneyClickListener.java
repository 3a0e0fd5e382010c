/*
 * Click listener that forwards each tap to the given SettingsUnloadMoneyActivity's presenter
 * through onUnloadClicked; the presenter field is read at click time, not when the listener is
 * built.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

public final class UnloadMoneyClickListener implements View.OnClickListener {
    private SettingsUnloadMoneyActivity activity;

    public UnloadMoneyClickListener(SettingsUnloadMoneyActivity settingsUnloadMoneyActivity) {
        this.activity = settingsUnloadMoneyActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.onUnloadClicked();
    }
}
