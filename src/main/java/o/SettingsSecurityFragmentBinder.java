/*
 * Injects the settings security presenter by writing it straight into the fragment's presenter
 * field, replacing any presenter already set.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

import shared.SettingsSecurityContract;

public final class SettingsSecurityFragmentBinder {
    public static void setPresenter(SettingsSecurityFragment settingsSecurityFragment, SettingsSecurityContract.SettingsSecurityPresenter presenter) {
        settingsSecurityFragment.presenter = presenter;
    }
}
