package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;

/**
 * Forwards the focus changes of the LSV registration's e-mail field to its fragment.
 */
public final class EmailFocusListener implements View.OnFocusChangeListener {
    private final LsvLightRegistrationPersonalDetailsFragment fragment;

    public EmailFocusListener(LsvLightRegistrationPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LsvLightRegistrationPersonalDetailsFragment.onEmailFocusChanged(fragment, hasFocus);
    }
}
