/*
 * Runnable that asks the profile fragment's presenter to refresh. The presenter field is read when
 * the Runnable runs, not when it is built.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class PresenterRunnable implements Runnable {
    private SettingsProfileFragment fragment;

    @Override
    public final void run() {
        this.fragment.presenter.refresh();
    }

    public PresenterRunnable(SettingsProfileFragment settingsProfileFragment) {
        this.fragment = settingsProfileFragment;
    }
}
