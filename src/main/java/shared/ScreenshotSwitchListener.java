/*
 * A compound button's checked-state change is forwarded, with the fragment captured at
 * construction, to the fragment's static setScreenshotsAllowedFor, so the fragment decides what
 * the new state does.
 */
package shared;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

/** Passes the screenshot switch's changes on to the security settings fragment. */
public final class ScreenshotSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsSecurityFragment fragment;

    public ScreenshotSwitchListener(SettingsSecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsSecurityFragment.setScreenshotsAllowedFor(fragment, isChecked);
    }
}
