package core;

import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;

/**
 * The resend listener of a token verification that no host has given its own: it only logs that
 * a new phone number reached the empty listener.
 */
public final class NoOpResendListener implements TokenResendDialogFragment.ResendListener {
    @Override
    public void setPhoneNumber(String phoneNumber) {
        TokenVerificationFragment.warnNewPhoneNumberNotSet();
    }
}
