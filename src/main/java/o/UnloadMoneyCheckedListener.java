/*
 * Passes each checked-state change of a compound button to the unload settings screen's presenter
 * as a boolean.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

public final class UnloadMoneyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsUnloadMoneyActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The presenter is read from the activity on every change, so it must be set before the
        // first toggle or this throws a null-pointer exception.
        this.activity.presenter.onUnloadSwitchChanged(z);
    }

    /**
     * Keeps the activity rather than its presenter, so the current presenter is used at each
     * change.
     */
    public UnloadMoneyCheckedListener(SettingsUnloadMoneyActivity activity) {
        this.activity = activity;
    }
}
