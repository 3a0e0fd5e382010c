package shared;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

/** Confirming the details dialog: the details are changed through a new identification. */
public final class SettingsProfileConfirmAction implements Runnable {
    private final SettingsProfileFragment fragment;

    public SettingsProfileConfirmAction(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.onDetailsChangeConfirmed();
    }
}
