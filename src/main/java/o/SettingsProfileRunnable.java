/*
 * Runnable that calls the profile fragment presenter's runDeferred whenever it is run.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class SettingsProfileRunnable implements Runnable {

    private SettingsProfileFragment fragment;

    @Override
    public final void run() {
        // The presenter is read only when run, so it must exist by then.
        fragment.presenter.runDeferred();
    }

    public SettingsProfileRunnable(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }
}
