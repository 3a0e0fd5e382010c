/*
 * Click listener that, on any click, passes its held settings security contact fragment to that
 * fragment class's static submit method, ignoring the clicked view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;

public final class ContactFragmentClickListener implements View.OnClickListener {
    private SettingsSecurityContactFragment fragment;

    public ContactFragmentClickListener(SettingsSecurityContactFragment settingsSecurityContactFragment) {
        this.fragment = settingsSecurityContactFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsSecurityContactFragment.submit(this.fragment);
    }
}
