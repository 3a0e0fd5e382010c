/*
 * When run, this tells the profile fragment's presenter that the details change was cancelled; the
 * presenter is read from the fragment at run time, not at construction.
 */
package shared;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

/** Cancelling the details dialog. */
public final class SettingsProfileCancelAction implements Runnable {
    private final SettingsProfileFragment fragment;

    public SettingsProfileCancelAction(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.onDetailsChangeCancelled();
    }
}
