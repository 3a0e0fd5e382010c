package o;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

public final class SettingsSecurityFragmentBinder {
    /**
     * Writes the presenter field directly with no check, so null replaces any existing presenter.
     */
    public static void setPresenter(SettingsSecurityFragment settingsSecurityFragment, SettingsSecurityContract.Presenter presenter) {
        settingsSecurityFragment.presenter = presenter;
    }
}
