package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;

/** The security contact screen's submit button: submits the entered contact. */
public final class ViewClickListener implements View.OnClickListener {
    private final SettingsSecurityContactFragment fragment;

    public ViewClickListener(SettingsSecurityContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsSecurityContactFragment.submit(fragment);
    }
}
