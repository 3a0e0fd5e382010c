/*
 * Forwards each change of a biometric switch to the security settings fragment it was made with,
 * through that fragment's static setter.
 */
package shared;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

/** Passes the biometric switch's changes on to the security settings fragment. */
public final class BiometricSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsSecurityFragment fragment;

    public BiometricSwitchListener(SettingsSecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also runs when the switch is changed by setChecked in code, not only when the user
        // taps it.
        SettingsSecurityFragment.setBiometricSwitchFor(fragment, isChecked);
    }
}
